package com.tornevo.core.activity;

import android.os.Bundle;

/**
 * Opened from the home tiles; a scanned course opens through nextActivity(id, testId). It shows its title: the tile's "title" extra when one is passed, else its label.
 */
public class QRScannerActivity extends CourseHostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentTitle();
    }
}
