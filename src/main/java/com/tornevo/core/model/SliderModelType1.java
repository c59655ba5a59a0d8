package com.tornevo.core.model;

public class SliderModelType1 {
}
