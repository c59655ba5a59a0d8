/*
 * Drives the test series screens under Robolectric: the tabbed TestSeriesActivity opened from a
 * home tile, its recreation, sharing behind a storage permission, tapping a series into its title
 * screen, and the quiz and course-slider lists. Every test seeds the local server with the one
 * DATA string; the only change is the "mine" test's signed-in user swap. After each test the
 * server is stopped and the view model's static myTestSeries list is cleared. find searches
 * fragments breadth-first through child managers, and the list and row helpers read already
 * laid-out RecyclerViews. Call order matters: pages must exist before find is used, or it throws.
 */
package com.tornevo.core.activity;

import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.server;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static com.tornevo.core.fragment.FeedFragmentTest.openTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.TestSeriesAdapter;
import com.tornevo.core.fragment.AllTestSeriesFragment;
import com.tornevo.core.fragment.CustomFragment;
import com.tornevo.core.fragment.FreeTestSeriesFragment;
import com.tornevo.core.fragment.MyTestSeriesFragment;
import com.tornevo.core.fragment.TelegramTestSeriesFragment;
import com.tornevo.core.fragment.TelegramTestTitleFragment;
import com.tornevo.core.fragment.TestTitleFragment;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** The test series screens as the home tiles and the feed open them, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TestSeriesActivityTest {
    /** One data set for every test: the view model keeps the lists for the app's whole run. */
    static final String DATA = "{"
            + "\"test_series\": [{\"id\": \"1\", \"title\": \"Algebra Mocks\", \"totalTestTitle\": \"2\", \"totaltestpdf\": \"1\", \"freeTest\": \"1\", \"freeTestpdf\": \"0\", \"paidTestpdf\": \"1\", \"isPaid\": \"0\"},"
            + " {\"id\": \"2\", \"title\": \"No Tests Yet\", \"totalTestTitle\": \"0\", \"totaltestpdf\": \"0\"}],"
            + "\"free_test_series\": [{\"id\": \"3\", \"title\": \"Free Geometry\", \"totalTestTitle\": \"1\"}],"
            + "\"purchased_test_series\": [{\"userid\": \"8\", \"id\": \"4\", \"title\": \"Another User's\", \"totalTestTitle\": \"1\"}],"
            + "\"quiz_test_series\": [{\"id\": \"6\", \"title\": \"Quiz Series\", \"freetest\": \"2\", \"totaltesttitle\": \"4\", \"freetestpdf\": \"0\", \"paidtestpdf\": \"1\", \"isPaid\": \"0\"}, {\"id\": \"10\", \"title\": \"Quiz Series Two\"}],"
            + "\"course_test_series\": [{\"courseid\": \"5\", \"id\": \"7\", \"title\": \"Course Mocks\", \"isPaid\": \"0\"}, {\"courseid\": \"9\", \"id\": \"8\", \"title\": \"Other Course\"},"
            + " {\"courseid\": \"5\", \"id\": \"11\", \"title\": \"Course Quizzes\", \"freetest\": \"1\", \"totaltesttitle\": \"3\", \"freetestpdf\": \"0\", \"paidtestpdf\": \"0\"}],"
            + "\"purchases\": [{\"userid\": \"7\", \"itemid\": \"6\", \"itemtype\": \"3\", \"transactionid\": \"pay_6\"},"
            + " {\"userid\": \"7\", \"itemid\": \"7\", \"itemtype\": \"3\", \"transactionid\": \"pay_7\"}],"
            + "\"telegram\": [{\"course_id\": \"-1\", \"item_type\": \"3\", \"group_name\": \"All Series Group\", \"link\": \"https://t.me/all_series\"},"
            + " {\"course_id\": \"1\", \"item_type\": \"3\", \"group_name\": \"Algebra Group\", \"link\": \"https://t.me/algebra\"},"
            + " {\"course_id\": \"7\", \"item_type\": \"3\", \"group_name\": \"Course Mocks Group\", \"link\": \"https://t.me/course_mocks\"},"
            + " {\"course_id\": \"-1\", \"item_type\": \"1\", \"group_name\": \"Courses Group\", \"link\": \"https://t.me/courses\"}],"
            + SeriesTestsTest.TABLES + "}";

    /** Also forgets the user's own series, which only one test's user has. */
    @After
    public void stopServer() throws Exception {
        server.stop();
        // myTestSeries is read with get(null), so it is a static list on the view model and
        // outlives every activity. Without clearing it, the series loaded for user 7 in the "mine"
        // test would still be listed in later tests.
        Field mine = TestSeriesViewModel.class.getDeclaredField("myTestSeries");
        mine.setAccessible(true);
        ((List<?>) mine.get(null)).clear();
    }

    /** The app's test series tile tapped, its tabs' pages made up to the given one. */
    static TestSeriesActivity openTestSeries(int page) throws Exception {
        // Opens the screen through the shared tile helper with the tile key "TEST_SERIES" and the
        // title "Test Series", then moves the pager to the given page.
        TestSeriesActivity activity = openTile(TestSeriesActivity.class, DATA, "TEST_SERIES", "Test Series");
        await(() -> activity.findViewById(R.id.pager) != null);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page);
        await(() -> false);
        return activity;
    }

    /** The shown fragment of that class, at any depth. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // pop takes from the head and addAll appends to the tail, so fragments are visited
        // breadth-first and children come after all their parents. Only a fragment with a view
        // counts, so a page instance whose view was never created, or was destroyed, is passed
        // over. An AssertionError is thrown when nothing matches.
        java.util.ArrayDeque<Fragment> fragments = new java.util.ArrayDeque<>(activity.getSupportFragmentManager().getFragments());
        while (!fragments.isEmpty()) {
            Fragment fragment = fragments.pop();
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
            fragments.addAll(fragment.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    static View row(RecyclerView list, int position, int id) {
        // Unlike the layout-forcing helper in the study-material tests, this one assumes the list
        // is already laid out. A position without a holder makes .itemView throw a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListAllFreeAndPurchasedSeriesAndBrowseSwitchesToAll() throws Exception {
        // Page 2 is opened so that the All, Free and My tabs all have their views when find looks
        // for them.
        TestSeriesActivity activity = openTestSeries(2);

        RecyclerView all = list(find(activity, AllTestSeriesFragment.class), R.id.test_series_list);
        // "No Tests Yet" has zero tests and zero PDFs, so only "Algebra Mocks" is listed.
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals("Algebra Mocks", text(row(all, 0, R.id.layout), R.id.name));
        // Both asserted subtitles agree with premium = total titles − free tests + paid PDFs: 2 −
        // 1 + 1 = 2 here, and 4 − 2 + 1 = 3 for the quiz series.
        assertEquals("1 free tests + 2 premium tests", text(row(all, 0, R.id.layout), R.id.subtitle));
        assertEquals(View.GONE, find(activity, AllTestSeriesFragment.class).getView().findViewById(R.id.no_test_series_layout).getVisibility());
        assertEquals(1, list(find(activity, FreeTestSeriesFragment.class), R.id.test_series_list).getAdapter().getItemCount());
        View my = find(activity, MyTestSeriesFragment.class).getView();
        // The only purchased series belongs to user 8, not to the signed-in user, so the My tab
        // shows its empty layout and hides the list.
        assertEquals(View.VISIBLE, my.findViewById(R.id.no_test_series_layout).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.test_series_list).getVisibility());

        // Browse on the empty My tab is expected to move the pager to page 1, the All tab.
        my.findViewById(R.id.browse_test_series).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void browseSwitchesToAllAfterTheScreenIsRecreated() throws Exception {
        startServer(DATA);
        // recreate() destroys the activity and builds a new one. The clicked fragment is looked up
        // on the new instance, so the browse action must reach the new pager and not a stale one.
        ActivityController<TestSeriesActivity> screen = Robolectric.buildActivity(TestSeriesActivity.class).setup().recreate();
        await(() -> false);

        find(screen.get(), MyTestSeriesFragment.class).getView().findViewById(R.id.browse_test_series).performClick();
        assertEquals(1, ((ViewPager) screen.get().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void myTabListsTheUsersSeriesOnceLoadedAndSharesTheLinkAskedForAfterAPlainShare() throws Exception {
        // Here the other user's series is the signed-in user's.
        TestSeriesActivity activity = openTile(TestSeriesActivity.class, DATA.replace("\"userid\": \"8\"", "\"userid\": \"7\""), "TEST_SERIES", "Test Series");
        await(() -> false);
        MyTestSeriesFragment my = find(activity, MyTestSeriesFragment.class);
        RecyclerView mine = list(my, R.id.test_series_list);
        await(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, my.getView().findViewById(R.id.no_test_series_layout).getVisibility());

        // A plain share asks for storage, then the link is asked for; the grant shares the link.
        ((TestSeriesAdapter) mine.getAdapter()).share(0);
        // The share click asks for storage first. Clearing the started activities makes the next
        // one read after the grant the share chooser, with nothing earlier in front of it.
        row(mine, 0, R.id.share_layout).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 9 is the one the fragment is expected to handle. The result is fed straight
        // in, because no permission dialog runs in the test.
        my.onRequestPermissionsResult(9, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        // The chooser carries the real share intent in EXTRA_INTENT, whose text is the title and
        // link joined by a newline.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Another User's\nhttps://tornevo.example/test-series/4", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tappingASeriesKeepsItAndOpensItsScreenWithItsTelegramGroups() throws Exception {
        TestSeriesActivity activity = openTestSeries(1);

        // Row 0 of the All tab is "Algebra Mocks", series 1.
        row(list(find(activity, AllTestSeriesFragment.class), R.id.test_series_list), 0, R.id.layout).performClick();
        await(() -> false);

        TestTitleFragment title = find(activity, TestTitleFragment.class);
        // Series 1 has isPaid "0" and no purchase by user 7, so it opens as not purchased.
        assertEquals("0", title.requireArguments().getString("isPurchased"));
        ViewPager tabs = title.getView().findViewById(R.id.pager);
        // The last tab of the title screen holds the series' groups.
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1);
        await(() -> false);
        RecyclerView groups = list(find(activity, TelegramTestTitleFragment.class), R.id.recycler);
        // Of the four group rows, only course_id "1" with item_type "3" belongs to this series.
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("Algebra Group", ((TextView) row(groups, 0, R.id.name)).getText().toString());

        row(groups, 0, R.id.info_button).performClick();
        // Without the messenger package installed, tapping a group only shows the not-installed
        // toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.telegram_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingASeriesAsksForStorageThenSharesItsLink() throws Exception {
        TestSeriesActivity activity = openTestSeries(1);
        AllTestSeriesFragment all = find(activity, AllTestSeriesFragment.class);
        // A plain share asks first; a cancelled request brings no results, in each tab.
        ((TestSeriesAdapter) list(all, R.id.test_series_list).getAdapter()).share(0);
        for (CustomFragment tab : new CustomFragment[]{all, find(activity, FreeTestSeriesFragment.class), find(activity, MyTestSeriesFragment.class)}) {
            ShadowToast.reset();
            // Empty permission and result arrays stand for a cancelled request. Each of the three
            // tabs must answer with the storage-required toast, so the reset before each call
            // keeps the previous tab's toast from passing the check.
            tab.onRequestPermissionsResult(9, new String[0], new int[0]);
            assertEquals(activity.getString(R.string.storage_premisison_req), ShadowToast.getTextOfLatestToast());
        }

        // Then the link is asked for.
        row(list(all, R.id.test_series_list), 0, R.id.share_layout).performClick();
        // The click asks for exactly WRITE_EXTERNAL_STORAGE, and it is the first permission
        // requested.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        all.onRequestPermissionsResult(9, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the series title, a newline, and the link ending in the series id 1.
        assertEquals("Algebra Mocks\nhttps://tornevo.example/test-series/1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void telegramTabListsTestSeriesGroupsAndOpensOneInTelegram() throws Exception {
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        // Registering the messenger package makes a group tap open the link instead of the toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(telegram);
        TestSeriesActivity activity = openTestSeries(3);

        RecyclerView groups = list(find(activity, TelegramTestSeriesFragment.class), R.id.recycler);
        // Only the course_id "-1" row with item_type "3" is a test-series-wide group; the
        // item_type "1" row is for courses.
        assertEquals(1, groups.getAdapter().getItemCount());
        row(groups, 0, R.id.info_button).performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The tap launches ACTION_VIEW with the group's link as data.
        assertEquals("https://t.me/all_series", view.getDataString());
    }

    @Test
    public void quizSeriesTileShowsCardsAndACardOpensItsSeries() throws Exception {
        startServer(DATA);
        QuizTestSeriesActivity activity = Robolectric.buildActivity(QuizTestSeriesActivity.class).setup().get();
        RecyclerView cards = activity.findViewById(R.id.test_series_recycler);
        // The quiz tile lists both quiz_test_series entries; the second one has no counts at all.
        await(() -> cards.getAdapter().getItemCount() == 2);
        await(() -> false);

        assertEquals("2 free tests + 3 premium tests", text(row(cards, 0, R.id.layout), R.id.subtitle));
        // A card reused for a series without counts shows none.
        assertEquals("", text(CourseListsTest.recycled(cards, 0, 1), R.id.subtitle));
        row(cards, 0, R.id.layout).performClick();
        await(() -> false);
        // User 7 holds a purchase of item 6 with type 3, so the quiz series opens as purchased.
        assertEquals("1", find(activity, TestTitleFragment.class).requireArguments().getString("isPurchased"));
    }

    @Test
    public void feedTestSeriesItemListsTheCoursesSeriesAndOpensOne() throws Exception {
        startServer(DATA);
        // The item type "3" and id "5" pick the course_test_series entries with courseid "5": ids
        // 7 and 11, but not 8. The empty url and a false is_notification are extras the screen
        // reads.
        Intent feedItem = new Intent(RuntimeEnvironment.getApplication(), SliderTestSeriesActivity.class)
                .putExtra("type", "3").putExtra("id", "5").putExtra("url", "").putExtra("is_notification", false);
        SliderTestSeriesActivity activity = Robolectric.buildActivity(SliderTestSeriesActivity.class, feedItem).setup().get();
        RecyclerView series = activity.findViewById(R.id.test_series_recycler);
        await(() -> series.getAdapter().getItemCount() == 2);
        await(() -> false);

        assertEquals("Course Mocks", text(row(series, 0, R.id.layout), R.id.name));
        // The holder of row 1, which has counts, is rebound to Course Mocks, which has none, and
        // must show an empty subtitle.
        assertEquals("", text(CourseListsTest.recycled(series, 1, 0), R.id.subtitle));
        row(series, 0, R.id.layout).performClick();
        await(() -> false);
        // Course Mocks, item 7, has a user 7 purchase, so it opens as purchased.
        assertEquals("1", find(activity, TestTitleFragment.class).requireArguments().getString("isPurchased"));
        RecyclerView groups = list(find(activity, TelegramTestTitleFragment.class), R.id.recycler);
        // Its groups tab shows the row whose course_id matches the series id 7.
        assertEquals("Course Mocks Group", ((TextView) row(groups, 0, R.id.name)).getText().toString());
    }
}
