/*
 * Robolectric tests for the two homes that MainActivity can host: HomeFragment with a fixed tile
 * grid when the settings carry no tile configuration, and NewHomeFragment, which builds its grid
 * from the appsettings tiles. startHome seeds the shared server, stores user id 7 and a name in
 * the "login" preferences, builds MainActivity and returns whatever fragment fills the frame. The
 * tests tap tiles, the language toggle, a counselling row, the feed callback and the downloads
 * menu. They check the started intents, toasts, preferences and server tables. The @After hook
 * stops the server between tests.
 */
package com.tornevo.core.fragment;

import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.server;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tornevo.core.activity.CourseListsTest.find;
import static com.tornevo.core.activity.CourseListsTest.menu;
import static com.tornevo.core.activity.CourseListsTest.started;
import static com.tornevo.core.activity.CourseListsTest.open;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.adapter.NewHomeGridAdapter;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.Tile;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * There are four tiles, one of type NO_SUCH_TYPE. The tests expect three grid items in the
     * order E-Books, Tests, Books, so the unknown type is not shown. Only Tests gives its own
     * colours, and tileSpan 3 becomes the grid's span count.
     */
    private static final String TILES = "{\"appsettings\": [{\"tileSpan\": \"3\", \"theme\": \"4\", \"tiles\": ["
            + "{\"title\": \"E-Books\", \"type\": \"E_BOOKS\"}, {\"title\": \"Old\", \"type\": \"NO_SUCH_TYPE\"},"
            + "{\"title\": \"Tests\", \"type\": \"TEST_SERIES\", \"backgroundColor\": \"#1C658C\", \"textColor\": \"#FFFFFF\"},"
            + "{\"title\": \"Books\", \"type\": \"BOOKS\"}]}]}";

    private MainActivity activity;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in user 7 by this name, starts the app on the stand-in server with these tables, waits for its home. */
    private Fragment startHome(String tables, String name) throws Exception {
        startServer(tables);
        // commit() writes the user id and name synchronously, before MainActivity is built and
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("USER_ID", "7").putString("NAME", name).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void mainActivityHostsTheHomeThatTheTileConfigurationCallsFor() throws Exception {
        // Empty tables give HomeFragment, and no TILES_CONFIG is kept in the secondary
        // preferences.
        assertTrue(startHome("{}", "asha") instanceof HomeFragment);
        assertNull(AppUtil.getSecondaryAppPreferences(activity).getString("TILES_CONFIG", null));
        // The first server is stopped so that the second startHome can start a new one with TILES.
        server.stop();

        assertTrue(startHome(TILES, "asha") instanceof NewHomeFragment);
    }

    @Test
    public void greetsTheStoredUserAndAgainAfterTheNameChanges() throws Exception {
        View home = startHome("{}", "aSHA rao").requireView();
        TextView greeting = home.findViewById(R.id.usernamemain);
        // Each word of the stored name is capitalised, with the rest lower-cased, inside "Hello
        // …!".
        assertEquals("Hello Asha Rao!", greeting.getText().toString());

        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("NAME", "ravi kumar").commit();
        // settingsInterface is a static field of HomeFragment. onNameChanged rereads NAME and
        // rewrites the same TextView.
        HomeFragment.settingsInterface.onNameChanged();
        assertEquals("Hello Ravi Kumar!", greeting.getText().toString());
    }

    @Test
    public void bannerSliderShowsTheSlidesTheServerGives() throws Exception {
        View home = startHome("{\"slider\": [{\"image\": \"http://127.0.0.1:1/a.png\"}, {\"image\": \"http://127.0.0.1:1/b.png\"}]}", "asha").requireView();
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.slider)).getChildAt(0);
        await(() -> pages.getAdapter() != null);

        // One page is expected per slide, and the same two slides are kept as a JSON list under
        // SLIDER_LIST in the app preferences.
        assertEquals(2, pages.getAdapter().getCount());
        List<?> kept = new Gson().fromJson(AppUtil.getAppPreferences(activity).getString("SLIDER_LIST", null), List.class);
        assertEquals(2, kept.size());
    }

    @Test
    public void fixedTilesOpenTheirScreens() throws Exception {
        RecyclerView grid = startHome("{}", "asha").requireView().findViewById(R.id.recyclegrid);
        // Without a tile configuration, the grid shows eight fixed tiles.
        assertEquals(8, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent paid = started(activity);
        assertEquals(ExampurStyleCourseActivity.class.getName(), paid.getComponent().getClassName());
        // The default passed to getBooleanExtra is true, so a false result means the extra was
        // sent as false.
        assertFalse(paid.getBooleanExtra("liveBatch", true));
        assertFalse(paid.getBooleanExtra("liveBatch2", true));

        // The last fixed tile, at position 7, opens StudyMaterialActivity.
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        assertEquals(StudyMaterialActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void tileGridFromTheServersConfigurationOpensTheTappedTilesScreen() throws Exception {
        NewHomeFragment home = (NewHomeFragment) startHome(TILES, "asha");
        RecyclerView grid = home.requireView().findViewById(R.id.recyclegrid);
        // The span count comes from tileSpan "3". The item count is 3 because the unknown tile is
        // dropped.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent eBooks = started(activity);
        assertEquals(StudyMaterialActivity.class.getName(), eBooks.getComponent().getClassName());
        // The E-Books tile opens StudyMaterialActivity with isEBook set and its title as an extra.
        // The Books tile, now at position 2, sets isBook instead.
        assertTrue(eBooks.getBooleanExtra("isEBook", false));
        assertEquals("E-Books", eBooks.getStringExtra("title"));
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(started(activity).getBooleanExtra("isBook", false));

        // Each of the six themes draws a tile with its title, and in the layout's colour when it gives none.
        List<Tile> tiles = ((NewHomeGridAdapter) grid.getAdapter()).getDiffer().getCurrentList();
        // For each theme from 1 to 6, a fresh adapter over the same list binds position 1 (Tests)
        // to check the title, then rebinds the same holder to position 0. E-Books gives no
        // textColor, so it must come out as 0xFF212121.
        for (int theme = 1; theme <= 6; theme++) {
            NewHomeGridAdapter adapter = new NewHomeGridAdapter(theme, home);
            adapter.getDiffer().submitList(tiles);
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, 1);
            assertEquals("Tests", ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
            adapter.bindViewHolder(holder, 0);
            assertEquals(0xFF212121, ((TextView) holder.itemView.findViewById(R.id.title)).getCurrentTextColor());
        }
    }

    @Test
    public void languageToggleSwitchesToHindiAndRestartsTheActivity() throws Exception {
        Fragment home = startHome("{}", "asha");
        home.requireView().findViewById(R.id.language_holder).performClick();

        // The toggle stores "hi" in SettingViewModel, finishes this activity and starts a new
        // MainActivity, which greets the user by name in Hindi.
        assertEquals("hi", new ViewModelProvider(home).get(SettingViewModel.class).getLanguage());
        assertTrue(activity.isFinishing());
        Intent restart = started(activity);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity restarted = open(MainActivity.class, restart);
        assertEquals("नमस्ते Asha!", ((TextView) restarted.findViewById(R.id.usernamemain)).getText().toString());
    }

    @Test
    public void counsellingListOpensItsScreenWhosePaymentStartsAndIsAnsweredUnpaid() throws Exception {
        HomeFragment home = (HomeFragment) startHome("{\"counselling\": [{\"cId\": \"5\", \"cPrice\": \"499\"}]}", "asha");
        // getCounsellingData is called directly with the home fragment and opens
        // CounsellingActivity asynchronously. The one-element array lets the await lambda keep the
        // intent it found.
        new ViewModelProvider(home).get(CounsellingViewModel.class).getCounsellingData(home);
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = started(activity)) != null);
        assertEquals(CounsellingActivity.class.getName(), opened[0].getComponent().getClassName());

        CounsellingActivity counselling = Robolectric.buildActivity(CounsellingActivity.class, opened[0]).setup().get();
        ListView list = counselling.findViewById(R.id.counselling_list);
        await(() -> list.getAdapter() != null);
        // Each row combines cId with cPrice after a rupee sign.
        assertEquals("Counselling 5: \u20b9499", list.getAdapter().getItem(0));

        // Tapping the row starts a payment that comes back unpaid. That leaves a toast, a
        // purchases row for item 5 with transactionid "0", one orders row and no stored
        // LAST_PURCHASE_MODEL.
        list.performItemClick(null, 0, 0);
        await(() -> "The payment was not completed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The payment was not completed", ShadowToast.getTextOfLatestToast());
        assertEquals("5", server.table("purchases").get(0).getAsJsonObject().get("itemid").getAsString());
        assertEquals("0", server.table("purchases").get(0).getAsJsonObject().get("transactionid").getAsString());
        assertEquals(1, server.table("orders").size());
        assertNull(AppUtil.getAppPreferences(counselling).getString("LAST_PURCHASE_MODEL", null));
    }

    @Test
    public void feedCallbackOpensTheFeedOrSaysThereIsNone() throws Exception {
        HomeFragment home = (HomeFragment) startHome("{}", "asha");
        // An empty list only toasts "No feed". A list with any model opens FeedActivity.
        home.setView(Collections.emptyList());
        assertEquals("No feed", ShadowToast.getTextOfLatestToast());

        home.setView(Collections.singletonList(new FeedDataModel()));
        assertEquals(FeedActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void downloadsFromTheMenuListTheSavedPdfsThatOpenInTheViewer() throws Exception {
        startHome("{}", "asha");
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "notes.pdf");
        // createNewFile returns true only if the file did not already exist in the app's external
        // downloads folder.
        assertTrue(saved.createNewFile());
        menu(activity, R.id.menu_downloads);
        await(() -> activity.findViewById(R.id.tab_layout) != null);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        await(() -> find(activity.getSupportFragmentManager(), NewDownloadPdfFragment.class) != null);

        ListView pdfs = (ListView) ((ViewGroup) find(activity.getSupportFragmentManager(), NewDownloadPdfFragment.class).requireView()).getChildAt(0);
        assertEquals("notes.pdf", pdfs.getAdapter().getItem(0));
        // Tapping the file opens PdfViewerActivity with the file's full path as the url extra.
        pdfs.performItemClick(null, 0, 0);
        Intent viewer = started(activity);
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(saved.getPath(), viewer.getStringExtra("url"));
    }
}
