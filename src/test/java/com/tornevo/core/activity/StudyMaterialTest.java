/*
 * Drives the study-material screens, the home's category cards, the downloads page and the PDF
 * viewer under Robolectric, each test first seeding the local server through startServer with its
 * own JSON data set. Every screen is built through open, which records it in the activity field;
 * assertViewerOpened and the null checks then hand that activity to started to read the intent the
 * screen launched. The row helper measures and lays out a RecyclerView before asking for a holder,
 * find searches a view tree for a label, and pullToRefresh fires a SwipeRefreshLayout's listener
 * without any touch gesture. The server is stopped after every test, so no data set carries over
 * into the next one.
 */
package com.tornevo.core.activity;

import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.server;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tornevo.core.activity.CourseListsTest.recycled;
import static com.tornevo.core.activity.CourseListsTest.started;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tornevo.core.R;
import com.tornevo.core.fragment.NewDownloadFragment;
import com.tornevo.core.fragment.NewDownloadPdfFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** The study-material screens, opened as the home opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest {
    /**
     * The screen opened most recently. Tests that open a second screen from an intent, such as the
     * category, store and downloads tests, switch to it here, so later launch checks read from the
     * newest screen and not from the first.
     */
    private Activity activity;

    /**
     * Runs after every test. The syllabus test also stops and restarts the server part-way
     * through, so that its refresh sees a different data set.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * setClass changes the caller's intent in place and returns it. An intent taken from
     * started(...) therefore still opens the intended screen, and the viewer test can reuse one
     * intent across two opens. setup() runs the create, start and resume steps, so the views exist
     * when open returns.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        T started = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        activity = started;
        return started;
    }

    /** Row position of the list, laid out. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView builds no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition returns null. The list is 1080 px wide
        // exactly and at most 4000 px tall; a position that falls outside that height still has no
        // holder, and .itemView then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // no view under root has that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view showing this text under root, or null. */
    private static View find(View root, String label) {
        // Depth-first search in pre-order that returns the first match. contentEquals compares
        // characters against any CharSequence, so styled text with the same characters still
        // matches. A label split across two TextViews is never found.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The listener is held in the private field mListener, so reflection is the only way to
        // reach it. Calling onRefresh directly skips the gesture, and the code that handles the
        // refresh must clear the refreshing state itself. That is what the syllabus test's last
        // assertion checks.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * saveFlag is null when the viewer intent carries no "save_flag" extra, because getStringExtra
     * returns null for a missing key. The demo and downloaded-file cases expect exactly that.
     */
    private void assertViewerOpened(String url, String saveFlag) {
        Intent viewer = started(activity);
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(url, viewer.getStringExtra("url"));
        assertEquals(saveFlag, viewer.getStringExtra("save_flag"));
    }

    @Test
    public void syllabusListsItsPdfsOpensAFreeOneAndIsEmptyAfterARefreshWithNone() throws Exception {
        // Three entries, but only the two of type "11" are expected as syllabus rows; the type "4"
        // book is left out. Row 0 is free and links a PDF, while row 1 is unpaid with price 99.
        startServer("{\"study_materials\": [{\"id\": \"1\", \"type\": \"11\", \"title\": \"Syllabus 2024\", \"freeStatus\": \"1\","
                + " \"purchasedStatus\": \"0\", \"pdfLink\": \"http://127.0.0.1:1/s.pdf\", \"saveFlag\": \"1\"},"
                + " {\"id\": \"2\", \"type\": \"11\", \"title\": \"Model answers\", \"freeStatus\": \"0\", \"purchasedStatus\": \"0\", \"price\": \"99\"},"
                + " {\"id\": \"3\", \"type\": \"4\", \"title\": \"A book\"}]}");
        SyllabusActivity syllabus = open(SyllabusActivity.class, new Intent().putExtra("title", "Syllabus"));
        assertEquals("Syllabus", text(syllabus.getWindow().getDecorView(), R.id.title));
        RecyclerView list = syllabus.findViewById(R.id.recycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // An unpaid priced row shows its price, with the rupee sign and a space, on the view
        // button, and also shows a visible buy button.
        assertEquals("\u20b9 99", text(row(list, 1), R.id.study_item_view_btn));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.study_item_buy_btn).getVisibility());
        // Clicking view on the free row launches the viewer with that row's pdfLink and its
        // saveFlag of "1".
        row(list, 0).findViewById(R.id.study_item_view_btn).performClick();
        assertViewerOpened("http://127.0.0.1:1/s.pdf", "1");

        // Restarts the server with no study_materials key, so the refresh below loads nothing.
        server.stop();
        startServer("{}");
        SwipeRefreshLayout refresh = syllabus.findViewById(R.id.refresh);
        pullToRefresh(refresh);
        View empty = syllabus.findViewById(R.id.no_item_layout);
        await(() -> empty.getVisibility() == View.VISIBLE);
        // An empty result hides the list and shows the no-item layout, and the refresh spinner
        // must stop even though no rows came back.
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(!refresh.isRefreshing());
    }

    @Test
    public void externalBooksSayOfflineThenLoadAndOpenAFreePdf() throws Exception {
        // Row 0 is free with saveFlag "0", and row 1 is unpaid with price 150.
        startServer("{\"study_materials\": [{\"id\": \"5\", \"type\": \"4\", \"title\": \"Algebra\", \"freeStatus\": \"1\", \"purchasedStatus\": \"0\","
                + " \"pdfLink\": \"http://127.0.0.1:1/algebra.pdf\", \"saveFlag\": \"0\"},"
                + " {\"id\": \"6\", \"type\": \"4\", \"title\": \"Geometry\", \"freeStatus\": \"0\", \"purchasedStatus\": \"0\", \"price\": \"150\"}]}");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be put back after the offline check.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the screen is expected to show its offline text as soon as it
        // opens, before any request is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ExternalBookActivity books = open(ExternalBookActivity.class, new Intent().putExtra("title", "External Books"));
        assertEquals("No internet connection", text(books.getWindow().getDecorView(), R.id.ebookNoInternet));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The refresh is triggered after connectivity is restored, and the "Please wait…" text is
        // checked right away, while the load is still running.
        pullToRefresh(books.findViewById(R.id.ebookRefresh));
        TextView message = books.findViewById(R.id.ebookNoData);
        assertEquals("Please wait\u2026", message.getText().toString());
        RecyclerView list = books.findViewById(R.id.eBook_rcv);
        await(() -> list.getAdapter() != null);
        // Once the adapter is attached, the waiting message is hidden.
        assertEquals(View.GONE, message.getVisibility());
        assertEquals("\u20b9 150", text(row(list, 1), R.id.button));
        row(list, 0).findViewById(R.id.button).performClick();
        assertViewerOpened("http://127.0.0.1:1/algebra.pdf", "0");
    }

    @Test
    public void studyMaterialShowsProductsAndPdfsAndAPricedOnesPaymentIsAnsweredUnpaid() throws Exception {
        // Three type "2" entries: a product with an image, price 299 and a demo PDF; a free PDF
        // with saveFlag "0"; and an unpaid PDF priced 49.
        startServer("{\"study_materials\": [{\"id\": \"11\", \"type\": \"2\", \"title\": \"Notes pack\", \"image\": \"http://127.0.0.1:1/p.png\","
                + " \"price\": \"299\", \"freeStatus\": \"0\", \"purchasedStatus\": \"0\", \"demoPdf\": \"http://127.0.0.1:1/demo.pdf\"},"
                + " {\"id\": \"12\", \"type\": \"2\", \"title\": \"Free notes\", \"freeStatus\": \"1\", \"pdfLink\": \"http://127.0.0.1:1/free.pdf\", \"saveFlag\": \"0\"},"
                + " {\"id\": \"13\", \"type\": \"2\", \"title\": \"Paid notes\", \"freeStatus\": \"0\", \"purchasedStatus\": \"0\", \"price\": \"49\"}]}");
        StudyMaterialActivity material = open(StudyMaterialActivity.class, new Intent().putExtra("title", "Study Material"));
        RecyclerView list = material.findViewById(R.id.list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        View product = row(list, 0);
        assertEquals("\u20b9 299", text(product, R.id.price));
        // A product row shows its price and hides the view button, so the only way to reach its
        // PDF is through the demo button.
        assertEquals(View.GONE, product.findViewById(R.id.view).getVisibility());
        product.findViewById(R.id.demo).performClick();
        // The demo opens with no save flag extra at all, unlike the free PDF opened next.
        assertViewerOpened("http://127.0.0.1:1/demo.pdf", null);
        row(list, 1).findViewById(R.id.study_item_view_btn).performClick();
        assertViewerOpened("http://127.0.0.1:1/free.pdf", "0");

        // Buying the 49 row shows a dialog that holds a "Buy Now" label. After that is clicked,
        // the screen answers with the not-completed toast, and the server has stored one purchase
        // for item 13, type 2, amount 49, plus one order.
        row(list, 2).findViewById(R.id.study_item_buy_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        find(sheet.getWindow().getDecorView(), "Buy Now").performClick();
        await(() -> "The payment was not completed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The payment was not completed", ShadowToast.getTextOfLatestToast());
        JsonObject purchase = server.table("purchases").get(0).getAsJsonObject();
        assertEquals("13", purchase.get("itemid").getAsString());
        assertEquals("2", purchase.get("itemtype").getAsString());
        assertEquals("49", purchase.get("amount").getAsString());
        assertEquals(1, server.table("orders").size());
    }

    @Test
    public void homeCategoryCardOpensThatCategorysPdfs() throws Exception {
        // Optics has an empty freeStatus, yet its view button opens the PDF, so an empty status is
        // treated here as openable. Two categories, Physics and Chemistry, come from three
        // entries.
        startServer("{\"study_materials\": [{\"id\": \"41\", \"category\": \"Physics\", \"title\": \"Optics\", \"freeStatus\": \"\","
                + " \"pdfLink\": \"http://127.0.0.1:1/optics.pdf\", \"saveFlag\": \"1\"},"
                + " {\"id\": \"42\", \"category\": \"Chemistry\", \"title\": \"Bonds\", \"freeStatus\": \"1\"},"
                + " {\"id\": \"43\", \"category\": \"Physics\", \"title\": \"Mechanics\", \"freeStatus\": \"0\", \"purchasedStatus\": \"0\", \"price\": \"99\"}]}");
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView cards = main.findViewById(R.id.study_material_categories);
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        assertEquals(2, cards.getAdapter().getItemCount());
        // Row 0 is expected to be Physics. Its card launches an intent carrying the category, and
        // that intent is then opened as the category screen.
        row(cards, 0).performClick();
        Intent opened = started(activity);
        assertEquals("Physics", opened.getStringExtra("category"));

        PDFDynamicCategoryActivity physics = open(PDFDynamicCategoryActivity.class, opened);
        RecyclerView list = physics.findViewById(R.id.list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Only the two Physics entries are listed; Chemistry's Bonds is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.pdf_note_dynamic_item_view_button).performClick();
        assertViewerOpened("http://127.0.0.1:1/optics.pdf", "1");
        // The paid row shows its price on the view button, and its buy dialog holds the title and
        // the price joined by a newline.
        assertEquals("\u20b9 99", text(row(list, 1), R.id.pdf_note_dynamic_item_view_button));
        row(list, 1).findViewById(R.id.pdf_note_dynamic_item_buy_button).performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Mechanics\n\u20b9 99"));
        // The price label of a paid PDF on a row reused from a free one opens nothing.
        recycled(list, 0, 1).findViewById(R.id.pdf_note_dynamic_item_view_button).performClick();
        assertNull(started(activity));
    }

    @Test
    public void dynamicNotesListTheirCategoriesAndATappedOnesPdfs() throws Exception {
        // Notes are read from the "notes" key, not "study_materials". Their three entries fall
        // into the categories Maths and Physics.
        startServer("{\"notes\": [{\"id\": \"21\", \"category\": \"Maths\", \"title\": \"Algebra notes\", \"freeStatus\": \"\","
                + " \"pdfLink\": \"http://127.0.0.1:1/algebra.pdf\", \"saveFlag\": \"1\"},"
                + " {\"id\": \"22\", \"category\": \"Maths\", \"title\": \"Calculus\", \"freeStatus\": \"0\", \"purchasedStatus\": \"0\", \"price\": \"79\"},"
                + " {\"id\": \"23\", \"category\": \"Physics\", \"title\": \"Optics\", \"freeStatus\": \"1\"}]}");
        PDFNotesDynamicActivity notes = open(PDFNotesDynamicActivity.class, new Intent().putExtra("title", "PDF Notes"));
        RecyclerView categories = notes.findViewById(R.id.categories);
        await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        assertEquals(2, categories.getAdapter().getItemCount());
        // Row 1 is Physics, which means Maths, the category of the first entry, comes first.
        assertEquals("Physics", text(row(categories, 1), R.id.title));
        // Tapping the Maths category fills the second list with its two notes: free Algebra notes,
        // with an empty freeStatus, and Calculus priced 79.
        row(categories, 0).performClick();

        RecyclerView list = notes.findViewById(R.id.list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.pdf_note_dynamic_item_view_button).performClick();
        assertViewerOpened("http://127.0.0.1:1/algebra.pdf", "1");
        row(list, 1).findViewById(R.id.pdf_note_dynamic_item_buy_button).performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Calculus\n\u20b9 79"));
        // As on the category screen, a holder bound first to the free row and then rebound to the
        // paid one must not launch anything from its view button.
        recycled(list, 0, 1).findViewById(R.id.pdf_note_dynamic_item_view_button).performClick();
        assertNull(started(activity));
    }

    @Test
    public void storeShowsItsProductsWithDemoAndBuy() throws Exception {
        // Product 31 has a demo PDF but no price, and product 32 has a price but no demo, so each
        // row tests the opposite visibility.
        startServer("{\"products\": [{\"id\": \"31\", \"title\": \"Pen drive course\", \"image\": \"\", \"demoPdf\": \"http://127.0.0.1:1/demo.pdf\"},"
                + " {\"id\": \"32\", \"title\": \"Book set\", \"image\": \"\", \"sizes\": \"\", \"colors\": \"\", \"price\": \"90\"}]}");
        HomeStoreActivity store = open(HomeStoreActivity.class, new Intent());
        RecyclerView list = store.findViewById(R.id.list);
        // Here the adapter is taken to be attached already when await first checks it; a null
        // adapter would make the condition throw.
        await(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        // The share layout on a store row is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.share_layout).getVisibility());
        first.findViewById(R.id.demo).performClick();
        assertViewerOpened("http://127.0.0.1:1/demo.pdf", null);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.demo).getVisibility());
        row(list, 1).findViewById(R.id.buyButton).performClick();
        // Buy launches an intent for the product page, and opening it shows the product's title.
        Activity product = open(StoreActivity.class, started(activity));
        assertEquals("Book set", ((TextView) product.findViewById(R.id.productName)).getText().toString());
    }

    @Test
    public void downloadsShowVideoAndPdfTabsAndOpenASavedPdf() throws Exception {
        startServer("{}");
        MainActivity main = open(MainActivity.class, new Intent());
        // The home must have a fragment in the frame before it is replaced below.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        File saved = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Algebra.pdf");
        // The file is written before the downloads fragment exists, so the PDF page finds it when
        // it lists the Downloads folder. One byte is enough, since only the name is listed.
        Files.write(saved.toPath(), new byte[]{1});
        // Built with 1, and expected to open on pager page 1, the PDFs tab, instead of Video.
        NewDownloadFragment downloads = new NewDownloadFragment(1);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, downloads).commitNow();

        TabLayout tabs = downloads.requireView().findViewById(R.id.tab_layout);
        assertEquals("Video", tabs.getTabAt(0).getText().toString());
        assertEquals("PDFs", tabs.getTabAt(1).getText().toString());
        assertEquals(1, ((ViewPager) downloads.requireView().findViewById(R.id.view_pager)).getCurrentItem());
        NewDownloadPdfFragment pdfs = (NewDownloadPdfFragment) downloads.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof NewDownloadPdfFragment).findFirst().get();
        // The PDF page's root is a ViewGroup whose first child is the file list; each adapter item
        // is a file name.
        ListView files = (ListView) ((ViewGroup) pdfs.requireView()).getChildAt(0);
        assertEquals("Algebra.pdf", files.getAdapter().getItem(0));
        // Clicking the saved file launches the viewer with the file's full path and no save flag.
        files.performItemClick(null, 0, 0);
        assertViewerOpened(saved.getPath(), null);
    }

    @Test
    public void pdfViewerFetchesTheServersPdfAndSavesItWhenAllowed() throws Exception {
        startServer("{}");
        File pdf = File.createTempFile("notes", ".pdf");
        // A minimal one-page PDF document. Its bytes are compared with the saved copy later, so
        // any change here must still be a valid PDF for the viewer to load.
        byte[] bytes = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj"
                + " 3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 280]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes();
        Files.write(pdf.toPath(), bytes);
        // The server is expected to serve the temp file under /files/ by its name. The port is
        // read from the running server, so the URL must be built after startServer.
        Intent intent = new Intent().putExtra("title", "Notes").putExtra("save_flag", "1")
                .putExtra("url", "http://127.0.0.1:" + server.getPort() + "/files/" + pdf.getName());
        PdfViewerActivity viewer = open(PdfViewerActivity.class, intent);
        View progress = viewer.findViewById(R.id.progressBar);
        // The progress bar going away marks the end of the fetch. The download button is only
        // clicked after that, so the bytes are already available to save.
        await(() -> progress.getVisibility() == View.GONE);

        viewer.findViewById(R.id.btn_download_pdf).performClick();
        // The saved name is the "title" extra plus ".pdf", placed in the app's external Downloads
        // folder, and the toast names the same file.
        File saved = new File(viewer.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Notes.pdf");
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        assertEquals("Saved to Notes.pdf", ShadowToast.getTextOfLatestToast());
        // Without a save_flag extra the viewer hides its download button. open sets the class on
        // the same intent again, so it can be reused.
        intent.removeExtra("save_flag");
        assertEquals(View.GONE, open(PdfViewerActivity.class, intent).findViewById(R.id.btn_download_pdf).getVisibility());
    }
}
