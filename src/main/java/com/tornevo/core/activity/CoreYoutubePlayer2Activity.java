/*
 * Puts the "title" extra over a YouTube player view and takes a video id from the "youtube" extra.
 * Once the player reports ready, it loads that video.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.tornevo.core.databinding.ActivityYoutubePlayer2Binding;
import com.tornevo.core.utils.Tools;

/**
 * The second player of a course record: plays the YouTube video at the "youtube" extra in the
 * YouTube player, under the "title" extra.
 */
public class CoreYoutubePlayer2Activity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityYoutubePlayer2Binding binding = ActivityYoutubePlayer2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(getIntent().getStringExtra("title"));
        // Lets the player view react to the activity's lifecycle events.
        getLifecycle().addObserver(binding.youtubePlayerView);
        // Read before the listener is added, so the callback captures a fixed id.
        String videoId = Tools.getYoutubeVideoId(getIntent().getStringExtra("youtube"));
        binding.youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Loaded only in onReady, since the player cannot take commands earlier. It starts
                // at 0 seconds.
                youTubePlayer.loadVideo(videoId, 0);
            }
        });
    }
}
