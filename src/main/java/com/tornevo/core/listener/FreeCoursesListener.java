/*
 * Callbacks for free content: live and upcoming classes, study data and exams, plus noData when
 * there is nothing to show.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;

import java.util.List;

/** Receives the free classes, study data and free course exams. */
public interface FreeCoursesListener {
    /**
     * The wildcard lets callers pass lists of any subtype; implementers can read the elements but
     * not add to the list.
     */
    void setLiveAndUpcomingData(List<? extends FreeClassModel> courseData);
    void setStudyData(List<? extends YoutubeClassStudyModel> courseData);
    void setFreeCourses(List<? extends YoutubeClassExamListModel> exams);
    void noData();
}
