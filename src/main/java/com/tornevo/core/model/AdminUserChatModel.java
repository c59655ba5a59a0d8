package com.tornevo.core.model;

public class AdminUserChatModel {

    // Firebase help-chat message (helpChats/<user>/chats): ordered by postedAt; readStatus "1" once read.
    private long postedAt;
    private String readStatus;
}
