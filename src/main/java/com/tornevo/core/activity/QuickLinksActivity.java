package com.tornevo.core.activity;

/**
 * Opened from the home tiles; only their Intents name this screen, so it shows its title: the
 * tile's "title" extra when one is passed, else its label.
 */
public class QuickLinksActivity extends TitleActivity {
}
