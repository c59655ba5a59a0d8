package com.tornevo.core.listener;

import com.tornevo.core.model.InstructorDataItem;

import java.util.List;

/** Receives a page of instructors. */
public interface TeacherListener {
    void setInstructors(List<InstructorDataItem> instructors);
}
