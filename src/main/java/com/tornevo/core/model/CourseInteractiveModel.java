package com.tornevo.core.model;

import java.io.Serializable;

public class CourseInteractiveModel implements Serializable {

    // Live-tutor request: passed in a Bundle and stored in Firebase at CourseInteractive/<userId>.
    private String userId;
    private String imageUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
