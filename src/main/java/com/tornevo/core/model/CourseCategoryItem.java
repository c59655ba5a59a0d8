/*
 * One category: an id and its examCategory label, both read-only Strings.
 */
package com.tornevo.core.model;

public class CourseCategoryItem {
    private String id;
    private String examCategory;

    public String getId() {
        return id;
    }

    public String getExamCategory() {
        return examCategory;
    }
}
