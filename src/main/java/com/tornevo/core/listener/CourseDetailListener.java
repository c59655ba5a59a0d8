package com.tornevo.core.listener;

import com.tornevo.core.model.CourseModel;

/** Receives the selected course and the payment steps of its detail screen. */
public interface CourseDetailListener {
    void setView(CourseModel courseModel);
    void startPayment();
    void startPayTMTransaction();
    void openOTPDialog();
    void hideOTPDialog();
}
