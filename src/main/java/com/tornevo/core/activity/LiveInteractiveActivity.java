package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * The live session the tutor request opens when its countdown ends; only that Intent names this
 * screen, so it shows its title.
 */
public class LiveInteractiveActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
