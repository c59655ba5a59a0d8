package com.tornevo.core.listener;

/** Receives the HLS stream address that the HLS link request found for a video. */
public interface HlsListener {
    void setHlsLink(String url);
}
