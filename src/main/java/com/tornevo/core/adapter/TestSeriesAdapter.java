/*
 * Lists test series in a RecyclerView, and each row shows the title, a free/premium count line,
 * the logo and a share button, with rows alternating white and grey. The constructor used decides
 * what a row tap does. The listener constructor leaves screenName empty and sends taps through the
 * fragment and series listeners. The screenName constructor with "SEARCH" sends them through the
 * hosting Activity as a SearchListener. Sharing goes through the DynamicLinkListener, which only
 * the listener constructor sets, so with the other constructor a share tap does nothing.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.listener.DynamicLinkListener;
import com.tornevo.core.listener.SearchListener;
import com.tornevo.core.listener.TestSeriesFragmentListener;
import com.tornevo.core.listener.TestSeriesListener;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.utils.Tools;

import java.util.List;

import timber.log.Timber;

public class TestSeriesAdapter extends RecyclerView.Adapter<TestSeriesAdapter.SingleItemRowHolder> {
    /**
     * Held by reference from the caller. updateList only notifies, so the caller changes this same
     * list and then calls it.
     */
    private final List<TestSeriesModel> testSeriesModelList;
    public static final String TAG = "TestSeriesAdapter";
    private final Activity activity;
    /**
     * Empty by default. An empty name selects the listener path when a row is tapped.
     */
    private String screenName = "";
    private TestSeriesListener testSeriesListener;
    private TestSeriesFragmentListener testSeriesFragmentListener;
    private DynamicLinkListener dynamicLinkListener;
    private String isPaid;


    public TestSeriesAdapter(Activity activity, TestSeriesListener testSeriesListener, TestSeriesFragmentListener testSeriesFragmentListener, DynamicLinkListener dynamicLinkListener, List<TestSeriesModel> testSeriesModelList, String isPaid) {
        this.testSeriesModelList = testSeriesModelList;
        this.activity = activity;
        this.testSeriesListener = testSeriesListener;
        this.testSeriesFragmentListener = testSeriesFragmentListener;
        this.dynamicLinkListener=dynamicLinkListener;
        this.isPaid = isPaid;

    }

    /**
     * Leaves every listener null, so it needs a non-empty screenName. An empty one takes the tap
     * branch that calls the listeners this constructor does not set.
     */
    public TestSeriesAdapter(Activity activity, String screenName, List<TestSeriesModel> testSeriesModelList) {
        this.testSeriesModelList = testSeriesModelList;
        this.activity = activity;
        this.screenName = screenName;
    }

    @NonNull
    @Override
    public SingleItemRowHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        final View view = layoutInflater.inflate(R.layout.element_test_series, viewGroup, false);
        return new SingleItemRowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SingleItemRowHolder holder, final int position) {
        final TestSeriesModel singleItem = testSeriesModelList.get(position);
        holder.name.setText(singleItem.getTitle());
        // Counts are shown only when all four strings are present and non-empty. Otherwise the
        // subtitle is cleared. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        if (singleItem.getFreeTest() != null &&
                singleItem.getTotalTestTitle() != null && singleItem.getFreeTestpdf() != null && singleItem.getPaidTestpdf() != null &&
                !singleItem.getFreeTest().isEmpty() &&
                !singleItem.getTotalTestTitle().isEmpty() &&
                !singleItem.getFreeTestpdf().isEmpty() &&
                !singleItem.getPaidTestpdf().isEmpty()) {
            // free adds the free tests and the free PDFs. paid is the paid PDFs plus the test
            // titles, minus that free figure. For example, freeTest "2", freeTestpdf "1",
            // paidTestpdf "4" and totalTestTitle "10" give free 3 and paid 14 - 3 = 11, which
            // takes the last branch and shows both counts.
            int free = Integer.parseInt(singleItem.getFreeTest()) + Integer.parseInt(singleItem.getFreeTestpdf());
            int paid = (Integer.parseInt(singleItem.getPaidTestpdf()) + Integer.parseInt(singleItem.getTotalTestTitle())) - (Integer.parseInt(singleItem.getFreeTest()) + Integer.parseInt(singleItem.getFreeTestpdf()));
            // Zero on both sides shows nothing. A zero on one side shows only the other count with
            // its label.
            if (free == 0 && paid == 0) {
                holder.subtitle.setText("");
            } else if (free == 0) {
                holder.subtitle.setText(String.format("%s %s", paid, this.activity.getResources().getString(R.string.premium_tests)));
            } else if (paid == 0) {
                holder.subtitle.setText(String.format("%s %s", free, this.activity.getResources().getString(R.string.free_test)));
            } else {
                holder.subtitle.setText(String.format("%s %s %s %s", free, this.activity.getResources().getString(R.string.free_test_plus), paid, this.activity.getResources().getString(R.string.premium_tests)));
            }
        } else {
            holder.subtitle.setText("");
        }
        Tools.displayImageOriginal(this.activity, holder.image, singleItem.getLogo());
        holder.layout.setOnClickListener(v -> {
            // This path needs both listeners from the first constructor. setMyTest and
            // setSelectedTestSeries are called before moveToTestTitleFragment.
            if (screenName.isEmpty()) { // Called From testSeries
                testSeriesFragmentListener.setMyTest();
                testSeriesFragmentListener.setSelectedTestSeries(singleItem);
                testSeriesListener.moveToTestTitleFragment(singleItem.isPaid());
            } else if ("SEARCH".equals(screenName)) {
                SearchListener searchListener = (SearchListener) activity;
                // The my-test flag is read from isPaid before the next line rewrites it. The
                // rewrite turns "true" into "1" and any other value, including "1", into "0".
                searchListener.setMyTest(!"0".equals(singleItem.isPaid()));
                singleItem.setPaid("true".equals(singleItem.isPaid()) ? "1" : "0");
                searchListener.setSelectedTestSeries(singleItem);
                Timber.e("test series id: %s", singleItem.getId());
                searchListener.moveToTestTitleFragment();
            }
        });
        holder.shareLayout.setOnClickListener(view -> {
            // Without a DynamicLinkListener, tapping share does nothing.
            if (dynamicLinkListener != null) {
                dynamicLinkListener.generateDynamicLink(singleItem.getId(), singleItem.getTitle(), "test-series",null);

            }else if (dynamicLinkListener != null) {
                dynamicLinkListener.shareWithoutLink(singleItem.getTitle());
            }
        });
        // Even positions get white and odd positions grey, so the stripes follow adapter position
        // rather than the item.
        if (position % 2 == 0) {
            holder.layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        } else {
            holder.layout.setBackgroundColor(activity.getResources().getColor(R.color.background_list_grey));
        }
    }

    /**
     * Redraws every row after the caller has changed the shared list.
     */
    public void updateList(){
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return testSeriesModelList.size();
    }

    /**
     * Shares the title without a link. position must be a valid index into the list, and the call
     * does nothing without a DynamicLinkListener.
     */
    public void share(int position) {
        if (dynamicLinkListener != null) {
            dynamicLinkListener.shareWithoutLink(testSeriesModelList.get(position).getTitle());
        }
    }

    /**
     * Looks up its views by id once per holder, and makes the share button visible on every row.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView subtitle;
        private final ImageView image;
        private final LinearLayout layout;
        private final LinearLayout shareLayout;

        public SingleItemRowHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
            this.name = view.findViewById(R.id.name);
            this.subtitle = view.findViewById(R.id.subtitle);
            this.layout = view.findViewById(R.id.layout);
            this.shareLayout = view.findViewById(R.id.share_layout);
            this.shareLayout.setVisibility(View.VISIBLE);
        }
    }
}
