package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.fragment.HomeFragment;
import com.tornevo.core.fragment.NewHomeFragment;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.DashboardViewModel;

/**
 * The app's launcher activity: it hosts the home screen, the tile grid of the server's tile
 * configuration (NewHomeFragment) when there is one, else the fixed tiles (HomeFragment).
 */
public class MainActivity extends CustomAppCompatActivity {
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
        boolean tiles = AppUtil.getSecondaryAppPreferences(this).getString("TILES_CONFIG", null) != null;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, tiles ? new NewHomeFragment() : new HomeFragment())
                .commit();
    }

    public void showPleaseWaitDialog() {
        pleaseWaitDialog = ProgressDialog.show(this, null, getString(R.string.please_wait));
    }

    public void dismissPleaseWaitDialog() {
        if (pleaseWaitDialog != null && pleaseWaitDialog.isShowing()) pleaseWaitDialog.dismiss();
    }
}
