/*
 * Holds its list under types rather than data, unlike the sibling wrappers.
 */
package com.tornevo.core.model;

import java.util.List;

public class CourseSubCategoryResponse {
    private List<SubCategoryType> types;

    public List<SubCategoryType> getTypes() {
        return types;
    }
}
