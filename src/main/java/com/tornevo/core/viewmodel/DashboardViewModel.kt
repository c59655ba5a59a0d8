package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.model.PaymentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class DashboardViewModel(application: Application) : CustomViewModel(application) {

    /** Records the user's interest in an item (post/insertleadsdata); the answer is not used. */
    fun insertLeads(userText: String, type: Int, itemId: Int) {
        api.insertLeads(loginManager.userId, itemId, type, userText).enqueue(object : Callback<PaymentResponse> {
            override fun onResponse(call: Call<PaymentResponse>, response: Response<PaymentResponse>) {
                Timber.d("insertLeads %s", response.code())
            }

            override fun onFailure(call: Call<PaymentResponse>, t: Throwable) {
                Timber.e(t, "insertLeads")
            }
        })
    }
}
