/*
 * Plays one video from the "url" extra in an ExoPlayer attached to the layout's PlayerView, with
 * the "title" extra shown above it. The player lives from onCreate to onDestroy. A subclass can
 * supply another layout through layout(), as long as that layout keeps the title and player_view
 * ids.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.R;
import com.tornevo.core.utils.AppUtil;

/**
 * Plays the video at the "url" extra (a recorded class) with ExoPlayer, under the "title" extra.
 */
public class StreamingActivity extends CustomAppCompatActivity {
    /**
     * This field is protected so that subclasses can control the same player.
     */
    protected SimpleExoPlayer player;

    protected int layout() {
        return R.layout.activity_streaming;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        player = new SimpleExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        String url = getIntent().getStringExtra("url");
        // With no url the player is still built and attached, but nothing is loaded, so the view
        // stays blank.
        if (!AppUtil.isNullOrEmpty(url)) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.play();
        }
    }

    @Override
    protected void onDestroy() {
        // onCreate always builds the player, so it exists here; releasing it before super frees
        // its resources.
        player.release();
        super.onDestroy();
    }
}
