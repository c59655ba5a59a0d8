/*
 * One doubt as the server lists it, held as read-only Strings. examId, userId and userName come
 * from snake-case keys through SerializedName, while id, doubt, image and datetime use their field
 * names as keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DoubtListDataModel {
    private String id;
    /**
     * The key read here is exam_name's sibling exam_id. Editing the annotation value, not the
     * field name, is what changes the JSON key.
     */
    @SerializedName("exam_id")
    private String examId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    private String doubt;
    private String image;
    private String datetime;

    public String getId() {
        return id;
    }

    public String getExamId() {
        return examId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getImage() {
        return image;
    }

    public String getDatetime() {
        return datetime;
    }
}
