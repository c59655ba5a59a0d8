/*
 * Wraps the list of CourseCategoryItem entries under the data field.
 */
package com.tornevo.core.model;

import java.util.List;

public class CourseCategoriesModel {
    private List<CourseCategoryItem> data;

    public List<CourseCategoryItem> getData() {
        return data;
    }
}
