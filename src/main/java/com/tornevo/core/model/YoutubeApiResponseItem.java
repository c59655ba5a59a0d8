/*
 * Holds one value, read from the JSON key "APIKEY" into the field aPIKEY.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class YoutubeApiResponseItem {
    @SerializedName("APIKEY")
    private String aPIKEY;

    public String getAPIKEY() {
        return aPIKEY;
    }
}
