/*
 * Binds each test title to a shared row layout showing the series logo and the title, with the
 * detail fields hidden. The button is labelled attempt or reattempt from the fragment's saved
 * paper for that test. Both the row and the button route through open. For a locked test, open
 * records a lead and shows the payment sheet; otherwise it asks the fragment to start the test
 * through getTestAttemptsCount.
 */
package com.tornevo.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.databinding.ElementTestSubjectiveBinding;
import com.tornevo.core.fragment.NewTestPDFFragment;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;

import java.util.List;

/**
 * A series' online tests. A row opens its test through the series' screen (getTestAttemptsCount),
 * its button starts it over once this device's attempt is submitted; a test that only buyers may
 * take, of a series not bought, records the lead and opens the payment sheet instead.
 */
public class TestTitleAdapter extends RecyclerView.Adapter<TestTitleAdapter.TestTitleHolder> {

    private final NewTestPDFFragment fragment;
    private final TestSeriesModel testSeriesModel;
    private final List<TestTitleModel> testTitleList;
    private final String isPurchased;

    public TestTitleAdapter(NewTestPDFFragment fragment, TestSeriesModel testSeriesModel, List<TestTitleModel> testTitleList, String isPurchased) {
        this.fragment = fragment;
        this.testSeriesModel = testSeriesModel;
        this.testTitleList = testTitleList;
        this.isPurchased = isPurchased;
    }

    @NonNull
    @Override
    public TestTitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestTitleHolder(ElementTestSubjectiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TestTitleHolder holder, int position) {
        TestTitleModel testTitleModel = testTitleList.get(position);
        Tools.displayImageOriginal(holder.itemView.getContext(), holder.binding.image, testSeriesModel.getLogo());
        holder.binding.name.setText(testTitleModel.getTitle());
        // The row layout carries subtitle, question, mark and minute fields that this list leaves
        // empty, so they are hidden on every bind.
        for (View detail : new View[]{holder.binding.subtitle, holder.binding.questions, holder.binding.marks, holder.binding.minutes}) {
            detail.setVisibility(View.GONE);
        }
        // isTestPaperPresent is checked first, so getTestPaperPresent is only asked for a paper
        // that exists. A saved but unfinished paper counts as not submitted.
        boolean submitted = fragment.isTestPaperPresent(testTitleModel) && fragment.getTestPaperPresent(testTitleModel).isCompleted();
        holder.binding.attempt.setText(submitted ? R.string.reattempt : R.string.attempt);
        // A tap on the row always passes false; only the button passes true, and only for a
        // submitted test.
        holder.itemView.setOnClickListener(view -> open(testTitleModel, false));
        holder.binding.attempt.setOnClickListener(view -> open(testTitleModel, submitted));
    }

    private void open(TestTitleModel testTitleModel, boolean isReattempt) {
        // A test locks only when its free flag is exactly "0" and isPurchased is "0" or
        // AppUtil.isNull reports it. A flag of "1" or null opens the test, and so does isPurchased
        // "1".
        if ("0".equals(testTitleModel.getFreeFlag()) && (AppUtil.isNull(isPurchased) || "0".equals(isPurchased))) {
            fragment.insertLead(testTitleModel.getTitle());
            fragment.showBottomPaymentDialog();
        } else {
            fragment.getTestAttemptsCount(testTitleModel, isReattempt);
        }
    }

    @Override
    public int getItemCount() {
        return testTitleList.size();
    }

    static class TestTitleHolder extends RecyclerView.ViewHolder {

        private final ElementTestSubjectiveBinding binding;

        TestTitleHolder(ElementTestSubjectiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
