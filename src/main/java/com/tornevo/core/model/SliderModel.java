package com.tornevo.core.model;

public class SliderModel {
    // A banner of the home slider: the address of its image.
    private String image;

    public String getImage() {
        return image;
    }
}
