/*
 * Holds one paid course card's name, five feature lines, thumbnail, exam logo, price, paid flag
 * and test series id, with getters only. Under Gson's default naming each field is read from a
 * JSON key of the same name, except testSeriesId.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TeacherPaidCourseModel {
    private String id;
    private String courseName;
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    private String courseThumbnail;
    private String examLogo;
    /**
     * isPaid is an int, so it defaults to 0 when the key is missing.
     */
    private int isPaid;
    private String price;
    /**
     * Gson reads this field from the key test_series_id rather than testSeriesId; without the
     * annotation it would stay null for that key.
     */
    @SerializedName("test_series_id")
    private String testSeriesId;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getPrice() {
        return price;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }
}
