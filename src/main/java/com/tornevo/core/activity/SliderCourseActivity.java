package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * A subscription course by its id (extra id); only the course cards open it here, so it shows its title.
 */
public class SliderCourseActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        String extra = getIntent().getStringExtra("title");
        title.setText(extra != null ? extra : getTitle());
        setContentView(title);
    }
}
