package com.tornevo.core.model;

public class GridModel {
    // A study-pass tile: its name, image address and the id its tap reports.
    private String name;
    private String image;
    private int itemID;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getItemID() {
        return itemID;
    }
}
