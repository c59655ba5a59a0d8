/*
 * Checks FireBaseDatabaseManager against an in-memory Realtime Database under Robolectric, method
 * by method: what each write stores and what each read exposes. Tests arrange data either through
 * the manager's own write methods or by writing raw maps at paths with seed. They check results
 * through the LiveData the manager returns, or through read, which fetches the raw stored value at
 * a path. The main looper is idled after every write or listener attach before asserting, since
 * results only appear once queued callbacks run. setUp clears the database and the manager's
 * static instance before each test, and tearDown removes any Timber tree a test planted.
 */
package com.tornevo.core.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.CourseInteractiveModel;
import com.tornevo.core.model.DoubtCommentModel;
import com.tornevo.core.model.DoubtsModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.utils.LoginManager;

import org.jetbrains.annotations.NotNull;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import timber.log.Timber;

/** Each job of FireBaseDatabaseManager on the in-memory Realtime Database stand-in, with data given here. */
@RunWith(RobolectricTestRunner.class)
public class FireBaseDatabaseManagerTest {

    /**
     * Base URL that seed and read open. The user-details test expects the manager's logged
     * reference to start with this same URL, so it must address the database the manager itself
     * uses.
     */
    private static final String URL = "https://sample-project.firebaseio.example/";
    private Context context;
    private FireBaseDatabaseManager manager;

    @Before
    public void setUp() throws Exception {
        // This must come before getInstance. Otherwise getInstance would hand back the manager
        // built in an earlier test, still tied to that test's Application.
        forgetDatabases();
        context = RuntimeEnvironment.getApplication();
        manager = FireBaseDatabaseManager.getInstance(context);
    }

    /** Empties the stand-in database and forgets the manager made on an earlier test's Application. */
    public static void forgetDatabases() {
        FirebaseDatabase.resetForTests();
        // Nulls the static field named Instance by reflection, so the next getInstance builds a
        // new manager on the current test's context.
        ReflectionHelpers.setStaticField(FireBaseDatabaseManager.class, "Instance", null);
    }

    @After
    public void tearDown() {
        // Drops the log-collecting tree planted in writesAndReadsTheUserDetails, so later tests do
        // not keep appending to its list.
        Timber.uprootAll();
    }

    @Test
    public void postsOverwritesAndDeletesADoubt() {
        // A one-element array, so the lambdas can increment it. Three callbacks follow (push, push
        // to all, delete), each expected to run once, giving 3 at the end.
        int[] refreshed = {0};
        DoubtsModel doubt = model("{\"userId\":\"u1\",\"doubt\":\"Why is the sky blue?\"}", DoubtsModel.class);
        // The doubt is expected to come back from GetAllDoubts with the same doubtId the model
        // holds after the push, and to leave exactly one child under userDoubts/5.
        manager.pushDoubts(doubt, () -> refreshed[0]++, null);
        idle();
        List<DoubtsModel> all = value(manager.GetAllDoubts("all", null));
        assertEquals(1, all.size());
        assertEquals("Why is the sky blue?", all.get(0).getDoubt());
        assertEquals(doubt.getDoubtId(), all.get(0).getDoubtId());
        // read returns the raw value, and a node with children comes back as a Map, hence the
        // cast.
        assertEquals(1, ((Map<?, ?>) read("userDoubts/5")).size());

        manager.pushToAllDoubts(doubt, () -> refreshed[0]++, null);
        idle();
        assertEquals(1, ((Map<?, ?>) read("allDoubts")).size());

        // Deleting by the model's id removes the only entry. allDoubts then reads back as null
        // rather than as an empty map, since the database keeps no empty nodes.
        manager.deleteDoubt(context, doubt.getDoubtId(), () -> refreshed[0]++, null);
        idle();
        assertEquals(null, read("allDoubts"));
        assertEquals("Doubt deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(3, refreshed[0]);
    }

    @Test
    public void listsApprovedDoubtsAllByExamAndMineAndTheExamNames() {
        // d4 has approvalFlag 1. Every listing below expects only flag-0 doubts, so d4 never shows
        // up, even for its own user and exam.
        seed("allDoubts", Map.of(
                "d1", Map.of("userId", "u1", "examName", "SSC", "doubt", "Q1", "approvalFlag", 0),
                "d2", Map.of("userId", "u2", "examName", "SSC", "doubt", "Q2", "approvalFlag", 0),
                "d3", Map.of("userId", "u1", "examName", "UPSC", "doubt", "Q3", "approvalFlag", 0),
                "d4", Map.of("userId", "u1", "examName", "SSC", "doubt", "Q4", "approvalFlag", 1)));
        seed("exams", List.of("SSC", "UPSC"));

        // "All" takes every approved doubt, newest key first: d3, d2, d1 give Q3, Q2, Q1.
        assertEquals(List.of("Q3", "Q2", "Q1"), doubts(manager.GetAllDoubts("All", null)));
        // A null exam is expected to list like "All", so the newest key, d3, comes first.
        assertEquals("d3", value(manager.GetAllDoubts(null, null)).get(0).getDoubtId());
        // SSC keeps d2 and d1. d3 is UPSC, and d4 is SSC but unapproved.
        assertEquals(List.of("Q2", "Q1"), doubts(manager.GetAllDoubts("SSC", null)));
        // The user filter keeps u1's approved doubts d3 and d1. "all" in lower case is also
        // accepted as no exam filter.
        assertEquals(List.of("Q3", "Q1"), doubts(manager.getAllMyDoubts("u1", "all", null)));
        assertEquals(List.of("Q1"), doubts(manager.getAllMyDoubts("u1", "SSC", null)));
        assertEquals(List.of("SSC", "UPSC"), value(manager.getAllExams()));

        // Of more than ten doubts, the ten newest (last keys) come, newest first.
        Map<String, Object> many = new java.util.HashMap<>();
        // Keys run from d10 to d21. At equal length their string order matches their numbers, so
        // the ten newest are d12 to d21, and Q21 comes first.
        for (int i = 10; i < 22; i++) many.put("d" + i, Map.of("userId", "u1", "examName", "SSC", "doubt", "Q" + i, "approvalFlag", 0));
        // setValue replaces the whole allDoubts node, so d1 to d4 are gone and only these twelve
        // entries remain.
        seed("allDoubts", many);
        List<String> newest = doubts(manager.GetAllDoubts("All", null));
        assertEquals(10, newest.size());
        assertEquals("Q21", newest.get(0));
    }

    @Test
    public void savesAnAnswerAndReadsTheApprovedAnswersOfADoubt() {
        seed("allComments", Map.of(
                "c1", Map.of("doubtId", "d1", "userName", "Asha", "approvalFlag", 0),
                "c2", Map.of("doubtId", "d1", "userName", "Ravi", "approvalFlag", 1),
                "c3", Map.of("doubtId", "d2", "userName", "Meena", "approvalFlag", 0)));
        // The saved answer's JSON sets no approvalFlag, yet it is expected among d1's approved
        // answers below.
        manager.SaveComment(model("{\"doubtId\":\"d1\",\"userName\":\"Kiran\",\"comment\":\"Rayleigh\"}", DoubtCommentModel.class), null, null);
        idle();

        // Names are sorted because the test checks which answers come back, not the order they
        // come in.
        List<String> names = value(manager.GetAllComments("d1")).stream().map(DoubtCommentModel::getUserName).sorted().collect(Collectors.toList());
        // c2 is unapproved and c3 belongs to d2, so only c1 and the newly saved answer remain.
        assertEquals(List.of("Asha", "Kiran"), names);
    }

    @Test
    public void liveChatStreamsMessagesCachesThemAndShowsThePinnedOne() {
        seed("youtubedata/v1/-A1", Map.of("userFlag", "0", "userComment", "Hello"));
        // userFlag "1" marks a message that is expected to be left out of the chat list.
        seed("youtubedata/v1/-A2", Map.of("userFlag", "1", "userComment", "hidden"));
        seed("youtubedata/v1/-A3", Map.of("userFlag", "0", "userComment", "Hi all"));
        seed("pinnedMessages/v1/p1", Map.of("userComment", "Class starts at 5"));
        LiveData<List<LiveChatModel>> chat = manager.getAllChat("v1", "1", "u1");
        LiveData<LiveChatModel> pinned = manager.getPinnedMessage("v1");
        idle();
        // The messages arrive in key order, with -A2 skipped for its userFlag.
        assertEquals(List.of("Hello", "Hi all"), comments(chat.getValue()));
        assertEquals("Class starts at 5", pinned.getValue().getUserComment());

        // The live listener picks up the pushed message, and the chat list grows without calling
        // getAllChat again.
        manager.pushToAllLiveData(model("{\"userFlag\":\"0\",\"userComment\":\"Question\"}", LiveChatModel.class), "v1");
        idle();
        assertEquals(List.of("Hello", "Hi all", "Question"), comments(chat.getValue()));
        // getCommentsSize counts the three messages held for the video.
        assertEquals(3, manager.getCommentsSize());
        // getComments is expected to return the three held messages plus the one passed in, four
        // in all.
        assertEquals(4, manager.getComments(model("{\"userComment\":\"Mine\"}", LiveChatModel.class)).size());

        manager.removeYoutubeChatListener("v1");
        manager.removePinnedMessageListener("v1");
        // Writing null deletes the pinned node. After the listener is removed, neither this
        // deletion nor the new message below reaches the LiveData.
        seed("pinnedMessages/v1", null);
        seed("youtubedata/v1/m4", Map.of("userFlag", "0", "userComment", "Late"));
        assertEquals(3, chat.getValue().size());
        assertEquals("Class starts at 5", pinned.getValue().getUserComment());
    }

    @Test
    public void anotherVideosChatLeavesThePreviousVideosChat() {
        seed("youtubedata/v1/-A1", Map.of("userFlag", "0", "userComment", "Hello"));
        seed("pinnedMessages/v1/p1", Map.of("userComment", "Class starts at 5"));
        LiveData<List<LiveChatModel>> chat = manager.getAllChat("v1", "1", "u1");
        LiveData<LiveChatModel> pinned = manager.getPinnedMessage("v1");
        // After this idle, the v1 listeners have fired once. Requesting v2 next is expected to
        // detach them.
        idle();
        manager.getAllChat("v2", "1", "u1");
        manager.getPinnedMessage("v2");
        idle();

        seed("youtubedata/v1/-A2", Map.of("userFlag", "0", "userComment", "Late"));
        seed("pinnedMessages/v1/p1", Map.of("userComment", "Moved to 6"));
        // Changes to v1 after the switch must not reach the old LiveData, and the held comments
        // are reset for v2, which has none, so the size is 0.
        assertEquals(List.of("Hello"), comments(chat.getValue()));
        assertEquals("Class starts at 5", pinned.getValue().getUserComment());
        assertEquals(0, manager.getCommentsSize());
    }

    @Test
    public void marksAndUnmarksLiveViewers() {
        manager.setLiveUser("v1", "u1");
        manager.setLiveUser("v1", "u2");
        manager.removeLiveUser("v1", "u1");
        // Each setLiveUser writes true under the user's key, and removeLiveUser deletes that key,
        // leaving only u2.
        assertEquals(Map.of("u2", true), read("LiveViewData/v1"));
    }

    @Test
    public void writesAndReadsTheUserDetails() {
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("USER_ID", "u1").putString("NAME", "Asha")
                .putString("USER_NAME", "asha1").putString("EMAIL_ID", "asha@example.in").putString("NUMBER", "9800000000").commit();
        // The LoginManager is built after the commit, so it starts from these preference values.
        new LoginManager(context);
        manager.pushUserDetails("7");
        idle();
        // The preference keys USER_ID, NAME, USER_NAME, EMAIL_ID and NUMBER are expected to be
        // stored as userId, name, username, email and phone.
        assertEquals(Map.of("userId", "u1", "name", "Asha", "username", "asha1", "email", "asha@example.in", "phone", "9800000000"),
                read("userDetails/7"));

        List<String> logs = new ArrayList<>();
        // Collects every Timber message, so the single line getUserDetails logs can be checked.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, @NotNull String message, Throwable t) {
                logs.add(message);
            }
        });
        manager.getUserDetails();
        idle();
        assertEquals(1, logs.size());
        // The logged line is used as the failure message, so a mismatch shows what was actually
        // logged.
        assertTrue(logs.get(0), logs.get(0).startsWith("7 = ") && logs.get(0).endsWith(URL + "userDetails/7"));
    }

    @Test
    public void helpChatSendsMarksReadAndStreamsTheChatsInPostingOrder() {
        // This chat (postedAt 20) is written before "first" (postedAt 10). The expected order
        // below is therefore by postedAt, not by insertion.
        manager.pushAdminUserChatModel(model("{\"postedAt\":20}", AdminUserChatModel.class), "u1");
        seed("helpChats/u1/chats/first", Map.of("postedAt", 10));
        LiveData<DataSnapshot> chats = manager.getAdminUserChats("u1");
        idle();
        assertEquals("first", keys(chats.getValue()).get(0));
        assertEquals(2, keys(chats.getValue()).size());

        manager.updateReadStatus("u1", "first");
        idle();
        // Only readStatus is added, as the string "1". The number comes back as 10L because the
        // database returns integers as Long.
        assertEquals(Map.of("postedAt", 10L, "readStatus", "1"), chats.getValue().getChildren().iterator().next().getValue());

        manager.removeAdminUserChatListener("u1");
        seed("helpChats/u1/chats/later", Map.of("postedAt", 30));
        // With the listener removed, the later chat does not reach the LiveData, which keeps two
        // children.
        assertEquals(2, keys(chats.getValue()).size());
    }

    @Test
    public void storesALiveTutorRequestPerUser() {
        CourseInteractiveModel request = new CourseInteractiveModel();
        request.setUserId("u1");
        request.setImageUrl("interactive/u1.jpg");
        manager.postCourseInteractiveRequestModel(request);
        // Stored under the request's userId, holding just the two fields that were set.
        assertEquals(Map.of("userId", "u1", "imageUrl", "interactive/u1.jpg"), read("CourseInteractive/u1"));
    }

    private static <T> T model(String json, Class<T> type) {
        // Fields absent from the JSON keep the model's defaults.
        return new Gson().fromJson(json, type);
    }

    private static void idle() {
        // Runs every task already due on the main looper, which is where the database delivers its
        // callbacks here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * seed idles after writing, so the data is in place before the next call.
     */
    private static void seed(String path, Object value) {
        FirebaseDatabase.getInstance(URL).getReference().child(path).setValue(value);
        idle();
    }

    /** The stored value at this path of the stand-in database, once its listener has run. */
    public static Object read(String path) {
        Object[] value = {null};
        FirebaseDatabase.getInstance(URL).getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A missing path yields a null snapshot value. onCancelled also leaves null, so
                // read cannot tell those two cases apart.
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener only fires when the looper runs, so without this idle read would return
        // null.
        idle();
        return value[0];
    }

    private static <T> T value(LiveData<T> data) {
        // Lets the LiveData receive its first database callback before it is read.
        idle();
        return data.getValue();
    }

    private static List<String> doubts(LiveData<List<DoubtsModel>> list) {
        return value(list).stream().map(DoubtsModel::getDoubt).collect(Collectors.toList());
    }

    private static List<String> comments(List<LiveChatModel> list) {
        return list.stream().map(LiveChatModel::getUserComment).collect(Collectors.toList());
    }

    private static List<String> keys(DataSnapshot snapshot) {
        // Child keys in the order the snapshot holds them, which the help-chat test relies on.
        return StreamSupport.stream(snapshot.getChildren().spliterator(), false).map(DataSnapshot::getKey).collect(Collectors.toList());
    }
}
