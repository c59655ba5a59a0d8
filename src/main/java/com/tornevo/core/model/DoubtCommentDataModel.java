/*
 * One comment on a doubt as the server lists it, held as six read-only Strings. userId and
 * userName are mapped to snake-case keys through Gson's SerializedName; the other fields use their
 * own names as keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DoubtCommentDataModel {
    private String id;
    /**
     * The JSON keys are user_id and user_name. Renaming these fields leaves the mapping intact,
     * but changing the annotation value does not.
     */
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    private String comment;
    private String image;
    /**
     * Kept as the server's text; nothing here parses it as a date.
     */
    private String datetime;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getComment() {
        return comment;
    }

    public String getImage() {
        return image;
    }

    public String getDatetime() {
        return datetime;
    }
}
