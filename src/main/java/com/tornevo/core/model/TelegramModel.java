/*
 * Holds a group name and a link string, read through getters only.
 */
package com.tornevo.core.model;

public class TelegramModel {
    private String group_name;
    private String link;

    public String getGroup_name() {
        return group_name;
    }

    public String getLink() {
        return link;
    }
}
