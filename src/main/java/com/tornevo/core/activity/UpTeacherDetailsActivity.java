package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * A teacher's page whose course cards (CourseAdapter) open through this host; only the adapters name it here, so it shows its title.
 */
public class UpTeacherDetailsActivity extends CourseHostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        String extra = getIntent().getStringExtra("title");
        title.setText(extra != null ? extra : getTitle());
        setContentView(title);
    }
}
