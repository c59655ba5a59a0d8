package com.tornevo.core.listener;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.List;

/** Receives study pass categories, list and base url. */
public interface StudyPassListener {
    void setStudyPassCategories(List<? extends CourseCategoryItem> stackCategories);
    void setStudyPassList(List<StudyPassDataModel> stackList);
    void setBaseUrl(String url);
}
