/*
 * Two callbacks: reply tapped on a given comment, and a request to reload the data.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.DoubtCommentModel;

public interface CommentListener {

    void onReplyClick(DoubtCommentModel model);

    void refreshData();
}
