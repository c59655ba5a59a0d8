/*
 * Drives the blog screen under Robolectric against a local HTTP server holding the NOTES tables.
 * The tests cover the list filling from exam_notes rows, a row click opening its link in a WebView
 * fragment, and the share action building a chooser. Two more tests cover starting offline and
 * recovering through pull-to-refresh, and sending a signed-out user back to MainActivity. Helpers
 * shared with CustomFragmentTest wait for the network round trip, and the @After method stops that
 * class's static server.
 */
package com.tornevo.core.fragment;

import static android.os.Looper.getMainLooper;
import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlogFragmentTest {
    /**
     * One users row with id 7, matching the USER_ID that startServer signs in, and two exam_notes
     * rows whose titles and links the assertions check.
     */
    private static final String NOTES = "{\"users\": [{\"id\": \"7\"}], \"exam_notes\": ["
            + "{\"id\": \"1\", \"title\": \"Exam tips\", \"pdfLink\": \"https://example.com/tips\"},"
            + "{\"id\": \"2\", \"title\": \"Syllabus\", \"pdfLink\": \"https://example.com/syllabus\"}]}";

    @After
    public void stopServer() {
        CustomFragmentTest.server.stop();
    }

    private static BlogActivity openBlog() {
        Intent intent = new Intent().putExtra("title", "Our blog");
        // setup() takes BlogActivity through create, start and resume, so its fragment has already
        // made its first request, or found itself offline, when this returns.
        return Robolectric.buildActivity(BlogActivity.class, intent).setup().get();
    }

    private static boolean shows(RecyclerView list, int rows) {
        // Moves the looper clock on 20 ms so posted and delayed UI work runs. The check then needs
        // the list visible with exactly the given number of laid-out rows.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.getVisibility() == View.VISIBLE && list.getChildCount() == rows;
    }

    @Test
    public void blogListOpensAnEntryAndShares() throws Exception {
        BlogActivity activity = FeedFragmentTest.openTile(BlogActivity.class, NOTES, "BLOG", "Our blog");
        RecyclerView list = activity.findViewById(R.id.daily_rcv);

        await(() -> shows(list, 2));
        assertEquals("Our blog", ((TextView) activity.findViewById(R.id.header)).getText().toString());
        assertEquals("Syllabus", ((TextView) list.getChildAt(1).findViewById(R.id.ca_item_name)).getText().toString());

        // The second row, the Syllabus note, should open its pdfLink in the fragment tagged
        // WebViewFragment.
        list.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        WebView page = (WebView) activity.getSupportFragmentManager().findFragmentByTag("WebViewFragment").getView();
        assertEquals("https://example.com/syllabus", shadowOf(page).getLastLoadedUrl());

        // Storage permission is granted before sharing. The test then expects the next started
        // activity to be the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.getChildAt(0).findViewById(R.id.share_layout).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual share intent in EXTRA_INTENT, and its text should quote the
        // first row's title and carry its link.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("\"Exam tips\"") && text.contains("https://example.com/tips"));
    }

    @Test
    public void refreshAfterAnOfflineStartShowsTheList() throws Exception {
        startServer(NOTES);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network makes the device look offline, so the screen opens on its
        // no-internet view.
        shadowOf(manager).setActiveNetworkInfo(null);
        BlogActivity activity = openBlog();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dailyNoInternet).getVisibility());

        shadowOf(manager).setActiveNetworkInfo(online);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.dailyRefresh);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh is called as a swipe would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        RecyclerView list = activity.findViewById(R.id.daily_rcv);
        await(() -> shows(list, 2));
    }

    @Test
    public void sessionOverLogsOut() throws Exception {
        startServer(NOTES);
        // Clearing the login preferences removes the USER_ID that startServer just wrote. The
        // screen is expected to finish and start MainActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit();
        BlogActivity activity = openBlog();

        await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
