package com.tornevo.core.listener;

import com.tornevo.core.model.FacultyDataModel;

import java.util.List;

/** Receives the faculty of a course. */
public interface FacultyListener {
    void setFaculty(List<FacultyDataModel> facultyModels);
}
