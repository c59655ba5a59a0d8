/*
 * Shared setup for fragment tests that talk to a local HTTP server, plus one test that a lead sent
 * through CustomFragment lands in the server's leads table. startServer writes the JSON tables to
 * a temp file, serves them with a StubServer, points RetrofitClient at it and signs in user 7.
 * hostProbe then adds a Probe fragment to a started MainActivity, and await polls a condition
 * while running main-looper callbacks. The static server is stopped after each test, here and in
 * the other fragment tests that reuse it.
 */
package com.tornevo.core.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.listener.CounsellingListener;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.retrofit.RetrofitClient;
import com.tornevo.core.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CustomFragmentTest {
    /** A screen as the app's own fragments are: a CustomFragment that takes counselling callbacks. */
    public static class Probe extends CustomFragment implements CounsellingListener {
        /**
         * Filled by the callbacks below, so a test can inspect what the fragment delivered.
         */
        public List<CounsellingDataModel> data;
        public String noResult;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // An empty view is enough, since the probe only needs a view to be added and resumed.
            return new FrameLayout(inflater.getContext());
        }

        @Override public void setData(List<CounsellingDataModel> list) { data = list; }
        @Override public void noData() { }
        @Override public void initiatePayment() { }
        @Override public void insertLead(String message) { }
        @Override public void paymentCompleted() { }
        @Override public void setLayoutForNoResult(String message) { noResult = message; }
    }

    public static StubServer server;

    /**
     * Starts the stand-in on a free loopback port with these tables, points the app at it, signs in user 7.
     * The view models' factory keeps the first test's Application in a static field: it is forgotten here.
     */
    public static void startServer(String tables) throws Exception {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Setting the static field to null makes the factory be rebuilt with the current test's
        // Application.
        factory.set(null, null);
        File data = File.createTempFile("tables", ".json");
        Files.writeString(data.toPath(), tables);
        server = new StubServer(0, data);
        // Set before any screen is built, so Retrofit requests go to the port this server reports.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
        // commit writes synchronously, so the user id is stored before the caller opens a screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit().putString("USER_ID", "7").commit();
    }

    /** A Probe hosted in MainActivity over its home, as the app hosts its screens. */
    public static Probe hostProbe() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until MainActivity has put its home fragment into R.id.frame, so the probe is
        // added on top of it rather than replaced by it.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        Probe probe = new Probe();
        // commitNow adds the fragment at once, so it is attached and resumed when returned.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frame, probe).commitNow();
        return probe;
    }

    /** Lets the HTTP round trip finish and its callbacks run on the main looper. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s. When time runs out it returns without failing,
        // so callers must assert afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // Real sleeping lets the server and request threads make progress; idle then runs the
            // callbacks they posted to the main looper.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void leadReachesTheServersLeadsTable() throws Exception {
        startServer("{\"leads\": []}");
        Probe probe = hostProbe();

        // The message, the 3 and the 42 are expected in the stored row as remarks, itemtype and
        // itemid, with userid taken from the signed-in user 7.
        probe.insertLead("call me after six", 3, 42);

        // Polls the server's table rather than the UI, since the lead's only visible effect is the
        // stored row.
        await(() -> server.table("leads").size() == 1);
        JsonObject lead = server.table("leads").get(0).getAsJsonObject();
        assertEquals("7", lead.get("userid").getAsString());
        assertEquals("42", lead.get("itemid").getAsString());
        assertEquals("3", lead.get("itemtype").getAsString());
        assertEquals("call me after six", lead.get("remarks").getAsString());
    }
}
