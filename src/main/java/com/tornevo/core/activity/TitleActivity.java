package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * A screen that only an Intent names: it shows its title, the "title" extra when one is passed,
 * else its label.
 */
public class TitleActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        String extra = getIntent().getStringExtra("title");
        title.setText(extra != null ? extra : getTitle());
        setContentView(title);
    }
}
