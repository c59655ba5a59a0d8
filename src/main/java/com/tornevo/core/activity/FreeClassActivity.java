package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.fragment.FreeCourseBottomFragment;

/**
 * The free classes tile's screen: the free video courses by exam category (FreeCourseBottomFragment),
 * under the tile's "title" extra when one is passed.
 */
public class FreeClassActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFrame();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, new FreeCourseBottomFragment(getIntent().getStringExtra("title"))).commit();
        }
    }
}
