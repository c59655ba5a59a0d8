package com.tornevo.core.model;

/** The BharatX transaction the server created (post/create_transaction). */
public class BharatXResponseModel {
    private BharatXDataModel data;

    public BharatXDataModel getData() {
        return data;
    }
}
