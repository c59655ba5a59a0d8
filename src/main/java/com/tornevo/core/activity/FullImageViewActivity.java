/*
 * Loads one image link from the Intent into a zoomable full-screen view.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.tornevo.core.databinding.ActivityFullImageViewBinding;

/**
 * A comment's image full screen, zoomable: extra "image" is its link.
 */
public class FullImageViewActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFullImageViewBinding binding = ActivityFullImageViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Glide ties the request to this activity's lifecycle, so a load still running when the
        // screen closes is ended.
        Glide.with(this).load(getIntent().getStringExtra("image")).into(binding.fullView);
    }
}
