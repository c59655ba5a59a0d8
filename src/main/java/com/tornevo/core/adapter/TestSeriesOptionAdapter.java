/*
 * Renders the answer options of one test question and records the user's picks. Each row shows the
 * option number, its text (as maths or as HTML, taken from the translated list when isTranslated
 * is set) and an optional image, and highlights selected options. A tap first asks TestActivity
 * whether the question limit blocks it. It then reports the new state through updateOptionState
 * and updates the local option models. Question type "1" keeps a single choice, while any other
 * type toggles options independently. Lifting a finger on the HTML text is forwarded to the row as
 * a click.
 */
package com.tornevo.core.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.databinding.ElementOptionsBinding;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.utils.Tools;

import java.util.List;

import timber.log.Timber;

public class TestSeriesOptionAdapter extends RecyclerView.Adapter<TestSeriesOptionAdapter.SingleItemRowHolder> {
    private List<TestOptionModel> optionsList;
    private final TestActivity activity;
    private TestQuestionModel testQuestionModel;
    /**
     * Adapter position of the last selected option, or -1 when none is selected. Binding sets it
     * from selected models, and a single-choice tap uses it to redraw the previous choice.
     */
    private int selectedPosition = -1;
    private boolean isTranslated;
    /**
     * Read at the same position as optionsList, so it needs at least as many entries in the same
     * order. Only its text and image are used; the number and the selection state come from
     * optionsList.
     */
    private List<TestOptionModel> translatedOptionList;

    public TestSeriesOptionAdapter(List<TestOptionModel> optionsList, List<TestOptionModel> translatedOptionList, boolean isTranslated, TestActivity activity, TestQuestionModel testQuestionModel) {
        this.optionsList = optionsList;
        this.activity = activity;
        this.testQuestionModel = testQuestionModel;
        this.translatedOptionList = translatedOptionList;
        this.isTranslated = isTranslated;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        return new SingleItemRowHolder(ElementOptionsBinding.inflate(layoutInflater, parent, false));
    }

    @SuppressLint({"ClickableViewAccessibility", "UnsafeChecks"})
    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, final int position) {
        TestOptionModel singleItem = this.optionsList.get(position);
        Timber.e(singleItem.toString());
        holder.binding.number.setText(singleItem.getOptionNumber() + ".");
        // Records a bound selected row so a later single-choice tap can redraw it. If several
        // models are selected, the last one bound wins.
        if (singleItem.isSelected()) selectedPosition = holder.getBindingAdapterPosition();

        int translatedIndex = position;

        if (isTranslated) {
            // Text containing a closing math tag goes to the maths view as raw text, and anything
            // else is loaded as HTML. Only one of the two views is visible at a time.
            if (translatedOptionList.get(translatedIndex).getOption().contains("</math>")) {
                holder.binding.textMaths.setVisibility(View.VISIBLE);
                holder.binding.text.setVisibility(View.GONE);
                holder.binding.textMaths.setText(this.translatedOptionList.get(translatedIndex).getOption());
            } else {
                holder.binding.textMaths.setVisibility(View.GONE);
                holder.binding.text.setVisibility(View.VISIBLE);
                holder.binding.text.loadHtml(this.translatedOptionList.get(translatedIndex).getOption());
            }

            // The image shows only when the field is neither empty nor "0". The field must not be
            // null, since isEmpty is called on it.
            if (!translatedOptionList.get(translatedIndex).getOptionImage().isEmpty() && !translatedOptionList.get(translatedIndex).getOptionImage().equals("0")) {
                Tools.displayImageOriginal(activity, holder.binding.image, this.translatedOptionList.get(translatedIndex).getOptionImage());
                holder.binding.image.setVisibility(View.VISIBLE);
            } else {
                holder.binding.image.setVisibility(View.GONE);
            }
        } else {

            if (singleItem.getOption().contains("</math>")) {
                holder.binding.textMaths.setVisibility(View.VISIBLE);
                holder.binding.text.setVisibility(View.GONE);
                holder.binding.textMaths.setText(singleItem.getOption());
            } else {
                holder.binding.textMaths.setVisibility(View.GONE);
                holder.binding.text.setVisibility(View.VISIBLE);
                holder.binding.text.loadHtml(singleItem.getOption());
            }

            if (!singleItem.getOptionImage().isEmpty() && !singleItem.getOptionImage().equals("0")) {
                Tools.displayImageOriginal(activity, holder.binding.image, singleItem.getOptionImage());
                holder.binding.image.setVisibility(View.VISIBLE);
            } else {
                holder.binding.image.setVisibility(View.GONE);
            }
        }


        // Both branches set a background, so a recycled row does not carry over the previous
        // option's highlight.
        if (singleItem.isSelected()) {
            holder.binding.layout.setBackgroundResource(R.drawable.option_selected_drawable);
        } else {
            holder.binding.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        holder.binding.layout.setOnClickListener(v -> {
            Timber.e("Question Type : " + testQuestionModel.getQuestionType());
            // When checkMaxQuestionCount returns true, the tap stops before any state changes, so
            // neither the activity nor the models see it.
            if (activity == null || activity.checkMaxQuestionCount(testQuestionModel.getQuestionNumber()))
                return;
            // The activity receives the toggled value before the model changes. The next line
            // therefore still reads the old selection.
            activity.updateOptionState(testQuestionModel, singleItem.getOptionNumber(), !singleItem.isSelected());
            boolean isSelected = singleItem.isSelected();
            // For a single choice, every option is cleared, this one gets the toggled value, and
            // both this row and the previous choice are redrawn. Tapping the selected option again
            // leaves none selected.
            if (testQuestionModel.getQuestionType().equals("1")) {
                for (TestOptionModel option : optionsList) {
                    option.setSelected(false);
                }
                singleItem.setSelected(!isSelected);
                notifyItemChanged(position);
                notifyItemChanged(selectedPosition);
                selectedPosition = holder.getBindingAdapterPosition();
            } else {
                // For multiple choice, only this option flips, and it is repainted in place
                // without notifying the adapter.
                if (isSelected) {
                    holder.binding.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    singleItem.setSelected(false);
                } else {
                    holder.binding.layout.setBackgroundResource(R.drawable.option_selected_drawable);
                    singleItem.setSelected(true);
                }
            }
        });

        // Lifting a finger on the HTML text clicks the row, so tapping the text also selects the
        // option. Moves are passed over, so dragging across the text does not select. Returning
        // false leaves every event to the text view as well.
        holder.binding.text.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) return false;
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) holder.binding.layout.performClick();
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return optionsList.size();
    }

    public static class SingleItemRowHolder extends RecyclerView.ViewHolder {
        private ElementOptionsBinding binding;

        public SingleItemRowHolder(ElementOptionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
