/*
 * Wraps a list of YoutubeApiResponseItem under the field data.
 */
package com.tornevo.core.model;

import java.util.List;

public class YoutubeApiModel {
    private List<YoutubeApiResponseItem> data;

    public List<YoutubeApiResponseItem> getData() {
        return data;
    }
}
