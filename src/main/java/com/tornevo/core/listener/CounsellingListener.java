package com.tornevo.core.listener;

import com.tornevo.core.model.CounsellingDataModel;

import java.util.List;

/**
 * Counselling screens. CounsellingViewModel reports through onSuccess, onSuccessPostCall and
 * onErrorPostCall; the screens implement setData, noData, initiatePayment, insertLead and
 * paymentCompleted, so the view model's calls lead to those by default.
 */
public interface CounsellingListener extends CommonListener {
    void setData(List<CounsellingDataModel> list);

    void noData();

    void initiatePayment();

    void insertLead(String message);

    void paymentCompleted();

    default void onSuccess(List<CounsellingDataModel> list) {
        setData(list);
    }

    default void onSuccessPostCall(CounsellingDataModel model, String paymentId) {
        paymentCompleted();
    }

    default void onErrorPostCall() {
    }
}
