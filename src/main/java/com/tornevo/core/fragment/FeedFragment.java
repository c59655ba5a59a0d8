/*
 * Shows a paged feed, either for one course or, when no course id is given, a general one. The
 * first request uses offset 0. Scrolling to the last item while no page is pending adds a null
 * placeholder row, sets isLoading and requests the next page. setView treats an empty adapter as a
 * first page; otherwise it removes the placeholder, clears isLoading and appends. Tapping an item
 * opens the activity chosen by its numeric item type.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.adapter.FeedAdapter;
import com.tornevo.core.databinding.FeedFragmentLayoutBinding;
import com.tornevo.core.listener.FeedListener;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.FeedViewModel;

import java.util.List;

public class FeedFragment extends CustomFragment implements FeedListener {

    private FeedAdapter adapter;
    private FeedViewModel viewModel;
    public static final String TAG = "FeedFragment";
    private FeedFragmentLayoutBinding binding;
    private FeedFragment feedFragment;
    private String courseID;
    /**
     * True while a page request is pending, so scrolling does not start another one.
     */
    private boolean isLoading = false;
    private Activity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FeedFragmentLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        feedFragment = this;
        activity = getLifecycleActivity();
        try{
            // If there are no arguments, the exception is caught and courseID stays null. The feed
            // then uses "-1" with the flag set to true.
            courseID = getArguments().getString("courseid");
        }catch (Exception ex){
            ex.printStackTrace();
        }
        initAdapter();
        viewModel.getFeed(AppUtil.isNullOrEmpty(courseID) ? "-1" : courseID, this, AppUtil.isNullOrEmpty(courseID), 0);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // Refresh empties the adapter first, so setView sees a count of 0 and treats the
            // result as a first page; a page request that was pending is cancelled by the first
            // page's request and no longer blocks paging.
            adapter.clearData();
            isLoading = false;
            viewModel.getFeed(AppUtil.isNullOrEmpty(courseID) ? "-1" : courseID, this, AppUtil.isNullOrEmpty(courseID), 0);
        });

        binding.feedRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires repeatedly while the last item is visible; the isLoading check
                // limits this to one page request at a time.
                if(AppUtil.isLastItem(binding.feedRecycler) && !isLoading)
                    addData();
            }
        });
    }

    private void addData() {
        // The placeholder counts as an item, so the offset subtracts it: with 20 items shown the
        // count becomes 21 and the request asks from offset 20.
        adapter.insertNullData();
        isLoading = true;
        viewModel.getFeed(AppUtil.isNullOrEmpty(courseID) ? "-1" : courseID, this, AppUtil.isNullOrEmpty(courseID), adapter.getItemCount()-1);
    }

    private void initAdapter(){
        adapter = new FeedAdapter(feedFragment);
        binding.feedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.feedRecycler.setAdapter(adapter);
    }

    @Override
    public void setView(List<FeedDataModel> list) {
        binding.swipeRefresh.setRefreshing(false);
        // An empty result shows the no-data layout only on a first page. An empty later page goes
        // to the else branch: it removes the placeholder, adds nothing, and ends paging until the
        // next scroll.
        if(AppUtil.isNullOrEmpty(list) && adapter.getItemCount() == 0)
            noData();
        else {
            binding.feedRecycler.setVisibility(View.VISIBLE);
            binding.feedNoItemLayout.setVisibility(View.GONE);
            // A non-zero count means a page was appended, so the placeholder that addData inserted
            // must be removed. After a refresh the count is 0, so nothing is removed.
            if(adapter.getItemCount() != 0) {
                adapter.removeNullData();
                isLoading = false;
            }
            adapter.addData(list);
        }
    }

    private void noData(){
        binding.feedRecycler.setVisibility(View.GONE);
        binding.feedNoItemLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void click(FeedDataModel model) {
        Intent intent = null;
        // parseInt throws NumberFormatException for a non-numeric type. Types 1, 3, 2 and 5 each
        // open their own activity; any other type opens nothing.
        if (Integer.parseInt(model.getItemType()) == 1)
            intent = new Intent(activity, SliderCourseActivity.class);
        else if (Integer.parseInt(model.getItemType()) == 3)
            intent = new Intent(activity, SliderTestSeriesActivity.class);
        else if (Integer.parseInt(model.getItemType()) == 2)
            intent = new Intent(activity, StudyMaterialActivity.class);
        else if(Integer.parseInt(model.getItemType()) == 5)
            intent = new Intent(activity, WebViewActivity.class);
        if (intent != null) {
            // The original type string, item id and url go to every target activity, with
            // is_notification set to false.
            intent.putExtra("type", model.getItemType());
            intent.putExtra("id", model.getItemId());
            intent.putExtra("url", model.getUrl());
            intent.putExtra("is_notification", false);
            activity.startActivity(intent);
        }
    }

    @Override
    public void setLayoutForNoResult(String message) {
        // Shows the given message in the empty-state layout instead of the list.
        binding.feedNoItemLayout.setVisibility(View.VISIBLE);
        binding.feedRecycler.setVisibility(View.GONE);
        binding.feedNoItem.setText(message);
    }
}
