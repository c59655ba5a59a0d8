/*
 * Lists test series with alternating row shading, a logo, a title and a subtitle that sums free
 * and premium test counts. The list starts empty and is filled either by updateData, which adopts
 * the caller's list, or by appendData, which adds to the current one. A row tap tells the fragment
 * listener which series was chosen and then asks the series listener to move on. The share area
 * requests a dynamic link for the series.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.databinding.ElementTestSeriesBinding;
import com.tornevo.core.listener.DynamicLinkListener;
import com.tornevo.core.listener.TestSeriesFragmentListener;
import com.tornevo.core.listener.TestSeriesListener;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class QuizTestSeriesAdapter extends RecyclerView.Adapter<QuizTestSeriesAdapter.SingleItemRowHolder> {
    public static final String TAG = "NewQuizTestSeriesAdapter";
    private final Activity activity;
    private final DynamicLinkListener dynamicLinkListener;
    private final TestSeriesFragmentListener testSeriesFragmentListener;
    private final TestSeriesListener testSeriesListener;
    /**
     * Replaced by reference in updateData, so after that call this field and the caller's list are
     * the same object.
     */
    private List<QuizTestSeriesDataModel> quizTestSeriesDataModelList = new ArrayList<>();

    public QuizTestSeriesAdapter(Activity activity, TestSeriesFragmentListener testSeriesFragmentListener, TestSeriesListener testSeriesListener, DynamicLinkListener dynamicLinkListener) {
        this.activity = activity;
        this.testSeriesFragmentListener = testSeriesFragmentListener;
        this.testSeriesListener = testSeriesListener;
        this.dynamicLinkListener = dynamicLinkListener;
    }

    @NonNull
    @Override
    public SingleItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SingleItemRowHolder(ElementTestSeriesBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, final int position) {
        QuizTestSeriesDataModel singleItem = quizTestSeriesDataModelList.get(position);
        // Even positions get white and odd ones grey, so the shading follows position rather than
        // content.
        if (position % 2 == 0)
            holder.binding.layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        else
            holder.binding.layout.setBackgroundColor(activity.getResources().getColor(R.color.background_list_grey));

        Tools.displayImageOriginal(activity, holder.binding.image, singleItem.getLogo());

        holder.binding.name.setText(singleItem.getTitle());
        // The share area is made visible on every bind.
        holder.binding.shareLayout.setVisibility(View.VISIBLE);
        // Counts are shown only when all four count strings are present and non-empty. Otherwise
        // the subtitle is cleared.
        if (singleItem.getFreetest() != null && singleItem.getTotaltesttitle() != null
                && singleItem.getFreetestpdf() != null && singleItem.getPaidtestpdf() != null
                && !singleItem.getFreetest().isEmpty() && !singleItem.getTotaltesttitle().isEmpty()
                && !singleItem.getFreetestpdf().isEmpty() && !singleItem.getPaidtestpdf().isEmpty()) {

            // The free count is the free test value plus the free pdf value. The premium count is
            // the paid pdf value plus the total title value, minus that free count. Example: free
            // 2, free pdf 1, total 10 and paid pdf 3 give free 3 and premium 10. Each value must
            // parse as an int, or Integer.parseInt throws.
            int freeTest = Integer.parseInt(singleItem.getFreetest()) + Integer.parseInt(singleItem.getFreetestpdf());
            int paidTest = Integer.parseInt(singleItem.getPaidtestpdf()) + Integer.parseInt(singleItem.getTotaltesttitle())
                    - (Integer.parseInt(singleItem.getFreetest()) + Integer.parseInt(singleItem.getFreetestpdf()));

            // With both counts zero the subtitle is blank, and with one of them zero only the
            // other count and its label appear. Otherwise both counts are joined with the
            // free_test_plus label.
            if (freeTest == 0 && paidTest == 0)
                holder.binding.subtitle.setText("");
            else if (freeTest == 0)
                holder.binding.subtitle.setText(String.format("%s %s", paidTest, activity.getResources().getString(R.string.premium_tests)));
            else if (paidTest == 0)
                holder.binding.subtitle.setText(String.format("%s %s", freeTest, activity.getResources().getString(R.string.free_test)));
            else
                holder.binding.subtitle.setText(String.format("%s %s %s %s", freeTest, activity.getResources().getString(R.string.free_test_plus), paidTest, activity.getResources().getString(R.string.premium_tests)));
        } else {
            holder.binding.subtitle.setText("");
        }

        // Order matters: the fragment listener records the selection before
        // moveToTestTitleFragment receives the paid flag.
        holder.binding.layout.setOnClickListener(view -> {
            testSeriesFragmentListener.setMyTest();
            testSeriesFragmentListener.setSelectedTestSeries(singleItem);
            testSeriesListener.moveToTestTitleFragment(singleItem.getIsPaid());
        });

        // Uses the item captured at bind time, and passes the fixed type test-series with null as
        // the last argument.
        holder.binding.shareLayout.setOnClickListener(view -> {
            QuizTestSeriesDataModel model = quizTestSeriesDataModelList.get(position);
            dynamicLinkListener.generateDynamicLink(singleItem.getId(), singleItem.getTitle(), "test-series", null);
        });
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<QuizTestSeriesDataModel> getAdapterList() {
        return quizTestSeriesDataModelList;
    }

    /**
     * Empties the list in place without a change notification, so the visible rows change only at
     * the next notify.
     */
    public void clearData() {
        quizTestSeriesDataModelList.clear();
    }

    /**
     * Adopts the given list as it is and redraws every row.
     */
    public void updateData(List<QuizTestSeriesDataModel> quizTestSeriesDataModelList) {
        this.quizTestSeriesDataModelList = quizTestSeriesDataModelList;
        notifyDataSetChanged();
    }

    /**
     * Adds into the current list, which after updateData is the caller's own list, and redraws
     * every row.
     */
    public void appendData(List<QuizTestSeriesDataModel> quizTestSeriesDataModelList) {
        this.quizTestSeriesDataModelList.addAll(quizTestSeriesDataModelList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return quizTestSeriesDataModelList.size();
    }

    public static class SingleItemRowHolder extends RecyclerView.ViewHolder {
        private final ElementTestSeriesBinding binding;

        public SingleItemRowHolder(ElementTestSeriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
