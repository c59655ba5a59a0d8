/*
 * Holds one class video's data and links as fields read through getters, with no setters or logic.
 * Media can be reached in several forms: fileLink, a list of liveStreamLinks each pairing a path
 * with a quality, a list of downloadLinks as QualityModel, the single downloadLink and
 * downloadLink2, and two PDF links. The class and both list element types are Serializable, so the
 * whole object can be passed as one serialized value; a new field of a non-serializable type would
 * make serializing it fail.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;

/** A special class (live, upcoming or recorded); whole, it is an extra of the live player. */
public class LiveVideoModel implements Serializable {
    private String id;
    private String title;
    private String thumbnail;
    private String fileLink;
    private String dateAndTime;
    private String liveStatus;
    /**
     * Each element pairs a stream path with a quality label; the list may be null or empty when
     * nothing set it.
     */
    private List<LiveStreamModel> liveStreamLinks;
    private List<QualityModel> downloadLinks;
    private String pdfLink;
    private String pdfLink2;
    private String saveFlag;
    private String meetingId;
    private String recordingSchedule;
    private String isPremiere;
    private String courseId;
    private String videoId;
    /**
     * The only int field; it defaults to 0 when never set, whereas every String field defaults to
     * null.
     */
    private int ytFlag;
    private String specialCourse;
    private String chatStatus;
    private String liveQuizId;
    private String downloadLink;
    private String downloadLink2;
    private String quizTitleId;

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

    public String getLiveStatus() {
        return liveStatus;
    }

    public List<LiveStreamModel> getLiveStreamLinks() {
        return liveStreamLinks;
    }

    public List<QualityModel> getDownloadLinks() {
        return downloadLinks;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getRecordingSchedule() {
        return recordingSchedule;
    }

    public String getIsPremiere() {
        return isPremiere;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public String getSpecialCourse() {
        return specialCourse;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getLiveQuizId() {
        return liveQuizId;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getDownloadLink2() {
        return downloadLink2;
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }
}
