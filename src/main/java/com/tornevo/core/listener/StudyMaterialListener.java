package com.tornevo.core.listener;

import com.tornevo.core.model.StudyModel;

import java.util.List;

/** Receives study material. */
public interface StudyMaterialListener {
    void setData(List<StudyModel> list);
    void noData();
}
