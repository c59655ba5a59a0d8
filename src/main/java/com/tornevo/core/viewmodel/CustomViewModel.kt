package com.tornevo.core.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.tornevo.core.R
import com.tornevo.core.listener.CommonListener
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.retrofit.Api
import com.tornevo.core.retrofit.RetrofitClient
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.utils.LoginManager

/**
 * Base of the app's view models: the server, the signed-in user, the app preferences, the coupon
 * applied to the next order, and the shared handling of failed requests.
 */
open class CustomViewModel(application: Application) : AndroidViewModel(application) {
    val api: Api = RetrofitClient.getInstance().api
    val loginManager = LoginManager(application)
    val sharedPreferences: SharedPreferences = AppUtil.getAppPreferences(application)
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    /** The coupon the server last accepted: kept in the app preferences, so that every view model sees it. */
    var discount: DiscountModel?
        get() = Gson().fromJson(sharedPreferences.getString("APPLIED_COUPON", null), DiscountModel::class.java)
        set(value) {
            editor.putString("APPLIED_COUPON", if (value == null) null else Gson().toJson(value)).commit()
        }

    fun isOnline(): Boolean {
        val manager = getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * 401 ends the session; other codes show a message: 404 no data, 1001 no connection, anything
     * else (1000 for a failed request) the server not responding.
     */
    fun handleError(listener: CommonListener, code: Int) {
        if (code == 401) return listener.logout()
        val message = when (code) {
            404 -> R.string.no_data_available
            1001 -> R.string.no_internet_
            else -> R.string.server_not_responding
        }
        listener.setLayoutForNoResult(getApplication<Application>().getString(message))
    }
}
