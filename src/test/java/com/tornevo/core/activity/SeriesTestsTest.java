/*
 * Exercises series 1's screen under Robolectric on the server that TestSeriesActivityTest fills
 * with TABLES. It covers paged PDF tests, locked items, taking and submitting test 5, its result
 * tabs and full solutions, attempt limits, section choice and the payment sheet. openSeries taps
 * the series and waits for the title fragment's pages. tapTest returns the intent a row's attempt
 * button starts, and each test builds that intent into the screen itself. submitted keeps its
 * TestActivity controller in a static field so later steps can cycle or recreate it. After each
 * test, the server is stopped and test 5's stored paper is cleared.
 */
package com.tornevo.core.activity;

import static android.os.Looper.getMainLooper;
import static com.tornevo.core.activity.TestSeriesActivityTest.find;
import static com.tornevo.core.activity.TestSeriesActivityTest.list;
import static com.tornevo.core.activity.TestSeriesActivityTest.openTestSeries;
import static com.tornevo.core.activity.TestSeriesActivityTest.row;
import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tornevo.core.R;
import com.tornevo.core.adapter.TestListAdapter;
import com.tornevo.core.fragment.AllTestSeriesFragment;
import com.tornevo.core.fragment.NewTestPDFFragment;
import com.tornevo.core.fragment.NewTestSubjectiveFragment;
import com.tornevo.core.fragment.TestAttemptListFragment;
import com.tornevo.core.fragment.TestFullSolutionFragment;
import com.tornevo.core.fragment.TestTitleFragment;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.TestViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** A series' tests as its screen shows them (series 1, unpaid), taking a test, and paying, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTestsTest {
    /** The test screen that submitted() opened. */
    private static ActivityController<TestActivity> controller;
    /** Test 5 (three attempts), or 6 (one) with its result shown, as the series' tests list gives them. */
    private static final String TEST_5 = "{\"id\": \"5\", \"testseriesid\": \"1\", \"title\": \"Algebra Test\", \"showSectionSelector\": \"0\", \"showResult\": \"1\", \"attemptMandatory\": \"0\", \"maxAttempt\": \"3\","
            + " \"questionUrl\": \"get/test_questions?test_id=5\", \"secondaryQuestionUrl\": \"get/test_questions?test_id=5h\", \"solutionUrl\": \"get/test_solutions?test_id=5\","
            + " \"maxQuestion\": 1, \"showSolutionsVideo\": \"1\", \"testSolutionsVideo\": \"http://127.0.0.1/algebra.mp4\"}";
    /**
     * Test 6 allows one attempt, and test_attempts already holds user 7's 4-of-5 attempt for it.
     * Tapping it is therefore refused, and View Result shows "4/5".
     */
    private static final String TEST_6 = "{\"id\": \"6\", \"testseriesid\": \"1\", \"title\": \"Algebra Final\", \"showResult\": \"1\", \"maxAttempt\": \"1\"}";

    /**
     * Series 1's PDF tests (16, the first locked), a locked subjective test, its online tests 5 (two
     * questions, one may be answered; others' attempts scored 2 and 0; its questions in another
     * language as test "5h"; solutions, the second with a video), 6 (one attempt, used), 7 (locked)
     * and 8 (two sections to choose from), and a coupon for another item; TestSeriesActivityTest's
     * data holds them.
     */
    static final String TABLES = pdfs()
            + "\"test_subjectives\": [{\"testseriesid\": \"1\", \"title\": \"Essay\", \"freeFlag\": \"0\"}],"
            + "\"test_titles\": [" + TEST_5 + ", " + TEST_6 + ", {\"id\": \"7\", \"testseriesid\": \"1\", \"title\": \"Algebra Premium\", \"freeFlag\": \"0\"},"
            + " {\"id\": \"8\", \"testseriesid\": \"1\", \"title\": \"Maths Paper\", \"showSectionSelector\": \"1\", \"questionUrl\": \"get/test_questions?test_id=8\"}],"
            + "\"test_attempts\": [{\"test_id\": \"6\", \"user_id\": \"7\", \"score\": \"4\", \"total\": \"5\", \"correct\": 4, \"incorrect\": 1, \"unattempted\": 0},"
            + " {\"test_id\": \"5\", \"user_id\": \"8\", \"score\": \"2\"}, {\"test_id\": \"5\", \"user_id\": \"9\", \"score\": \"0\"}],"
            + "\"test_sections\": [" + section("5", "<math>x + 1 = 3</math>, x = ?", "") + ", " + section("5h", "x + 1 = 3, x = ? (hi)", "Primes? (hi)") + ", " + section("8", "2 x 3 = ?", "Evens?")
            + ", {\"test_id\": \"8\", \"sectionId\": \"2\", \"sectionName\": \"Geometry\", \"questions\": [{\"questionId\": \"81\", \"questionNumber\": \"1\", \"question\": \"Angles of a triangle?\","
            + " \"questionType\": \"1\", \"answer\": \"1\", \"options\": [{\"optionNumber\": \"1\", \"option\": \"180\", \"optionImage\": \"\"}]}]}],"
            + "\"test_solutions\": [{\"test_id\": \"5\", \"id\": \"51\", \"solutionText\": \"x = 3 - 1\", \"solutionVideo\": \"\"},"
            + " {\"test_id\": \"5\", \"id\": \"52\", \"solutionText\": \"2 and 3\", \"solutionVideo\": \"http://127.0.0.1/primes.mp4\"}],"
            + "\"configuration\": [{\"discount_enabled\": \"1\"}], \"coupons\": [{\"couponCode\": \"ALG10\", \"item_type\": \"3\", \"item_id\": \"9\", \"couponMessage\": \"10% off\"}],"
            + "\"leads\": []";

    /**
     * Builds section 1, "Algebra", for the given test id with two questions. Question 51's answer
     * is option 2, whose text is "2", so tapping option row 1 answers it right. Question 52 lists
     * "1,2" as its answer. Only the question texts vary per call; test 5's second text is empty.
     */
    private static String section(String testId, String first, String second) {
        return "{\"test_id\": \"" + testId + "\", \"sectionId\": \"1\", \"sectionName\": \"Algebra\", \"questions\": ["
                + "{\"questionId\": \"51\", \"questionNumber\": \"1\", \"question\": \"" + first + "\", \"questionType\": \"1\", \"answer\": \"2\","
                + " \"options\": [{\"optionNumber\": \"1\", \"option\": \"1\", \"optionImage\": \"\"}, {\"optionNumber\": \"2\", \"option\": \"2\", \"optionImage\": \"\"}]},"
                + "{\"questionId\": \"52\", \"questionNumber\": \"2\", \"question\": \"" + second + "\", \"questionType\": \"2\", \"answer\": \"1,2\","
                + " \"options\": [{\"optionNumber\": \"1\", \"option\": \"2\", \"optionImage\": \"\"}, {\"optionNumber\": \"2\", \"option\": \"3\", \"optionImage\": \"\"}]}]}";
    }

    private static String pdfs() {
        StringBuilder rows = new StringBuilder("\"test_pdfs\": [");
        for (int i = 1; i <= 16; i++) {
            // Only paper 1 has freeFlag "0", which makes it the locked one; every paper has
            // saveFlag "1" and its own URL.
            rows.append(i > 1 ? ", " : "").append("{\"testseriesid\": \"1\", \"title\": \"Paper ").append(i).append("\", \"freeFlag\": \"")
                    .append(i == 1 ? "0" : "1").append("\", \"saveFlag\": \"1\", \"pdfUrl\": \"http://127.0.0.1/paper").append(i).append(".pdf\"}");
        }
        // The trailing comma lets TABLES append the next table directly after the PDFs.
        return rows + "],";
    }

    @After
    public void stopServer() {
        // Stops the shared server so the next test can start its own.
        server.stop();
        // The device keeps test 5's attempt and result for every screen: a new test starts without them.
        new TestViewModel(RuntimeEnvironment.getApplication()).clearTestPaper(new Gson().fromJson(TEST_5, TestTitleModel.class));
    }

    /** The test series tile, the All tab's series 1 tapped: its screen's tabs. */
    private static TestTitleFragment openSeries() throws Exception {
        TestSeriesActivity activity = openTestSeries(1);
        // Taps the first row of the All tab's series list.
        row(list(find(activity, AllTestSeriesFragment.class), R.id.test_series_list), 0, R.id.layout).performClick();
        await(() -> {
            Fragment title = activity.getSupportFragmentManager().findFragmentById(R.id.test_series_container);
            // The title fragment has to be in the container with its view built and more than one
            // child page attached, or the PDF and subjective fragments cannot be found yet.
            return title instanceof TestTitleFragment && title.getView() != null && title.getChildFragmentManager().getFragments().size() > 1;
        });
        return find(activity, TestTitleFragment.class);
    }

    private static NewTestPDFFragment openPdfTests() throws Exception {
        // The PDF fragment is looked up on the activity, not inside the title fragment.
        return find(openSeries().requireActivity(), NewTestPDFFragment.class);
    }

    /** The screen the flow started, once it has. */
    private static Intent started(FragmentActivity activity) throws InterruptedException {
        // Peeking waits without consuming. The get below then consumes the intent, so the next
        // call sees the one after it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The series' online test at that position tapped (its attempt button): the screen it starts. */
    private static Intent tapTest(NewTestPDFFragment pdfs, int position) throws InterruptedException {
        // Taps the attempt button of the row at that position in the online-test list.
        row(list(pdfs, R.id.test_title_list), position, R.id.attempt).performClick();
        return started(pdfs.requireActivity());
    }

    /** Test 5 started and submitted, with its first question answered right or with nothing answered: its result. */
    private static TestActivity submitted(boolean answerFirst) throws Exception {
        return submitted(openPdfTests(), answerFirst);
    }

    private static TestActivity submitted(NewTestPDFFragment pdfs, boolean answerFirst) throws Exception {
        // Stored in the static field so a test can run lifecycle steps or recreate the same
        // TestActivity later.
        controller = Robolectric.buildActivity(TestActivity.class, tapTest(pdfs, 0)).setup();
        TestActivity activity = controller.get();
        RecyclerView options = activity.findViewById(R.id.test_option_list);
        // Waits until the second option is bound before tapping it.
        await(() -> options.findViewHolderForAdapterPosition(1) != null);
        // Option row 1 is "2", the right answer to x + 1 = 3.
        if (answerFirst) row(options, 1, R.id.layout).performClick();
        activity.findViewById(R.id.test_submit_btn).performClick();
        // The rank is filled only after the server's result arrives, so waiting for it means the
        // whole result is in.
        await(() -> activity.findViewById(R.id.result_layout).isShown() && text(activity, R.id.rank).length() > 0);
        return activity;
    }

    /** The result tab's list of that attempt type, its first section's questions shown. */
    private static RecyclerView attempts(TestActivity activity, int tab) throws Exception {
        ((TabLayout) activity.findViewById(R.id.test_tabs)).getTabAt(tab).select();
        await(() -> false);
        RecyclerView sections = list(find(activity, TestAttemptListFragment.class), R.id.lvExp);
        // Expanding the first section's header makes its nested questions list available in the
        // same row.
        row(sections, 0, R.id.attempt_header).performClick();
        await(() -> false);
        // Returns the nested questions list from the first section's row.
        return (RecyclerView) row(sections, 0, R.id.attempt_questions);
    }

    private static String html(View webView) {
        // Reads the HTML that the screen last passed to this WebView through loadDataWithBaseURL.
        return ((ShadowWebView.LoadDataWithBaseURL) shadowOf((android.webkit.WebView) webView).getLastLoadDataWithBaseURL()).data;
    }

    @Test
    public void resultOverviewShowsScoreSectionsAndRankOpensTheSolutionVideoAndSharesTheScore() throws Exception {
        TestActivity activity = submitted(true);
        // One question answered right out of two gives "1/2". One right of one answered gives 100%
        // accuracy.
        assertEquals("1/2", text(activity, R.id.right));
        assertEquals("100.0%", text(activity, R.id.accuracy));
        // The other attempts scored 2 and 0, so a score of 1 ranks second of three, and one of the
        // three attempts scored below it (33.33 %).
        assertEquals("2/3", text(activity, R.id.rank));
        assertEquals("33.33 %", text(activity, R.id.percentile));
        assertEquals("Algebra", text(activity, R.id.title));

        activity.findViewById(R.id.view_solutions).performClick();
        // The solutions button starts the player on test 5's testSolutionsVideo.
        SimpleExoPlayerActivity player = Robolectric.buildActivity(SimpleExoPlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("http://127.0.0.1/algebra.mp4", player.player.getCurrentMediaItem().playbackProperties.uri.toString());
        activity.findViewById(R.id.share).performClick();
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the actual share intent with
        // the score text.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("I scored 1/2 in the test \"Algebra Test\""));
    }

    @Test
    public void attemptListsGroupEachTypesQuestionsBySectionAndOpenTheTranslatedFullSolution() throws Exception {
        TestActivity activity = submitted(true);
        // Tab 1 lists the right answers, so question 1 appears there and the header shows the
        // section's 1/2.
        RecyclerView correct = attempts(activity, 1);
        assertEquals("Algebra (1/2)", text(activity, R.id.attempt_header));
        assertEquals("1", ((TextView) row(correct, 0, R.id.attempt_question_number)).getText().toString());
        // Tab 3 lists the unanswered questions, here question 2.
        RecyclerView skipped = attempts(activity, 3);
        assertEquals("2", ((TextView) row(skipped, 0, R.id.attempt_question_number)).getText().toString());

        // commit writes the flag before the tap. The full solution then loads test 5h's questions,
        // and question 2's text reads "Primes? (hi)".
        AppUtil.getAppPreferences(activity).edit().putBoolean("CHANGE_SOLUTION_LANGUAGE", true).commit();
        row(skipped, 0, R.id.full_solution).performClick();
        await(() -> false);
        assertEquals("Primes? (hi)", html(find(activity, TestFullSolutionFragment.class).getView().findViewById(R.id.question_text)));
    }

    @Test
    public void fullSolutionShowsTheSolutionAndColouredOptionsAndNextReplacesItWithTheNextsVideo() throws Exception {
        // Nothing is answered, so both questions fall in the skipped tab.
        TestActivity activity = submitted(false);
        RecyclerView skipped = attempts(activity, 3);
        // A row reused from the maths question for the one without text shows the placeholder.
        View reused = CourseListsTest.recycled(skipped, 0, 1);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.question_solution).getVisibility());
        assertEquals(View.GONE, reused.findViewById(R.id.question_solution_maths).getVisibility());
        row(skipped, 0, R.id.full_solution).performClick();
        await(() -> false);
        View first = find(activity, TestFullSolutionFragment.class).getView();
        // The first full solution is question 51's, whose text is "x = 3 - 1".
        assertEquals("x = 3 - 1", html(first.findViewById(R.id.solution_text)));
        RecyclerView options = first.findViewById(R.id.test_option_list);
        // The right option, row 1, is marked green.
        assertEquals(R.drawable.round_green, shadowOf(row(options, 1, R.id.layout).getBackground()).getCreatedFromResId());
        // A holder reused for the other option carries no background, so the marking is reset when
        // the holder is bound again.
        assertNull(CourseListsTest.recycled(options, 1, 0).findViewById(R.id.layout).getBackground());
        // Solution 51 has an empty video, so no player is shown, and as the first solution it has
        // no Previous button.
        assertEquals(View.GONE, first.findViewById(R.id.video_layout).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.previous).getVisibility());

        first.findViewById(R.id.next).performClick();
        await(() -> false);
        View second = find(activity, TestFullSolutionFragment.class).getView();
        // Next moves to solution 52, which has a video and a way back.
        assertEquals("2 and 3", html(second.findViewById(R.id.solution_text)));
        assertEquals(View.VISIBLE, second.findViewById(R.id.video_layout).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.previous).getVisibility());

        // Leaving the app and coming back builds the released player again; a recreated screen keeps the solution.
        PlayerView video = second.findViewById(R.id.video_view);
        Player released = video.getPlayer();
        // A stop-and-start cycle must give the view a new player, not the one released on stop.
        controller.pause().stop().start().resume();
        assertNotSame(released, video.getPlayer());
        activity = controller.recreate().get();
        assertEquals("2 and 3", html(find(activity, TestFullSolutionFragment.class).getView().findViewById(R.id.solution_text)));
    }

    @Test
    public void pdfTestsPageInAndOpenUnlessLocked() throws Exception {
        // Runs on the series screen itself rather than on a submitted test.
        TestTitleFragment title = openSeries();
        NewTestPDFFragment pdfs = find(title.requireActivity(), NewTestPDFFragment.class);
        RecyclerView rows = list(pdfs, R.id.test_pdf_list);
        // The first page shows 15 of the 16 papers.
        assertEquals(15, rows.getAdapter().getItemCount());

        NestedScrollView scroll = pdfs.getView().findViewById(R.id.nested_scroll);
        // Scrolling to the bottom of the content and letting a second pass loads the next page,
        // bringing the count to all 16.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(16, rows.getAdapter().getItemCount());
        SwipeRefreshLayout refresh = pdfs.getView().findViewById(R.id.swipe_refresh);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        await(() -> !refresh.isRefreshing());
        assertEquals(15, rows.getAdapter().getItemCount());

        // Paper 1 is locked and only shows the purchase toast. Paper 2 starts the PDF viewer with
        // its title and URL.
        row(rows, 0, R.id.view_pdf).performClick();
        assertEquals("You have to purchase the course to view this PDF", ShadowToast.getTextOfLatestToast());
        row(rows, 1, R.id.view_pdf).performClick();
        Intent viewer = started(title.requireActivity());
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Paper 2", viewer.getStringExtra("title"));
        assertEquals("http://127.0.0.1/paper2.pdf", viewer.getStringExtra("url"));

        ((ViewPager) title.getView().findViewById(R.id.pager)).setCurrentItem(1);
        row(list(find(title.requireActivity(), NewTestSubjectiveFragment.class), R.id.test_subjective_list), 0, R.id.attempt).performClick();
        assertEquals("You have to purchase the course to attempt this test", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubmittedTestIsOfferedAgainAndItsReattemptStartsOver() throws Exception {
        NewTestPDFFragment pdfs = openPdfTests();
        // Submits test 5 with nothing answered, on the same PDF fragment whose list is then
        // refreshed.
        submitted(pdfs, false);
        SwipeRefreshLayout refresh = pdfs.getView().findViewById(R.id.swipe_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // After a refresh, the submitted test's button reads "Reattempt".
        await(() -> "Reattempt".equals(((TextView) row(list(pdfs, R.id.test_title_list), 0, R.id.attempt)).getText().toString()));

        assertEquals(TestActivity.class.getName(), tapTest(pdfs, 0).getComponent().getClassName());
        // Tapping Reattempt records a reattempt of test 5 on the server as it starts the test
        // screen again.
        assertEquals("5", server.table("reattempts").get(0).getAsJsonObject().get("test_id").getAsString());
    }

    @Test
    public void aTestWithSectionsIsTakenInTheSectionChosen() throws Exception {
        // Position 3 is test 8, which has showSectionSelector "1", so it first opens the section
        // choice.
        Intent choice = tapTest(openPdfTests(), 3);
        TestSectionActivity sections = Robolectric.buildActivity(TestSectionActivity.class, choice).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) sections.findViewById(android.R.id.content)).getChildAt(0);
        // The chooser holds the test's title followed by one button for each of its two sections,
        // three views in all.
        await(() -> buttons.getChildCount() == 3);
        assertEquals("Maths Paper", ((TextView) buttons.getChildAt(0)).getText().toString());
        assertEquals("Algebra", ((TextView) buttons.getChildAt(1)).getText().toString());

        // Child 2 is the Geometry section, whose single question leaves the palette with one cell.
        buttons.getChildAt(2).performClick();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, shadowOf(sections).getNextStartedActivity()).setup().get();
        RecyclerView palette = activity.findViewById(R.id.test_nav_recyclerView);
        await(() -> palette.getAdapter() != null && palette.getAdapter().getItemCount() == 1);
        assertEquals(1, palette.getAdapter().getItemCount());
    }

    @Test
    public void usedAttemptsAreRefusedAndViewResultShowsTheLastResult() throws Exception {
        NewTestPDFFragment pdfs = openPdfTests();

        // Row 1 is test 6, whose only allowed attempt is used.
        row(list(pdfs, R.id.test_title_list), 1, R.id.attempt).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.view_result) != null);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        // The refusal dialog starts nothing on its own.
        assertNull(shadowOf(pdfs.requireActivity()).peekNextStartedActivity());

        refusal.findViewById(R.id.view_result).performClick();
        Intent result = started(pdfs.requireActivity());
        // View Result opens the test screen on the last attempt, showing its stored 4/5 and test
        // 6's title.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, result).setup().get();
        await(() -> false);
        assertEquals("4/5", text(activity, R.id.score));
        assertEquals("Algebra Final", activity.getTestTitle());
    }

    @Test
    public void takingATestAnswersThroughThePaletteWithinTheMaximumAndSubmitShowsTheServersScore() throws Exception {
        NewTestPDFFragment pdfs = openPdfTests();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, tapTest(pdfs, 0)).setup().get();
        RecyclerView palette = activity.findViewById(R.id.test_nav_recyclerView);
        RecyclerView options = activity.findViewById(R.id.test_option_list);
        await(() -> palette.getAdapter() != null && options.findViewHolderForAdapterPosition(1) != null);
        // Test 5 has two questions, one palette cell each.
        assertEquals(2, palette.getAdapter().getItemCount());

        row(options, 1, R.id.layout).performClick();
        await(() -> !palette.isLayoutRequested() && !palette.hasPendingAdapterUpdates());
        // Answering question 1 marks its palette cell as attempted once the palette has redrawn.
        assertEquals(R.drawable.attempted_drawable, shadowOf(row(palette, 0, R.id.test_grid_question_number).getBackground()).getCreatedFromResId());

        // Switching to the list view swaps the palette's adapter to TestListAdapter. Tapping its
        // row 1 jumps to question 2.
        activity.findViewById(R.id.test_nav_list_view).performClick();
        await(() -> palette.getAdapter() instanceof TestListAdapter && palette.findViewHolderForAdapterPosition(1) != null);
        row(palette, 1, R.id.test_list_size_layout).performClick();
        await(() -> options.findViewHolderForAdapterPosition(0) != null);
        assertEquals("2", ((TextView) activity.findViewById(R.id.test_question_no)).getText().toString());
        row(options, 0, R.id.layout).performClick();
        // Test 5 has maxQuestion 1, so answering a second question is refused with this toast.
        assertEquals("You may answer only 1 questions of this test.", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.test_submit_btn).performClick();
        await(() -> activity.findViewById(R.id.result_layout).isShown());
        // The server's score for one right answer of two is "1/2". Its attempts table grows from
        // the three seeded rows to four.
        assertEquals("1/2", text(activity, R.id.score));
        assertEquals(4, server.table("test_attempts").size());
    }

    @Test
    public void aLockedTestRecordsTheLeadAndItsPaymentSheetRefusesAWrongCouponAndThePaymentIsNotTaken() throws Exception {
        NewTestPDFFragment pdfs = openPdfTests();
        // Row 2 is test 7, which is locked, so tapping it opens the payment sheet.
        row(list(pdfs, R.id.test_title_list), 2, R.id.attempt).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The lead is stored for the series, itemid 1 and itemtype "3", not for the test.
        await(() -> server.table("leads").size() == 1);
        JsonObject lead = server.table("leads").get(0).getAsJsonObject();
        assertEquals("1", lead.get("itemid").getAsString());
        assertEquals("3", lead.get("itemtype").getAsString());

        sheet.findViewById(R.id.apply_coupon).performClick();
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("ALG10");
        // ALG10 is valid only for item 9, so applying it here shows the invalid-coupon message.
        sheet.findViewById(R.id.submit_coupon).performClick();
        await(() -> sheet.findViewById(R.id.coupon_message_layout).getVisibility() == View.VISIBLE);
        assertEquals(pdfs.getString(R.string.invalid_coupon), ((TextView) sheet.findViewById(R.id.coupon_message)).getText().toString());

        // The payment option ends without a completed payment, and the screen reports that with a
        // toast.
        sheet.findViewById(R.id.razorpay_layout).performClick();
        assertEquals("The payment was not completed", ShadowToast.getTextOfLatestToast());
    }
}
