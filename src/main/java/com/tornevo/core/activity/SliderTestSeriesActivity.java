package com.tornevo.core.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.CourseTestSeriesAdapter;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

/**
 * The test series of the course a feed item names (extras "type" 3 and "id"); a row opens its
 * series' screen.
 */
public class SliderTestSeriesActivity extends TestSeriesActivity implements CourseTestSeriesAdapter.CourseTestSeriesAdapterListener {

    private CourseTestSeriesAdapter courseTestSeriesAdapter;

    @Override
    protected void showTestSeries() {
        courseTestSeriesAdapter = new CourseTestSeriesAdapter(this, this);
        RecyclerView list = findViewById(R.id.test_series_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(courseTestSeriesAdapter);
        testSeriesViewModel.fetchCourseTestSeries(this, String.valueOf(getIntent().getExtras().get("id")));
    }

    /** The view model hands on the course's rows, CourseTestSeriesDataModels. */
    @Override
    @SuppressWarnings("unchecked")
    public void setTestSeries(List<TestSeriesModel> testSeriesModelList) {
        courseTestSeriesAdapter.addData((List<CourseTestSeriesDataModel>) (List<?>) testSeriesModelList);
    }

    @Override
    public void adapterOnClick(CourseTestSeriesDataModel singleItem) {
        setSelectedTestSeries(singleItem);
        moveToTestTitleFragment(singleItem.isPaid());
    }
}
