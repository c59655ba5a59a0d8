/*
 * Two read-only String fields; the price is held as text, not a number.
 */
package com.tornevo.core.model;

public class CounsellingDataModel {
    private String cId;
    private String cPrice;

    public String getCId() {
        return cId;
    }

    public String getCPrice() {
        return cPrice;
    }
}
