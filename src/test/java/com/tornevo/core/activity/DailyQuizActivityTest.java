/*
 * Tests DailyQuizActivity opened with no extras, as its home tile does, and a bought course's quiz
 * list. tables() builds the server data every test here starts the shared server with; each test
 * stops it afterwards. The local await polls the main looper in 20 ms steps with real sleeps
 * between them, so server replies and layout passes can land. attemptAndSubmit plays one attempt
 * of quiz 1 from the Latest tab, and the score and result tests both start from it. Views are
 * found through fragment managers and child fragments, since the quiz screens are fragments inside
 * the activity.
 */
package com.tornevo.core.activity;

import static android.os.Looper.getMainLooper;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tornevo.core.R;
import com.tornevo.core.fragment.CourseQuizFragment;
import com.tornevo.core.fragment.CustomFragmentTest;
import com.tornevo.core.fragment.QuizCategory;
import com.tornevo.core.model.SimpleExoPlayerBundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

/** The daily quiz as its home tile opens it, and a course's quizzes, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DailyQuizActivityTest {
    /**
     * A window that began in the past and ends far ahead, so a quiz given it counts as live when
     * the tests run.
     */
    private static final String LIVE = "\"dateTimeStart\": \"2020-01-01 10:00:00 UTC\", \"dateTimeEnd\": \"2099-01-01 10:00:00 UTC\"";

    /** Exams SSC and Current Affairs; SSC has a live, an upcoming and ten ended quizzes; quiz 1 has two questions. */
    private static String tables() {
        // Ten ended quizzes, ids 13 to 22; with the live and upcoming ones SSC has twelve, more
        // than the first page of ten.
        StringBuilder ended = new StringBuilder();
        for (int id = 13; id < 23; id++) {
            ended.append(", {\"id\": \"").append(id).append("\", \"title\": \"Old ").append(id).append("\", \"uniqueexam\": \"SSC\", \"checkattempt\": \"0\", ")
                    .append("\"dateTimeStart\": \"2020-01-01 10:00:00 UTC\", \"dateTimeEnd\": \"2020-02-01 10:00:00 UTC\"}");
        }
        // Quiz 30 has a courseid and no exam, so it is a course quiz only. Question 11's answer
        // "2" is option 2, "4"; question 12's answer "1" is "New Delhi", and its empty solution
        // and video "0" give it no solution video.
        return "{\"quiz_exams\": [{\"exam\": \"SSC\"}, {\"exam\": \"Current Affairs\"}], \"leads\": [],"
                + "\"quiz_titles\": [{\"id\": \"1\", \"title\": \"SSC live\", \"uniqueexam\": \"SSC\", \"totalquestion\": \"2\", \"checkattempt\": \"0\", " + LIVE + "},"
                + "{\"id\": \"2\", \"title\": \"SSC soon\", \"uniqueexam\": \"SSC\", \"checkattempt\": \"0\", \"dateTimeStart\": \"2099-01-01 10:00:00 UTC\", \"dateTimeEnd\": \"2099-02-01 10:00:00 UTC\"}"
                + ended + ", {\"id\": \"30\", \"title\": \"Course quiz\", \"courseid\": \"77\", \"checkattempt\": \"0\", " + LIVE + "}],"
                + "\"quiz_questions\": [{\"id\": \"11\", \"quizid\": \"1\", \"question\": \"2 + 2 = ?\", \"option1\": \"3\", \"option2\": \"4\", \"answer\": \"2\","
                + " \"solutionHeading\": \"Sums\", \"solutionText\": \"Two and two make four.\", \"solutionVideo\": \"http://127.0.0.1/sums.mp4\"},"
                + "{\"id\": \"12\", \"quizid\": \"1\", \"question\": \"Capital of India?\", \"option1\": \"New Delhi\", \"option2\": \"Mumbai\", \"answer\": \"1\","
                + " \"solutionHeading\": \"\", \"solutionText\": \"\", \"solutionVideo\": \"0\"}]}";
    }

    @After
    public void stopServer() {
        CustomFragmentTest.server.stop();
    }

    /** Runs the main looper, layout passes included, until the value is there. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Up to 250 rounds of 20 ms looper time plus a 20 ms sleep; null and Boolean.FALSE both
        // mean not ready, so one helper serves value and condition suppliers.
        for (int i = 0; i < 250; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                T found = value.get();
                // A RuntimeException, such as a null view before layout, is treated as not ready
                // instead of failing the test.
                if (found != null && !Boolean.FALSE.equals(found)) return found;
            } catch (RuntimeException notYet) {
                // not there yet
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The daily quiz as HomeFragment's tile opens it: DailyQuizActivity with no extras. */
    private static DailyQuizActivity openDailyQuiz() {
        return Robolectric.buildActivity(DailyQuizActivity.class).setup().get();
    }

    private static QuizCategory category(DailyQuizActivity activity) {
        // The quiz categories fragment lives in dq_fragment_container.
        return (QuizCategory) activity.getSupportFragmentManager().findFragmentById(R.id.dq_fragment_container);
    }

    private static RecyclerView page(DailyQuizActivity activity, int position) {
        // Pages are taken by index from the category fragment's children; the tests use 0 for
        // Latest and 1 for SSC.
        return category(activity).getChildFragmentManager().getFragments().get(position).requireView().findViewById(R.id.quizListRecycler);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String html(View view) {
        // Question and answer text go into WebViews, so their content is read back from the last
        // loadDataWithBaseURL call.
        return shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
    }

    /** A finger put on the view, moved down by dy and lifted. */
    private static void drag(View view, int dy) {
        // All three events share one down time and are 50 ms apart; with dy 0 the gesture is a
        // plain tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
    }

    @Test
    public void dailyQuizHasALatestTabAndOneTabPerExamButCurrentAffairs() throws Exception {
        startServer(tables());
        DailyQuizActivity activity = openDailyQuiz();

        // Two tabs, Latest and SSC, even though the server lists two exams: Current Affairs gets
        // no tab.
        TabLayout tabs = await(() -> activity.<TabLayout>findViewById(R.id.quiz_tabs).getTabCount() == 2 ? activity.findViewById(R.id.quiz_tabs) : null);
        assertEquals("Daily Quiz", activity.<TextView>findViewById(R.id.quiz_heading).getText().toString());
        assertEquals("Latest", tabs.getTabAt(0).getText().toString());
        assertEquals("SSC", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void noExamsShowTheNoDataView() throws Exception {
        // No exams at all must show the no-data view and hide the main layout.
        startServer("{\"quiz_exams\": []}");
        DailyQuizActivity activity = openDailyQuiz();

        View noData = await(() -> category(activity).requireView().findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE
                ? category(activity).requireView().findViewById(R.id.no_data_layout) : null);
        assertEquals("No quiz available", text(noData, R.id.no_data_text));
        assertEquals(View.GONE, activity.findViewById(R.id.main_layout).getVisibility());
    }

    @Test
    public void examTabPagesItsQuizzesEachLiveUpcomingOrEnded() throws Exception {
        startServer(tables());
        DailyQuizActivity activity = openDailyQuiz();

        // Waiting for at least ten rows means the first page has arrived.
        RecyclerView ssc = await(() -> page(activity, 1).getAdapter().getItemCount() >= 10 ? page(activity, 1) : null);
        // Rows come in the order the server lists them: the live quiz, the upcoming one, then the
        // first ended one.
        View live = ssc.findViewHolderForAdapterPosition(0).itemView;
        View soon = ssc.findViewHolderForAdapterPosition(1).itemView;
        View ended = ssc.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("SSC live", text(live, R.id.quizTitle));
        assertEquals(View.VISIBLE, live.findViewById(R.id.attemptLayout).getVisibility());
        // The upcoming quiz shows its start time and the ended one "Test has ended"; only the live
        // one offers an attempt.
        assertEquals("Quiz will go live at 2099-01-01 10:00:00 UTC", text(soon, R.id.quizStatus));
        assertEquals("Test has ended", text(ended, R.id.quizStatus));
        assertEquals(View.GONE, ended.findViewById(R.id.attemptLayout).getVisibility());

        // Scrolling to row 9, the last of the first page, loads the next page, bringing the count
        // to twelve.
        ssc.scrollToPosition(9);
        await(() -> ssc.getAdapter().getItemCount() == 12);
    }

    /** Attempts "SSC live" from the Latest tab: option 2 (right) to the first question, option 2 (wrong) to the second, then submits. */
    private static DailyQuizActivity attemptAndSubmit() throws Exception {
        startServer(tables());
        DailyQuizActivity activity = openDailyQuiz();
        RecyclerView latest = await(() -> page(activity, 0).findViewHolderForAdapterPosition(0) != null ? page(activity, 0) : null);
        // Row 0 of the Latest tab is "SSC live", quiz 1.
        latest.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quizAttempt).performClick();

        Fragment quiz = await(() -> activity.getSupportFragmentManager().findFragmentByTag("QuizFragment"));
        // The first question is loaded by the server, so the test waits until its WebView holds
        // it.
        await(() -> html(quiz.requireView().findViewById(R.id.question_text)).equals("2 + 2 = ?"));
        // Option 2 is right for the first question; the same option is wrong for the second.
        quiz.requireView().findViewById(R.id.option_button_2).performClick();
        quiz.requireView().findViewById(R.id.next).performClick();
        assertEquals("Capital of India?", html(quiz.requireView().findViewById(R.id.question_text)));
        quiz.requireView().findViewById(R.id.option_button_2).performClick();
        quiz.requireView().findViewById(R.id.submit).performClick();
        return activity;
    }

    @Test
    public void attemptRecordsTheLeadKeepsTheQuizAndTheServerScoresTheAnswers() throws Exception {
        DailyQuizActivity activity = attemptAndSubmit();
        TextView score = await(() -> activity.findViewById(R.id.quiz_score));
        // One right answer of two gives "Score: 1 / 2".
        assertEquals("Score: 1 / 2", score.getText().toString());

        // The attempt stores a lead with remarks "Attempted", item type "5" and the quiz's id as
        // item id.
        JsonObject lead = CustomFragmentTest.server.table("leads").get(0).getAsJsonObject();
        assertEquals("Attempted", lead.get("remarks").getAsString());
        assertEquals("5", lead.get("itemtype").getAsString());
        assertEquals("1", lead.get("itemid").getAsString());
        // The quiz is kept as JSON under CURRENT_QUIZ_MODEL in app_preferences.
        String current = RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                .getString("CURRENT_QUIZ_MODEL", "");
        assertTrue(current, current.contains("\"title\":\"SSC live\""));
    }

    @Test
    public void resultListsAttemptsByCategoryWithFullSolutionsAndAllSolutions() throws Exception {
        DailyQuizActivity activity = attemptAndSubmit();
        TabLayout tabs = await(() -> activity.findViewById(R.id.result_tabs));
        RecyclerView list = activity.findViewById(R.id.result_list);
        // Tab 1 lists wrong answers with their count, one here.
        assertEquals("Wrong (1)", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        View wrong = await(() -> list.findViewHolderForAdapterPosition(0).itemView);
        // The row shows 12, the wrong question's id.
        assertEquals("12", text(wrong, R.id.attempt_question_number));
        // A scroll in the question opens nothing; a tap on it opens the full solution, as its button does.
        drag(wrong.findViewById(R.id.question_solution), 300);
        shadowOf(getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FullSolutionFragment"));
        drag(wrong.findViewById(R.id.question_solution), 0);
        View full = await(() -> activity.getSupportFragmentManager().findFragmentByTag("FullSolutionFragment").requireView());
        // The full solution shows the right answer, "New Delhi", not the one chosen.
        assertEquals("New Delhi", html(await(() -> full.findViewById(R.id.answer))));

        // Tab 3 holds every question's solution, so both rows are present; row 0 is question 11.
        tabs.getTabAt(3).select();
        View sums = await(() -> list.findViewHolderForAdapterPosition(1) != null
                ? list.findViewHolderForAdapterPosition(0).itemView : null);
        assertEquals("4", html(sums.findViewById(R.id.answer)));
        assertEquals("Two and two make four.", html(sums.findViewById(R.id.solution_text)));
        // Question 12's solution video is "0", so its video button is hidden.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_solution).getVisibility());
        sums.findViewById(R.id.video_solution).performClick();
        // Tapping the video button starts a player whose "model" extra carries the solution
        // video's URL.
        SimpleExoPlayerBundle video = (SimpleExoPlayerBundle) shadowOf(activity).getNextStartedActivity().getSerializableExtra("model");
        assertEquals("http://127.0.0.1/sums.mp4", video.getVideoUrl());
    }

    @Test
    public void courseQuizzesListTheCoursesQuizzesAndAttemptKeepsTheQuiz() throws Exception {
        // Course 77 is bought with the quiz tables, so its screen can list its quizzes.
        MyCourseActivity activity = CourseRecordsTest.open(CourseRecordsTest.boughtCourses(tables(), "77"));
        activity.findViewById(R.id.course_quizzes).performClick();
        // The course's quiz list is shown as a fragment in the content container.
        CourseQuizFragment fragment = await(() -> (CourseQuizFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content));

        RecyclerView list = await(() -> fragment.requireView().<RecyclerView>findViewById(R.id.quiz_list_recycler).findViewHolderForAdapterPosition(0) != null
                ? fragment.requireView().findViewById(R.id.quiz_list_recycler) : null);
        // Only quiz 30 has courseid 77, so the list has exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Course quiz", text(row, R.id.quizTitle));
        row.findViewById(R.id.quizAttempt).performClick();

        // The lead is written once the server answers, so it is awaited; its item id is the course
        // quiz's id, 30.
        JsonObject lead = await(() -> CustomFragmentTest.server.table("leads").get(0).getAsJsonObject());
        assertEquals("30", lead.get("itemid").getAsString());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                .getString("CURRENT_QUIZ_MODEL", "").contains("\"id\":\"30\""));
    }
}
