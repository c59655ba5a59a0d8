/*
 * Callbacks for a course's recorded content: topics, concepts, recordings, free content and
 * subjects, each as its own list. It extends CommonListener, so implementers also take the wait
 * dialog, logout and payment callbacks.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;

import java.util.List;

/** Receives the recorded content of a course. */
public interface RecordedListener extends CommonListener {
    void setAllTopics(List<AllTopicModel> allTopics);
    void setAllConcept(List<AllConceptModel> list);
    void setAllRecorded(List<AllRecordModel> list);
    void setFreeContent(List<AllRecordModel> list);
    void setCourseSubjects(List<MyCourseStudyModel> list);
    /**
     * Tells the host to show or hide its loading state.
     */
    void loading(boolean value);
}
