package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.BharatXPaymentListener
import com.tornevo.core.model.BharatXResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** BharatX EMI checkout (members come with the screens that call them). */
class BharatXViewModel(application: Application) : CustomViewModel(application) {

    /** Creates the EMI transaction for the item; the listener opens its checkout page. */
    fun initiatePayment(listener: BharatXPaymentListener, amount: Long, itemType: Int, itemId: Int, couponCode: String?) {
        api.initiateBharatX(amount, loginManager.emailId, loginManager.name, loginManager.number, itemType, itemId, "", couponCode, "android")
            .enqueue(object : Callback<BharatXResponseModel> {
                override fun onResponse(call: Call<BharatXResponseModel>, response: Response<BharatXResponseModel>) {
                    response.body()?.data?.let { listener.transactionCreated(it) }
                }

                override fun onFailure(call: Call<BharatXResponseModel>, t: Throwable) {
                }
            })
    }
}
