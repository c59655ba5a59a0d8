package com.tornevo.core.model;

import java.util.List;

public class CourseModel {
    private List<InstallationModel> installationModels;

    public List<InstallationModel> getInstallationModels() {
        return installationModels;
    }
}
