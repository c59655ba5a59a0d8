package com.tornevo.core.model;

public class DoubtCommentModel {

    // Firebase answer to a doubt (allComments): FireBaseDatabaseManager queries doubtId.
    private String doubtId;
    private String userName;
    private String comment;
    private String imageLink;
    private int approvalFlag;

    public String getUserName() {
        return userName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public int getApprovalFlag() {
        return approvalFlag;
    }
}
