/*
 * Robolectric tests for the course home that MainActivity shows when the settings carry an empty
 * tile list. Every test calls startHome. It appends a chosen number of instructor rows and a
 * YouTube key list to the fixed TABLES text, starts the shared server, stores a login name and
 * builds MainActivity. list() then waits for a RecyclerView to report an exact item count and lays
 * it out so its view holders exist. Taps are read back with CourseListsTest.started, and the
 * screens they open are built with its open helper. The @After hook stops the server, so every
 * test must go through startHome again.
 */
package com.tornevo.core.fragment;

import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.server;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static com.tornevo.core.activity.CourseListsTest.open;
import static com.tornevo.core.activity.CourseListsTest.started;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.tornevo.core.R;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.CourseListsTest;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.constant.Constants;
import com.tornevo.core.utils.AppUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

/** The course home (FitAppHomeFragment), which MainActivity shows when the app settings give a tile configuration without tiles. */
@RunWith(RobolectricTestRunner.class)
public class FitAppHomeTest {
    /**
     * The JSON stops open after "instructors": [ so that startHome can add instructor rows and
     * close it. Course 12 has examCategory "ssc" in lower case and no categories, and course 14
     * has price -3. Only course 11 appears in purchases for user 7. Both special classes share
     * courseId 1000 and differ only in liveStatus. The "youtube_keys" table is separate from the
     * "youtube_api_keys" list that startHome appends.
     */
    private static final String TABLES = "{\"appsettings\": [{\"tileSpan\": \"2\", \"theme\": \"1\", \"tiles\": []}],"
            + "\"slider\": [{\"image\": \"http://127.0.0.1:1/a.png\"}],"
            + "\"course_categories\": [{\"id\": \"1\", \"examCategory\": \"SSC\"}, {\"id\": \"2\", \"examCategory\": \"Bank\"}],"
            + "\"courses\": [{\"id\": \"11\", \"courseName\": \"SSC Live\", \"isPaid\": \"0\", \"price\": \"999\", \"examCategory\": \"SSC\", \"categories\": [\"1\"], \"test_series_id\": \"5\"},"
            + "{\"id\": \"12\", \"courseName\": \"SSC Basics\", \"isPaid\": \"0\", \"price\": \"499\", \"examCategory\": \"ssc\", \"categories\": []},"
            + "{\"id\": \"13\", \"courseName\": \"Bank PO\", \"isPaid\": \"0\", \"price\": \"799\", \"examCategory\": \"Bank\", \"categories\": [\"2\"]},"
            + "{\"id\": \"14\", \"courseName\": \"SSC Mock\", \"isPaid\": \"0\", \"price\": \"-3\", \"examCategory\": \"SSC\", \"categories\": [\"1\"]}],"
            + "\"stacks\": [{\"name\": \"Pass A\", \"apiUrl\": \"http://127.0.0.1:1/a/\"}, {\"name\": \"Free pass\", \"apiUrl\": \"\"}],"
            + "\"special_classes\": [{\"courseId\": \"1000\", \"title\": \"Live now\", \"liveStatus\": \"1\", \"thumbnail\": \"http://127.0.0.1:1/t.png\"},"
            + "{\"courseId\": \"1000\", \"title\": \"Soon\", \"liveStatus\": \"0\", \"thumbnail\": \"http://127.0.0.1:1/t.png\"}],"
            + "\"live_classes\": [{\"title\": \"Featured\", \"thumbnail\": \"http://127.0.0.1:1/f.png\", \"fileLink\": \"https://youtu.be/abc\"}],"
            + "\"purchases\": [{\"userid\": \"7\", \"item_type\": \"1\", \"item_id\": \"11\"}],"
            + "\"youtube_keys\": [{\"APIKEY\": \"good\"}], \"instructors\": [";

    /**
     * startHome sets this field, and the tests read the intents that this activity starts.
     */
    private MainActivity activity;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app for user 7 (Asha) on these tables, with these YouTube keys on the server, and returns its home. */
    private FitAppHomeFragment startHome(int instructors, String youtubeKeys) throws Exception {
        // The loop writes "Teacher 1" up to "Teacher n", separated by commas. With 0 instructors
        // the array stays empty and the text becomes "instructors": [].
        StringBuilder tables = new StringBuilder(TABLES);
        for (int i = 1; i <= instructors; i++) tables.append(i > 1 ? "," : "").append("{\"name\": \"Teacher ").append(i).append("\"}");
        // A null youtubeKeys becomes [], so the key list is always present. For example,
        // startHome(2, null) ends with {"name": "Teacher 2"}], "youtube_api_keys": []}.
        startServer(tables + "], \"youtube_api_keys\": " + (youtubeKeys == null ? "[]" : youtubeKeys) + "}");
        // The name is stored in mixed case in the "login" preferences. commit() writes it
        // synchronously, so it is in place before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("NAME", "aSHA").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once the frame holds a fragment, the cast fails if MainActivity chose a different home
        // for these tables.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        return (FitAppHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * Waits until the adapter exists and reports exactly count items. It then measures with a spec
     * of 0 (UNSPECIFIED) and lays the list out at 1000 by 5000 pixels, so
     * findViewHolderForAdapterPosition can return holders for the visible rows.
     */
    private RecyclerView list(FitAppHomeFragment home, int id, int count) throws Exception {
        RecyclerView list = home.requireView().findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void greetsShowsBannersAndCourseRowsAndACategoryTapShowsItsCourses() throws Exception {
        // With one valid key served, the greeting is expected in title case and the slider's first
        // child is expected to be a ViewPager holding the single slide.
        FitAppHomeFragment home = startHome(0, "[{\"APIKEY\": \"good\"}]");
        assertEquals("Asha", ((TextView) home.requireView().findViewById(R.id.usernamemain)).getText().toString());
        ViewPager pages = (ViewPager) ((ViewGroup) home.requireView().findViewById(R.id.slider)).getChildAt(0);
        await(() -> pages.getAdapter() != null);
        assertEquals(1, pages.getAdapter().getCount());

        // Two category rows are expected. Row 0 should hold three courses: 11, 12 and 14 all carry
        // SSC as examCategory, in one case or the other.
        RecyclerView rows = list(home, R.id.courses_recycler, 2);
        RecyclerView ssc = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler);
        assertEquals(3, ssc.getAdapter().getItemCount());
        // Tapping row 1's title opens CourseActivity, whose CategoryCourseFragment is expected to
        // list only course 13.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title).performClick();
        Intent category = started(activity);
        assertEquals(CourseActivity.class.getName(), category.getComponent().getClassName());
        RecyclerView bank = CourseListsTest.list(CourseListsTest.find(open(CourseActivity.class, category).getSupportFragmentManager(), CategoryCourseFragment.class));
        await(() -> bank.getAdapter() != null && bank.getAdapter().getItemCount() == 1);
        assertEquals("Bank PO", ((TextView) CourseListsTest.row(bank, 0, R.id.name)).getText());
        // The YouTube key that the search accepted is the app's.
        await(() -> "good".equals(Constants.YOUTUBE_API_KEY));
        assertEquals("good", Constants.YOUTUBE_API_KEY);
    }

    @Test
    public void courseCardsOpenABoughtCoursesContentAndOthersOnTheirDetailScreen() throws Exception {
        RecyclerView rows = list(startHome(0, null), R.id.courses_recycler, 2);
        RecyclerView ssc = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler);
        // The row lays out horizontally across 5000 pixels, so several cards get holders at once.
        ssc.measure(0, 0);
        ssc.layout(0, 0, 5000, 1000);

        // Course 11 is the one in purchases, so its card opens MyCourseActivity with courseid "11"
        // and isPurchased "1".
        ssc.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_layout).performClick();
        Intent bought = started(activity);
        assertEquals(MyCourseActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals("11", bought.getStringExtra("courseid"));
        assertEquals("1", bought.getStringExtra("isPurchased"));

        // The card at position 1 is not bought. It shows "Buy Now", and that button opens
        // CourseExploreActivity.
        View other = ssc.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Buy Now", ((TextView) other.findViewById(R.id.buy_now)).getText().toString());
        other.findViewById(R.id.buy_now).performClick();
        Intent details = started(activity);
        assertEquals(CourseExploreActivity.class.getName(), details.getComponent().getClassName());
        // A card reused from the course without a buy button shows the next course's.
        assertEquals(View.VISIBLE, CourseListsTest.recycled(ssc, 2, 1).findViewById(R.id.buy_now).getVisibility());
    }

    @Test
    public void instructorsLoadTheirNextPageWhenScrolledToTheEnd() throws Exception {
        // Twelve instructors are seeded, and only the first ten are expected before any scroll.
        FitAppHomeFragment home = startHome(12, null);
        list(home, R.id.instructor_recycler, 10);
        NestedScrollView scroll = home.requireView().findViewById(R.id.nested_scroll);
        // EXACTLY specs give the scroll view an 800-pixel viewport. Scrolling to the child's
        // bottom minus 800 therefore puts the viewport at the very end; for example, a child
        // bottom of 3000 scrolls to 2200.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1000, 800);
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - 800);
        // dispatchOnScrollChanged is hidden, so it is called by reflection. This notifies the
        // observer's scroll-changed listeners, which is expected to make the home load the next
        // page.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");

        // After the scroll, the list must reach all 12 rows and the instructors section must be
        // visible.
        list(home, R.id.instructor_recycler, 12);
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.instructors).getVisibility());
    }

    @Test
    public void studyPassStacksOpenTheirCoursesOrSayTheirAddressIsMissing() throws Exception {
        RecyclerView stacks = list(startHome(0, null), R.id.stacked_recycler, 2);
        // The stack at position 0 is expected to be the one whose apiUrl is empty, because tapping
        // it only gives the "Base Url is Empty" toast.
        stacks.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Base Url is Empty", ShadowToast.getTextOfLatestToast());

        // Position 1 opens ExampurStyleCourseActivity and saves that stack's apiUrl as
        // SELECTED_STACK in the app preferences.
        stacks.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ExampurStyleCourseActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/a/", AppUtil.getAppPreferences(activity).getString("SELECTED_STACK", null));
    }

    @Test
    public void specialClassesShowInACarouselUpcomingFirst() throws Exception {
        RecyclerView classes = list(startHome(0, null), R.id.special_classes_recycler, 2);
        // The carousel is horizontal and puts the liveStatus 0 class first. Tapping its play
        // button only toasts that the class is not live.
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) classes.getLayoutManager()).getOrientation());
        View upcoming = classes.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Soon", ((TextView) upcoming.findViewById(R.id.youtubelive_title)).getText().toString());
        upcoming.findViewById(R.id.youtubevideobutton).performClick();
        assertEquals("This class is not live yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void featuredVideosShowAndPlayInTheYoutubePlayer() throws Exception {
        RecyclerView videos = list(startHome(0, null), R.id.featured_video_recycler, 1);
        // The featured row's fileLink is passed to CoreYoutubePlayer2Activity as the "youtube"
        // extra.
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = started(activity);
        assertEquals(CoreYoutubePlayer2Activity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://youtu.be/abc", player.getStringExtra("youtube"));
    }

    @Test
    public void eachYoutubeKeyTheSearchRefusesIsReportedExhaustedOnceAndTheRetriesEnd() throws Exception {
        // YOUTUBE_API_KEY is static and outlives each test, so it is cleared first; otherwise a
        // key accepted in an earlier test could remain.
        Constants.YOUTUBE_API_KEY = "";
        startHome(0, "[{\"APIKEY\": \"spent\"}, {\"APIKEY\": \"gone\"}]");
        // The keys served here are "spent" and "gone". The test waits for the first two quota
        // reports to reach the server.
        await(() -> server.table("youtube_quota").size() >= 2);
        // Twenty-five rounds of 20 ms give background retries about half a second to post any
        // further reports, and idle runs whatever they posted to the main looper.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        Set<String> reported = new HashSet<>();
        for (JsonElement report : server.table("youtube_quota")) {
            reported.add(report.getAsJsonObject().get("api").getAsString());
            assertEquals("0", report.getAsJsonObject().get("quota").getAsString());
        }
        // Exactly two reports are expected, one for each key, each with quota "0", and no key may
        // be adopted.
        assertEquals(2, server.table("youtube_quota").size());
        assertEquals(Set.of("spent", "gone"), reported);
        assertTrue(Constants.YOUTUBE_API_KEY.isEmpty());
    }

    @Test
    public void theLanguageToggleGreetsAnUnnamedUserInTheChosenLanguage() throws Exception {
        startHome(0, null);
        // The name is cleared after start-up, so the restarted activity greets the user without a
        // name.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("NAME", "").commit();
        activity.findViewById(R.id.language_holder).performClick();
        // The toggle restarts MainActivity, and its greeting is expected in Hindi.
        MainActivity restarted = open(MainActivity.class, started(activity));
        assertEquals("नमस्ते!", ((TextView) restarted.findViewById(R.id.usernamemain)).getText().toString());
    }
}
