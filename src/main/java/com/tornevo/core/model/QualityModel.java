/*
 * Pairs one download path with its quality label; it is Serializable so it can travel inside a
 * serialized LiveVideoModel.
 */
package com.tornevo.core.model;

import java.io.Serializable;

public class QualityModel implements Serializable {
    private String path;
    private String quality;

    public String getPath() {
        return path;
    }

    public String getQuality() {
        return quality;
    }
}
