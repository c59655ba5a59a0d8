package com.tornevo.core.listener;

/** Told that the slider data is ready. */
public interface SliderListener {
    void setSlider();
    void hideDialog();
}
