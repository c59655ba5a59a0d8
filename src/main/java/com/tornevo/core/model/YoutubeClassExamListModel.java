/*
 * One entry of YoutubeClassExamListResponse's data: three string fields with getters only, the
 * video total also kept as a string.
 */
package com.tornevo.core.model;

public class YoutubeClassExamListModel {
    private String exam_name;
    private String exam_category;
    private String totalvideos;

    public String getExam_name() {
        return exam_name;
    }

    public String getExam_category() {
        return exam_category;
    }

    public String getTotalvideos() {
        return totalvideos;
    }
}
