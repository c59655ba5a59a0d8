/*
 * One callback receiving the list of course categories to show.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/** Receives the course categories. */
public interface HomeListener {
    void setCategories(List<CourseCategoryItem> categories);
}
