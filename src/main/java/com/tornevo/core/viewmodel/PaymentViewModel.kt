package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.R
import com.tornevo.core.listener.PaymentDiscountListener
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.DiscountResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Payment steps of the purchase screens (members come with the screens that call them). */
class PaymentViewModel(application: Application) : CustomViewModel(application) {

    fun resetDiscountModel() {
        discount = null
    }

    /** Whether the payment sheets offer a coupon field (a setting of the app, bools.xml). */
    fun isDiscountEnabled(): Boolean = getApplication<Application>().resources.getBoolean(R.bool.discount_enabled)

    /** Checks the coupon with the server; the listener gets the coupon, or null when it does not apply. */
    fun discount(listener: PaymentDiscountListener, request: DiscountRequestModel) {
        listener.showDialog()
        api.discount(request.couponCode, request.userId, request.itemType, request.itemId).enqueue(object : Callback<DiscountResponseModel> {
            override fun onResponse(call: Call<DiscountResponseModel>, response: Response<DiscountResponseModel>) {
                discount = if (response.isSuccessful) response.body()?.data else null
                listener.showCouponMessage(discount)
            }

            override fun onFailure(call: Call<DiscountResponseModel>, t: Throwable) {
                discount = null
                listener.showCouponMessage(null)
            }
        })
    }

    /** The amount to pay for an item offered at that price (the server takes off an applied coupon). */
    fun getTransactionPrice(offerPrice: String?): Double = offerPrice?.toDoubleOrNull() ?: 0.0
}
