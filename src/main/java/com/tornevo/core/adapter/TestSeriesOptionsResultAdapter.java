/*
 * Shows a question's options after a test, marking the correct answers green and a wrong pick red,
 * and sets no tap handling of its own on the rows. The answers list holds 1-based option
 * positions, which are compared with each row's adapter position plus one.
 */
package com.tornevo.core.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.databinding.ElementOptionsBinding;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class TestSeriesOptionsResultAdapter extends RecyclerView.Adapter<TestSeriesOptionsResultAdapter.SingleItemRowHolder> {
    private List<TestOptionModel> optionsList;
    private Context activity;
    private List<Integer> answers;

    public TestSeriesOptionsResultAdapter(List<TestOptionModel> optionsList, Context activity, List<Integer> answers) {
        // Copies the list, so later changes to the caller's list do not reach the rows. The option
        // objects themselves are shared.
        this.optionsList = new ArrayList<>(optionsList);
        this.activity = activity;
        this.answers = answers;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        return new SingleItemRowHolder(ElementOptionsBinding.inflate(layoutInflater, parent, false));
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n", "UseCompatLoadingForDrawables", "UnsafeChecks"})
    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, final int position) {
        TestOptionModel singleItem = this.optionsList.get(position);
        holder.binding.number.setText(singleItem.getOptionNumber() + ".");

        if (singleItem.getOption().contains("</math>")) {
            holder.binding.textMaths.setVisibility(View.VISIBLE);
            holder.binding.text.setVisibility(View.GONE);
            holder.binding.textMaths.setText(singleItem.getOption());
        } else {
            holder.binding.textMaths.setVisibility(View.GONE);
            holder.binding.text.setVisibility(View.VISIBLE);
            holder.binding.text.loadHtml(singleItem.getOption());
        }

        // A correct answer outranks a selection. With answers [2] and option 3 selected, row 2 is
        // green, row 3 red, and a selected correct row stays green. A row with neither state gets
        // no background.
        if (answers.contains(position + 1)) {
            holder.binding.layout.setBackground(activity.getResources().getDrawable(R.drawable.round_green));
        } else if (singleItem.isSelected()) {
            holder.binding.layout.setBackground(activity.getResources().getDrawable(R.drawable.round_red));
        } else {
            holder.binding.layout.setBackground(null);
        }

        // Padding is set after the background, because a drawable background can replace the
        // view's padding. The values are pixels.
        holder.binding.layout.setPadding(10, 10, 10, 10);
        if (!singleItem.getOptionImage().isEmpty() && !singleItem.getOptionImage().equals("0")) {
            Tools.displayImageOriginal(activity, holder.binding.image, singleItem.getOptionImage());
            holder.binding.image.setVisibility(View.VISIBLE);
        } else {
            holder.binding.image.setVisibility(View.GONE);
        }

        // Forwards a finger lift on the HTML text to the row's click and passes over moves.
        // Returning false leaves the event to the text view.
        holder.binding.text.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) return false;
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) holder.binding.layout.performClick();
            return false;
        });
    }

    @Override
    public int getItemCount() {
        if (optionsList != null) {
            return optionsList.size();
        } else {
            return 0;
        }
    }

    public static class SingleItemRowHolder extends RecyclerView.ViewHolder {
        private ElementOptionsBinding binding;

        public SingleItemRowHolder(ElementOptionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
