package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.utils.AppUtil;

/**
 * The app's launcher activity.
 */
public class MainActivity extends CourseHostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** Selects the study-pass stack served at apiUrl (SELECTED_STACK) and shows its courses. */
    public void redirectToStackCourses(String apiUrl) {
        AppUtil.getAppPreferences(this).edit().putString("SELECTED_STACK", apiUrl).commit();
        startActivity(new Intent(this, ExampurStyleCourseActivity.class));
    }
}
