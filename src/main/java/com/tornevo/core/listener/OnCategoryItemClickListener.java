package com.tornevo.core.listener;

import android.view.View;

import com.tornevo.core.model.CourseCategoryItem;

/** Told of taps on category items. */
public interface OnCategoryItemClickListener {
    void onClick(View v, CourseCategoryItem object, int id);
    void onClick(View v, String name, int id);
}
