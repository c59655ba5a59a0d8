/*
 * Shows a paged list of test PDFs in a RecyclerView, where a null entry in the list is drawn as a
 * loading row. The owner sets the first page with setInitialList, adds pages with appendData, and
 * wraps each fetch with insertNullData and removeNullData so the loader sits at the end of the
 * list. Each PDF row shows the series logo and the PDF's title, question, mark and time figures.
 * Its view button either shows a purchase toast or opens PdfViewerActivity with the PDF's title,
 * save flag and URL.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.databinding.ElementTestPdfBinding;
import com.tornevo.core.listener.TestTitleFragmentListener;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class TestPdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "TestPdfAdapter";
    private final Context activity;
    private TestTitleFragmentListener testTitleFragmentListener;
    private TestSeriesModel testSeriesModel;
    private List<TestPdfModel> testPdfModelList = new ArrayList<>();
    /**
     * Purchase state as a string. A value of "0", or one that AppUtil.isNull reports as null,
     * locks PDFs whose free flag is "0".
     */
    private final String isPurchased;

    public TestPdfAdapter(Context activity, TestTitleFragmentListener testTitleFragmentListener, TestSeriesModel testSeriesModel, String isPurchased) {
        this.activity = activity;
        this.testTitleFragmentListener = testTitleFragmentListener;
        this.testSeriesModel = testSeriesModel;
        this.isPurchased = isPurchased;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_test_pdf, parent, false);
            return new TestPDFItemHolder(layoutView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the null placeholder added by insertNullData, and every non-null model is
        // type 0. onCreateViewHolder picks the layout from these two values.
        return testPdfModelList.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TestPDFItemHolder) {
            bindTestPDF((TestPDFItemHolder) holder, position);
        } else {
            bindLoading();
        }
    }

    private void bindTestPDF(TestPDFItemHolder holder, int position) {
        TestPdfModel singleItem = testPdfModelList.get(position);
        // The logo comes from the series, not the PDF, so it is skipped when no series model was
        // given. A recycled row then keeps the image it showed before.
        if (testSeriesModel != null)
            Tools.displayImageOriginal(activity, holder.binding.image, testSeriesModel.getLogo());
        holder.binding.name.setText(singleItem.getTitle());
        holder.binding.subtitle.setText(singleItem.getTitle());
        holder.binding.subtitle.setVisibility(View.GONE);
        holder.binding.questions.setText(String.format("%s Questions", singleItem.getQuestions()));
        holder.binding.marks.setText(String.format("%s Marks", singleItem.getMarks()));
        holder.binding.minutes.setText(String.format("%s Minutes", singleItem.getTime()));
        holder.binding.viewPdf.setOnClickListener(view -> {
            // Only PDFs whose free flag is exactly "0" are gated, and any other flag opens
            // directly. For example, flag "0" with isPurchased "1" opens the PDF, while flag "0"
            // with isPurchased "0" shows the toast and returns.
            if ("0".equals(singleItem.getFreeFlag())) {
                if (AppUtil.isNull(isPurchased) || "0".equals(isPurchased)) {
                    Toast.makeText(activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            openPDF(singleItem);
        });
    }

    private void bindLoading() {

    }

    private void openPDF(TestPdfModel singleItem) {
        // The extra keys "title", "save_flag" and "url" are the names under which
        // PdfViewerActivity receives the PDF's data.
        Intent intent = new Intent(activity, PdfViewerActivity.class);
        intent.putExtra("title", singleItem.getTitle());
        intent.putExtra("save_flag", singleItem.getSaveFlag());
        intent.putExtra("url", singleItem.getPdfUrl());
        activity.startActivity(intent);
    }

    /**
     * Returns the live backing list, not a copy, including any null placeholder.
     */
    public List<TestPdfModel> getAdapterList() {
        return testPdfModelList;
    }

    /**
     * Empties the list without notifying the adapter, so the RecyclerView only sees the change on
     * a later notify call such as the one in setInitialList or appendData.
     */
    public void clearData() {
        this.testPdfModelList.clear();
    }

    /**
     * Keeps the passed list itself, so later appendData and placeholder calls also change the
     * caller's list.
     */
    public void setInitialList(List<TestPdfModel> testPdfList) {
        this.testPdfModelList = testPdfList;
        notifyDataSetChanged();
    }

    public void appendData(List<TestPdfModel> testPdfList) {
        this.testPdfModelList.addAll(testPdfList);
        notifyDataSetChanged();
    }

    /**
     * Adds the loader at the end. With 5 items it goes in at index 5, and getItemCount becomes 6.
     */
    public void insertNullData() {
        testPdfModelList.add(null);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Expects the placeholder to be the last item. After removal, getItemCount equals the old last
     * index (6 becomes 5), and index 5 is the one reported removed. On an empty list, remove(-1)
     * throws.
     */
    public void removeNullData() {
        testPdfModelList.remove(getItemCount() - 1);
        notifyItemRemoved(getItemCount());
    }

    @Override
    public int getItemCount() {
        return testPdfModelList.size();
    }

    /**
     * Binds the element_test_pdf views once per holder, so bindTestPDF reaches them through
     * binding.
     */
    public static class TestPDFItemHolder extends RecyclerView.ViewHolder {

        private final ElementTestPdfBinding binding;

        public TestPDFItemHolder(View view) {
            super(view);
            this.binding = ElementTestPdfBinding.bind(view);
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

}
