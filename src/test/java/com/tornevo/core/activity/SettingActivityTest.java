/*
 * Drives the profile and settings screens through Robolectric against a local HTTP server whose
 * users table is seeded from a JSON string, then checks what the screens show and what reaches the
 * server and the saved login preferences. Each test calls startServer, then open. open seeds the
 * login preferences, picks a menu item on MainActivity and waits for a view that marks the load as
 * finished; the @After stops the server. The fields activity and controller are set by open and
 * used by the view, click and refresh helpers, so open must run before any of them. serverUser
 * reads back what a screen wrote by looking at the first row of the server's users table.
 */
package com.tornevo.core.activity;

import static android.os.Looper.getMainLooper;
import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.server;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.fragment.CustomFragmentTest;
import com.tornevo.core.fragment.GeneralFragment;
import com.tornevo.core.server.StubServer;
import com.tornevo.core.utils.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** The profile and settings screens, opened from the app's menu, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * One user row. The empty photo and weight columns matter: the weight row stays hidden, and
     * the photo test expects its upload to replace the empty value. The dob "2001-04-09" is
     * expected as "09 Apr 2001" on screen, and height "160" as "160 CM".
     */
    private static final String ASHA = "{\"users\": [{\"id\": \"7\", \"name\": \"Asha\", \"phone\": \"9876543210\","
            + " \"email\": \"asha@example.com\", \"username\": \"asha\", \"password\": \"old-pass\", \"photo\": \"\","
            + " \"dob\": \"2001-04-09\", \"height\": \"160\", \"weight\": \"\", \"gender\": \"female\"}]}";
    private Activity activity;
    private ActivityController<SettingActivity> controller;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The flag picks the menu entry: the profile entry loads the layout with the photo, marked by
     * content_layout, and the settings entry loads general_layout. shownWhenLoaded is whichever
     * view turns VISIBLE once loading ends, such as general_no_internet when the user is missing.
     * commit() writes synchronously, so the preferences exist before MainActivity reads them.
     */
    private void open(boolean profileWithImage, int shownWhenLoaded) throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("NAME", "Asha").putString("NUMBER", "9876543210").commit();
        MainActivity main = CourseListsTest.main();
        CourseListsTest.menu(main, profileWithImage ? R.id.menu_profile : R.id.menu_settings);
        // The intent that MainActivity launched from the menu is reused to build SettingActivity,
        // so the screen receives whatever extras the menu set.
        controller = Robolectric.buildActivity(SettingActivity.class, CourseListsTest.started(main)).setup();
        activity = controller.get();
        await(() -> activity.findViewById(shownWhenLoaded).getVisibility() == View.VISIBLE);
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Idling the main looper runs posted work such as toasts, dialogs and fragment transactions
     * before the caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Pulls to refresh while the server is down, then once it serves ASHA again; Save shows again. */
    private void refreshFailsThenLoads(int refresh, int shownWhenLoaded) throws Exception {
        // The old port is kept so that the new server listens where the app already sends
        // requests. The refresh listener is read from SwipeRefreshLayout's private mListener field
        // so that a refresh can be fired without a swipe gesture. Save must be GONE after the
        // failed load and VISIBLE again after the good one.
        int port = server.getPort();
        server.stop();
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(activity.findViewById(refresh), "mListener");
        listener.onRefresh();
        await(() -> activity.findViewById(R.id.general_no_internet).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.general_save).getVisibility());
        File data = File.createTempFile("tables", ".json");
        Files.writeString(data.toPath(), ASHA);
        // Assigning the shared static field means the @After stops this new server rather than the
        // one already stopped.
        CustomFragmentTest.server = new StubServer(port, data);
        listener.onRefresh();
        await(() -> activity.findViewById(shownWhenLoaded).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.general_save).getVisibility());
    }

    private String serverUser(String column) {
        // Only the first row is read, which suffices because ASHA holds a single user.
        return server.table("users").get(0).getAsJsonObject().get(column).getAsString();
    }

    @Test
    public void accountDetailsComeFromTheServer() throws Exception {
        startServer(ASHA);
        open(false, R.id.general_layout);

        assertEquals("Asha", view(R.id.general_name).getText().toString());
        assertEquals("9876543210", view(R.id.general_mobile_no).getText().toString());
        assertEquals("asha@example.com", view(R.id.general_email_id).getText().toString());
        // The password field stays empty even though the server row holds a password.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.update_password).getVisibility());
        assertEquals("", view(R.id.general_password).getText().toString());
    }

    @Test
    public void aRefreshAfterAFailedLoadShowsSaveAgain() throws Exception {
        startServer(ASHA);
        open(false, R.id.general_layout);
        refreshFailsThenLoads(R.id.general_refresh, R.id.general_layout);
    }

    @Test
    public void anEndedSessionLogsOut() throws Exception {
        // An empty users table makes the user missing. The screen then treats the session as
        // ended: it finishes, clears the stored user id and starts MainActivity. open waits on
        // general_no_internet because general_layout never shows in this case.
        startServer("{\"users\": []}");
        open(false, R.id.general_no_internet);

        assertTrue(activity.isFinishing());
        assertEquals("", new LoginManager(activity).getUserId());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyNameSendsNothingAndASavedNameIsStored() throws Exception {
        startServer(ASHA);
        open(false, R.id.general_layout);

        // The latest dialog is captured before saving, so assertSame proves that the blank-name
        // save opened no new dialog.
        Dialog home = ShadowDialog.getLatestDialog();
        view(R.id.general_name).setText("");
        click(R.id.general_save);
        assertEquals("Your Name cannot be blank", ShadowToast.getTextOfLatestToast());
        assertSame(home, ShadowDialog.getLatestDialog());

        view(R.id.general_name).setText("Asha Rao");
        click(R.id.general_save);
        await(() -> "Asha Rao".equals(new LoginManager(activity).getName()));
        assertEquals("Asha Rao", serverUser("name"));
    }

    @Test
    public void theEditedProfileIsSentAndStored() throws Exception {
        startServer(ASHA);
        open(false, R.id.general_layout);

        // update_profile swaps in the edit form. Recreating the activity afterwards checks that
        // the form is restored with usable views. After submit, GeneralFragment is back in the
        // container.
        click(R.id.update_profile);
        // The system re-creates the screens, as after a rotation.
        activity = controller.recreate().get();
        view(R.id.general_name).setText("Asha Rao");
        view(R.id.general_mobile_no).setText("9123456780");
        click(R.id.submit);

        await(() -> "Asha Rao".equals(new LoginManager(activity).getName()));
        assertEquals("Asha Rao", serverUser("name"));
        assertEquals("9123456780", serverUser("phone"));
        assertEquals("9123456780", new LoginManager(activity).getNumber());
        assertTrue(((SettingActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.setting_fragment_container) instanceof GeneralFragment);
    }

    @Test
    public void theProfileWithPhotoShowsAndUploadsAPickedPhoto() throws Exception {
        startServer(ASHA);
        open(true, R.id.content_layout);
        // The date of birth fills in after content_layout becomes visible, so the test waits for
        // it separately.
        await(() -> view(R.id.dob).getText().length() > 0);
        assertEquals("09 Apr 2001", view(R.id.dob).getText().toString());
        assertEquals("160 CM", view(R.id.height).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.weight_layout).getVisibility());
        assertEquals("Female", view(R.id.gender).getText().toString());
        // The same refresh check runs on this layout's own SwipeRefreshLayout.
        refreshFailsThenLoads(R.id.swipe_refresh, R.id.content_layout);

        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // The click starts a picker for a result. receiveResult hands back the temp file's Uri as
        // if the user picked it.
        click(R.id.profile_image);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The expected upload is a JPEG data URI of the file's four bytes, with NO_WRAP so that no
        // line breaks enter the Base64 text.
        String uploaded = "data:image/jpeg;base64," + Base64.encodeToString(new byte[]{1, 2, 3, 4}, Base64.NO_WRAP);
        await(() -> uploaded.equals(serverUser("photo")));
    }

    @Test
    public void theProfileWithPhotoSavesAnEditedNameAndClosesItsDialog() throws Exception {
        startServer(ASHA);
        open(true, R.id.content_layout);

        view(R.id.general_name).setText("Asha Rao");
        activity.findViewById(R.id.general_save).performClick();
        // Right after Save, the latest dialog is the progress dialog. It must close once the
        // server replies.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        await(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        assertEquals("Asha Rao", new LoginManager(activity).getName());
        assertEquals("Asha Rao", serverUser("name"));
    }

    @Test
    public void securityChangesThePassword() throws Exception {
        startServer(ASHA);
        open(false, R.id.general_layout);

        click(R.id.update_password);
        view(R.id.security_current_password).setText("old-pass");
        view(R.id.security_new_password).setText("new-pass");
        view(R.id.security_confirm_password).setText("new-pass");
        click(R.id.security_change_btn);

        await(() -> "Password changed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("new-pass", serverUser("password"));
    }

    @Test
    public void developerAccessListsTheNumberedTileKinds() throws Exception {
        startServer(ASHA);
        // Setting ACTIVATE_SCREENSHOT in app_preferences makes developer_access appear, and open
        // waits for it to become visible.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("ACTIVATE_SCREENSHOT", true).commit();
        open(false, R.id.developer_access);

        click(R.id.developer_access);
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity developer = Robolectric.buildActivity(DeveloperAccessActivity.class, next).setup().get();
        // The RecyclerView is the first child of the content view. Robolectric does not lay out
        // views on its own, so the list is measured and laid out at 360×2000 for its first row to
        // exist.
        RecyclerView list = (RecyclerView) ((ViewGroup) developer.findViewById(android.R.id.content)).getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 2000);
        assertEquals("1. PAID_COURSES - 1", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
