/*
 * Shows a paged list of subjective tests, where a null entry in the list is drawn as a loading
 * row. The owner sets the first page with setInitialList, adds pages with appendData, and wraps
 * each fetch with insertNullData and removeNullData so the loader sits at the end of the list.
 * Each test row shows the series logo and the test's title, question, mark and time figures. Its
 * attempt button either shows a purchase toast or hands the test to the TestTitleFragmentListener.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.databinding.ElementTestSubjectiveBinding;
import com.tornevo.core.databinding.ItemLoadingBinding;
import com.tornevo.core.listener.TestTitleFragmentListener;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class TestSubjectiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "TestPdfAdapter";
    private final Context activity;
    private final TestTitleFragmentListener testTitleFragmentListener;
    private TestSeriesModel testSeriesModel;
    private List<TestSubjectiveModel> testSubjectiveModelList = new ArrayList<>();
    /**
     * Purchase state as a string. Only a non-null "0" blocks tests whose free flag is "0", so a
     * null value lets them through.
     */
    private final String isPurchased;

    public TestSubjectiveAdapter(Context activity, TestTitleFragmentListener testTitleFragmentListener, TestSeriesModel testSeriesModel, String isPurchased) {
        this.activity = activity;
        this.testTitleFragmentListener = testTitleFragmentListener;
        this.testSeriesModel = testSeriesModel;
        this.isPurchased = isPurchased;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 0) {
            return new TestSubjectiveItemHolder(ElementTestSubjectiveBinding.inflate(inflater, parent, false));
        } else {
            return new LoadingViewHolder(ItemLoadingBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the null loading placeholder and type 0 a real test. onCreateViewHolder picks
        // the layout from these values.
        return testSubjectiveModelList.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TestSubjectiveItemHolder) {
            bindTestSubjective((TestSubjectiveItemHolder) holder, position);
        } else {
            bindLoading();
        }
    }

    private void bindTestSubjective(TestSubjectiveItemHolder holder, int position) {
        TestSubjectiveModel testSubjectiveModel = testSubjectiveModelList.get(position);
        // The logo comes from the series, so without a series model the row keeps whatever image
        // it showed before being recycled.
        if (testSeriesModel != null)
            Tools.displayImageOriginal(activity, holder.binding.image, testSeriesModel.getLogo());
        holder.binding.name.setText(testSubjectiveModel.getTitle());
        holder.binding.subtitle.setText(testSubjectiveModel.getTitle());
        holder.binding.subtitle.setVisibility(View.GONE);
        holder.binding.questions.setText(String.format("%s Questions", testSubjectiveModel.getQuestions()));
        holder.binding.marks.setText(String.format("%s Marks", testSubjectiveModel.getMarks()));
        holder.binding.minutes.setText(String.format("%s Minutes", testSubjectiveModel.getTime()));

        holder.binding.attempt.setOnClickListener(view -> {
            // For example, free flag "0" with isPurchased "0" shows the toast. With isPurchased
            // "1" or null, the test goes to the listener. Any free flag other than "0" is not
            // gated.
            if ("0".equals(testSubjectiveModel.getFreeFlag())) {
                if (isPurchased != null && isPurchased.equals("0")) {
                    Toast.makeText(activity, "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            testTitleFragmentListener.moveToTestSubjective(testSubjectiveModel);
        });
    }

    private void bindLoading() {

    }

    /**
     * Returns the live backing list, not a copy, including any null placeholder.
     */
    public List<TestSubjectiveModel> getAdapterList() {
        return testSubjectiveModelList;
    }

    /**
     * Empties the list without notifying the adapter, so the RecyclerView sees the change only on
     * a later notify call.
     */
    public void clearData() {
        this.testSubjectiveModelList.clear();
    }

    /**
     * Keeps the passed list itself, so later appends and placeholder calls also change the
     * caller's list.
     */
    public void setInitialList(List<TestSubjectiveModel> testSubjectiveModelList) {
        this.testSubjectiveModelList = testSubjectiveModelList;
        notifyDataSetChanged();
    }

    public void appendData(List<TestSubjectiveModel> testSubjectiveModelList) {
        this.testSubjectiveModelList.addAll(testSubjectiveModelList);
        notifyDataSetChanged();
    }

    public void insertNullData() {
        // The loader goes at the end. With 4 items it lands at index 4, which is getItemCount
        // minus one after the add.
        testSubjectiveModelList.add(null);
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeNullData() {
        // Expects the loader to be the last item. After removal, getItemCount equals its former
        // index, and that index is reported removed. On an empty list, remove(-1) throws.
        testSubjectiveModelList.remove(getItemCount() - 1);
        notifyItemRemoved(getItemCount());
    }

    @Override
    public int getItemCount() {
        return testSubjectiveModelList.size();
    }

    public static class TestSubjectiveItemHolder extends RecyclerView.ViewHolder {

        private ElementTestSubjectiveBinding binding;

        public TestSubjectiveItemHolder(ElementTestSubjectiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Holds the loading layout. bindLoading puts nothing into it.
     */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(ItemLoadingBinding binding) {
            super(binding.getRoot());
        }

    }

}
