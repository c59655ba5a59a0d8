/*
 * Wraps DoubtCommentDataModel items under data; getData returns the held list.
 */
package com.tornevo.core.model;

import java.util.List;

public class DoubtCommentResponseModel {
    private List<DoubtCommentDataModel> data;

    public List<DoubtCommentDataModel> getData() {
        return data;
    }
}
