/*
 * Shows every test series from TestSeriesViewModel in a swipe-to-refresh list, keeping only series
 * that report at least one test or PDF. onViewCreated looks up the views, fetches only when the
 * view model's cache is empty and renders whatever is cached; the view model then calls back into
 * setTestSeries or setLayoutForNoConnection. onResume renders the cache again. Sharing follows a
 * permission flow: without storage permission, the request is stored in fields and resumed in
 * onRequestPermissionsResult under request code 9.
 */
package com.tornevo.core.fragment;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
import androidx.annotation.Nullable;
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

import timber.log.Timber;

public class AllTestSeriesFragment extends CustomFragment implements TestSeriesFragmentListener, DynamicLinkListener{

    public static final String TAG = "AllTestSeriesFragment";
    private TestSeriesViewModel testSeriesViewModel;
    private RecyclerView testSeriesList;
    private LinearLayout noNetworkLayout, noTestSeriesLayout;
    private TextView noTestSeriesMessage;
    private SwipeRefreshLayout testSeriesSwipeRefresh;
    private DynamicLinksViewModel dynamicLinksViewModel;
    private TestSeriesAdapter testSeriesAdapter;
    /**
     * Set to this in onViewCreated and passed as the listener to fetches and to the adapter.
     */
    private AllTestSeriesFragment allTestSeriesFragment;
    /**
     * These fields hold a pending share across the permission request; a null title marks a link
     * request, and a non-null title marks a text share.
     */
    private String title;
    private String name;
    private String id;
    private String linkType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.e("onCreateView");
        return inflater.inflate(R.layout.fragment_test_series, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.e("onViewCreated");
        this.allTestSeriesFragment = this;

        // The views must be found before setTestSeries runs below, because it writes to all of
        // them.
        this.testSeriesList = view.findViewById(R.id.test_series_list);
        this.noNetworkLayout = view.findViewById(R.id.no_network_layout);
        this.noTestSeriesLayout = view.findViewById(R.id.no_test_series_layout);
        this.noTestSeriesMessage = view.findViewById(R.id.no_test_series_message);
        this.testSeriesSwipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);

        this.testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // Fetches only when nothing is cached. An empty cache is still rendered at once and shows
        // the no-test-series layout until the fetch calls back.
        if (this.testSeriesViewModel.getAllTestSeries().isEmpty())
            this.testSeriesViewModel.fetchAllTestSeries(this.allTestSeriesFragment);
        setTestSeries(this.testSeriesViewModel.getAllTestSeries());
        this.dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
        this.testSeriesSwipeRefresh.setOnRefreshListener(() -> this.testSeriesViewModel.fetchAllTestSeries(this.allTestSeriesFragment));
    }

    @Override
    public void setSelectedTestSeries(TestSeriesModel testSeries) {
            testSeriesViewModel.setHideSolution(false);
            this.testSeriesViewModel.setSelectedTestSeries(testSeries);
    }

    @Override
    public void setQuizTestSeries(List<QuizTestSeriesDataModel> quizTestSeriesDataModels) {

    }

    @Override
    public void setSelectedTestSeries(QuizTestSeriesDataModel quizTestSeries) {

    }

    @Override
    public void setTestSeries(List<TestSeriesModel> testSeriesModelList) {
        Timber.e("setTestSeries");
        if (testSeriesModelList.size() == 0) {
            setNoTestSeriesLayout();
        } else {
            this.testSeriesList.setVisibility(View.VISIBLE);
            this.noNetworkLayout.setVisibility(View.GONE);
            this.noTestSeriesLayout.setVisibility(View.GONE);
            this.testSeriesSwipeRefresh.setRefreshing(false);
            List<TestSeriesModel> seriesWithTests = new ArrayList<>();
            for (TestSeriesModel testSeriesModel : testSeriesModelList) {
                int totalTest = 0;
                if (testSeriesModel.getTotalTestTitle() != null) {
                    totalTest = totalTest + Integer.parseInt(testSeriesModel.getTotalTestTitle());
                }
                if (testSeriesModel.getTotaltestpdf() != null) {
                    totalTest = totalTest + Integer.parseInt(testSeriesModel.getTotaltestpdf());
                }
                if (totalTest > 0) {
                    seriesWithTests.add(testSeriesModel);
                }
            }
            // The host activity must implement TestSeriesListener for this cast to work. The
            // purchase status comes from shared preferences and defaults to "0".
            this.testSeriesAdapter = new TestSeriesAdapter(getLifecycleActivity(),(TestSeriesListener) getLifecycleActivity(), this.allTestSeriesFragment, this, seriesWithTests,
                    sharedPreferences.getString("STACK_PURCHASE_STATUS", "0"));
            this.testSeriesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            this.testSeriesList.setAdapter(this.testSeriesAdapter);
            this.testSeriesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows only the offline layout and stops the refresh spinner.
     */
    @Override
    public void setLayoutForNoConnection() {
        Timber.e("setLayoutForNoConnection");
        this.testSeriesSwipeRefresh.setRefreshing(false);
        this.testSeriesList.setVisibility(View.GONE);
        this.noTestSeriesLayout.setVisibility(View.GONE);
        this.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the empty layout and also stops the refresh spinner.
     */
    public void setNoTestSeriesLayout() {
        this.testSeriesSwipeRefresh.setRefreshing(false);
        this.noTestSeriesLayout.setVisibility(View.VISIBLE);
        this.testSeriesList.setVisibility(View.GONE);
        this.noNetworkLayout.setVisibility(View.GONE);
    }

    @Override
    public void setMyTest() {
        this.testSeriesViewModel.setMyTestSeries(false);
    }

    @Override
    public void onResume() {
        // Renders the view model's cache again on return to the screen, without fetching.
        super.onResume();
        Timber.e("onResume");
        setTestSeries(this.testSeriesViewModel.getAllTestSeries());
    }

    @Override
    public void generateDynamicLink(String itemId, String itemTitle, String linkType, Bitmap shareIcon) {
        if (ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            this.dynamicLinksViewModel.generateDynamicLink(itemId, itemTitle, linkType, shareIcon);
        } else {
            this.id = itemId;
            this.name = itemTitle;
            this.linkType = linkType;
            this.title = null;
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (this.title == null && this.id != null && this.name != null && this.linkType != null) {
                    dynamicLinksViewModel.generateDynamicLink(this.id, this.name, this.linkType, null);
                } else {
                    String course_shareable_text = getLifecycleActivity().getResources().getString(R.string.course_get) + " \"" + this.title + "\" " + getLifecycleActivity().getResources().getString(R.string.course_get_from, "Sample Learning") + "\n" + getLifecycleActivity().getResources().getString(R.string.download_the);
                    AppUtil.share(getContext(), course_shareable_text);
                }
            } else {
                Toast.makeText(getContext(), getLifecycleActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void shareWithoutLink(String text) {
        if (ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String course_shareable_text = getLifecycleActivity().getResources().getString(R.string.course_get) + " \"" + text + "\" " + getLifecycleActivity().getResources().getString(R.string.course_get_from, "Sample Learning") + "\n" + getLifecycleActivity().getResources().getString(R.string.download_the);
            AppUtil.share(getContext(), course_shareable_text);
        } else {
            this.title = text;
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 9);
        }
    }
}
