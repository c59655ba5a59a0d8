/*
 * Binds the live chat content layout: a chat list, a mode spinner, a comment box with a send
 * button, several labels, overlay text, two spacer views and an included pinned message layout.
 * inflate creates the tree and delegates to bind. bind takes the root itself as the chat
 * container, then checks fourteen child IDs in a fixed order. It wraps the pinned message view in
 * its own binding, and throws naming the first ID it cannot find. Callers reach every part of the
 * chat screen through the public final fields.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class ContentLiveChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Same object as the root: bind assigns it from the root view, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final MaterialSpinner chatMode;

  @NonNull
  public final EditText commentBox;

  @NonNull
  public final TextView hide;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final RelativeLayout liveChat;

  @NonNull
  public final TextView liveChatText;

  @NonNull
  public final TextView overlayText;

  /**
   * Nested binding for the included pinned message layout, not the raw included view.
   */
  @NonNull
  public final PinnedMessageItemBinding pinnedLayout;

  @NonNull
  public final Button send;

  /**
   * Plain View with no widget type; bind still requires it to exist, like every other child.
   */
  @NonNull
  public final View simpleMarginView1;

  @NonNull
  public final View simpleMarginView2;

  @NonNull
  public final RelativeLayout textLayout;

  private ContentLiveChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout chatLayout,
      @NonNull RecyclerView chatList, @NonNull MaterialSpinner chatMode,
      @NonNull EditText commentBox, @NonNull TextView hide, @NonNull LinearLayout info,
      @NonNull RelativeLayout liveChat, @NonNull TextView liveChatText,
      @NonNull TextView overlayText, @NonNull PinnedMessageItemBinding pinnedLayout,
      @NonNull Button send, @NonNull View simpleMarginView1, @NonNull View simpleMarginView2,
      @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.chatLayout = chatLayout;
    this.chatList = chatList;
    this.chatMode = chatMode;
    this.commentBox = commentBox;
    this.hide = hide;
    this.info = info;
    this.liveChat = liveChat;
    this.liveChatText = liveChatText;
    this.overlayText = overlayText;
    this.pinnedLayout = pinnedLayout;
    this.send = send;
    this.simpleMarginView1 = simpleMarginView1;
    this.simpleMarginView2 = simpleMarginView2;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLiveChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the failing ID in id. The order runs
    // from bottom_layout through text_layout as written below.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // chatLayout is the root cast to RelativeLayout, with no lookup, so it can never take the
      // missing-view path. A root of another type throws ClassCastException here. This step leaves
      // id unchanged, and every break below sets id first.
      RelativeLayout chatLayout = (RelativeLayout) rootView;

      id = R.id.chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chat_mode;
      MaterialSpinner chatMode = ViewBindings.findChildViewById(rootView, id);
      if (chatMode == null) {
        break missingId;
      }

      id = R.id.comment_box;
      EditText commentBox = ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.hide;
      TextView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.live_chat;
      RelativeLayout liveChat = ViewBindings.findChildViewById(rootView, id);
      if (liveChat == null) {
        break missingId;
      }

      id = R.id.live_chat_text;
      TextView liveChatText = ViewBindings.findChildViewById(rootView, id);
      if (liveChatText == null) {
        break missingId;
      }

      id = R.id.overlay_text;
      TextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      id = R.id.pinned_layout;
      View pinnedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinnedLayout == null) {
        break missingId;
      }
      // The pinned message view is found as a plain View and bound by its own binding. That
      // binding can throw for IDs inside the included layout before send and the later views are
      // checked.
      PinnedMessageItemBinding binding_pinnedLayout = PinnedMessageItemBinding.bind(pinnedLayout);

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.simple_margin_view_1;
      View simpleMarginView1 = ViewBindings.findChildViewById(rootView, id);
      if (simpleMarginView1 == null) {
        break missingId;
      }

      id = R.id.simple_margin_view_2;
      View simpleMarginView2 = ViewBindings.findChildViewById(rootView, id);
      if (simpleMarginView2 == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // rootView is passed as the root and, through chatLayout, as a field, so both refer to the
      // same RelativeLayout.
      return new ContentLiveChatBinding((RelativeLayout) rootView, bottomLayout, chatLayout,
          chatList, chatMode, commentBox, hide, info, liveChat, liveChatText, overlayText,
          binding_pinnedLayout, send, simpleMarginView1, simpleMarginView2, textLayout);
    }
    // Turns the failing ID into its resource name; for example, a missing send button is reported
    // by a name ending in id/send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
