package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.NavigationLiveClassListener
import com.tornevo.core.model.NavigationLiveClassModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/** The live classes featured on the home. */
class NavigationLiveClassViewModel(application: Application) : CustomViewModel(application) {

    /** Fetches the first page of live classes (get/live_classv2) for the listener; none when the request fails. */
    fun fetchLiveClasses(listener: NavigationLiveClassListener) {
        api.fetchNavigationLiveClass(0).enqueue(object : Callback<NavigationLiveClassModel> {
            override fun onResponse(call: Call<NavigationLiveClassModel>, response: Response<NavigationLiveClassModel>) {
                listener.setLiveVideos(response.body()?.data ?: emptyList())
            }

            override fun onFailure(call: Call<NavigationLiveClassModel>, t: Throwable) {
                Timber.e(t, "fetchLiveClasses")
                listener.setLiveVideos(emptyList())
            }
        })
    }
}
