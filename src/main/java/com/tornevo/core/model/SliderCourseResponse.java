/*
 * Wraps the list of CourseModel entries that getData returns.
 */
package com.tornevo.core.model;

import java.util.List;

public class SliderCourseResponse {
    private List<CourseModel> data;

    public List<CourseModel> getData() {
        return data;
    }
}
