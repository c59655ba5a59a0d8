/*
 * Holds one category string, returned by getCategory.
 */
package com.tornevo.core.model;

public class StudyMaterialUniqueCategoryData {
    private String category;

    public String getCategory() {
        return category;
    }
}
