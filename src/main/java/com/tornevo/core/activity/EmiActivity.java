package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * EMI purchase of an item (extra itemId); only the course rows name it here, so it shows its title.
 */
public class EmiActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        String extra = getIntent().getStringExtra("title");
        title.setText(extra != null ? extra : getTitle());
        setContentView(title);
    }
}
