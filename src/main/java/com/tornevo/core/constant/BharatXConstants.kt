/*
 * Holds fixed values for a BharatX payment integration and decides whether an instalment amount
 * allows payment.
 */
package com.tornevo.core.constant

import com.tornevo.core.utils.AppUtil

object BharatXConstants {
    const val BASE_URL = "https://web.bharatx.tech/"
    const val TRANSACTION_MODEL = "BHARATX_TRANSACTION_MODEL"
    const val STATUS_ENDPOINT = "api/transaction/status"
    const val REDIRECT_URL = "app.example"
    const val EXCEPTION_NUMBER = "9000000000"

    /**
     * Null, empty, "-1" and "0" give false, and "499" gives true.
     */
    fun enablePayment(installmentAmount: String?): Boolean = !(AppUtil.isNullOrEmpty(installmentAmount) || installmentAmount == "-1" || installmentAmount == "0")

    const val PARTNERID = "YOUR_PARTNER_ID"
}
