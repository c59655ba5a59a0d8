/*
 * Robolectric tests for the post feed, which is reached in two ways: through a home tile on
 * MainActivity and through the feed button on a bought course's screen. openTile is also used by
 * other test classes. It seeds the shared server through startServer, waits for the home fragment,
 * taps the first tile and builds whichever activity that tap started. posts() supplies the rows
 * both tests use: thirteen posts spread over two courses. The @After hook stops the server after
 * every test, so each test must start it before building an activity.
 */
package com.tornevo.core.fragment;

import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.CourseRecordsTest;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.WebViewActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {

    @After
    public void stopServer() {
        // The server lives in a static field of CustomFragmentTest that is shared with the other
        // test classes, so each test stops the one its own startServer call set up.
        CustomFragmentTest.server.stop();
    }

    /** Starts the app on the stand-in with these tables and one home tile of this type, taps it, and starts the screen it opens. */
    public static <T extends Activity> T openTile(Class<T> screen, String tables, String type, String title) throws Exception {
        // tables must be the text of a JSON object. substring(1) drops its opening brace so that
        // its members follow the appsettings entry inside one object; for example {"users": []}
        // becomes {"appsettings": [...], "users": []}.
        startServer("{\"appsettings\": [{\"tileSpan\": \"3\", \"theme\": \"4\", \"tiles\": [{\"title\": \"" + title
                + "\", \"type\": \"" + type + "\"}]}], " + tables.substring(1));
        // setup() drives the activity to resumed. The home fragment arrives later, so await polls
        // until the frame holds one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        // The seeded grid has a single tile, so the tap goes to adapter position 0.
        RecyclerView tiles = main.getSupportFragmentManager().findFragmentById(R.id.frame).requireView().findViewById(R.id.recyclegrid);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Under Robolectric the tap only records the intent. It is checked for the expected screen
        // and then handed to buildActivity, so the new screen receives the same extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Twelve posts of course 3 and one of course 4: the first is a web page, the rest courses. */
    private static String posts() {
        // Post 1 is itemType 5 and carries a url. Posts 2 to 12 are itemType 1 with an itemId
        // equal to their number. All twelve belong to course 3.
        StringBuilder rows = new StringBuilder("{\"title\": \"Post 1\", \"itemType\": \"5\", \"itemId\": \"1\", \"url\": \"https://example.com/p1\", \"courseid\": \"3\"}");
        for (int i = 2; i <= 12; i++) {
            rows.append(", {\"title\": \"Post ").append(i).append("\", \"itemType\": \"1\", \"itemId\": \"").append(i).append("\", \"courseid\": \"3\"}");
        }
        // User 7 exists. The last row belongs to course 4 and is the only post the course-4 feed
        // is expected to show.
        return "{\"users\": [{\"id\": \"7\"}], \"posts\": [" + rows + ", {\"title\": \"Other course\", \"itemType\": \"1\", \"itemId\": \"99\", \"courseid\": \"4\"}]}";
    }

    @Test
    public void feedPagesOnScrollAndOpensItems() throws Exception {
        FeedActivity activity = openTile(FeedActivity.class, posts(), "FEED", "Feed");
        RecyclerView list = activity.findViewById(R.id.feedRecycler);

        // At least ten rows must load first. The test then scrolls to the last loaded row, which
        // should make the feed fetch its next page.
        await(() -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // After paging, the count must reach 13, which is every row of the table, and row 12 must
        // have view type 0.
        await(() -> list.getAdapter().getItemCount() == 13 && list.getAdapter().getItemViewType(12) == 0);

        list.scrollToPosition(0);
        // idleFor runs the layout that the scroll posted, so holders exist at positions 0 and 1
        // before they are clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Row 0 is the itemType 5 post, which opens WebViewActivity with its url. Row 1 is post 2,
        // itemType 1, which opens SliderCourseActivity with id "2".
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/p1", web.getStringExtra("url"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("id"));
    }

    @Test
    public void courseFeedShowsThatCoursesPosts() throws Exception {
        // CourseRecordsTest builds the bought-course screen from these posts with course id "4".
        MyCourseActivity activity = CourseRecordsTest.open(CourseRecordsTest.boughtCourses(posts(), "4"));
        activity.findViewById(R.id.course_feed).performClick();
        // idle runs the work the tap posted to the main looper, so the feed list is in place
        // before it is looked up.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.feedRecycler);

        // The first child must be a TextView, and it is expected to hold the title of the single
        // course-4 post.
        await(() -> list.getChildCount() > 0 && list.getChildAt(0) instanceof TextView);
        assertEquals("Other course", ((TextView) list.getChildAt(0)).getText().toString());
    }
}
