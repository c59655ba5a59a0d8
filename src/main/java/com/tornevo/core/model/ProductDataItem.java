package com.tornevo.core.model;

import java.io.Serializable;

public class ProductDataItem implements Serializable {
    private String id;
    private String title;
    private String image;
    private String demoPdf;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDemoPdf() {
        return demoPdf;
    }
}
