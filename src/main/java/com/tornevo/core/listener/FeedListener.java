package com.tornevo.core.listener;

import com.tornevo.core.model.FeedDataModel;

import java.util.List;

/** Receives feed items and feed item taps. */
public interface FeedListener extends CommonListener {
    void setView(List<FeedDataModel> list);
    void click(FeedDataModel model);
}
