/*
 * One faculty entry: name, image and subject, each a read-only String with no setter.
 */
package com.tornevo.core.model;

public class FacultyDataModel {
    private String name;
    private String image;
    private String subject;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSubject() {
        return subject;
    }
}
