/*
 * Callbacks for the doubt screens: the lists of exams, doubts, comments and teachers to show, and
 * the outcome of adding or deleting an item.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

/** Receives doubt exams, doubts, comments and teachers, and add or delete results. */
public interface DoubtsListener {
    void setDoubtExams(List<DoubtExamDataModel> doubtExams);
    void setDoubtList(List<DoubtListDataModel> doubts);
    void setDoubtComments(List<DoubtCommentDataModel> doubtComments);
    void setTeachers(List<TeacherModel> teacherModelList);
    /**
     * The flag tells a comment from a doubt, so one callback serves both; the same holds for
     * doubtDeletedSuccessfully.
     */
    void doubtAddedSuccessfully(boolean isComment);
    void doubtDeletedSuccessfully(boolean isComment);
}
