/*
 * Binds the YouTube player screen layout to typed fields: two fullscreen toggle images, a player
 * container, a title, the included toolbar and a YouTubePlayerView. inflate creates the tree from
 * the layout resource and delegates to bind. bind resolves each child by ID in a fixed order and
 * throws, naming the first ID it cannot find. The root must be a LinearLayout, because bind casts
 * it to that type.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityYoutubePlayer2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView enterFullscreen;

  @NonNull
  public final ImageView exitFullscreen;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final TextView title;

  /**
   * Wrapper binding for the included toolbar, created by ToolbarLayoutBinding.bind, not the
   * included root view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Library player view found like any other child; this binding only holds the reference and does
   * not configure it.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityYoutubePlayer2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView enterFullscreen, @NonNull ImageView exitFullscreen,
      @NonNull RelativeLayout playerLayout, @NonNull TextView title,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.enterFullscreen = enterFullscreen;
    this.exitFullscreen = exitFullscreen;
    this.playerLayout = playerLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubePlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubePlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_youtube_player2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubePlayer2Binding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means a break leaves it on the failing ID. The order is
    // enter_fullscreen, exit_fullscreen, player_layout, title, toolbar, youtube_player_view.
    missingId: {
      id = R.id.enter_fullscreen;
      ImageView enterFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (enterFullscreen == null) {
        break missingId;
      }

      id = R.id.exit_fullscreen;
      ImageView exitFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exitFullscreen == null) {
        break missingId;
      }

      id = R.id.player_layout;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created here, before the player view is checked. So a missing
      // youtube_player_view still throws after the toolbar's own bind has run, and the toolbar
      // binding is discarded.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception.
      return new ActivityYoutubePlayer2Binding((LinearLayout) rootView, enterFullscreen,
          exitFullscreen, playerLayout, title, binding_toolbar, youtubePlayerView);
    }
    // The failing int ID is turned into its resource name so the message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
