/*
 * One instructor: id, name and image as read-only Strings. TeacherListener receives pages of
 * these.
 */
package com.tornevo.core.model;

public class InstructorDataItem {
    private String id;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
