package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.fragment.DemoFragment;

/**
 * A purchased course (extras courseid, testid, isPurchased): shows the course's content
 * (DemoFragment, given the course id and the purchase flag).
 */
public class MyCourseActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            DemoFragment content = new DemoFragment();
            Bundle args = new Bundle();
            args.putString("courseid", getIntent().getStringExtra("courseid"));
            args.putString("isPurchased", getIntent().getStringExtra("isPurchased"));
            content.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.frame, content).commit();
        }
    }
}
