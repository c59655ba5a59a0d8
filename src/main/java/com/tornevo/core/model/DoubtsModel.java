/*
 * A doubt in its realtime-database form. Unlike the server's DoubtListDataModel, it keys on
 * examName rather than an exam id and stores the time as a long.
 */
package com.tornevo.core.model;

public class DoubtsModel {

    // Firebase doubt (allDoubts, userDoubts): FireBaseDatabaseManager queries userId and examName.
    private String doubtId;
    private String userId;
    private String userName;
    private String examName;
    private String doubt;
    private String imageLink;
    /**
     * A long, so doubts compare numerically by time; it reads 0 when never set.
     */
    private long timestamp;
    /**
     * An int flag, so an unset value reads 0.
     */
    private int approvalFlag;

    public String getDoubtId() {
        return doubtId;
    }

    /**
     * The only setter, so doubtId can be filled in after the rest of the object has been built.
     */
    public void setDoubtId(String doubtId) {
        this.doubtId = doubtId;
    }

    public String getUserName() {
        return userName;
    }

    public String getExamName() {
        return examName;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getImageLink() {
        return imageLink;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getApprovalFlag() {
        return approvalFlag;
    }
}
