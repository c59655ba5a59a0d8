/*
 * Lists a test's questions for one attempt outcome (correct, wrong or unattempted). Each row shows
 * the question number, tinted by that outcome, and the question text, rendered in a MathView or an
 * AdvancedWebView. translatedQuestions runs parallel to questions by position; when the fragment's
 * getChangeSolutionLanguage flag is set, both the text shown and the data passed to the listener
 * come from the translated list. Tapping the full-solution button, or releasing a touch on the
 * question text, calls the listener's OnFullSolutionClick with the question, its whole list and
 * its position.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.fragment.TestAttemptListFragment;
import com.tornevo.core.listener.ResultListener;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.utils.AppUtil;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.List;

import timber.log.Timber;

class QuestionsRecyclerAdapter extends RecyclerView.Adapter<QuestionsRecyclerAdapter.QuestionsViewHolder> {

	private Context context;
	private AttemptType type;
	private List<TestQuestionModel> questions;
	private ResultListener listener;
	private TestAttemptListFragment testAttemptListFragment;
	/**
	 * Indexed by the same positions as questions, and may be null.
	 */
	private List<TestQuestionModel> translatedQuestions;

	public QuestionsRecyclerAdapter(Context context, TestAttemptListFragment testAttemptListFragment, AttemptType type, ResultListener listener,
	        List<TestQuestionModel> questions, List<TestQuestionModel> translatedQuestions) {
		this.context = context;
		this.type = type;
		this.listener = listener;
		this.testAttemptListFragment = testAttemptListFragment;
		this.questions = questions;
		this.translatedQuestions = translatedQuestions;
	}

	@NonNull
	@Override
	public QuestionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new QuestionsViewHolder(LayoutInflater.from(context).inflate(R.layout.quiz_attempt_list_content, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull QuestionsViewHolder holder, int position) {
		TestQuestionModel question = questions.get(position);
		TestQuestionModel translatedQuestion = null;
		if (null != this.translatedQuestions) {
			// get(position) requires the translated list to be at least as long as questions.
			translatedQuestion = this.translatedQuestions.get(position);
		}
		// The placeholder is loaded and shown first, and stays when the question text is null or
		// empty.
		holder.qText.loadHtml(context.getResources().getString(R.string.tap_here_to_view_full_solution));
		holder.qText.setVisibility(View.VISIBLE);
		holder.qTextMaths.setVisibility(View.GONE);
		String questionText = question.getQuestion();
		// The language flag is read again on every bind, so rebinding after the flag changes
		// switches the text shown.
		if (testAttemptListFragment.getChangeSolutionLanguage()) {
			questionText = translatedQuestion.getQuestion();
		}
		if (!AppUtil.isNullOrEmpty(questionText)) {
			// Text containing a closing math tag, such as "<math>x</math>", goes to the MathView;
			// any other text is loaded as HTML into the web view.
			if (questionText.contains("</math>")) {
				holder.qText.setVisibility(View.GONE);
				holder.qTextMaths.setVisibility(View.VISIBLE);
				holder.qTextMaths.setText(questionText);
			} else {
				holder.qText.setVisibility(View.VISIBLE);
				holder.qTextMaths.setVisibility(View.GONE);
				holder.qText.loadHtml(questionText);
			}
		}
		holder.qNo.setText(String.valueOf(question.getQuestionNumber()));

		// setBackgroundTintList on a View exists only from API 21, so the tint is skipped on older
		// devices.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			switch (type) {
			case correct:
				holder.qNo.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_500));
				break;
			case wrong:
				holder.qNo.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.red_500));
				break;
			case unattempted:
				holder.qNo.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey_40));
				break;
			default:
				break;
			}
		}

		// translatedQuestion is reassigned above, so the lambda needs this effectively final copy.
		final TestQuestionModel finalTranslatedQuestion = translatedQuestion;
		holder.viewFullSol.setOnClickListener(v -> {
			Timber.e("Test : " + question.toString() + " " + position);
			if (listener != null) {
				// The flag is read again at click time, so the listener gets whichever list is
				// active when the user taps.
				if (testAttemptListFragment.getChangeSolutionLanguage()) {
					listener.OnFullSolutionClick(finalTranslatedQuestion, translatedQuestions, position);
				} else {
					listener.OnFullSolutionClick(question, questions, position);
				}
			}
		});

		// Move events return false at once so scrolling passes through; ACTION_UP is turned into a
		// click on the full-solution button. Every path returns false, so the web view still
		// handles the event itself.
		holder.qText.setOnTouchListener((view, event) -> {
			if (event.getAction()==android.view.MotionEvent.ACTION_MOVE) return false;
			if (event.getAction()==android.view.MotionEvent.ACTION_UP) performFullSolutionClick(holder, view);
			return false;
		});
	}
	/**
	 * Delegates to the full-solution button, so a tap on the text follows exactly the same
	 * listener path as a tap on the button.
	 */
	private static void performFullSolutionClick(QuestionsViewHolder holder, View view) {
		holder.viewFullSol.performClick();
	}

	@Override
	public int getItemCount() {
		// A null question list counts as zero rows.
		return questions != null ? questions.size() : 0;
	}

	public class QuestionsViewHolder extends RecyclerView.ViewHolder {

		AdvancedWebView qText;
		MathView qTextMaths;
		TextView qNo;
		CardView attemptCard;
		Button viewFullSol;

		public QuestionsViewHolder(final View view) {
			super(view);
			this.qNo = view.findViewById(R.id.attempt_question_number);
			this.qText = view.findViewById(R.id.question_solution);
			this.qTextMaths = view.findViewById(R.id.question_solution_maths);
			this.viewFullSol = view.findViewById(R.id.full_solution);
		}
	}

	/**
	 * Returns true when any of the three image links is non-null and non-empty; a null question
	 * returns false.
	 */
	boolean hasImageQuestion(TestQuestionModel question){
		if(question == null){
			return false;
		}
		return ((question.getImageLink1() != null && !question.getImageLink1().isEmpty()) || (question.getImageLink2() != null && !question.getImageLink2().isEmpty()) || (question.getImageLink3() != null && !question.getImageLink3().isEmpty()));
	}
}
