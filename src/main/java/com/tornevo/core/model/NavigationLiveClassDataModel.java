/*
 * Holds one live class entry's id, title, thumbnail and file link as strings, readable through
 * getters only; nothing here sets them.
 */
package com.tornevo.core.model;

public class NavigationLiveClassDataModel {
    private String id;
    private String title;
    private String thumbnail;
    private String fileLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFileLink() {
        return fileLink;
    }
}
