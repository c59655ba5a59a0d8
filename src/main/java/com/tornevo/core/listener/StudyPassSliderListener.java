package com.tornevo.core.listener;

import com.tornevo.core.model.SliderModel;

import java.util.List;

/** Receives the study pass slider. */
public interface StudyPassSliderListener {
    void setSlider(List<SliderModel> sliderList);
}
