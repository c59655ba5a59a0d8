package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * A purchased course (extras courseid, testid, isPurchased); only the course lists open it here, so it shows its title.
 */
public class MyCourseActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        String extra = getIntent().getStringExtra("title");
        title.setText(extra != null ? extra : getTitle());
        setContentView(title);
    }
}
