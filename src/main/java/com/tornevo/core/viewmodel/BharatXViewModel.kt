package com.tornevo.core.viewmodel

import android.app.Application
import android.widget.Toast
import com.tornevo.core.R
import com.tornevo.core.listener.BharatXPaymentListener
import com.tornevo.core.model.BharatXResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** BharatX EMI checkout: the server creates the transaction, whose checkout page the listener opens. */
class BharatXViewModel(application: Application) : CustomViewModel(application) {

    /** Creates the BharatX transaction of the item for the signed-in user (post/create_transaction), with the coupon as typed. */
    fun initiatePayment(listener: BharatXPaymentListener, amount: Long, itemType: Int, itemId: Int, couponCode: String?) {
        api.initiateBharatX(amount, loginManager.emailId, loginManager.name, loginManager.number, itemType, itemId, "", couponCode, "android")
            .enqueue(object : Callback<BharatXResponseModel> {
                override fun onResponse(call: Call<BharatXResponseModel>, response: Response<BharatXResponseModel>) {
                    val transaction = response.body()?.data
                    if (response.isSuccessful && transaction != null) listener.transactionCreated(transaction) else failed()
                }

                override fun onFailure(call: Call<BharatXResponseModel>, t: Throwable) = failed()
            })
    }

    private fun failed() = Toast.makeText(getApplication(), R.string.transaction_initiation_failed, Toast.LENGTH_LONG).show()
}
