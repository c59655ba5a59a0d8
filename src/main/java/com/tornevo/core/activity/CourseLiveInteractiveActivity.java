package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;

/**
 * Hosts the live-tutor request: a NavHostFragment on the course_interactive_navigation graph
 * (CourseLiveInteractiveFragment, then CourseInteractiveRequestingFragment).
 */
public class CourseLiveInteractiveActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_live_interactive);
    }
}
