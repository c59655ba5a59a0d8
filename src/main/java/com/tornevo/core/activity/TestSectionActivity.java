package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * The section choice before a test with a section selector (NewTestPDFFragment starts it with no
 * extras); in this plain form it shows its title.
 */
public class TestSectionActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
