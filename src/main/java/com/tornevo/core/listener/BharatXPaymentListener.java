/*
 * One callback receiving the data model of a created transaction.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.BharatXDataModel;

public interface BharatXPaymentListener {
    void transactionCreated(BharatXDataModel bharatXDataModel);
}
