package com.tornevo.core.listener;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Callbacks every screen gives its view models: the wait dialog, logout, no-result messages and
 * the payment and free-purchase steps (CustomFragment implements them all).
 */
public interface CommonListener {
    void showPleaseWaitDialog();

    void dismissPleaseWaitDialog();

    void logout();

    void checkResult(String orderId, String status, int itemId);

    void setLayoutForNoResult(String message);

    void startPayTMTransaction(int itemId, String status, int uid, int is_mock, int is_pdf);

    void startPayment(Activity act, int itemId, int uid, String title, double price, int is_mock, int is_pdf);

    void startPayment(Activity act, int itemId, int uid, String title, double price, JSONObject jsonObject, String validity, String type, int is_mock, int is_pdf);

    void transactionStatus(String status);

    void freeCoursePurchased();

    void initiateFreeCoursePurchase(String courseType);
}
