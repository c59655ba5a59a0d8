package com.tornevo.core.activity;

/**
 * The first player of a course record: plays the record's download link (the "url" extra) as
 * StreamingActivity does.
 */
public class VideoDownloadActivity extends StreamingActivity {
}
