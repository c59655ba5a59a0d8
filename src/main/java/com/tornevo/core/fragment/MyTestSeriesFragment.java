/*
 * Lists the user's own test series with swipe-to-refresh, and swaps the list for an empty layout
 * or a no-network layout. A fragment-scoped TestSeriesViewModel holds the series and is given this
 * fragment as the listener whenever it fetches. The listener methods setTestSeries and
 * setLayoutForNoConnection choose which layout shows. Link and plain-text sharing both need
 * write-storage permission. Without it, the request is parked in fields and replayed from
 * onRequestPermissionsResult, which tells the two apart by whether title is null.
 */
package com.tornevo.core.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.adapter.TestSeriesAdapter;
import com.tornevo.core.listener.DynamicLinkListener;
import com.tornevo.core.listener.TestSeriesFragmentListener;
import com.tornevo.core.listener.TestSeriesListener;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyTestSeriesFragment extends CustomFragment implements TestSeriesFragmentListener, DynamicLinkListener {

    public static final String TAG = "MyTestSeriesFragment";

    private RecyclerView testSeriesList;
    private LinearLayout noNetworkLayout;
    private LinearLayout noTestSeriesLayout;
    private TextView browseTestSeries;
    private SwipeRefreshLayout testSeriesSwipeRefresh;
    private TestSeriesViewModel testSeriesViewModel;
    private DynamicLinksViewModel dynamicLinksViewModel;
    private TestSeriesAdapter testSeriesAdapter;
    /**
     * Self reference, assigned in onViewCreated before the first fetch. The fetch, the refresh
     * lambda and the adapter receive it as the listener.
     */
    private MyTestSeriesFragment myTestSeriesFragment;
    private TestSeriesFragment testSeriesFragment;
    /**
     * id, name, linkType and title hold a share request that waits on the permission dialog.
     * generateDynamicLink fills the first three and nulls title; shareWithoutLink sets only title.
     */
    private String id;
    private String name;
    private String linkType;
    private String title;

    public MyTestSeriesFragment() {}

    /**
     * This constructor sets the parent; a fragment the system restores takes it from
     * getParentFragment in onViewCreated. The browse click below calls switchToAllCourses on it.
     */
    public MyTestSeriesFragment(TestSeriesFragment testSeriesFragment) {
        this.testSeriesFragment = testSeriesFragment;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_test_series, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myTestSeriesFragment = this;
        if (testSeriesFragment == null) testSeriesFragment = (TestSeriesFragment) getParentFragment();
        testSeriesList = view.findViewById(R.id.test_series_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        noTestSeriesLayout = view.findViewById(R.id.no_test_series_layout);
        browseTestSeries = view.findViewById(R.id.browse_test_series);
        testSeriesSwipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // Fetches only when the view model holds no series yet, so a view recreated over the same
        // view model reuses what it already loaded.
        if(testSeriesViewModel.getMyTestSeries().isEmpty()) { testSeriesViewModel.fetchMyTestSeries(myTestSeriesFragment); }
        // Renders at once from whatever the view model holds, even before a fetch returns.
        setTestSeries(testSeriesViewModel.getMyTestSeries());
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);

        // A pull on the refresh indicator starts a new fetch; setTestSeries or
        // setLayoutForNoConnection stops the spinner when they run.
        testSeriesSwipeRefresh.setOnRefreshListener(() -> testSeriesViewModel.fetchMyTestSeries(myTestSeriesFragment));
        browseTestSeries.setOnClickListener(view1 -> testSeriesFragment.switchToAllCourses());
    }

    @Override
    public void setSelectedTestSeries(TestSeriesModel testSeriesModel) {
        // Clears the hide-solution flag before storing the selection, so a series opened from this
        // list starts with solutions visible.
        testSeriesViewModel.setHideSolution(false);
        testSeriesViewModel.setSelectedTestSeries(testSeriesModel);
    }

    @Override
    public void setSelectedTestSeries(QuizTestSeriesDataModel testSeriesModel) {

    }

    @Override
    public void setMyTest() {
        // Marks the view model as showing the user's own series rather than all series.
        this.testSeriesViewModel.setMyTestSeries(true);
    }

    @Override
    public void setTestSeries(List<TestSeriesModel> testSeriesModels) {
        this.noNetworkLayout.setVisibility(View.GONE);
        this.testSeriesSwipeRefresh.setRefreshing(false);
        // The view model's flag decides between list and empty layout. The list passed in and the
        // filtered count are not checked here.
        if(testSeriesViewModel.isMyTestSeriesPresent()){
            testSeriesList.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            noTestSeriesLayout.setVisibility(View.GONE);
            testSeriesSwipeRefresh.setRefreshing(false);
            List<TestSeriesModel> models= new ArrayList<>();
            int count;
            // Only keep series that contain at least one test or pdf
            for(TestSeriesModel series : testSeriesModels){
                // The counts arrive as numeric strings and are summed, with null counting as zero.
                // For example, "0" tests and "3" pdfs give 3, so the series is kept; "0" and null
                // give 0, so it is dropped.
                count = 0;
                if(series.getTotalTestTitle()!= null)
                    count += Integer.parseInt(series.getTotalTestTitle());
                if(series.getTotaltestpdf()!= null)
                    count += Integer.parseInt(series.getTotaltestpdf());
                if(count > 0)
                    models.add(series);
            }
            // The host activity is cast to TestSeriesListener, so it must implement that
            // interface. The purchase status comes from preferences under STACK_PURCHASE_STATUS,
            // with "0" when unset.
            testSeriesAdapter = new TestSeriesAdapter(getLifecycleActivity(), (TestSeriesListener) getLifecycleActivity(), myTestSeriesFragment,this,models,
                    sharedPreferences.getString("STACK_PURCHASE_STATUS", "0"));
            testSeriesList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            testSeriesList.setAdapter(testSeriesAdapter);
            testSeriesAdapter.notifyDataSetChanged();
        } else {
            noTestSeriesLayout.setVisibility(View.VISIBLE);
            testSeriesList.setVisibility(View.GONE);
        }
    }

    @Override
    public void setQuizTestSeries(List<QuizTestSeriesDataModel> testSeriesModels) {

    }

    @Override
    public void setLayoutForNoConnection() {
        testSeriesSwipeRefresh.setRefreshing(false);
        testSeriesList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
        noTestSeriesLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the view model on every return to the foreground, since the fetch may have
        // finished while the fragment was paused.
        setTestSeries(testSeriesViewModel.getMyTestSeries());
    }

    @Override
    public void generateDynamicLink(String itemId, String itemTitle,String type, Bitmap thumbnail) {
        // With permission granted, the link is generated at once with the thumbnail.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            this.dynamicLinksViewModel.generateDynamicLink(itemId, itemTitle,type, thumbnail);
        else {
            id = itemId;
            name = itemTitle;
            linkType = type;
            title = null;
            // The thumbnail is not stored, so the request replayed after the grant passes null for
            // it.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A null title with all three link fields set means a deferred link request.
                // Anything else is treated as a deferred plain share using title.
                if (title == null && id != null && name != null && linkType != null)
                    dynamicLinksViewModel.generateDynamicLink(id, name, linkType, null);
                else {
                    // The message is the course_get string, the quoted title, course_get_from
                    // formatted with the fixed academy name, then download_the on a new line.
                    String message = getLifecycleActivity().getResources().getString(R.string.course_get) + " \"" + title + "\" " +
                            getLifecycleActivity().getResources().getString(R.string.course_get_from, "Sample Academy") + "\n" +
                            getLifecycleActivity().getResources().getString(R.string.download_the);
                    AppUtil.share(getLifecycleActivity(), message);
                }
            } else
                Toast.makeText(getContext(), getLifecycleActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
        }
        // The superclass is called for every request code, including 9, after this fragment's own
        // handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void shareWithoutLink(String titleText) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String message = getLifecycleActivity().getResources().getString(R.string.course_get) + " \"" + titleText + "\" " +
                    getLifecycleActivity().getResources().getString(R.string.course_get_from, "Sample Academy") + "\n" +
                    getLifecycleActivity().getResources().getString(R.string.download_the);
            AppUtil.share(getLifecycleActivity(), message);
        } else {
            // Only the title is kept; id, name and linkType stay as they were, and the grant
            // handler relies on a non-null title to choose the plain share.
            title = titleText;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }
}
