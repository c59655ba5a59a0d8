/*
 * Holds one constant, the list of tile type names. Arrays.asList makes a fixed-size list, so its
 * entries can be replaced but adding or removing one throws UnsupportedOperationException.
 */
package com.tornevo.core.model;

import java.util.Arrays;
import java.util.List;

/**
 * Has no instance members, only the static list.
 */
public class TileType {
    /** The tile types the home grid can open; tiles of other types are left out. */
    public static final List<String> ALL_TYPES = Arrays.asList("FREE_COURSES", "ZOOM_CLASSES",
            "CURRENT_AFFAIRS_BYTES", "MOCK_TEST_PDF", "SYLLABUS", "PDF_TIMETABLE", "TIMETABLE", "PREVIOUS_YEAR",
            "OFFLINE_CENTRES", "CATEGORIZED_COURSES", "EXTERNAL_BOOK", "TEACHERS", "STUDY_MATERIAL",
            "INSTANT_DOUBTS", "QUICK_LINKS", "COUNSELLING", "FEATURED_CLASSES", "E_BOOKS",
            "PREVIOUS_YEAR_WITH_EXAMS", "BLOG", "FEED", "FREE_PAID_COURSE", "AUDIO", "BOOKS", "NOTES",
            "CURRENT_AFFAIRS", "TEST_SERIES", "PDF_DYNAMIC", "PAID_COURSES", "QUIZ_SERIES", "JOB_ALERTS",
            "DISCUSSION", "QR_CODE", "ONLY_BOOKS", "CATEGORIZED_BOOKS", "DAILY_QUIZ");
}
