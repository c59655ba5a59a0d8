package com.tornevo.core.model;

public class LiveChatModel {

    // Firebase live-class chat message (youtubedata, pinnedMessages): FireBaseDatabaseManager queries userFlag "0".
    private String userFlag;
    private String userComment;

    public String getUserComment() {
        return userComment;
    }

    // Live class chat: a message sent from the live player.
    public LiveChatModel() {
    }

    public LiveChatModel(String userFlag, String userComment) {
        this.userFlag = userFlag;
        this.userComment = userComment;
    }
}
