/*
 * Shows the syllabus layout with a title and puts ExternalBookFragment into its container on first
 * creation.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.databinding.ActivitySyllabusBinding;
import com.tornevo.core.fragment.ExternalBookFragment;

/** Shows ExternalBookFragment under the title: the tile's "title" extra when one is passed, else its label. */
public class ExternalBookActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySyllabusBinding binding = ActivitySyllabusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String extra = getIntent().getStringExtra("title");
        // When no "title" extra is passed, getTitle() gives the activity's label.
        binding.title.setText(extra != null ? extra : getTitle());
        // Skipped on recreation, where the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ExternalBookFragment()).commit();
        }
    }
}
