/*
 * Builds the chat pane on top of the player that StreamingActivity sets up from layout(). onCreate
 * reads the chat id and the user id once, wires the message list and the pinned banner to
 * FireBaseDatabaseManager observers, and sends typed text. onStart and onStop add and remove the
 * user as a live viewer, and onDestroy detaches the chat and pinned listeners for the same chat
 * id.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.PinnedMessageAdapter;
import com.tornevo.core.databinding.ContentLiveChatBinding;
import com.tornevo.core.firebase.FireBaseDatabaseManager;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.utils.LoginManager;

/**
 * A live class: plays the "url" stream with the live controls beside the class's chat, kept by
 * FireBaseDatabaseManager under the "chatID" extra: the messages, the pinned message, the user's
 * own messages and the user's presence as a viewer while the screen shows.
 */
public class ExoLiveActivity extends StreamingActivity {
    /**
     * Every call on this manager is keyed on chatId, which onCreate sets before onStart runs.
     */
    private FireBaseDatabaseManager chat;
    private String chatId;
    private String userId;

    @Override
    protected int layout() {
        return R.layout.activity_exo_live;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra("chatID");
        userId = new LoginManager(this).getUserId();
        chat = FireBaseDatabaseManager.getInstance(this);
        ContentLiveChatBinding binding = ContentLiveChatBinding.bind(findViewById(R.id.chatLayout));
        PinnedMessageAdapter messages = new PinnedMessageAdapter();
        binding.chatList.setLayoutManager(new LinearLayoutManager(this));
        binding.chatList.setAdapter(messages);
        LiveVideoModel model = (LiveVideoModel) getIntent().getSerializableExtra("mainModel");
        // Each delivery from the observer is handed to the adapter's addData. The live status is
        // null when no "mainModel" extra is passed.
        chat.getAllChat(chatId, model == null ? null : model.getLiveStatus(), userId).observe(this, messages::addData);
        chat.getPinnedMessage(chatId).observe(this, pinned -> {
            // A null pinned message hides the banner; otherwise its comment text fills it.
            binding.pinnedLayout.getRoot().setVisibility(pinned == null ? View.GONE : View.VISIBLE);
            if (pinned != null) binding.pinnedLayout.comment.setText(pinned.getUserComment());
        });
        binding.send.setOnClickListener(view -> {
            String text = binding.commentBox.getText().toString().trim();
            // Blank or whitespace-only input sends nothing and leaves the box as it is.
            if (text.isEmpty()) return;
            chat.pushToAllLiveData(new LiveChatModel("0", text), chatId);
            // The box is cleared right after the push is issued, without waiting for its result.
            binding.commentBox.setText("");
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with removeLiveUser in onStop, so the user counts as a viewer only while the
        // screen is visible.
        chat.setLiveUser(chatId, userId);
    }

    @Override
    protected void onStop() {
        chat.removeLiveUser(chatId, userId);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detaches the chat and pinned-message listeners for this chatId that onCreate's observers
        // rely on.
        chat.removeYoutubeChatListener(chatId);
        chat.removePinnedMessageListener(chatId);
        super.onDestroy();
    }
}
