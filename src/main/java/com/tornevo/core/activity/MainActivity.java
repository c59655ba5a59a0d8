package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.fragment.FitAppHomeFragment;
import com.tornevo.core.fragment.HomeFragment;
import com.tornevo.core.fragment.NewHomeFragment;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.DashboardViewModel;

/**
 * The app's launcher activity: it hosts the home screen, the tile grid of the server's tile
 * configuration (NewHomeFragment) when there is one, the course home (FitAppHomeFragment) when
 * that configuration has no tiles, else the fixed tiles (HomeFragment).
 */
public class MainActivity extends CourseHostActivity {
    private ProgressDialog pleaseWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            showPleaseWaitDialog();
            new ViewModelProvider(this).get(DashboardViewModel.class).fetchTiles(this::showHome);
        }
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

    public void showPleaseWaitDialog() {
        pleaseWaitDialog = ProgressDialog.show(this, null, getString(R.string.please_wait));
    }

    public void dismissPleaseWaitDialog() {
        if (pleaseWaitDialog != null && pleaseWaitDialog.isShowing()) pleaseWaitDialog.dismiss();
    }

    // FitApp home (issue 8).
    /** A category's courses. */
    public void showAllCourses(CourseCategoryItem category) {
        startActivity(new Intent(this, CourseActivity.class).putExtra("title", category.getExamCategory()));
    }

    /** Selects the study-pass stack served at apiUrl (SELECTED_STACK) and shows its courses. */
    public void redirectToStackCourses(String apiUrl) {
        AppUtil.getAppPreferences(this).edit().putString("SELECTED_STACK", apiUrl).commit();
        startActivity(new Intent(this, ExampurStyleCourseActivity.class));
    }
}
