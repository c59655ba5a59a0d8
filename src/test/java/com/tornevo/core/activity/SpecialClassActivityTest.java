/*
 * Exercises the special classes list and the live class screen it opens through Robolectric. The
 * first test seeds the server with five classes that differ in liveStatus and link fields. It taps
 * each row's watch button and checks which activity and extras the launched intent carries, using
 * chooseFirstQuality whenever a quality chooser dialog appears. The second test starts no server:
 * it seeds chat and pinned messages through the Firebase database and opens ExoLiveActivity
 * directly. It then checks the player's URI, the chat list, the pinned text, and a viewer entry
 * that exists while the screen runs and is gone after it stops. The @After stops the server only
 * when one was started.
 */
package com.tornevo.core.activity;

import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.server;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tornevo.core.firebase.FireBaseDatabaseManagerTest.read;
import static com.tornevo.core.firebase.FireBaseDatabaseManagerTest.forgetDatabases;
import static com.tornevo.core.activity.CourseListsTest.started;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.firebase.FireBaseDatabaseManager;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LiveVideoModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The special classes screen and the live class it opens, with its chat. */
@RunWith(RobolectricTestRunner.class)
public class SpecialClassActivityTest {
    /**
     * Shared by every row, so each class has a thumbnail and a course id.
     */
    private static final String THUMB = "\"thumbnail\": \"http://127.0.0.1:1/t.png\", \"courseId\": \"1000\"";
    private static final String LIVE = "{\"id\": \"2\", \"title\": \"Live\", \"liveStatus\": \"1\", \"fileLink\": \"http://127.0.0.1:1/live.m3u8\","
            + " \"recordingSchedule\": \"chat1\", \"pdfLink\": \"http://127.0.0.1:1/p.pdf\", " + THUMB + "}";
    /**
     * Rows by position: 0 is not live (liveStatus 0), 1 is live with a single fileLink, 2 is live
     * with a list of stream qualities, 3 is recorded (liveStatus 3) with a list of download
     * qualities, and 4 is recorded with a single downloadLink. The test taps them in that order.
     */
    private static final String TABLES = "{\"special_classes\": [{\"title\": \"Soon\", \"liveStatus\": \"0\", \"dateAndTime\": \"10:00\", " + THUMB + "}, " + LIVE + ","
            + "{\"title\": \"Live HD\", \"liveStatus\": \"1\", \"liveStreamLinks\": [{\"path\": \"http://127.0.0.1:1/720.m3u8\", \"quality\": \"720p\"}], " + THUMB + "},"
            + "{\"title\": \"Recorded\", \"liveStatus\": \"3\", \"downloadLinks\": [{\"path\": \"http://127.0.0.1:1/r720.mp4\", \"quality\": \"720p\"}], " + THUMB + "},"
            + "{\"title\": \"Old\", \"liveStatus\": \"3\", \"downloadLink\": \"http://127.0.0.1:1/r.mp4\", " + THUMB + "}]}";

    private SpecialClassActivity activity;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private View watch(RecyclerView classes, int position) {
        // A view holder exists only for rows that were laid out, so the list must be measured and
        // laid out first.
        return classes.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.youtubevideobutton);
    }

    /** Taps the first quality of the chooser dialog now showing. */
    private void chooseFirstQuality() {
        // The dialog's list is never laid out, so a holder for position 0 is created and bound by
        // hand, then clicked. getAdapter() returns a wildcard-typed adapter, so onBindViewHolder
        // cannot be called directly with a plain ViewHolder; it is called through reflection
        // instead.
        RecyclerView qualities = ShadowDialog.getLatestDialog().findViewById(R.id.qualityButtonRecycler);
        RecyclerView.ViewHolder button = qualities.getAdapter().createViewHolder(qualities, 0);
        ReflectionHelpers.callInstanceMethod(qualities.getAdapter(), "onBindViewHolder",
                ReflectionHelpers.ClassParameter.from(RecyclerView.ViewHolder.class, button), ReflectionHelpers.ClassParameter.from(int.class, 0));
        button.itemView.performClick();
    }

    @Test
    public void classesRouteToTheLivePlayerTheRecordedPlayerThePdfOrTheNotLiveMessage() throws Exception {
        startServer(TABLES);
        activity = Robolectric.buildActivity(SpecialClassActivity.class).setup().get();
        // The list is the first child of fragment_container, and its adapter is set only after the
        // server data arrives. A 1000×5000 layout is tall enough for all five rows to get holders.
        RecyclerView classes = (RecyclerView) ((android.view.ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0);
        await(() -> classes.getAdapter() != null);
        classes.measure(0, 0);
        classes.layout(0, 0, 1000, 5000);
        assertEquals(5, classes.getAdapter().getItemCount());

        watch(classes, 0).performClick();
        assertEquals("This class is not live yet", ShadowToast.getTextOfLatestToast());

        watch(classes, 1).performClick();
        Intent live = started(activity);
        assertEquals(ExoLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/live.m3u8", live.getStringExtra("url"));
        assertEquals("chat1", live.getStringExtra("chatID"));
        // Quality selection is enabled even for the live class that has a single link.
        assertTrue(live.getBooleanExtra("qualitySelectionEnabled", false));
        classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.viewpdfbutton).performClick();
        assertEquals("http://127.0.0.1:1/p.pdf", started(activity).getStringExtra("url"));

        watch(classes, 2).performClick();
        chooseFirstQuality();
        Intent hd = started(activity);
        assertEquals("http://127.0.0.1:1/720.m3u8", hd.getStringExtra("url"));
        assertEquals("720p", hd.getStringExtra("quality"));

        watch(classes, 3).performClick();
        chooseFirstQuality();
        Intent recorded = started(activity);
        assertEquals(StreamingActivity.class.getName(), recorded.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/r720.mp4", recorded.getStringExtra("url"));

        watch(classes, 4).performClick();
        assertEquals("http://127.0.0.1:1/r.mp4", started(activity).getStringExtra("url"));
    }

    @Test
    public void liveClassPlaysItsStreamBesideItsChatPinnedMessageAndViewers() throws Exception {
        // With server null, the @After skips stopping, because this test makes no HTTP calls.
        server = null;
        // User id 7 is the key under which the viewer entry is written, at LiveViewData/chat1/7.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("USER_ID", "7").commit();
        forgetDatabases();
        // The activity is built but never set up, and serves only as the Context for the database
        // manager.
        activity = Robolectric.buildActivity(SpecialClassActivity.class).get();
        FireBaseDatabaseManager chat = FireBaseDatabaseManager.getInstance(activity);
        // The list later counts one item, so only one of these two pushed messages is shown.
        chat.pushToAllLiveData(new LiveChatModel("0", "Hello class"), "chat1");
        chat.pushToAllLiveData(new LiveChatModel("1", "Not for all"), "chat1");
        // The pinned message is written straight to pinnedMessages/chat1, the path the screen
        // reads for chatID "chat1".
        FirebaseDatabase.getInstance("https://sample-project.firebaseio.example/").getReference().child("pinnedMessages/chat1/p").setValue(new LiveChatModel("0", "Read chapter 2"));

        // The model is parsed from the same LIVE JSON and passed as the mainModel extra, along
        // with its fileLink as the url.
        LiveVideoModel model = new Gson().fromJson(LIVE, LiveVideoModel.class);
        Intent intent = new Intent().putExtra("url", model.getFileLink()).putExtra("chatID", "chat1").putExtra("mainModel", model);
        ActivityController<ExoLiveActivity> controller = Robolectric.buildActivity(ExoLiveActivity.class, intent).setup();
        ExoLiveActivity live = controller.get();
        // Idling delivers the database callbacks and the player setup before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:1/live.m3u8", ((PlayerView) live.findViewById(R.id.player_view)).getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        RecyclerView messages = live.findViewById(R.id.chat_list);
        assertEquals(1, messages.getAdapter().getItemCount());
        assertEquals("Read chapter 2", ((TextView) live.findViewById(R.id.pinned_layout).findViewById(R.id.comment)).getText().toString());
        assertEquals(true, read("LiveViewData/chat1/7"));

        ((EditText) live.findViewById(R.id.comment_box)).setText("A question");
        // Sending adds the typed message to the list, taking it from 1 to 2, and empties the box.
        live.findViewById(R.id.send).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals("", ((EditText) live.findViewById(R.id.comment_box)).getText().toString());

        // Stopping the screen removes the viewer entry, so reading the path returns null.
        controller.pause().stop();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(read("LiveViewData/chat1/7"));
    }
}
