package com.tornevo.core.listener;

/** The host of the test series screens: opens titles and starts payments. */
public interface TestSeriesListener {
    void moveToTestTitleFragment(String isPaid);
    void startTransaction(int itemId, int itemType, String title, double price, int gateway);
}
