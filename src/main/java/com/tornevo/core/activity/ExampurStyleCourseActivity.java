/*
 * Picks one course-tabs fragment from the stored SELECTED_STACK preference. It adds that fragment
 * to the frame once and hands it this Intent's extras as its arguments.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tornevo.core.R;
import com.tornevo.core.fragment.ExampurStyleCourseFragment;
import com.tornevo.core.fragment.StudyPassCoursesFragment;
import com.tornevo.core.utils.AppUtil;

/**
 * The course tabs (ExampurStyleCourseFragment, given the liveBatch and liveBatch2 extras), or,
 * while a study-pass stack is selected (SELECTED_STACK), that stack's course tabs.
 */
public class ExampurStyleCourseActivity extends CourseHostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        // Runs only on a first creation. After a recreation the fragment manager restores the
        // fragment it already holds, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            // With no extras an empty Bundle is passed, so the fragment's arguments are never
            // null.
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment).commit();
        }
    }

    protected Fragment createFragment() {
        // A non-empty stored stack selects the study-pass courses.
        // MainActivity.redirectToStackCourses sets this value and MainActivity.onResume clears it;
        // an empty or missing value falls through to the regular tabs.
        if (!AppUtil.isNullOrEmpty(AppUtil.getAppPreferences(this).getString("SELECTED_STACK", ""))) return new StudyPassCoursesFragment();
        return new ExampurStyleCourseFragment();
    }
}
