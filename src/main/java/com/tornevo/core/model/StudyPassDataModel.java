/*
 * Holds a name, a picture and an API URL string for one entry.
 */
package com.tornevo.core.model;

public class StudyPassDataModel {
    private String name;
    private String picture;
    private String apiUrl;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getApiUrl() {
        return apiUrl;
    }
}
