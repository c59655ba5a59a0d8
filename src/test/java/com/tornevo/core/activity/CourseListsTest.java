/*
 * Tests the app's course lists against a local server seeded per test, opening each list the way
 * the app does: from home tiles, the action bar menu, or activities built with extras. The static
 * helpers are shared with other tests. find() walks nested fragment managers, list() and row()
 * reach a laid-out row, and open() builds an activity and waits for its first asynchronous
 * content. started() pops the next intent an activity launched, so each call sees a newer launch,
 * or null if there is none. Most tests seed COURSES, in which user 7 has bought course 6.
 */
package com.tornevo.core.activity;

import static android.os.Looper.getMainLooper;
import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.server;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;
import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.fragment.AllCourseFragment;
import com.tornevo.core.fragment.CategoryCourseFragment;
import com.tornevo.core.fragment.CourseHomeFragment;
import com.tornevo.core.fragment.CourseSubCategoryFragment;
import com.tornevo.core.fragment.ExampurStyleCourseFragment;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.CourseViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The course lists, each from the screen the home tile (or the host the code names) opens. */
@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {
    /**
     * Course 5 is SSC, featured and has examId 6. Course 6 is Bank, priced 0 and purchased. Course
     * 7 is Bank and priced -10. The fragment ends without a closing brace, so callers wrap it in
     * {}.
     */
    static final String COURSES = "\"courses\": ["
            + "{\"id\": \"5\", \"courseName\": \"Physics\", \"examCategory\": \"SSC\", \"isPaid\": \"0\", \"price\": \"499\", \"isFeatured\": \"1\", \"examId\": \"6\"},"
            + "{\"id\": \"6\", \"courseName\": \"Maths\", \"examCategory\": \"Bank\", \"isPaid\": \"0\", \"price\": \"0\", \"test_series_id\": \"9\"},"
            + "{\"id\": \"7\", \"courseName\": \"Free GK\", \"examCategory\": \"Bank\", \"isPaid\": \"0\", \"price\": \"-10\"}],"
            + " \"purchases\": [{\"userid\": \"7\", \"itemid\": \"6\", \"itemtype\": \"1\", \"transactionid\": \"pay_6\"}]";

    @After
    public void stopServer() {
        // Stops the shared server that each test started, so the next test can start its own.
        server.stop();
    }

    /** The first fragment of exactly this class, at any depth of the activity's fragments. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Search is depth first, trying each fragment before the child fragments of the ones that
        // follow it.
        for (Fragment fragment : manager.getFragments()) {
            // The class must match exactly, so subclasses of the type are not returned.
            if (fragment.getClass() == type) return type.cast(fragment);
            // Child managers reach fragments nested inside pager pages and hosted screens.
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        // Returns null when no fragment of the type exists yet, which the await conditions rely
        // on.
        return null;
    }

    public static RecyclerView list(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.course_list);
    }

    public static View row(RecyclerView list, int position, int id) {
        // measure and layout in a 1000 × 5000 area make the list bind rows. Without layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // A position beyond the rows that fit in that area has no holder, and this line would
        // throw.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // View.NO_ID returns the whole row view, which tests click when the row itself is the
        // target.
        return id == View.NO_ID ? item : item.findViewById(id);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        // setup() drives the activity through create, start and resume before the waits below.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // MainActivity first shows its home, once the tile settings have answered.
        if (activity instanceof MainActivity) await(() -> ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        // The course tabs come once the server has told whether there are combos.
        if (activity instanceof ExampurStyleCourseActivity) await(() -> find(((ExampurStyleCourseActivity) activity).getSupportFragmentManager(), ExampurStyleCourseFragment.class) == null
                || ((ViewPager) activity.findViewById(R.id.course_tabs_viewPager)).getAdapter() != null);
        // Other activity types are returned at once, without waiting for asynchronous content.
        return activity;
    }

    /** Taps the item of MainActivity's action bar menu. */
    public static void menu(MainActivity main, int item) {
        ((Toolbar) main.findViewById(androidx.appcompat.R.id.action_bar)).getMenu().performIdentifierAction(item, 0);
    }

    /** The view of a row bound to the first position, then reused for the other, as a scrolled list does. */
    @SuppressWarnings("unchecked")
    public static View recycled(RecyclerView list, int first, int then) {
        // The holder is created directly from the adapter, outside the list's own pool, so the
        // test controls the binding order.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        // Binding twice to the same holder reproduces a scrolled list reusing a row. For example,
        // binding the priced -3 course and then the priced 99 one checks that the second binding
        // restores the button.
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    /** Opens Subscriptions from the home's menu, once the home keeps the categories, and gives its list. */
    static RecyclerView subscriptions(MainActivity main) throws InterruptedException {
        // The home has to store the categories first, or the subscriptions page may open without
        // its category tabs.
        await(() -> AppUtil.getAppPreferences(main).contains(CourseViewModel.COURSE_CATEGORIES));
        // The menu tap opens the page inside MainActivity rather than as a new activity.
        menu(main, R.id.menu_subscriptions);
        await(() -> find(main.getSupportFragmentManager(), AllCourseFragment.class) != null
                && list(find(main.getSupportFragmentManager(), AllCourseFragment.class)).getAdapter() != null);
        return list(find(main.getSupportFragmentManager(), AllCourseFragment.class));
    }

    /** The app started on its home. */
    public static MainActivity main() throws InterruptedException {
        // The tile intent carries no extras, so this is the plain start of the home.
        return open(MainActivity.class, tile(MainActivity.class));
    }

    /** The next screen the activity started, if any. */
    public static Intent started(Activity activity) {
        // Each call removes the intent it returns, so the next call sees only a later launch.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void courseTabsListCombosAllAndEachCategory() throws Exception {
        // One combo and three categories, including For All, are served next to the three courses.
        startServer("{" + COURSES + ", \"combos\": [{\"id\": \"30\", \"courseName\": \"SSC + Bank\", \"price\": \"999\"}],"
                + " \"course_categories\": [{\"examCategory\": \"SSC\"}, {\"examCategory\": \"Bank\"}, {\"examCategory\": \"For All\"}]}");
        MainActivity home = open(MainActivity.class, tile(MainActivity.class));
        // The home keeps the categories that the Paid Courses tile's screen shows as tabs.
        await(() -> AppUtil.getAppPreferences(home).contains(CourseViewModel.COURSE_CATEGORIES));
        ((RecyclerView) home.findViewById(R.id.recyclegrid)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first home tile starts the course tabs, and the intent it queued is used to build
        // them.
        ExampurStyleCourseActivity activity = open(ExampurStyleCourseActivity.class, started(home));

        AllCourseFragment all = find(activity.getSupportFragmentManager(), AllCourseFragment.class);
        // All Courses lists all three courses.
        await(() -> list(all).getAdapter() != null && list(all).getAdapter().getItemCount() == 3);
        TabLayout tabs = activity.findViewById(R.id.course_tabs);
        // Five tabs with Combo at 1 and All Courses at 2 show that not all three served categories
        // become tabs.
        assertEquals(5, tabs.getTabCount());
        assertEquals("Combo", tabs.getTabAt(1).getText());
        assertEquals("All Courses", tabs.getTabAt(2).getText());
        assertEquals("Bank", tabs.getTabAt(4).getText());
        RecyclerView category = list(find(activity.getSupportFragmentManager(), CategoryCourseFragment.class));
        // COURSES has one SSC course and two Bank courses, so a count of one fits the first
        // category page that find() reaches.
        await(() -> category.getAdapter() != null && category.getAdapter().getItemCount() == 1);
        assertEquals(1, category.getAdapter().getItemCount());

        // Back from a screen shown over the tabs, they are built again, once, each page in the new pager.
        activity.moveToNextFragment(new Fragment());
        shadowOf(getMainLooper()).idle();
        // popBackStackImmediate returns to the tabs at once, which rebuilds their pager.
        activity.getSupportFragmentManager().popBackStackImmediate();
        ViewPager pager = activity.findViewById(R.id.course_tabs_viewPager);
        await(() -> pager.getAdapter() != null && find(activity.getSupportFragmentManager(), AllCourseFragment.class).getView() != null);
        assertEquals(5, ((TabLayout) activity.findViewById(R.id.course_tabs)).getTabCount());
        // The All Courses page's view must belong to the pager now shown, not to one from before
        // the pop.
        assertSame(pager, find(activity.getSupportFragmentManager(), AllCourseFragment.class).requireView().getParent());
    }

    @Test
    public void aCategoryScreenKeepsItsCategoryWhenRecreated() throws Exception {
        startServer("{" + COURSES + "}");
        // The category extra Bank selects the two Bank courses.
        ActivityController<CourseActivity> controller = Robolectric.buildActivity(CourseActivity.class, tile(CourseActivity.class).putExtra("category", "Bank")).setup();
        await(() -> list(find(controller.get().getSupportFragmentManager(), CategoryCourseFragment.class)).getAdapter() != null);
        // Recreation rebuilds the activity and restores the fragment. The list must still be
        // limited to Bank after that.
        controller.recreate();
        CategoryCourseFragment restored = find(controller.get().getSupportFragmentManager(), CategoryCourseFragment.class);
        await(() -> list(restored).getAdapter() != null && list(restored).getAdapter().getItemCount() == 2);
        assertEquals(2, list(restored).getAdapter().getItemCount());
    }

    @Test
    public void openingACourseFollowsItsPaidFlag() throws Exception {
        startServer("{" + COURSES + "}");
        // liveBatch false is passed as an extra so the tabs open in this mode.
        ExampurStyleCourseActivity activity = open(ExampurStyleCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExampurStyleCourseActivity.class).putExtra("liveBatch", false));
        AllCourseFragment all = find(activity.getSupportFragmentManager(), AllCourseFragment.class);
        await(() -> list(all).getAdapter() != null && list(all).getAdapter().getItemCount() == 3);

        // Course 6 at position 1 is bought by user 7, so its button opens MyCourseActivity with
        // the course id and its test_series_id 9.
        row(list(all), 1, R.id.course_button).performClick();
        Intent purchased = started(activity);
        assertEquals(MyCourseActivity.class.getName(), purchased.getComponent().getClassName());
        assertEquals("6", purchased.getStringExtra("courseid"));
        assertEquals("9", purchased.getStringExtra("testid"));

        // Course 7 is priced -10, so its button starts nothing and shows a toast instead.
        row(list(all), 2, R.id.course_button).performClick();
        assertNull(started(activity));
        assertEquals("This course cannot be bought at this price", ShadowToast.getTextOfLatestToast());

        // The details button opens the explore screen for any course, here course 5 at position 0.
        row(list(all), 0, R.id.view_details).performClick();
        Intent explore = started(activity);
        assertEquals(CourseExploreActivity.class.getName(), explore.getComponent().getClassName());
        CourseExploreActivity explorer = open(CourseExploreActivity.class, explore);
        assertNotNull(find(explorer.getSupportFragmentManager(), com.tornevo.core.fragment.VideoCourseDetailFragment.class));
    }

    static Intent tile(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void emptyAndFailedListsShowTheirStates() throws Exception {
        // An empty course table gives the empty state: the list hides and the no-course layout
        // shows.
        startServer("{\"courses\": []}");
        ExampurStyleCourseActivity activity = open(ExampurStyleCourseActivity.class, tile(ExampurStyleCourseActivity.class).putExtra("liveBatch", false));
        AllCourseFragment all = find(activity.getSupportFragmentManager(), AllCourseFragment.class);
        await(() -> list(all).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, all.requireView().findViewById(R.id.no_course_layout).getVisibility());

        // With the server stopped, the reload below fails and the no-network layout shows.
        server.stop();
        all.onResume();
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) all.requireView().findViewById(R.id.course_swipe_refresh)).setRefreshing(true);
        // Calling onViewCreated again repeats the fragment's loading against the stopped server.
        all.onViewCreated(all.requireView(), null);
        await(() -> all.requireView().findViewById(R.id.no_network_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, all.requireView().findViewById(R.id.no_network_layout).getVisibility());
        // A server runs again by the time the @After method stops it.
        startServer("{}");
    }

    @Test
    public void classTileListsThatClassOnlyAlsoOnceRecreated() throws Exception {
        startServer("{" + COURSES + "}");
        // The class extra 6 lists only course 5, the one course whose examId is "6".
        ActivityController<CourseActivity> screen = Robolectric.buildActivity(CourseActivity.class, tile(CourseActivity.class).putExtra("class", 6)).setup();
        AllCourseFragment all = find(screen.get().getSupportFragmentManager(), AllCourseFragment.class);
        await(() -> list(all).getAdapter() != null && list(all).getAdapter().getItemCount() == 1);
        assertEquals(1, list(all).getAdapter().getItemCount());
        // The single row is Physics, course 5.
        assertEquals("Physics", ((TextView) row(list(all), 0, R.id.name)).getText());

        // After recreation, the restored fragment still filters to that class.
        AllCourseFragment restored = find(screen.recreate().get().getSupportFragmentManager(), AllCourseFragment.class);
        await(() -> list(restored).getAdapter() != null && list(restored).getAdapter().getItemCount() == 1);
        assertEquals(1, list(restored).getAdapter().getItemCount());
    }

    @Test
    public void subscriptionCoursesShareTheirLinkBehindStoragePermission() throws Exception {
        // Two categories give the subscriptions page two tabs, with SSC at position 1.
        startServer("{\"subscription_courses\": [{\"id\": \"8\", \"courseName\": \"Plan A\", \"examCategory\": \"SSC\", \"isPaid\": \"0\", \"price\": \"99\"}],"
                + " \"course_categories\": [{\"examCategory\": \"SSC\"}, {\"examCategory\": \"Bank\"}]}");
        MainActivity activity = main();
        RecyclerView plans = subscriptions(activity);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("SSC", tabs.getTabAt(1).getText());

        // Sharing first asks for the storage permission, which the test reads back from the shadow
        // activity.
        row(plans, 0, R.id.share_layout).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // A cancelled request brings no results.
        find(activity.getSupportFragmentManager(), AllCourseFragment.class).onRequestPermissionsResult(9, new String[0], new int[0]);
        // An empty result array counts as refused and shows the permission toast. Request code 9
        // is passed to the fragment directly.
        assertEquals(activity.getString(R.string.storage_premisison_req), ShadowToast.getTextOfLatestToast());
        // Clears intents queued so far, so the chooser is the next one read.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Once the permission is granted, tapping share starts a chooser at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(plans, 0, R.id.share_layout).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the course name, a line break, then a link that ends with the course
        // id 8.
        assertEquals("Plan A\nhttps://tornevo.example/courses/8", text);
    }

    @Test
    public void aRowReusedFromACourseWithoutButtonShowsTheNextCoursesButton() throws Exception {
        // In each list the second course has a negative price, -3. Binding it hides the button,
        // and the row is then reused for the first course.
        startServer("{\"courses\": [{\"id\": \"1\", \"courseName\": \"CGL\", \"examCategory\": \"SSC\", \"subCategory\": \"Tier1\", \"isPaid\": \"0\", \"price\": \"99\"},"
                + " {\"id\": \"2\", \"courseName\": \"CHSL\", \"examCategory\": \"SSC\", \"subCategory\": \"Tier2\", \"isPaid\": \"0\", \"price\": \"-3\"}],"
                + " \"subscription_courses\": [{\"id\": \"8\", \"courseName\": \"Plan A\", \"examCategory\": \"SSC\", \"isPaid\": \"0\", \"price\": \"99\"},"
                + " {\"id\": \"9\", \"courseName\": \"Plan B\", \"examCategory\": \"SSC\", \"isPaid\": \"0\", \"price\": \"-3\"}],"
                + " \"course_categories\": [{\"examCategory\": \"For All\"}, {\"examCategory\": \"SSC\"}],"
                + " \"course_subcategories\": [{\"examCategory\": \"SSC\", \"type\": \"All\"}, {\"examCategory\": \"SSC\", \"type\": \"Tier1\"}, {\"examCategory\": \"SSC\", \"type\": \"Tier2\"}]}");
        MainActivity main = main();
        RecyclerView plans = subscriptions(main);
        await(() -> plans.getAdapter().getItemCount() == 2);
        // Rebinding to position 0 must bring the button back to visible on the subscriptions list.
        assertEquals(View.VISIBLE, recycled(plans, 1, 0).findViewById(R.id.course_button).getVisibility());

        ExampurStyleCourseActivity tabs = open(ExampurStyleCourseActivity.class, tile(ExampurStyleCourseActivity.class).putExtra("liveBatch", false));
        RecyclerView all = list(find(tabs.getSupportFragmentManager(), AllCourseFragment.class));
        RecyclerView ssc = list(find(tabs.getSupportFragmentManager(), CategoryCourseFragment.class));
        await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2 && ssc.getAdapter() != null && ssc.getAdapter().getItemCount() == 2);
        // The same reuse is checked on the All Courses list and on the SSC category list.
        assertEquals(View.VISIBLE, recycled(all, 1, 0).findViewById(R.id.course_button).getVisibility());
        assertEquals(View.VISIBLE, recycled(ssc, 1, 0).findViewById(R.id.course_button).getVisibility());

        // The categorized screen's sub-category list is the third adapter checked.
        CategorizedCourseActivity categorized = open(CategorizedCourseActivity.class, tile(CategorizedCourseActivity.class));
        await(() -> find(categorized.getSupportFragmentManager(), CourseSubCategoryFragment.class) != null
                && list(find(categorized.getSupportFragmentManager(), CourseSubCategoryFragment.class)).getAdapter().getItemCount() == 2);
        RecyclerView both = list(find(categorized.getSupportFragmentManager(), CourseSubCategoryFragment.class));
        assertEquals(View.VISIBLE, recycled(both, 1, 0).findViewById(R.id.course_button).getVisibility());
    }

    @Test
    public void studyPassStackOpensItsCourseTabsAndBackOnTheHomeSubscriptionsAreTheirOwn() throws Exception {
        // The stack is served beside the app's own lists ("./" from the app's server).
        startServer("{" + COURSES + ", \"stacks\": [{\"name\": \"Stack\", \"apiUrl\": \"./\"}, {\"name\": \"Own\", \"apiUrl\": \"\"}],"
                + " \"subscription_courses\": [{\"id\": \"8\", \"courseName\": \"Plan A\", \"examCategory\": \"Bank\", \"isPaid\": \"0\", \"price\": \"99\"}],"
                + " \"course_categories\": [{\"examCategory\": \"For All\"}, {\"examCategory\": \"Bank\"}]}");
        // The controller is kept so the home can be paused and resumed after the stack screen.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, tile(MainActivity.class)).setup();
        MainActivity activity = home.get();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        menu(activity, R.id.menu_study_pass);
        await(() -> activity.findViewById(R.id.stacked_recycler) != null);
        RecyclerView stacks = activity.findViewById(R.id.stacked_recycler);
        await(() -> stacks.getAdapter() != null && stacks.getAdapter().getItemCount() == 2);
        // The first stack row shows the empty base URL toast and opens nothing.
        row(stacks, 0, View.NO_ID).performClick();
        assertEquals("Base Url is Empty", ShadowToast.getTextOfLatestToast());

        // The second stack row opens course tabs served from the same server.
        row(stacks, 1, View.NO_ID).performClick();
        ExampurStyleCourseActivity stack = open(ExampurStyleCourseActivity.class, started(activity));
        TabLayout tabs = stack.findViewById(R.id.tabs);
        // The stack's tabs show one category tab, Bank, at position 1.
        await(() -> tabs.getTabCount() == 2);
        assertEquals("Bank", tabs.getTabAt(1).getText());
        AllCourseFragment all = find(stack.getSupportFragmentManager(), AllCourseFragment.class);
        await(() -> list(all).getAdapter() != null && list(all).getAdapter().getItemCount() == 3);

        // Back on the home, pause and resume make it load its own lists again.
        home.pause().resume();
        RecyclerView plans = subscriptions(activity);
        await(() -> plans.getAdapter().getItemCount() == 1);
        // The home's subscriptions list its one plan, not courses from the stack.
        assertEquals("Plan A", ((TextView) row(plans, 0, R.id.name)).getText());
    }

    @Test
    public void categorizedCoursesShowSubCategoryTabs() throws Exception {
        // The categories For All and SSC are served together with three SSC sub-category types.
        startServer("{\"courses\": [{\"id\": \"1\", \"courseName\": \"CGL\", \"examCategory\": \"SSC\", \"subCategory\": \"Tier1\", \"isPaid\": \"0\", \"price\": \"99\"},"
                + " {\"id\": \"2\", \"courseName\": \"CHSL\", \"examCategory\": \"SSC\", \"subCategory\": \"Tier2\", \"isPaid\": \"0\", \"price\": \"99\"}],"
                + " \"course_categories\": [{\"examCategory\": \"For All\"}, {\"examCategory\": \"SSC\"}],"
                + " \"course_subcategories\": [{\"examCategory\": \"SSC\", \"type\": \"All\"}, {\"examCategory\": \"SSC\", \"type\": \"Tier1\"}, {\"examCategory\": \"SSC\", \"type\": \"Tier2\"}]}");
        CategorizedCourseActivity activity = open(CategorizedCourseActivity.class, tile(CategorizedCourseActivity.class));
        TabLayout categories = activity.findViewById(R.id.tabs);
        await(() -> categories.getTabCount() > 0);
        // Of the two served categories, only one becomes a tab.
        assertEquals(1, categories.getTabCount());
        // The sub-category tabs are All, Tier1 and Tier2, so Tier1 is at position 1.
        await(() -> activity.findViewById(R.id.test_series_tabs) != null && ((TabLayout) activity.findViewById(R.id.test_series_tabs)).getTabCount() == 3);
        TabLayout subCategories = activity.findViewById(R.id.test_series_tabs);
        assertEquals("Tier1", subCategories.getTabAt(1).getText());
        CourseSubCategoryFragment all = find(activity.getSupportFragmentManager(), CourseSubCategoryFragment.class);
        await(() -> list(all).getAdapter() != null && list(all).getAdapter().getItemCount() == 2);
        assertEquals(2, list(all).getAdapter().getItemCount());
    }

    @Test
    public void categoriesWithOneSubCategoryEachEmbedItInTheirOwnPage() throws Exception {
        // SSC and Bank each have All plus one other sub-category.
        startServer("{\"courses\": [{\"id\": \"1\", \"courseName\": \"CGL\", \"examCategory\": \"SSC\", \"subCategory\": \"Tier1\", \"isPaid\": \"0\", \"price\": \"99\"}],"
                + " \"course_categories\": [{\"examCategory\": \"SSC\"}, {\"examCategory\": \"Bank\"}],"
                + " \"course_subcategories\": [{\"examCategory\": \"SSC\", \"type\": \"All\"}, {\"examCategory\": \"SSC\", \"type\": \"Tier1\"},"
                + " {\"examCategory\": \"Bank\", \"type\": \"All\"}, {\"examCategory\": \"Bank\", \"type\": \"PO\"}]}");
        CategorizedCourseActivity activity = open(CategorizedCourseActivity.class, tile(CategorizedCourseActivity.class));
        List<String> embedded = new ArrayList<>();
        await(() -> {
            // The list is cleared on each poll, so pages seen on an earlier pass are not counted
            // twice.
            embedded.clear();
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                Fragment sub = page.getChildFragmentManager().findFragmentByTag("COURSE_CATEGORY");
                if (sub != null) embedded.add(sub.requireArguments().getString("sub_category"));
            }
            // Both pages must each have embedded their single sub-category before the check below.
            return embedded.size() == 2;
        });
        // The order follows the fragment manager's page order: SSC's Tier1, then Bank's PO.
        assertEquals(Arrays.asList("Tier1", "PO"), embedded);
    }

    @Test
    public void sliderScreenShowsFeaturedCoursesThatOpen() throws Exception {
        // One banner is served, along with the courses.
        startServer("{" + COURSES + ", \"slider\": [{\"image\": \"banner.png\"}]}");
        CourseActivity activity = open(CourseActivity.class, tile(CourseActivity.class).putExtra("is_paid_free_course", true));
        await(() -> find(activity.getSupportFragmentManager(), CourseHomeFragment.class) != null
                && list(find(activity.getSupportFragmentManager(), CourseHomeFragment.class)).getAdapter().getItemCount() == 1);
        // The extra makes the screen show the slider with two course tabs. The featured list has
        // one course, the only course with isFeatured "1".
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.course_tabs)).getTabCount());
        SliderView slider = activity.findViewById(R.id.slider);
        await(() -> ((ViewPager) slider.getChildAt(0)).getAdapter() != null);
        // The slider's pager holds one page for the one banner.
        assertEquals(1, ((ViewPager) slider.getChildAt(0)).getAdapter().getCount());

        // Explore on the featured row carries the whole course model to the explore screen.
        row(list(find(activity.getSupportFragmentManager(), CourseHomeFragment.class)), 0, R.id.course_explore).performClick();
        Intent explore = started(activity);
        assertEquals(CourseExploreActivity.class.getName(), explore.getComponent().getClassName());
        assertEquals("5", ((CourseModel) explore.getSerializableExtra("courseModel")).getId());
    }

    @Test
    public void freeCoursesAreGroupedByCategory() throws Exception {
        // CGL under SSC has 4 videos, and PO under Bank has 0.
        startServer("{\"exams\": [{\"exam_name\": \"CGL\", \"exam_category\": \"SSC\", \"totalvideos\": \"4\"},"
                + " {\"exam_name\": \"PO\", \"exam_category\": \"Bank\", \"totalvideos\": \"0\"}]}");
        MainActivity main = main();
        RecyclerView tiles = main.getSupportFragmentManager().findFragmentById(R.id.frame).requireView().findViewById(R.id.recyclegrid);
        // The second home tile, at position 1, opens the free classes.
        row(tiles, 1, View.NO_ID).performClick();
        FreeClassActivity activity = open(FreeClassActivity.class, started(main));
        await(() -> activity.findViewById(R.id.list) != null && ((RecyclerView) activity.findViewById(R.id.list)).getAdapter() != null);
        RecyclerView sections = activity.findViewById(R.id.list);
        // One section, SSC, is listed. The Bank exam with 0 videos gives no section.
        assertEquals(1, sections.getAdapter().getItemCount());
        assertEquals("SSC", ((TextView) ((ViewGroup) row(sections, 0, View.NO_ID)).getChildAt(0)).getText());
    }

    @Test
    public void searchResultsOpenByPaidFlag() throws Exception {
        startServer("{" + COURSES + "}");
        MainActivity main = main();
        // The search menu starts SearchActivity as a new screen.
        menu(main, R.id.menu_search);
        SearchActivity activity = open(SearchActivity.class, started(main));
        ((TextView) activity.findViewById(R.id.search_text)).setText("math");
        activity.findViewById(R.id.search).performClick();
        RecyclerView results = activity.findViewById(R.id.course_list);
        // "math" matches one course, Maths.
        await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        assertEquals(1, results.getAdapter().getItemCount());
        row(results, 0, R.id.card).performClick();
        // The result is course 6, which user 7 has bought, so the intent carries courseid 6.
        assertEquals("6", started(activity).getStringExtra("courseid"));
    }

    @Test
    public void teacherCoursesOpenByPaidFlag() throws Exception {
        // The course home (a tile configuration without tiles) shows the instructors' cards.
        startServer("{\"courses\": [{\"id\": \"4\", \"courseName\": \"Polity\", \"teacherId\": \"3\", \"isPaid\": 1, \"price\": \"0\", \"test_series_id\": \"2\"},"
                + " {\"id\": \"5\", \"courseName\": \"History\", \"teacherId\": \"3\", \"isPaid\": 0, \"price\": \"199\"},"
                + " {\"id\": \"6\", \"courseName\": \"Other\", \"teacherId\": \"8\", \"isPaid\": 0, \"price\": \"199\"}],"
                + " \"purchases\": [{\"userid\": \"7\", \"item_type\": \"1\", \"item_id\": \"4\"}],"
                + " \"appsettings\": [{\"tiles\": []}], \"instructors\": [{\"id\": \"3\", \"name\": \"R. Mehta\"}]}");
        // With an empty tile list, the home shows the instructor cards.
        MainActivity main = main();
        RecyclerView teachers = main.findViewById(R.id.instructor_recycler);
        // Only instructor 3 is served, so one card is listed.
        await(() -> teachers.getAdapter().getItemCount() == 1);
        row(teachers, 0, View.NO_ID).performClick();
        TeacherDetailsActivity activity = open(TeacherDetailsActivity.class, started(main));
        assertEquals("R. Mehta", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView courses = activity.findViewById(R.id.teacherRecycler);
        // Two of the three courses have teacherId 3, so the teacher lists two.
        await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        assertEquals(2, courses.getAdapter().getItemCount());
        // Polity at position 0 is purchased, so its button opens it with its test_series_id 2.
        row(courses, 0, R.id.course_button).performClick();
        assertEquals("2", started(activity).getStringExtra("testid"));
        // History at position 1 is not purchased, so the test opens it through the details button.
        row(courses, 1, R.id.view_details).performClick();
        assertEquals(CourseExploreActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void myPurchasesListTheUsersCompletedPurchasesThatOpen() throws Exception {
        // User 7 has three purchase rows: course 5 with a payment id, course 6 with transaction id
        // 0, and course 7 in the item_id form. User 8 also has one.
        startServer("{" + COURSES + ", \"purchases\": [{\"userid\": \"7\", \"itemid\": \"5\", \"itemtype\": \"1\", \"transactionid\": \"pay_1\"},"
                + " {\"userid\": \"7\", \"itemid\": \"6\", \"itemtype\": \"1\", \"transactionid\": \"0\"},"
                + " {\"userid\": \"7\", \"item_id\": \"7\", \"item_type\": \"1\"}, {\"userid\": \"8\", \"itemid\": \"6\", \"itemtype\": \"1\", \"transactionid\": \"pay_2\"}]}");
        MainActivity main = main();
        menu(main, R.id.menu_my_purchases);
        MyPurchaseActivity activity = open(MyPurchaseActivity.class, started(main));
        RecyclerView courses = activity.findViewById(R.id.course_list);
        // Two rows are listed: the row with transaction id 0 and the other user's row are left
        // out.
        await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        assertEquals(2, courses.getAdapter().getItemCount());
        // Course 7 (Free GK) is listed second, after course 5.
        assertEquals("Free GK", ((TextView) row(courses, 1, R.id.title)).getText().toString());

        // Tapping the first card opens course 5.
        row(courses, 0, R.id.card).performClick();
        Intent bought = started(activity);
        assertEquals(MyCourseActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals("5", bought.getStringExtra("courseid"));
    }
}
