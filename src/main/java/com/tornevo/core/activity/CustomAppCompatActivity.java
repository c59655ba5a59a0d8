package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: every fragment's host (CustomFragment casts it to this type).
 */
public class CustomAppCompatActivity extends AppCompatActivity {
}
