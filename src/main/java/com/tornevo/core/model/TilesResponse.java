package com.tornevo.core.model;

public class TilesResponse {
    // get/appsettings: the home tile configuration, kept as TILES_CONFIG.
    private TilesModel data;

    public TilesModel getData() {
        return data;
    }
}
