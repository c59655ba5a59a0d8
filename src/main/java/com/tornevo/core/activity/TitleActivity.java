package com.tornevo.core.activity;

import android.os.Bundle;

/**
 * A screen that only an Intent names: it shows its title, the "title" extra when one is passed,
 * else its label.
 */
public class TitleActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentTitle();
    }
}
