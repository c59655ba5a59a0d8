/*
 * Runs one test attempt and then shows its result. onCreate reads the selected test from
 * TestViewModel. In mode 3 with a stored result, it rebuilds the answers and shows the result at
 * once; otherwise it starts an answer sheet (testPaper) and fetches the questions, which arrive in
 * setQuestions. The questions, navList and testPaper's answer map stay in step through list index
 * and question id. Option taps go through updateOptionState, which rewrites the answer string and
 * the palette state. Submit hands testPaper to the view model, whose showResult builds the result
 * tabs; these classify each question by comparing its stored answer with the correct one.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.TestGridAdapter;
import com.tornevo.core.adapter.TestListAdapter;
import com.tornevo.core.adapter.TestSeriesOptionAdapter;
import com.tornevo.core.databinding.ActivityTestBinding;
import com.tornevo.core.fragment.NewTestOverviewFragment;
import com.tornevo.core.fragment.TestAttemptListFragment;
import com.tornevo.core.fragment.TestFullSolutionFragment;
import com.tornevo.core.listener.ResultListener;
import com.tornevo.core.listener.TestListener;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestNavModel;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.FragmentHelper;
import com.tornevo.core.viewmodel.TestViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Taking the test picked on its series' screen: its questions from the server, one at a time with
 * their options, the question palette as a list or a grid with each question's state, and the
 * submit that sends the answers and shows the server's result: its overview, and the questions
 * answered right, wrong or not with their full solutions. Mode 2 goes on with the unfinished
 * attempt; mode 3 shows the submitted attempt's result.
 */
public class TestActivity extends CustomAppCompatActivity implements TestListener, ResultListener {

    private ActivityTestBinding binding;
    private TestViewModel testViewModel;
    private TestTitleModel testTitleModel;
    private TestPaperModel testPaper;
    /**
     * questions and navList run in parallel: setQuestions adds both together, so entry i of each
     * is the same question, and updateOptionState relies on this.
     */
    private final List<TestQuestionModel> questions = new ArrayList<>();
    private final List<TestNavModel> navList = new ArrayList<>();
    /**
     * These are the sections being taken; when the result is opened directly they are filled by
     * setResultQuestions instead.
     */
    private final List<QuestionResponseModel> sections = new ArrayList<>();
    /**
     * Translated sections are matched to sections by position, not by id.
     */
    private final List<QuestionResponseModel> translatedSections = new ArrayList<>();
    /**
     * OnFullSolutionClick looks up solutions here by question id.
     */
    private final ArrayList<TestQuestionSolutionModel> solutions = new ArrayList<>();
    /**
     * Index into questions of the question on screen.
     */
    private int current;
    /**
     * This stays null until the first submit.
     */
    private ProgressDialog pleaseWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        testTitleModel = testViewModel.getSelectedTestTitle();
        binding.testTitle.setText(getTestTitle());
        binding.testOptionList.setLayoutManager(new LinearLayoutManager(this));
        binding.testNavListView.setOnClickListener(view -> showPalette(true));
        binding.testNavGridView.setOnClickListener(view -> showPalette(false));
        // showQuestion ignores out-of-range indices, so Previous on the first question and Next on
        // the last do nothing.
        binding.previous.setOnClickListener(view -> showQuestion(current - 1));
        binding.next.setOnClickListener(view -> showQuestion(current + 1));
        binding.markAndNext.setOnClickListener(view -> {
            // Mark and next sets state 3 unless the state is 1, the state updateOptionState gives
            // a question whose options were all cleared.
            if (navList.get(current).getState() != 1) navList.get(current).setState(3);
            binding.testNavRecyclerView.getAdapter().notifyDataSetChanged();
            showQuestion(current + 1);
        });
        binding.testSubmitBtn.setOnClickListener(view -> {
            // The wait dialog stays open until dismissDialog or setLayoutForNoConnection closes
            // it.
            pleaseWaitDialog = ProgressDialog.show(this, null, getString(R.string.please_wait));
            testViewModel.submitTest(this, testTitleModel, testPaper);
        });
        TestAttemptServerResponseModel result = testViewModel.getResult(testTitleModel);
        // When the result is opened directly, its answers are copied into a fresh paper so
        // attemptType can classify them. No questions are fetched, so sections stays empty and
        // showResult has fetchResultQuestions load them.
        if (testViewModel.getTestMode() == 3 && result != null) {
            testPaper = new TestPaperModel();
            if (result.getAnswers() != null) testPaper.getAnswers().putAll(result.getAnswers());
            showResult(result);
        } else {
            // In mode 2 the paper may already carry answers, which setQuestions restores onto the
            // options and the palette.
            testPaper = testViewModel.startTestPaper(testTitleModel);
            testViewModel.fetchQuestions(this, testTitleModel);
        }
    }

    @Override
    public void setQuestions(List<QuestionResponseModel> sections) {
        // A test with a section selector is taken in the section chosen (TestSectionActivity) alone.
        String chosen = getIntent().getStringExtra("sectionId");
        for (QuestionResponseModel section : sections) {
            if (chosen != null && !chosen.equals(section.getSectionId())) continue;
            this.sections.add(section);
            for (TestQuestionModel question : section.getQuestions()) {
                questions.add(question);
                TestNavModel nav = new TestNavModel(section.getSectionId(), question.getQuestionId(), question.getQuestion());
                // An unfinished attempt that goes on keeps its chosen options.
                String answer = testPaper.getAnswers().get(question.getQuestionId());
                // For example, a stored answer "2,4" selects options 2 and 4, deselects the others
                // and gives the palette entry state 2.
                if (answer != null) {
                    nav.setState(2);
                    for (TestOptionModel option : question.getTestOptionModelArrayList()) {
                        option.setSelected(Arrays.asList(answer.split(",")).contains(option.getOptionNumber()));
                    }
                }
                navList.add(nav);
            }
        }
        // The screen starts on the grid palette and the first question; with no questions,
        // showQuestion(0) returns without changing anything.
        showPalette(false);
        showQuestion(0);
    }

    private void showPalette(boolean asList) {
        // The grid palette shows five questions per row.
        binding.testNavRecyclerView.setLayoutManager(asList ? new LinearLayoutManager(this) : new GridLayoutManager(this, 5));
        binding.testNavRecyclerView.setAdapter(asList ? new TestListAdapter(navList, this) : new TestGridAdapter(navList, this));
    }

    private void showQuestion(int index) {
        if (index < 0 || index >= questions.size()) return;
        current = index;
        TestQuestionModel question = questions.get(index);
        binding.testQuestionNo.setText(String.valueOf(index + 1));
        // A question containing a MathML closing tag is shown as text in testQuestionMaths, and
        // any other is rendered as HTML in testQuestion; only one of the two views is visible.
        boolean maths = question.getQuestion().contains("</math>");
        binding.testQuestionMaths.setVisibility(maths ? View.VISIBLE : View.GONE);
        binding.testQuestion.setVisibility(maths ? View.GONE : View.VISIBLE);
        if (maths) binding.testQuestionMaths.setText(question.getQuestion());
        else binding.testQuestion.loadHtml(question.getQuestion());
        List<TestOptionModel> options = question.getTestOptionModelArrayList();
        binding.testOptionList.setAdapter(new TestSeriesOptionAdapter(options, options, false, this, question));
    }

    /** Jumps to the question tapped in the palette (1-based). */
    public void navClick(String sectionId, String questionId, int questionNumber) {
        // questionNumber is 1-based, so tapping question 3 shows index 2.
        showQuestion(questionNumber - 1);
    }

    /**
     * True, with a message, when the test lets only maxQuestion questions be answered, that many
     * are, and this one is not among them; its options then stay as they are.
     */
    public boolean checkMaxQuestionCount(String questionNumber) {
        // A question that already has an answer may always be changed, since changing it does not
        // raise the count.
        for (TestQuestionModel question : questions) {
            if (question.getQuestionNumber().equals(questionNumber) && testPaper.getAnswers().containsKey(question.getQuestionId())) return false;
        }
        int max = testTitleModel.getMaxQuestion();
        // A max of 0 or less means no limit. With max 10, ten answers stored and this question
        // unanswered, the toast shows and true is returned; with nine answers, false is returned.
        if (max <= 0 || testPaper.getAnswers().size() < max) return false;
        Toast.makeText(this, getString(R.string.max_question_reached, max), Toast.LENGTH_SHORT).show();
        return true;
    }

    /** Records the option chosen or dropped: one option for type "1", several otherwise. */
    public void updateOptionState(TestQuestionModel question, String optionNumber, boolean selected) {
        List<String> chosen = new ArrayList<>();
        String answer = testPaper.getAnswers().get(question.getQuestionId());
        // For type "1" the old answer is dropped, so a new choice replaces it; other types start
        // from the stored comma list.
        if (answer != null && !"1".equals(question.getQuestionType())) chosen.addAll(Arrays.asList(answer.split(",")));
        // Removing first prevents a duplicate on reselect. For example, stored "1,3" with 2
        // selected gives "1,3,2", while stored "1,3" with 3 deselected gives "1".
        chosen.remove(optionNumber);
        if (selected) chosen.add(optionNumber);
        // With no options left the key is removed, so the question counts as unattempted and no
        // longer counts toward maxQuestion.
        if (chosen.isEmpty()) testPaper.getAnswers().remove(question.getQuestionId());
        else testPaper.getAnswers().put(question.getQuestionId(), TextUtils.join(",", chosen));
        // indexOf finds the question by equals in the list setQuestions built, and the palette
        // entry at that index is the one updated.
        TestNavModel nav = navList.get(questions.indexOf(question));
        // A question with nothing chosen gets state 1, a marked question keeps state 3, and any
        // other gets state 2.
        nav.setState(chosen.isEmpty() ? 1 : nav.getState() == 3 ? 3 : 2);
        binding.testNavRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showResult(TestAttemptServerResponseModel result) {
        findViewById(R.id.result_layout).setVisibility(View.VISIBLE);
        FragmentHelper.replaceFragment(this, R.id.test_fragment_container, new NewTestOverviewFragment().newInstance(result), "Overview");
        // Tab position p above 0 picks AttemptType.values()[p - 1], so these labels must stay in
        // the order of the enum's constants.
        for (int name : new int[]{R.string.result_overview, R.string.result_correct, R.string.result_wrong, R.string.result_skipped}) {
            binding.testTabs.addTab(binding.testTabs.newTab().setText(name));
        }
        binding.testTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) FragmentHelper.replaceFragment(TestActivity.this, R.id.test_fragment_container, new NewTestOverviewFragment().newInstance(result), "Overview");
                else showAttempts(AttemptType.values()[tab.getPosition() - 1]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // sections is empty only when the result was opened directly, since no questions were
        // fetched; after taking the test here it holds them.
        testViewModel.fetchResultQuestions(this, testTitleModel, sections.isEmpty());
    }

    @Override
    public void setResultQuestions(List<QuestionResponseModel> sections, List<QuestionResponseModel> translated, List<TestQuestionSolutionModel> solutions) {
        // Null lists are skipped, and the rest are appended to what is already held.
        if (sections != null) this.sections.addAll(sections);
        if (translated != null) translatedSections.addAll(translated);
        if (solutions != null) this.solutions.addAll(solutions);
    }

    /** Each section's questions of the attempt type (and their other-language form), of the section's total. */
    private void showAttempts(AttemptType type) {
        LinkedHashMap<String, List<TestQuestionModel>> attempts = new LinkedHashMap<>();
        LinkedHashMap<String, List<TestQuestionModel>> translatedAttempts = new LinkedHashMap<>();
        LinkedHashMap<String, Integer> totals = new LinkedHashMap<>();
        // A translated question is taken from the same section and question position, and only
        // when a translated section exists at that position.
        for (int s = 0; s < sections.size(); s++) {
            List<TestQuestionModel> sectionQuestions = sections.get(s).getQuestions();
            List<TestQuestionModel> found = new ArrayList<>();
            List<TestQuestionModel> translatedFound = new ArrayList<>();
            for (int q = 0; q < sectionQuestions.size(); q++) {
                if (attemptType(sectionQuestions.get(q)) != type) continue;
                found.add(sectionQuestions.get(q));
                if (s < translatedSections.size()) translatedFound.add(translatedSections.get(s).getQuestions().get(q));
            }
            // Entries are keyed by section name, so a later section with the same name replaces an
            // earlier one's entry.
            attempts.put(sections.get(s).getSectionName(), found);
            translatedAttempts.put(sections.get(s).getSectionName(), translatedFound);
            // The total counts every question in the section, not just the ones of this type.
            totals.put(sections.get(s).getSectionName(), sectionQuestions.size());
        }
        FragmentHelper.replaceFragment(this, R.id.test_fragment_container, new TestAttemptListFragment(attempts, translatedAttempts, type, this, totals), "AttemptList");
    }

    private AttemptType attemptType(TestQuestionModel question) {
        String chosen = testPaper.getAnswers().get(question.getQuestionId());
        if (chosen == null) return AttemptType.unattempted;
        // The answers are compared as sets, so order and repeats are ignored: "3,1" against "1,3"
        // is correct, but "1" against "1,3" is wrong. No spaces are trimmed, so "1, 3" does not
        // match "1,3".
        return new HashSet<>(Arrays.asList(chosen.split(","))).equals(new HashSet<>(Arrays.asList(question.getAnswer().split(",")))) ? AttemptType.correct : AttemptType.wrong;
    }

    /** Opens the question's full solution over the list; Back returns to the list. */
    @Override
    public void OnFullSolutionClick(TestQuestionModel question, List<TestQuestionModel> questions, int position) {
        TestQuestionSolutionModel solution = null;
        for (TestQuestionSolutionModel candidate : solutions) {
            // The last matching solution wins; if none matches, null is passed to the fragment.
            if (candidate.getId().equals(question.getQuestionId())) solution = candidate;
        }
        // The fragment is added on top rather than replacing the list, so Back pops it and the
        // list underneath shows again.
        FragmentHelper.addFragment(this, R.id.test_fragment_container, new TestFullSolutionFragment(question, solution, questions, position, solutions), "FullSolutionFragment");
    }

    @Override
    public void setLayoutForNoConnection() {
        // The wait dialog is closed first so it does not cover the no-connection layout.
        dismissDialog();
        binding.testNoConnectionLayout.setVisibility(View.VISIBLE);
    }

    /** Closes the wait dialog of the submit. */
    public void dismissDialog() {
        // This does nothing if no submit opened a dialog or if the dialog is already closed.
        if (pleaseWaitDialog != null && pleaseWaitDialog.isShowing()) pleaseWaitDialog.dismiss();
    }

    public String getTestTitle() {
        return testTitleModel.getTitle();
    }

    public TestTitleModel getCurrentTestTitle() {
        return testTitleModel;
    }
}
