package com.tornevo.core.activity;

/**
 * A subscription course by its id (extra id); only the course cards open it here, so it shows its title.
 */
public class SliderCourseActivity extends TitleActivity {
}
