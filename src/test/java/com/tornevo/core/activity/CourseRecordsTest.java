/*
 * Tests MyCourseActivity reached the way a user does: the Paid Courses tile, the course list, then
 * the listed course's button. The static helpers boughtCourses and open are shared with other
 * tests that need a bought course's screen. TABLES gives the server five records for course 11,
 * which differ in material type, free flag and link kind, plus one record for course 12, a Vimeo
 * file and an HLS link. Tests check the list's loading, refresh, empty and failed states, the Buy
 * button, and which viewer or player each record opens. The row helper lays the list out by hand
 * so view holders exist to be clicked.
 */
package com.tornevo.core.activity;

import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.server;
import static com.tornevo.core.fragment.FeedFragmentTest.openTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.R;
import com.tornevo.core.fragment.AllCourseFragment;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.CourseViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** A bought course's screen (MyCourseActivity with DemoFragment), reached from the app's Paid Courses tile: its records, how they open, and the Buy button. */
@RunWith(RobolectricTestRunner.class)
public class CourseRecordsTest {
    /**
     * Record 6 belongs to course 12 and must never be listed, which is why course 11 shows five
     * rows, not six.
     */
    private static final String RECORDS = "[{\"id\": \"1\", \"courseId\": \"11\", \"title\": \"Notes\", \"materialType\": \"PDF\", \"fileLink\": \"http://127.0.0.1:1/n.pdf\", \"freeFlag\": \"0\"},"
            + "{\"id\": \"2\", \"courseId\": \"11\", \"title\": \"Intro\", \"materialType\": \"pdf\", \"fileLink\": \"http://127.0.0.1:1/i.pdf\", \"freeFlag\": \"1\"},"
            + "{\"id\": \"3\", \"courseId\": \"11\", \"title\": \"YouTube class\", \"materialType\": \"VIDEO\", \"ytFlag\": 1, \"fileLink\": \"https://youtu.be/abc\", \"downloadLink\": \"http://127.0.0.1:1/v.mp4\", \"thumbnail\": \"http://127.0.0.1:1/t.png\"},"
            + "{\"id\": \"4\", \"courseId\": \"11\", \"title\": \"Vimeo class\", \"materialType\": \"VIDEO\", \"fileLink\": \"https://vimeo.com/76979871\", \"thumbnail\": \"http://127.0.0.1:1/t.png\"},"
            + "{\"id\": \"5\", \"courseId\": \"11\", \"title\": \"Replay\", \"materialType\": \"VIDEO\", \"fileLink\": \"\", \"downloadLink\": \"\", \"thumbnail\": \"http://127.0.0.1:1/t.png\"},"
            + "{\"id\": \"6\", \"courseId\": \"12\", \"title\": \"Other course\", \"materialType\": \"PDF\"}]";
    /**
     * The Vimeo entry's id matches the number at the end of record 4's link, and the HLS entry's
     * id matches record 5, whose links are empty.
     */
    private static final String TABLES = "{\"course_records\": " + RECORDS + ","
            + "\"vimeo_files\": [{\"id\": \"76979871\", \"quality\": \"720p\", \"url\": \"http://127.0.0.1:1/vimeo720.mp4\"}],"
            + "\"hls_links\": [{\"id\": \"5\", \"url\": \"http://127.0.0.1:1/5.m3u8\"}]}";

    private MyCourseActivity activity;

    @After
    public void stopServer() {
        server.stop();
    }

    /** The app started on these tables with a Paid Courses tile, and that course bought: the tile's course list, once shown. */
    public static RecyclerView boughtCourses(String tables, String courseId) throws Exception {
        // The tabs draw the cached list at once: the course listed must be the server's.
        AppUtil.getAppPreferences(RuntimeEnvironment.getApplication()).edit().remove(CourseViewModel.ALL_COURSES).commit();
        // tables.substring(1) drops the opening brace so the tables' keys continue this object;
        // for example "{\"course_records\": []}" adds "\"course_records\": []}". The purchase by
        // user 7 of item type 1 with this id makes the course bought.
        ExampurStyleCourseActivity screen = openTile(ExampurStyleCourseActivity.class, "{\"courses\": [{\"id\": \"" + courseId
                + "\", \"courseName\": \"Bought\", \"price\": \"0\"}], \"purchases\": [{\"userid\": \"7\", \"item_type\": \"1\", \"item_id\": \"" + courseId + "\"}], "
                + tables.substring(1), "PAID_COURSES", "Paid Courses");
        // The course tabs come once the server has told whether there are combos.
        await(() -> CourseListsTest.find(screen.getSupportFragmentManager(), AllCourseFragment.class) != null);
        // Waiting for exactly one row makes sure the server's list, not an older one, is shown
        // before the button is tapped.
        RecyclerView courses = CourseListsTest.list(CourseListsTest.find(screen.getSupportFragmentManager(), AllCourseFragment.class));
        await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 1);
        return courses;
    }

    /** The listed course's button tapped: the bought course's screen. */
    public static MyCourseActivity open(RecyclerView courses) {
        // The course list sits in another activity, so the started intent is read from the
        // application's shadow rather than an activity's.
        CourseListsTest.row(courses, 0, R.id.course_button).performClick();
        return Robolectric.buildActivity(MyCourseActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /**
     * Keeps the course screen in the field, so text() and the assertions read from it.
     */
    private RecyclerView open(String courseId) throws Exception {
        activity = open(boughtCourses(TABLES, courseId));
        return activity.findViewById(R.id.recycler);
    }

    private View row(RecyclerView records, int position) throws Exception {
        await(() -> records.getAdapter() != null);
        // Robolectric does not lay views out by itself; a 1000x5000 layout leaves room for all
        // five rows, so position 4 has a view holder too.
        records.measure(0, 0);
        records.layout(0, 0, 1000, 5000);
        return records.findViewHolderForAdapterPosition(position).itemView;
    }


    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCoursesRecordsWithRefreshNoDataAndFailedStatesAndBuyOpensThePurchase() throws Exception {
        RecyclerView records = open("11");
        // Before the server answers, the empty-state text reads "Please wait…".
        assertEquals("Please wait…", text(R.id.no_data_text));
        await(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 5);
        assertEquals(5, records.getAdapter().getItemCount());
        // The refresh listener is taken from SwipeRefreshLayout's private mListener field and
        // called directly, as a swipe would.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(activity.findViewById(R.id.swipe_refresh), "mListener");
        refresh.onRefresh();
        // A refresh replaces the adapter, so waiting for a different instance shows the reload
        // finished, still with five rows.
        RecyclerView.Adapter<?> first = records.getAdapter();
        await(() -> records.getAdapter() != first);
        assertEquals(5, records.getAdapter().getItemCount());

        activity.findViewById(R.id.floating_buy).performClick();
        // Buy opens the course's purchase screen with its id and fromCourse set.
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("11", buy.getStringExtra("id"));
        assertTrue(buy.getBooleanExtra("fromCourse", false));

        server.stop();
        // Course 99 has no records, so the list ends in "No data available".
        open("99");
        await(() -> "No data available".equals(text(R.id.no_data_text)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_text).getVisibility());

        server.stop();
        RecyclerView courses = boughtCourses(TABLES, "11");
        // Stopped after the course list loads but before the course screen asks for its records,
        // so that request fails and shows "Server not responding".
        server.stop();
        activity = open(courses);
        await(() -> activity.findViewById(R.id.no_internet_text).getVisibility() == View.VISIBLE);
        assertEquals("Server not responding", text(R.id.no_internet_text));
    }

    @Test
    public void recordsOpenThePdfViewerOrTheChosenPlayerAndTheBuyerOpensLockedOnes() throws Exception {
        RecyclerView records = open("11");
        // Record 1 has freeFlag "0", yet in a bought course its row shows no lock and it opens.
        View locked = row(records, 0);
        assertEquals(View.GONE, locked.findViewById(R.id.lock).getVisibility());
        locked.findViewById(R.id.info_button).performClick();
        assertEquals("http://127.0.0.1:1/n.pdf", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // materialType "pdf" in lower case still opens PdfViewerActivity with the record's link.
        row(records, 1).findViewById(R.id.info_button).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/i.pdf", pdf.getStringExtra("url"));

        // Record 3 has ytFlag 1, so tapping it shows a player chooser with player3 visible;
        // player2 gets both the YouTube link and the download link.
        row(records, 2).findViewById(R.id.youtubevideobutton).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.player3).getVisibility());
        chooser.findViewById(R.id.player2).performClick();
        Intent youtube = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoreYoutubePlayer2Activity.class.getName(), youtube.getComponent().getClassName());
        assertEquals("https://youtu.be/abc", youtube.getStringExtra("youtube"));
        assertEquals("http://127.0.0.1:1/v.mp4", youtube.getStringExtra("url"));
    }

    @Test
    public void vimeoAndHlsVideosAreResolvedAndPlayed() throws Exception {
        RecyclerView records = open("11");
        row(records, 3).findViewById(R.id.youtubevideobutton).performClick();
        // The Vimeo link is resolved before anything starts, so the intent is polled for instead
        // of read once.
        Intent[] vimeo = new Intent[1];
        await(() -> (vimeo[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(StreamingActivity.class.getName(), vimeo[0].getComponent().getClassName());
        // Record 4's Vimeo id resolves through vimeo_files to its 720p file URL.
        assertEquals("http://127.0.0.1:1/vimeo720.mp4", vimeo[0].getStringExtra("url"));
        // The streaming screen built from that intent must load the same URL into its player and
        // show the record's title.
        StreamingActivity player = Robolectric.buildActivity(StreamingActivity.class, vimeo[0]).setup().get();
        PlayerView view = player.findViewById(R.id.player_view);
        assertEquals("http://127.0.0.1:1/vimeo720.mp4", view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("Vimeo class", ((TextView) player.findViewById(R.id.title)).getText().toString());

        // Record 5's links are empty, so its video is found in hls_links under its own id, 5.
        row(records, 4).findViewById(R.id.youtubevideobutton).performClick();
        Intent[] hls = new Intent[1];
        await(() -> (hls[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(StreamingActivity.class.getName(), hls[0].getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/5.m3u8", hls[0].getStringExtra("url"));
    }
}
