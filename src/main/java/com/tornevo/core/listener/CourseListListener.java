package com.tornevo.core.listener;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** Receives course lists and the course picked in a list. */
public interface CourseListListener extends CommonListener {
    void setCourses(List<CourseModel> courseModelList);
    void setCourseSubs(List<CourseModel> courseSubsModelList);
    void setLayoutForNoConnection();
    void setSelectedCourse(CourseModel courseModel);
    void hideDialog();
}
