/*
 * Drives CourseLiveInteractiveActivity under Robolectric, starting it from the intent that a
 * bought course's live tutor button fires, so it receives the same extras as in the app. setUp
 * opens the course screen through the CourseRecordsTest helpers and keeps the NavController, so
 * tests can check which screen the activity's navigation graph shows. One test runs the camera
 * permission, the capture result, and the topic and chapter picks through to the stored request
 * and uploaded photo. Two tests jump straight to the waiting screen to check its countdown, cancel
 * and back. The main looper is idled after each action, because posted work and timers only run
 * when the shadow looper is advanced.
 */
package com.tornevo.core.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tornevo.core.firebase.FireBaseDatabaseManagerTest.read;
import static com.tornevo.core.firebase.FireBaseDatabaseManagerTest.forgetDatabases;
import static com.tornevo.core.fragment.CustomFragmentTest.server;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.tornevo.core.R;
import com.tornevo.core.model.CourseInteractiveModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** The live-tutor request, from a bought course's screen: photo, upload, topic and chapter, request, 90 s wait, live screen. */
@RunWith(RobolectricTestRunner.class)
public class CourseLiveInteractiveActivityTest {

    private CourseLiveInteractiveActivity activity;
    private NavController navController;

    /** A bought course's screen, reached from the app's start, and its live tutor button tapped. */
    @Before
    public void setUp() throws Exception {
        // Called before the course screen opens, so whatever it resets is reset before this test
        // writes the request it later reads back.
        forgetDatabases();
        // Course 11 with an empty course_records table: the course screen needs no records here,
        // only its live tutor button.
        MyCourseActivity course = CourseRecordsTest.open(CourseRecordsTest.boughtCourses("{\"course_records\": []}", "11"));
        course.findViewById(R.id.course_live_tutor).performClick();
        // The started intent is taken from the course screen's shadow, so the activity is built
        // exactly as the button launched it.
        activity = Robolectric.buildActivity(CourseLiveInteractiveActivity.class, shadowOf(course).getNextStartedActivity()).setup().get();
        navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    @After
    public void stopServer() {
        // The server is a static shared by all test classes, so it is stopped after each test and
        // the next test starts it on its own tables.
        server.stop();
    }

    @Test
    public void photoIsUploadedThenTopicAndChapterSendTheRequest() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // The first tap comes before CAMERA is granted, so it must ask for that permission rather
        // than open the camera.
        activity.findViewById(R.id.take_image).performClick();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Denying the request and idling must not raise a second request; assertSame proves the
        // last request is still this one.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
        assertSame(asked, shadow.getLastRequestedPermission());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.take_image).performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture result carries an 8x8 bitmap in the "data" extra, the small-thumbnail form
        // of an ACTION_IMAGE_CAPTURE result.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        shadowOf(getMainLooper()).idle();
        // The first pick chooses topic row 0, which shows the chapter list in the same sheet; the
        // second chooses chapter row 1.
        pick(0);
        pick(1);

        // Choosing a chapter sends the request and moves to the waiting screen.
        assertEquals(R.id.courseInteractiveRequestingFragment, navController.getCurrentDestination().getId());
        Map<?, ?> request = (Map<?, ?>) read("CourseInteractive/7");
        assertEquals("7", request.get("userId"));
        // FirebaseStorage's private objects map is read by reflection to find the uploaded bytes.
        Field objects = FirebaseStorage.class.getDeclaredField("objects");
        objects.setAccessible(true);
        // Storage keys have no leading slash, so "/CourseInteractive/q.jpg" is looked up as
        // "CourseInteractive/q.jpg".
        byte[] photo = ((Map<String, byte[]>) objects.get(FirebaseStorage.getInstance())).get(((String) request.get("imageUrl")).substring(1));
        assertTrue(photo.length > 0);
    }

    @Test
    public void requestIsStoredAndTheCountdownOpensTheLiveScreen() {
        openWaitingScreen();
        // The stored request holds exactly the two fields set on the model, with nothing added.
        assertEquals(Map.of("userId", "7", "imageUrl", "/CourseInteractive/q.jpg"), read("CourseInteractive/7"));

        // Half of the 90 s wait: the timer shows 45 left and no live screen has started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals("45", ((TextView) activity.findViewById(R.id.timer_count)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The second 45 s reaches 90 s, and only then does the live screen start.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals(LiveInteractiveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelAndBackLeaveTheWaitingScreenWithNoLateLiveScreen() {
        openWaitingScreen();
        // Cancel must return to the request screen.
        activity.findViewById(R.id.cancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.courseLiveInteractiveFragment, navController.getCurrentDestination().getId());

        openWaitingScreen();
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.courseLiveInteractiveFragment, navController.getCurrentDestination().getId());
        // 91 s is past the full countdown; nothing started proves that leaving the waiting screen
        // by back stopped its timer.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Opens the waiting screen directly with a ready "model" argument, skipping the photo and the
     * picks.
     */
    private void openWaitingScreen() {
        CourseInteractiveModel model = new CourseInteractiveModel();
        model.setUserId("7");
        model.setImageUrl("/CourseInteractive/q.jpg");
        Bundle arguments = new Bundle();
        arguments.putSerializable("model", model);
        navController.navigate(R.id.courseInteractiveRequestingFragment, arguments);
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a row of the bottom sheet on show (topics, then chapters). */
    private static void pick(int position) {
        // Topics and chapters share one RecyclerView in the newest dialog, so the same id serves
        // both picks.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.topic_recycler);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
