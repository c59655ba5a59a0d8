package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.model.SimpleExoPlayerBundle;

/**
 * Plays the "model" extra's video under its title with ExoPlayer, as StreamingActivity plays its
 * "url" and "title" extras.
 */
public class SimpleExoPlayerActivity extends StreamingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SimpleExoPlayerBundle model = (SimpleExoPlayerBundle) getIntent().getSerializableExtra("model");
        getIntent().putExtra("url", model.getVideoUrl()).putExtra("title", model.getTitle());
        super.onCreate(savedInstanceState);
    }
}
