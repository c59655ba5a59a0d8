package com.tornevo.core.model;

/** The banner as the tile home reads it from SLIDER_LIST: the same item as SliderModel. */
public class SliderModelType1 extends SliderModel {
}
