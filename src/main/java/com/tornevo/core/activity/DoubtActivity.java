package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tornevo.core.R;
import com.tornevo.core.fragment.DoubtFragment;
import com.tornevo.core.fragment.OldDoubtExpandedFragment;
import com.tornevo.core.viewmodel.DoubtsViewModel;

/**
 * The doubts tile's screen: all doubts (DoubtFragment), or with the extra mine the user's own, in
 * R.id.content, where a doubt's comments open too. An image picked for a realtime answer (DoubtsViewModel.SelectImage) goes on to the
 * OldDoubtExpandedFragment on show.
 */
public class DoubtActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doubt);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new DoubtFragment(getIntent().getBooleanExtra("mine", false), false)).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(OldDoubtExpandedFragment.TAG);
        if (requestCode == DoubtsViewModel.SELECT_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null
                && fragment instanceof OldDoubtExpandedFragment) {
            ((OldDoubtExpandedFragment) fragment).onUriUpdate(data.getData(), this);
        }
    }
}
