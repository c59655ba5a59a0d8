/*
 * Runs a quiz. The view model loads the questions, show() renders the one at index, and taps on
 * the option buttons record choices in answers, keyed by question id. The navigation buttons move
 * index within bounds. Submit passes the quiz id and the answers map to the view model, and when
 * the result arrives, a QuizResultFragment is added to containerId with the questions and the
 * result. The questions list stays empty until the load returns, and only then is a question
 * shown.
 */
package com.tornevo.core.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.databinding.FragmentQuizBinding;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.FragmentHelper;
import com.tornevo.core.utils.Tools;
import com.tornevo.core.viewmodel.QuizMainViewModel;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A quiz, one question at a time: the questions come from the server, a tap on an option chooses
 * it, and submit sends the choices to be scored there; the result then opens in the same container.
 */
public class QuizMainFragment extends CustomFragment {
    private QuizTitleModel quiz;
    /**
     * The container the result fragment is added to, given by the constructor.
     */
    private int containerId;
    private FragmentQuizBinding binding;
    private QuizMainViewModel viewModel;
    /**
     * Empty until the questions arrive; show() and choose() check for that before reading it.
     */
    private List<QuizQuestionsModel> questions = new ArrayList<>();
    /** The chosen option number ("1" to "5") by question id. */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * The position of the question on screen. Only show() changes it, and only to a valid
     * position.
     */
    private int index;

    public QuizMainFragment() {
    }

    public QuizMainFragment(QuizTitleModel quiz, int containerId, boolean isSolution) {
        this.quiz = quiz;
        this.containerId = containerId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentQuizBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.quizTitle.setText(quiz.getTitle());
        LinearLayout[] buttons = optionButtons();
        for (int i = 0; i < buttons.length; i++) {
            // Option numbers are 1-based strings, so the first button records "1". The loop value
            // is copied into option because a lambda needs an effectively final variable.
            String option = String.valueOf(i + 1);
            buttons[i].setOnClickListener(v -> choose(option));
        }
        // show() ignores out-of-range positions, so previous on the first question or next on the
        // last does nothing.
        binding.previous.setOnClickListener(v -> show(index - 1));
        binding.next.setOnClickListener(v -> show(index + 1));
        // Skip moves on like next and leaves any choice for this question as it is.
        binding.skip.setOnClickListener(v -> show(index + 1));
        binding.removeAttempt.setOnClickListener(v -> choose(null));
        // Unanswered or cleared questions have no entry in the map at all.
        binding.submit.setOnClickListener(v -> viewModel.submitQuiz(quiz.getId(), answers, this));

        viewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        // Observing with getViewLifecycleOwner stops updates once the view is destroyed. Each list
        // that arrives restarts the quiz at the first question.
        viewModel.getQuestions().observe(getViewLifecycleOwner(), list -> {
            questions = list;
            binding.loadingBar.setVisibility(View.GONE);
            show(0);
        });
        viewModel.getResult().observe(getViewLifecycleOwner(), result -> FragmentHelper.addFragment(getLifecycleActivity(),
                containerId, new QuizResultFragment(questions, result, containerId), "QuizResultFragment"));
        // parseInt throws NumberFormatException if the quiz id is not numeric.
        viewModel.getQuizQuestions(Integer.parseInt(quiz.getId()), this);
    }

    /** Shows the question at that position, when there is one. */
    private void show(int position) {
        // For example, with 10 questions, next on the last one calls show(10), which returns here
        // and leaves index at 9.
        if (position < 0 || position >= questions.size()) return;
        index = position;
        QuizQuestionsModel question = questions.get(position);
        binding.questionNumber.setText(String.valueOf(position + 1));
        // For example, position 2 of 10 shows "3" and " / 10", with the progress bar at 3 of 10.
        binding.totalQuestion.setText(" / " + questions.size());
        binding.quizProgress.setMax(questions.size());
        binding.quizProgress.setProgress(position + 1);
        binding.questionText.setText(question.getQuestion());
        showImage(binding.questionImage, question.getQuestionImage());
        String[] options = {question.getOption1(), question.getOption2(), question.getOption3(), question.getOption4(), question.getOption5()};
        String[] images = {question.getOptionImage1(), question.getOptionImage2(), question.getOptionImage3(), question.getOptionImage4(), question.getOptionImage5()};
        MathView[] texts = {binding.option1, binding.option2, binding.option3, binding.option4, binding.option5};
        ImageView[] imageViews = {binding.optionImage1, binding.optionImage2, binding.optionImage3, binding.optionImage4, binding.optionImage5};
        for (int i = 0; i < options.length; i++) {
            // An option is shown if it has text or an image. For example, a question with only
            // four options hides the fifth button.
            boolean present = !AppUtil.isNullOrEmpty(options[i]) || !AppUtil.isNullOrEmpty(images[i]);
            optionButtons()[i].setVisibility(present ? View.VISIBLE : View.GONE);
            texts[i].setText(options[i]);
            showImage(imageViews[i], images[i]);
        }
        // INVISIBLE rather than GONE keeps the buttons' space, so the layout does not shift
        // between questions.
        binding.previous.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.next.setVisibility(position < questions.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        // Highlights the stored choice again, so returning to a question shows its earlier answer.
        markChoice();
    }

    /** Records the option for the question on screen; null clears it. */
    private void choose(String option) {
        // Ignores taps that come before the questions have loaded, when index 0 has no question.
        if (questions.isEmpty()) return;
        String id = questions.get(index).getId();
        if (option == null) answers.remove(id);
        else answers.put(id, option);
        markChoice();
    }

    private void markChoice() {
        String chosen = answers.get(questions.get(index).getId());
        LinearLayout[] buttons = optionButtons();
        for (int i = 0; i < buttons.length; i++) {
            // Button i matches option i+1. A null choice matches no button, so all of them stay
            // transparent.
            buttons[i].setBackgroundColor(String.valueOf(i + 1).equals(chosen)
                    ? ContextCompat.getColor(context, R.color.colorAccent) : Color.TRANSPARENT);
        }
    }

    private void showImage(ImageView view, String url) {
        view.setVisibility(AppUtil.isNullOrEmpty(url) ? View.GONE : View.VISIBLE);
        if (!AppUtil.isNullOrEmpty(url)) Tools.displayImageOriginal(context, view, url);
    }

    /**
     * Builds a new array on each call, in option order 1 to 5, matching the numbers choose()
     * records.
     */
    private LinearLayout[] optionButtons() {
        return new LinearLayout[]{binding.optionButton1, binding.optionButton2, binding.optionButton3, binding.optionButton4, binding.optionButton5};
    }

    @Override
    public void setLayoutForNoResult(String message) {
        // Hides the loading bar so the message is not shown under a spinner; no question is shown.
        binding.loadingBar.setVisibility(View.GONE);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
