package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.adapter.StudyMaterialUniqueCategoryAdapter;
import com.tornevo.core.fragment.FitAppHomeFragment;
import com.tornevo.core.fragment.HomeFragment;
import com.tornevo.core.fragment.NewDownloadFragment;
import com.tornevo.core.fragment.NewHomeFragment;
import com.tornevo.core.fragment.StudyPassFragment;
import com.tornevo.core.fragment.SubscriptionCoursesFragment;
import com.tornevo.core.listener.StudyMaterialListener;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

/**
 * The app's launcher activity: it hosts the home screen, the tile grid of the server's tile
 * configuration (NewHomeFragment) when there is one, the course home (FitAppHomeFragment) when
 * that configuration has no tiles, else the fixed tiles (HomeFragment). Its action bar's menu opens
 * the app-wide screens.
 */
public class MainActivity extends CourseHostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            showPleaseWaitDialog();
            DashboardViewModel dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
            dashboardViewModel.fetchYoutubeApis(() -> dashboardViewModel.fetchTiles(this::showHome));
        }
        showStudyMaterialCategories();
    }

    /** Shows the home that the stored tile configuration (TILES_CONFIG) calls for. */
    private void showHome() {
        dismissPleaseWaitDialog();
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) return;
        String config = AppUtil.getSecondaryAppPreferences(this).getString("TILES_CONFIG", null);
        Fragment home = config == null ? new HomeFragment()
                : AppUtil.isNullOrEmpty(new Gson().fromJson(config, TilesModel.class).getTiles()) ? new FitAppHomeFragment() : new NewHomeFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, home)
                .commit();
    }

    /** Back on the home, no study-pass stack is selected (as HomeFragment.onResume does). */
    @Override
    protected void onResume() {
        super.onResume();
        AppUtil.getAppPreferences(this).edit().putString("SELECTED_STACK", "").apply();
    }

    /** Selects the study-pass stack served at apiUrl (SELECTED_STACK) and shows its courses. */
    public void redirectToStackCourses(String apiUrl) {
        AppUtil.getAppPreferences(this).edit().putString("SELECTED_STACK", apiUrl).commit();
        startActivity(new Intent(this, ExampurStyleCourseActivity.class));
    }

    /** The study-material categories (get/studymaterial_unique_categories) in a row under the home; a card opens its PDFs. */
    private void showStudyMaterialCategories() {
        new ViewModelProvider(this).get(StudyMaterialViewModel.class).getStudyMaterialUniqueCategory(new StudyMaterialListener() {
            @Override
            public void setData(List<StudyModel> list) {
            }

            @Override
            public void noData() {
            }

            @Override
            public void setCategories(List<StudyMaterialUniqueCategoryData> list) {
                RecyclerView row = findViewById(R.id.study_material_categories);
                row.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.HORIZONTAL, false));
                row.setAdapter(new StudyMaterialUniqueCategoryAdapter(list, MainActivity.this));
                row.setVisibility(View.VISIBLE);
            }
        });
    }

    /** A category's courses (the category course screen). */
    public void showAllCourses(CourseCategoryItem category) {
        startActivity(new Intent(this, CourseActivity.class).putExtra("category", category.getExamCategory()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /** Profile, settings, course search, purchases and the user's doubts open their screens; downloads, subscriptions and study pass show in the frame. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_profile) startActivity(new Intent(this, SettingActivity.class).putExtra("profileWithImage", true));
        else if (id == R.id.menu_settings) startActivity(new Intent(this, SettingActivity.class));
        else if (id == R.id.menu_search) startActivity(new Intent(this, SearchActivity.class));
        else if (id == R.id.menu_my_purchases) startActivity(new Intent(this, MyPurchaseActivity.class));
        else if (id == R.id.menu_my_doubts) startActivity(new Intent(this, DoubtActivity.class).putExtra("mine", true));
        else if (id == R.id.menu_downloads) moveToNextFragment(new NewDownloadFragment());
        else if (id == R.id.menu_subscriptions) moveToNextFragment(new SubscriptionCoursesFragment());
        else if (id == R.id.menu_study_pass) moveToNextFragment(new StudyPassFragment());
        else return super.onOptionsItemSelected(item);
        return true;
    }
}
