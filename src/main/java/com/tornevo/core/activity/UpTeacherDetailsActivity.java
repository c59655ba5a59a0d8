package com.tornevo.core.activity;

import android.os.Bundle;

/**
 * A teacher's page whose course cards (CourseAdapter) open through this host; only the adapters name it here, so it shows its title.
 */
public class UpTeacherDetailsActivity extends CourseHostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentTitle();
    }
}
