package com.tornevo.core.model;

/**
 * One instalment of a course (CourseModel.installationModels).
 */
public class InstallationModel {
    private String id;
    private String isPaid;

    public String getId() {
        return id;
    }

    public String getIsPaid() {
        return isPaid;
    }
}
