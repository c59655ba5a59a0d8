package com.tornevo.core.listener;

/** Requests a recorded video's HLS links and view count, and reports fetching. */
public interface VideoRecordListener {
    void getHlsLinks(String id, HlsListener listener);
    void updateVideoView(String id, int ytFlag);
    void fetchingData(boolean isFetching);
}
