package com.tornevo.core.model;

public class BharatXResponseModel {
    private BharatXDataModel data;

    public BharatXDataModel getData() {
        return data;
    }
}
