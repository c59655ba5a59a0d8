/*
 * Holds one course record as flat fields, read through getters. The only setter is
 * setDownloadLink, so downloadLink is the one value a caller can change after the object is built.
 * ytFlag is the only int field; every other value is a String.
 */
package com.tornevo.core.model;

/** A record of a course (a video or a PDF); freeFlag "0" marks one that only buyers may open, as in the test series. */
public class AllRecordModel {
    private String id;
    private String title;
    private String thumbnail;
    private String fileLink;
    private String dateAndTime;
    private String quizTitleId;
    /**
     * A record carries two download links, but only this first one can be replaced.
     */
    private String downloadLink;
    private String downloadLink2;
    private String recordingSchedule;
    private String chatStatus;
    private String materialType;
    private String saveFlag;
    private String pdfLink;
    /**
     * Being a primitive int, it reads 0 rather than null when never set.
     */
    private int ytFlag;
    private String courseId;
    private String freeFlag;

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

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getDownloadLink2() {
        return downloadLink2;
    }

    public String getRecordingSchedule() {
        return recordingSchedule;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    /**
     * Overwrites downloadLink in place, so every holder of this same instance sees the new link.
     */
    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }
}
