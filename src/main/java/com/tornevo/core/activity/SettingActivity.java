package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tornevo.core.R;
import com.tornevo.core.fragment.GeneralFragment;
import com.tornevo.core.fragment.ProfileWithImageFragment;

/**
 * The settings host: its setting_fragment_container shows the account screen, GeneralFragment
 * (given this Intent's extras, such as showPassword), or with the extra profileWithImage the
 * profile with its photo; their links swap their screens into the same container.
 */
public class SettingActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        if (savedInstanceState != null) return;
        Bundle arguments = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        Fragment fragment;
        if (arguments.getBoolean("profileWithImage")) {
            fragment = new ProfileWithImageFragment();
            arguments.putInt("container", R.id.setting_fragment_container);
        } else {
            fragment = new GeneralFragment();
        }
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().add(R.id.setting_fragment_container, fragment).commit();
    }
}
