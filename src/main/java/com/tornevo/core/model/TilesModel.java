package com.tornevo.core.model;

import java.util.List;

public class TilesModel {
    // The home tile grid: its column count, its theme (1 to 6) and its tiles.
    private String tileSpan;
    private String theme;
    private List<Tile> tiles;

    public String getTileSpan() {
        return tileSpan;
    }

    public String getTheme() {
        return theme;
    }

    public List<Tile> getTiles() {
        return tiles;
    }
}
