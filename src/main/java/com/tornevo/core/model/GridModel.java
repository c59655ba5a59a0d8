package com.tornevo.core.model;

public class GridModel {
    // A home tile: its title, icon and background drawables, a count, and the id that picks the screen it opens.
    private String title;
    private int icon;
    private int background;
    private int count;
    private int tileId;

    public GridModel(String title, int icon, int background, int count, int tileId) {
        this.title = title;
        this.icon = icon;
        this.background = background;
        this.count = count;
        this.tileId = tileId;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getBackground() {
        return background;
    }

    public int getTileId() {
        return tileId;
    }
}
