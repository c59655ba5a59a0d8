/*
 * An exam a doubt can be filed under. examName reads the key exam_name; id reads its own name.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DoubtExamDataModel {
    private String id;
    @SerializedName("exam_name")
    private String examName;

    public String getId() {
        return id;
    }

    public String getExamName() {
        return examName;
    }
}
