/*
 * Reuses the current-affairs layout to show only the bytes fragment. The fragment is added to
 * cf_fragment_container on first creation only.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.fragment.CurrentAffairsByteFragment;

/** Hosts the current-affairs bytes alone (the bytes tab of the current-affairs screen). */
public class CurrentAffairsByteActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs);
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState != null) return;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.cf_fragment_container, new CurrentAffairsByteFragment()).commit();
    }
}
