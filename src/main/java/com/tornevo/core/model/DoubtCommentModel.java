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

    // The realtime answers screen: the answer's doubt and author (DoubtsViewModel), its text and image (AllCommentsAdapter).
    public void setDoubtId(String doubtId) {
        this.doubtId = doubtId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getComment() {
        return comment;
    }

    public String getImageLink() {
        return imageLink;
    }
}
