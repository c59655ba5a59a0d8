package com.tornevo.core.listener;

import com.tornevo.core.model.TeacherPaidCourseModel;

/** Told which paid course of a teacher was picked. */
public interface TeacherCourseListListener {
    void setSelectedPaidCourse(TeacherPaidCourseModel course);
}
