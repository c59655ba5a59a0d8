package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Opened from the home tiles; only their Intents name this screen, so it shows its title: the
 * tile's "title" extra when one is passed, else its label.
 */
public class CourseActivity extends CourseHostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        String extra = getIntent().getStringExtra("title");
        title.setText(extra != null ? extra : getTitle());
        setContentView(title);
    }
}
