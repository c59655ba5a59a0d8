package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;

import com.tornevo.core.fragment.AllCourseFragment;
import com.tornevo.core.fragment.CategoryCourseFragment;
import com.tornevo.core.fragment.CourseWithSliderFragment;

/**
 * The courses of one class (the "class" extra), of one category (the "category" extra), or the
 * slider screen with its course tabs, which get the other extras (such as is_paid_free_course) as arguments.
 */
public class CourseActivity extends ExampurStyleCourseActivity {

    @Override
    protected Fragment createFragment() {
        int classNumber = getIntent().getIntExtra("class", -1);
        String category = getIntent().getStringExtra("category");
        if (category != null) return new CategoryCourseFragment(category);
        return classNumber != -1 ? new AllCourseFragment(classNumber) : new CourseWithSliderFragment();
    }
}
