package com.tornevo.core.model;

/**
 * The item type the server records with a purchase (form field itemtype / item_type).
 */
public enum PurchaseType {
    Course(1), Counselling(6), DynamicNotes(5), TestSeries(3);

    private final int key;

    PurchaseType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
