/*
 * Runs the counselling screen's network calls and reports the outcomes through a
 * CounsellingListener. When loading counselling entries, every failure becomes a numeric code for
 * handleError: the HTTP code, 404 for an empty list, 1001 for connectivity, and 1000 otherwise. A
 * purchase runs in order. startPaymentApi registers it, then either createRazorPayApi creates an
 * order or the listener's PayTM flow takes over. After payment, paymentSuccessAPI posts the
 * payment id and records the purchase in shared preferences. Preference writes use commit, so they
 * finish before the next step runs.
 */
package com.tornevo.core.viewmodel

import android.app.Application
import android.widget.Toast

import com.tornevo.core.R
import com.tornevo.core.listener.CounsellingListener
import com.tornevo.core.model.CounsellingDataModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.PaymentResponse
import com.tornevo.core.model.PaymentType
import com.tornevo.core.model.PurchaseModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.RazorPayOrderModel
import com.tornevo.core.utils.AppUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class CounsellingViewModel(application: Application) : CustomViewModel(application) {

    /**
     * Handles the server's confirmation of a completed counselling payment. It keeps the model and
     * the payment id so that the purchase record and the listener call match the request that was
     * sent.
     */
    private class CounsellingPaymentSuccessCallback(
        private val listener: CounsellingListener,
        private val viewModel: CounsellingViewModel,
        private val model: CounsellingDataModel,
        private val paymentId: String?
    ) : Callback<PaymentResponse> {
        override fun onResponse(call: Call<PaymentResponse>, response: Response<PaymentResponse>) {
            // An unsuccessful HTTP response ends here without a word, so the listener hears only
            // of success or of a transport failure.
            if (!response.isSuccessful) return
            viewModel.savePurchaseModel(
                PurchaseModel(
                    viewModel.loginManager.userId,
                    model.cId,
                    PurchaseType.Counselling.key,
                    paymentId,
                    model.cPrice,
                    "0"
                )
            )
            // The purchase just written is cleared at once, so LAST_PURCHASE_MODEL already holds
            // null when the listener runs.
            viewModel.resetPurchaseModel()
            listener.onSuccessPostCall(model, paymentId)
        }

        override fun onFailure(call: Call<PaymentResponse>, t: Throwable) {
            Timber.e("onFailure : PaymentSuccessAPI")
            listener.onErrorPostCall()
        }
    }

    private class CounsellingDataCallback(private val listener: CounsellingListener, private val viewModel: CounsellingViewModel) : Callback<MutableList<CounsellingDataModel>>{
        override fun onResponse(call: Call<MutableList<CounsellingDataModel>>, response: Response<MutableList<CounsellingDataModel>>) {
            // A null body is reported with the response code, as an HTTP error would be, and an
            // empty list becomes 404. So onSuccess only ever receives a list with at least one
            // entry.
            if(!response.isSuccessful || response.body() == null){
                viewModel.handleError(listener, response.code())
            }else if(response.body()!!.isEmpty()) viewModel.handleError(listener, 404) else listener.onSuccess(response.body()!!)
        }

        override fun onFailure(call: Call<MutableList<CounsellingDataModel>>, t: Throwable) {
            // DNS and TLS handshake failures share code 1001 with the offline case, so the UI
            // treats them as connectivity problems.
            if(t is UnknownHostException || t is SSLHandshakeException) viewModel.handleError(listener, 1001) else viewModel.handleError(listener, 1000)
        }
    }

    /**
     * When offline, no request is made and the listener gets 1001 straight away.
     */
    fun getCounsellingData(listener: CounsellingListener){
        if(isOnline()){
            api.getCounsellingData().enqueue(CounsellingDataCallback(listener, this))
        }
        else handleError(listener, 1001)
    }

    /**
     * Registers the purchase before payment, with "0" in the payment-id position. When offline
     * nothing happens and no listener method is called. userId must be a numeric string because it
     * goes through toInt.
     */
    fun startPaymentApi(
        listener: CounsellingListener,
        itemId: Int,
        itemType: Int,
        amount: String?,
        type: PaymentType
    ) {
        if (isOnline()) {
            api.postPurchase(
                loginManager.userId.toInt(),
                itemId,
                "0",
                itemType,
                amount,
                "0",
                "0",
                "-1"
            )
                .enqueue(object : Callback<PaymentResponse> {
                    override fun onResponse(
                        call: Call<PaymentResponse>,
                        response: Response<PaymentResponse>
                    ) {
                        if (response.isSuccessful) {
                            Toast.makeText(
                                getApplication<Application>(),
                                getApplication<Application>().resources.getString(R.string.transaction_initiated),
                                Toast.LENGTH_LONG
                            ).show()
                            // The flow branches only after the server accepts the purchase.
                            // RAZORPAY creates an order first, PAYTM starts the transaction
                            // directly with the amount, and any other type stops after the toast.
                            when (type) {
                                PaymentType.RAZORPAY -> createRazorPayApi(
                                    listener,
                                    itemId,
                                    itemType
                                )
                                PaymentType.PAYTM -> listener.startPayTMTransaction(
                                    itemId, amount, 1, 0, 0
                                )
                                else -> {}
                            }
                        }
                    }

                    override fun onFailure(call: Call<PaymentResponse>, t: Throwable) {
                        Toast.makeText(
                            getApplication<Application>(),
                            getApplication<Application>().resources.getString(R.string.transaction_initiation_failed),
                            Toast.LENGTH_LONG
                        ).show()
                        Timber.e("onFailure : callPaymentApi")
                    }
                })
        }
    }

    /**
     * Requests a payment order carrying the coupon code, the upsell items and the current
     * installment. On success it stores the order id and then calls initiatePayment.
     */
    fun createRazorPayApi(
        listener: CounsellingListener,
        itemId: Int,
        itemType: Int
    ) {
        // Clears the old order id first, so a failed order request leaves the key empty instead of
        // pointing at an earlier order.
        editor.putString("RAZORPAY_ORDER_ID", "")
        editor.commit()

        // Gson returns null for a null string, so when nothing is stored these values can be null.
        // The conditional arguments below then send empty strings instead.
        val tempItems = Gson().fromJson<Map<String, String>>(
            sharedPreferences.getString("COURSE_UPSELL_ITEMS", null), object : TypeToken<Map<String, String>>() {}.type
        )
        val courseModel = Gson().fromJson<CourseModel>(
            sharedPreferences.getString("COURSE_INSTALLMENT_MODEL", null),
            CourseModel::class.java
        )
        api.createRazorPayOrderV2(
            loginManager.userId,
            itemId,
            itemType,
            if (discount == null) "" else discount?.couponCode,
            "0",
            "0",
            if (!AppUtil.isNullOrEmpty(tempItems)) AppUtil.getKeys(tempItems) else "",
            if (!AppUtil.isNullOrEmpty(tempItems)) Gson().toJson(tempItems) else "",
            if (courseModel != null) AppUtil.getCurrentInstallmentId(courseModel.installationModels) else "",
            "-1"
        ).enqueue(object : Callback<RazorPayOrderModel?> {
                override fun onResponse(
                    call: Call<RazorPayOrderModel?>,
                    response: Response<RazorPayOrderModel?>
                ) {
                    Timber.e("createRazorPayOrder onResponse %s", response.code())
                    if (response.isSuccessful) {
                        Timber.e("Body : %s", response.body().toString())
                        val razorpay = response.body()!!
                        // The order id is committed before initiatePayment, so it is already in
                        // preferences when the payment step runs.
                        editor.putString("RAZORPAY_ORDER_ID", razorpay.orderId)
                        editor.commit()
                        listener.initiatePayment()
                    }
                }

                override fun onFailure(call: Call<RazorPayOrderModel?>, t: Throwable) {
                    Timber.e("createRazorPayOrder onFailure %s", t.message)
                    Toast.makeText(getApplication<Application>(), t.message, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Posts the completed purchase with the payment id. Both userId and model.cId must be numeric
     * strings. When offline the call is skipped and the listener is not notified.
     */
    fun paymentSuccessAPI(listener: CounsellingListener, model: CounsellingDataModel, paymentId: String?){
        if(isOnline()){
            api.postPurchase(loginManager.userId.toInt(), model.cId.toInt(), paymentId, PurchaseType.Counselling.key, model.cPrice, "0", "0", "-1").enqueue(CounsellingPaymentSuccessCallback(listener, this, model, paymentId))
        }
    }

    /**
     * Putting null for a key removes it from the preferences.
     */
    fun resetPurchaseModel() {
        editor.putString("LAST_PURCHASE_MODEL", null)
        editor.commit()
    }

    /**
     * Stores the purchase as JSON, and commit writes it synchronously before returning.
     */
    fun savePurchaseModel(purchaseModel: PurchaseModel?) {
        editor.putString("LAST_PURCHASE_MODEL", Gson().toJson(purchaseModel))
        editor.commit()
    }

}
