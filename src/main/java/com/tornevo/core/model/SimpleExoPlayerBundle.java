/*
 * Carries a video URL and title, both final and set only by the constructor, so a bundle cannot
 * change once made; being Serializable lets it travel as one value.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/** The video SimpleExoPlayerActivity plays (its "model" extra). */
public class SimpleExoPlayerBundle implements Serializable {
    private final String videoUrl;
    private final String title;

    public SimpleExoPlayerBundle(String videoUrl, String title) {
        this.videoUrl = videoUrl;
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }
}
