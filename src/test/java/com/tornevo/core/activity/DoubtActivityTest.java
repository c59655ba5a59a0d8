/*
 * Drives the doubts screen under Robolectric against the StubServer that startServer fills from
 * JSON tables, and checks listing, filtering, posting, deleting, commenting, image picking and
 * recreation. Each test loads its tables first, then builds DoubtActivity or reaches it from
 * another screen, and reads rows back through count and row. Server-side effects are checked by
 * reading server.table after the screen has acted. Main-looper work is flushed with idle, or
 * waited for with await, before each assertion. The shared server is stopped after every test, so
 * each test has to start its own.
 */
package com.tornevo.core.activity;

import static android.os.Looper.getMainLooper;
import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.server;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tornevo.core.R;
import com.tornevo.core.fragment.DoubtCommentFragment;
import com.tornevo.core.fragment.DoubtFragment;
import com.tornevo.core.server.StubServer;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.core.retrofit.RetrofitClient;
import com.tornevo.core.utils.AppUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

/** The server's doubts as the doubts tile opens them (DoubtActivity), signed in as user 7. */
@RunWith(RobolectricTestRunner.class)
public class DoubtActivityTest {
    /**
     * Two doubts: doubt 1 is user 7's and has exam 2; doubt 2 is user 8's, with an empty exam id
     * and no datetime. The text is a bare JSON member, so ALL and the tests that want a server
     * without the other tables wrap it in braces.
     */
    private static final String DOUBTS = "\"doubts\": ["
            + "{\"id\": \"1\", \"doubt\": \"Why is GST 18%?\", \"exam_id\": \"2\", \"user_id\": \"7\", \"user_name\": \"Me\", \"course_id\": \"5\", \"datetime\": \"2024-01-05 10:00:00\"},"
            + "{\"id\": \"2\", \"doubt\": \"What is repo rate?\", \"exam_id\": \"\", \"user_id\": \"8\", \"user_name\": \"Ravi\", \"course_id\": \"6\"}]";
    /**
     * Doubt 1 has two comments, the first with an image URL and the second by user 7, so opening
     * doubt 1 expects two rows; the third comment belongs to doubt 2 and must not appear there.
     */
    private static final String COMMENTS = "\"doubt_comments\": ["
            + "{\"id\": \"1\", \"doubt_id\": \"1\", \"comment\": \"See the slab table\", \"user_id\": \"8\", \"user_name\": \"Ravi\", \"image\": \"http://127.0.0.1:1/slab.png\"},"
            + "{\"id\": \"2\", \"doubt_id\": \"1\", \"comment\": \"Thanks\", \"user_id\": \"7\", \"user_name\": \"Me\"},"
            + "{\"id\": \"3\", \"doubt_id\": \"2\", \"comment\": \"Other doubt\", \"user_id\": \"8\"}]";
    /**
     * The single exam's id 2 matches doubt 1's exam_id, which yields the "SSC CGL" label. The
     * single teacher's id, name and courseid are the values the posting test expects to find in
     * the posted doubt.
     */
    private static final String ALL = "{" + DOUBTS + ", " + COMMENTS + ", \"doubt_exams\": [{\"id\": \"2\", \"exam_name\": \"SSC CGL\"}],"
            + " \"course_teachers\": [{\"id\": \"3\", \"name\": \"R. Mehta\", \"courseid\": \"-1\"}]}";

    /**
     * Kept so a test can pause, resume or recreate the same activity; only open and the recreation
     * test set it.
     */
    private ActivityController<DoubtActivity> controller;
    /** The screen on show: the doubts tile's, or a bought course's. */
    private CustomAppCompatActivity activity;

    @After
    public void stopServer() {
        // The server is shared through a static field, so stopping it here leaves the next test
        // free to start its own.
        server.stop();
    }

    @Test
    public void allDoubtsComeFromTheServerAndReloadOnResume() throws Exception {
        open(ALL);
        assertEquals(2, count(R.id.doubt_recycler));

        // Adds a doubt straight through the API, synchronously and bypassing the screen. The list
        // can then grow from 2 to 3 only by reloading on the pause/resume that follows.
        RetrofitClient.getInstance().getApi().addNewDoubt("New one", "", "8", "Ravi", "6", "", "", "").execute();
        controller.pause().resume();
        awaitRows(R.id.doubt_recycler, 3);
    }

    @Test
    public void aBoughtCoursesDoubtsAreThatCoursesOnItsScreen() throws Exception {
        // Only course "6" is bought. Its doubts button must list just doubt 2, the one whose
        // course_id is 6.
        activity = CourseRecordsTest.open(CourseRecordsTest.boughtCourses(ALL, "6"));
        activity.findViewById(R.id.course_doubts).performClick();
        awaitRows(R.id.doubt_recycler, 1);
        assertEquals("What is repo rate?", text(row(0), R.id.doubt_text));
    }

    @Test
    public void myDoubtsFromTheAppsMenuAreTheUsersOwn() throws Exception {
        startServer(ALL);
        // The app's menu entry yields the intent that the screen is built from. Only user 7's
        // doubt 1 may appear, under the "My Doubts" heading.
        MainActivity main = CourseListsTest.main();
        CourseListsTest.menu(main, R.id.menu_my_doubts);
        activity = Robolectric.buildActivity(DoubtActivity.class, CourseListsTest.started(main)).setup().get();
        awaitRows(R.id.doubt_recycler, 1);
        assertEquals("Why is GST 18%?", text(row(0), R.id.doubt_text));
        assertEquals("My Doubts", ((TextView) activity.findViewById(R.id.doubts_heading)).getText().toString());
    }

    @Test
    public void leavingWhileTheListsLoadDropsTheirAnswers() throws Exception {
        startServer(ALL);
        // The stand-in serves each request holding its own lock: held here, it answers only once the screen is gone.
        synchronized (server) {
            // The whole lifecycle, through destroy, runs while the lock is held, so no list answer
            // can arrive before the screen is gone.
            Robolectric.buildActivity(DoubtActivity.class).setup().pause().stop().destroy();
        }
        // The doubts, exams and teachers answer a screen that is gone: it takes none (it would keep the exams).
        for (int i = 0; i < 50; i++) {
            // Each round sleeps so the background answers can come in, then idles the main looper
            // so any callbacks they posted run. Fifty rounds of 20 ms give them about a second.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // An absent DOUBT_EXAMS preference shows that the late exams answer was not stored.
        assertNull(AppUtil.getAppPreferences(RuntimeEnvironment.getApplication()).getString("DOUBT_EXAMS", null));
    }

    @Test
    public void examsThatAnswerAfterTheDoubtsLabelTheirRows() throws Exception {
        // The list comes from a server with no exams; the exams come later, from the one the app then asks.
        open("{" + DOUBTS + "}");
        // Keeps the first server so it can be stopped below, because the @After stops only the one
        // that server refers to by then.
        StubServer noExams = server;
        startServer(ALL);
        // Asks for the exams again through the activity-scoped view model, passing the list
        // fragment. The labels therefore arrive after the rows are already bound.
        new ViewModelProvider(activity).get(CustomDoubtsViewModel.class).getDoubtExams(CourseListsTest.find(activity.getSupportFragmentManager(), DoubtFragment.class));
        await(() -> row(0).findViewById(R.id.exam_name).getVisibility() == View.VISIBLE);
        assertEquals("SSC CGL", text(row(0), R.id.exam_name));
        noExams.stop();
    }

    @Test
    public void emptyDoubtShowsItsMessageAndSendsNothing() throws Exception {
        open(ALL);
        ((EditText) activity.findViewById(R.id.ask_question)).setText("   ");
        activity.findViewById(R.id.post_doubt).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("Enter a doubt to post", ShadowToast.getTextOfLatestToast());
        // The table still holds its two doubts, so nothing was sent.
        assertEquals(2, server.table("doubts").size());
    }

    @Test
    public void doubtWithExamTeacherAndCroppedImageIsPostedAndListed() throws Exception {
        open(ALL);
        // Waits for the teachers to load, so that the posted doubt carries the teacher's id and
        // name.
        await(() -> activity.findViewById(R.id.teacher_layout).getVisibility() == View.VISIBLE);
        pickImage();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.uploaded_image).getVisibility());

        ((EditText) activity.findViewById(R.id.ask_question)).setText("Is GST on gold 3%?");
        activity.findViewById(R.id.post_doubt).performClick();
        awaitRows(R.id.doubt_recycler, 3);

        // The new doubt is the third row, at index 2, after the two from DOUBTS.
        JsonObject posted = server.table("doubts").get(2).getAsJsonObject();
        assertEquals("Is GST on gold 3%?", posted.get("doubt").getAsString());
        assertEquals("2", posted.get("exam_id").getAsString());
        assertEquals("7", posted.get("user_id").getAsString());
        assertEquals("-1", posted.get("course_id").getAsString());
        assertEquals("3", posted.get("teacher_id").getAsString());
        assertEquals("R. Mehta", posted.get("teacher_name").getAsString());
        // The picked PNG goes out as a base64 JPEG data URI after cropping.
        assertTrue(posted.get("image").getAsString().startsWith("data:image/jpeg;base64,"));
        // After a post, the input is cleared and the image preview is hidden.
        assertEquals("", ((EditText) activity.findViewById(R.id.ask_question)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.uploaded_image).getVisibility());
    }

    @Test
    public void ownDoubtIsDeletedAndARowOpensItsComments() throws Exception {
        open(ALL);
        // Only the signed-in user's own doubt, row 0 by user 7, shows a delete button.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.delete).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.delete).getVisibility());

        row(0).findViewById(R.id.delete).performClick();
        awaitRows(R.id.doubt_recycler, 1);
        assertEquals("Doubt Deleted Successfully", ShadowToast.getTextOfLatestToast());
        // The one doubt left on the server is doubt 2, so the delete removed doubt 1.
        assertEquals("2", server.table("doubts").get(0).getAsJsonObject().get("id").getAsString());

        // After the delete, row 0 is doubt 2. Tapping it puts the comments fragment into the
        // content container, showing that doubt's text.
        row(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof DoubtCommentFragment);
        assertEquals("What is repo rate?", ((TextView) activity.findViewById(R.id.doubt_text)).getText().toString());
    }

    @Test
    public void commentsArePostedDeletedAndTheirImageOpensFullScreen() throws Exception {
        open(ALL);
        // The exam label comes from the exams that the list screen keeps once they have come.
        await(() -> AppUtil.getAppPreferences(activity).contains("DOUBT_EXAMS"));
        row(0).performClick();
        awaitRows(R.id.comments_recycler, 2);
        assertEquals("SSC CGL", ((TextView) activity.findViewById(R.id.exam_name)).getText().toString());
        assertEquals("See the slab table", text(row(R.id.comments_recycler, 0), R.id.comment));

        // Posting with no comment text must show the toast and leave the three stored comments
        // untouched.
        activity.findViewById(R.id.post_reply).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Enter a comment to post", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.table("doubt_comments").size());

        pickImage();
        ((EditText) activity.findViewById(R.id.comment)).setText("Gold has its own rate");
        activity.findViewById(R.id.post_reply).performClick();
        awaitRows(R.id.comments_recycler, 3);
        // The new comment sits at index 3 and is tied to doubt 1, the doubt that is open.
        JsonObject posted = server.table("doubt_comments").get(3).getAsJsonObject();
        assertEquals("1", posted.get("doubt_id").getAsString());
        assertEquals("Gold has its own rate", posted.get("comment").getAsString());
        assertTrue(posted.get("image").getAsString().startsWith("data:image/jpeg;base64,"));

        // Row 1 is the comment by user 7 ("Thanks"). Deleting it brings the list from three rows
        // back to two.
        row(R.id.comments_recycler, 1).findViewById(R.id.delete).performClick();
        awaitRows(R.id.comments_recycler, 2);
        assertEquals("Comment Deleted Successfully", ShadowToast.getTextOfLatestToast());

        // Row 0's image opens the full-screen viewer, and the intent carries the comment's image
        // URL as "image".
        row(R.id.comments_recycler, 0).findViewById(R.id.comment_image).performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageViewActivity.class.getName(), full.getComponent().getClassName());
        Robolectric.buildActivity(FullImageViewActivity.class, full).setup();
        assertEquals("http://127.0.0.1:1/slab.png", full.getStringExtra("image"));
    }

    @Test
    public void myDoubtsAndAnOpenDoubtComeBackWhenTheScreenIsRecreated() throws Exception {
        startServer(ALL);
        // The "mine" extra picks the user's own doubts. Recreating right after setup checks that
        // this choice survives.
        controller = Robolectric.buildActivity(DoubtActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoubtActivity.class).putExtra("mine", true)).setup();
        controller.recreate();
        activity = controller.get();
        awaitRows(R.id.doubt_recycler, 1);
        assertEquals("My Doubts", ((TextView) activity.findViewById(R.id.doubts_heading)).getText().toString());

        row(0).performClick();
        shadowOf(getMainLooper()).idle();
        // Recreating while a doubt's comments are open must bring back the same doubt's text.
        activity = controller.recreate().get();
        assertEquals("Why is GST 18%?", ((TextView) activity.findViewById(R.id.doubt_text)).getText().toString());
    }

    @Test
    public void aPhotoTheImageStoreRefusesShowsItsMessage() throws Exception {
        open(ALL);
        // Registering Photos under the media store's authority makes the camera photo's insert
        // return null, which the screen must report as a failure.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.upload_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // The camera answers with a 4x4 bitmap in the "data" extra.
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        shadowOf(getMainLooper()).idle();
        assertEquals("Failed to get the photo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsOpenWhenNoExamListWasEverCached() throws Exception {
        // Neither the tables nor the device hold any exams. The comments must still open, with the
        // exam label hidden.
        open("{" + DOUBTS + ", " + COMMENTS + "}");
        row(0).performClick();
        awaitRows(R.id.comments_recycler, 2);
        assertEquals(View.GONE, activity.findViewById(R.id.exam_name).getVisibility());
    }

    /** Starts the server with these tables and opens the doubts tile's screen once its list has come. */
    private void open(String tables) throws Exception {
        startServer(tables);
        controller = Robolectric.buildActivity(DoubtActivity.class).setup();
        activity = controller.get();
        // Returns only once the list shows rows, so every test starts from a loaded list.
        await(() -> count(R.id.doubt_recycler) > 0);
    }

    /** Picks an image on the screen on show: image dialog, gallery, then the crop stand-in's answer. */
    private void pickImage() throws Exception {
        // Granting the permission first lets the gallery choice start straight away, with no
        // permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.upload_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        // The gallery result carries the content Uri from photo(). Idling then lets the screen
        // start the crop step.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo()));
        shadowOf(getMainLooper()).idle();
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop activity really runs on the crop intent, and its own result code and intent are
        // handed back to the screen.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** A picked photo as the gallery hands it: a content Uri (from Photos), a real 4x4 PNG. */
    public static Uri photo() throws Exception {
        // A real 4x4 PNG file, so that decoding and cropping have actual image bytes.
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        Robolectric.setupContentProvider(Photos.class, "photos");
        // The Uri's path is the file's path, which is how Photos.openFile finds the file again.
        return Uri.parse("content://photos" + file.getPath());
    }

    /** The gallery's provider: serves the file at the Uri's path, as a stream only (no type, as many pickers); takes no new file. */
    public static class Photos extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file read-only. ParcelFileDescriptor.open throws FileNotFoundException if
            // the path does not exist.
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Query and getType return null, so the picked Uri offers no type or metadata, only the
         * stream from openFile.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Insert returns null, the refusal that the camera test relies on.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private void awaitRows(int listId, int rows) throws InterruptedException {
        // Checks the count again after waiting, so a wrong count fails here with the expected and
        // actual numbers.
        await(() -> count(listId) == rows);
        assertEquals(rows, count(listId));
    }

    private int count(int listId) {
        RecyclerView list = activity.findViewById(listId);
        // A missing list, one with no adapter, or one that is not VISIBLE counts as 0. For
        // example, a hidden list holding 2 items reads 0.
        return list == null || list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    private View row(int position) {
        return row(R.id.doubt_recycler, position);
    }

    private View row(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The list is measured at exactly 720 px wide and at most 4000 px high, then laid out, so
        // the RecyclerView binds holders without a window. A position that is not laid out has no
        // holder, and reading its itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
