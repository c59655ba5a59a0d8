/*
 * One feed entry: a title, an itemType and itemId pair naming the item it refers to, and a url,
 * all read-only Strings.
 */
package com.tornevo.core.model;

public class FeedDataModel {
    private String title;
    private String itemType;
    private String itemId;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getUrl() {
        return url;
    }
}
