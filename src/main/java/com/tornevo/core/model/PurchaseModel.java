/*
 * Holds one purchase's fields, all set once by the constructor and read by no method here.
 */
package com.tornevo.core.model;

/**
 * The last recorded purchase, kept as JSON under LAST_PURCHASE_MODEL; fields follow post/purchaseapiv5.
 */
public class PurchaseModel {
    private String userid;
    private String itemid;
    /**
     * itemtype is the only int field; PurchaseType keys such as Course 1 or TestSeries 3 fit it.
     */
    private int itemtype;
    private String transactionid;
    private String amount;
    /**
     * Whether study material was chosen is kept as a string, not a boolean.
     */
    private String is_studymaterial_selected;

    public PurchaseModel(String userid, String itemid, int itemtype, String transactionid, String amount, String is_studymaterial_selected) {
        this.userid = userid;
        this.itemid = itemid;
        this.itemtype = itemtype;
        this.transactionid = transactionid;
        this.amount = amount;
        this.is_studymaterial_selected = is_studymaterial_selected;
    }
}
