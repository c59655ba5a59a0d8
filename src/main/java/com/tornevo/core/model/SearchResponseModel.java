package com.tornevo.core.model;

import java.util.List;

public class SearchResponseModel {
    // The courses matching a search.
    private List<CourseModel> courses;

    public List<CourseModel> getCourses() {
        return courses;
    }
}
