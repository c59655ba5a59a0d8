package com.tornevo.core.model;

import java.util.List;

public class TilesResponse {
    // get/appsettings: the app's settings rows; the first is the home tile configuration (TILES_CONFIG).
    private List<TilesModel> data;

    public List<TilesModel> getData() {
        return data;
    }
}
