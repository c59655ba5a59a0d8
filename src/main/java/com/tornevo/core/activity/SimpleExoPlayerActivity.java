package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tornevo.core.model.SimpleExoPlayerBundle;

/**
 * The video player screen (the video area's); only the quiz solutions open it here, so in this
 * plain form it shows the "model" extra's title, or its video's address when that is empty.
 */
public class SimpleExoPlayerActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleExoPlayerBundle model = (SimpleExoPlayerBundle) getIntent().getSerializableExtra("model");
        TextView title = new TextView(this);
        title.setText(model.getTitle().isEmpty() ? model.getVideoUrl() : model.getTitle());
        setContentView(title);
    }
}
