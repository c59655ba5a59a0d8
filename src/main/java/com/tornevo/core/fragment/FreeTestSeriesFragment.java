/*
 * Shows the free test series held by the view model as a list, fetching from it when its cache is
 * empty or on pull-to-refresh. The fragment passes itself as the listener to fetchFreeTestSeries,
 * and setTestSeries and setLayoutForNoConnection switch the screen between the list and the
 * no-network layout. Each setTestSeries call drops series with no tests and builds a new adapter.
 * Sharing either runs at once when write-storage permission is held, or saves its arguments in
 * fields and requests the permission with code 9, after which onRequestPermissionsResult resumes
 * from those saved fields.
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

public class FreeTestSeriesFragment extends CustomFragment implements TestSeriesFragmentListener, DynamicLinkListener {

    public static final String TAG = "FreeTestSeriesFragment";

    private TestSeriesViewModel testSeriesViewModel;
    private DynamicLinksViewModel dynamicLinksViewModel;

    private TestSeriesAdapter testSeriesAdapter;

    private RecyclerView testSeriesList;

    private LinearLayout noNetworkLayout;
    private SwipeRefreshLayout testSeriesSwipeRefresh;
    /**
     * This fragment itself, set in onViewCreated and handed to the view model and adapter as their
     * listener.
     */
    private FreeTestSeriesFragment freeTestSeriesFragment;

    /**
     * id, name, linkType and title hold a share request while the permission prompt is open.
     * generateDynamicLink clears title, so a null title marks a pending link; shareWithoutLink
     * sets title, which selects the plain-text share.
     */
    private String id;
    private String name;
    private String linkType;
    private String title;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_free_test_series, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        freeTestSeriesFragment = this;

        this.testSeriesList = view.findViewById(R.id.test_series_list);
        this.noNetworkLayout = view.findViewById(R.id.no_network_layout);
        this.testSeriesSwipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);

        this.testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);

        // The view model is scoped to this fragment, so a recreated view reuses its list and the
        // network call is skipped when items are already cached.
        if(this.testSeriesViewModel.getFreeTestSeries().isEmpty()) {
            this.testSeriesViewModel.fetchFreeTestSeries(freeTestSeriesFragment);
        }

        // Draws whatever is cached now, possibly an empty list, before any fetch has returned.
        setTestSeries(this.testSeriesViewModel.getFreeTestSeries());
        this.dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);

        // A pull always fetches again, whatever the cache holds.
        this.testSeriesSwipeRefresh.setOnRefreshListener(() -> testSeriesViewModel.fetchFreeTestSeries(freeTestSeriesFragment));
    }

    /**
     * The quiz forms of the listener do nothing on this screen.
     */
    @Override
    public void setSelectedTestSeries(QuizTestSeriesDataModel testSeriesModel) {

    }

    @Override
    public void setQuizTestSeries(List<QuizTestSeriesDataModel> quizTestSeriesDataModels) {

    }

    @Override
    public void setSelectedTestSeries(TestSeriesModel testSeriesModel) {
        // Clears the hide-solution flag before the series is stored as selected.
        this.testSeriesViewModel.setHideSolution(false);
        this.testSeriesViewModel.setSelectedTestSeries(testSeriesModel);
    }

    @Override
    public void setTestSeries(List<TestSeriesModel> testSeriesModelList) {
        this.testSeriesList.setVisibility(View.VISIBLE);
        this.noNetworkLayout.setVisibility(View.GONE);
        // Stops the refresh spinner whichever path led here.
        this.testSeriesSwipeRefresh.setRefreshing(false);

        List<TestSeriesModel> list = new ArrayList<>();

        // Keeps only items whose test count string parses above zero, so "0" is dropped and "3" is
        // kept. A non-numeric value throws NumberFormatException.
        for (TestSeriesModel item : testSeriesModelList) {
            if (Integer.parseInt(item.getTotalTestTitle()) > 0) {
                list.add(item);
            }
        }

        // The host activity is cast to TestSeriesListener, so it must implement that interface.
        // The purchase status comes from shared preferences and defaults to "0".
        this.testSeriesAdapter = new TestSeriesAdapter(this.getLifecycleActivity(), (TestSeriesListener) this.getLifecycleActivity(), freeTestSeriesFragment, this, list, sharedPreferences.getString("STACK_PURCHASE_STATUS", "0"));
        this.testSeriesList.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
        this.testSeriesList.setAdapter(this.testSeriesAdapter);
        this.testSeriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMyTest() {
        this.testSeriesViewModel.setMyTestSeries(false);
    }

    @Override
    public void setLayoutForNoConnection() {
        this.testSeriesSwipeRefresh.setRefreshing(false);
        this.testSeriesList.setVisibility(View.GONE);
        this.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list from the cache each time the fragment resumes, including the first
        // resume right after onViewCreated.
        setTestSeries(this.testSeriesViewModel.getFreeTestSeries());
    }

    @Override
    public void generateDynamicLink(String contentId, String name, String type, Bitmap banner) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            this.dynamicLinksViewModel.generateDynamicLink(contentId, name, type, banner);
        } else {
            // Saves the arguments for onRequestPermissionsResult. The banner is not saved, so a
            // link made after the prompt is generated with a null banner.
            this.id = contentId;
            this.name = name;
            this.linkType = type;
            this.title = null;
            // Request code 9 is the one that onRequestPermissionsResult checks.
            this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A pending link needs a null title and all three link fields set. Any other state
                // shares plain text with the saved title.
                if (this.title == null && this.id != null && this.name != null && this.linkType != null)
                    this.dynamicLinksViewModel.generateDynamicLink(id, name, linkType, null);
                else {
                    // Builds the text as course_get, the quoted title, course_get_from formatted
                    // with a fixed academy name, a newline, then download_the.
                    String text = this.getLifecycleActivity().getResources().getString(R.string.course_get)
                            + " \"" + this.title + "\" "
                            + this.getLifecycleActivity().getResources().getString(R.string.course_get_from, "Example Academy") + "\n"
                            + this.getLifecycleActivity().getResources().getString(R.string.download_the);
                    AppUtil.share(this.getLifecycleActivity(), text);
                }
            } else
                Toast.makeText(this.getContext(), this.getLifecycleActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
        }
        // Passed to the superclass for every request code, including 9.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void shareWithoutLink(String title) {
        // Needs the same permission as link sharing. Without it, the title is saved and the text
        // is built later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String text = this.getLifecycleActivity().getResources().getString(R.string.course_get)
                    + " \"" + title + "\" "
                    + this.getLifecycleActivity().getResources().getString(R.string.course_get_from, "Example Academy") + "\n"
                    + this.getLifecycleActivity().getResources().getString(R.string.download_the);
            AppUtil.share(this.getLifecycleActivity(), text);
        }
        else {
            this.title = title;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }
}
