/*
 * Pairs a video URL with its quality label; no code here sets either.
 */
package com.tornevo.core.model;

public class Progressive {
    private String url;
    private String quality;

    public String getUrl() {
        return url;
    }

    public String getQuality() {
        return quality;
    }
}
