package com.tornevo.core.listener;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;

import java.util.List;

/** Requests and receives a recorded video's Vimeo links. */
public interface VimeoListener {
    void fetchVimeoUrls(AllRecordModel allRecordModel);
    void setVideoLinks(AllRecordModel allRecordModel, List<Progressive> progressiveList);
}
