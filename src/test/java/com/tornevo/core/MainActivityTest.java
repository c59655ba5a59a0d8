/*
 * Launches MainActivity under Robolectric against a local server and prints its visible view tree.
 * The server is started first, and its port is written into a system property before the activity
 * is built. The activity is checked only after the frame holds a fragment, and the server is
 * stopped even if the test fails.
 */
package com.tornevo.core;

import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.retrofit.RetrofitClient;
import com.tornevo.core.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start: launches MainActivity as the launcher would and prints what its screen shows
 * (README: the start command runs this class alone).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainActivityStartsAndShowsItsScreen() throws Exception {
        // The app's server: the stand-in with the README's sample data, on a free loopback port.
        StubServer server = new StubServer(0, new File("stubs/server-data.json"));
        // Port 0 lets the server pick a free port, so the real port is read back from the server
        // when this URL is built.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
        try {
            // setup() runs the activity through create, start and resume, so the screen exists
            // when the waits below begin.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The frame fills only after a server reply, so the test polls for it instead of
            // checking at once.
            await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
            assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.frame));
            print(activity.getWindow().getDecorView(), "");
        } finally {
            // Stopping the server in finally frees the port even when the wait or the assertion
            // throws.
            server.stop();
        }
    }

    /**
     * Prints one line per visible view, depth first, each child indented two spaces deeper than
     * its parent.
     */
    static void print(View view, String indent) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only positive ids are looked up, because View.NO_ID is -1 and has no resource entry
        // name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
