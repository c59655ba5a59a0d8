package com.tornevo.core.model;

public class LiveChatModel {

    // Firebase live-class chat message (youtubedata, pinnedMessages): FireBaseDatabaseManager queries userFlag "0".
    private String userFlag;
    private String userComment;

    public String getUserComment() {
        return userComment;
    }
}
