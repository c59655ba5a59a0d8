/*
 * Asks the server for an item's Telegram groups and sends the answer to one of two listener calls:
 * the group list, or the no-data layout.
 */
package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.TelegramListener
import com.tornevo.core.model.TelegramResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The Telegram groups of an item (courseId "-1" for all of a type; itemType 3 test series). */
class TelegramViewModel(application: Application) : CustomViewModel(application) {

    fun fetch(listener: TelegramListener, courseId: String?, itemType: String) {
        api.getTelegram(courseId, itemType).enqueue(object : Callback<TelegramResponse> {
            override fun onResponse(call: Call<TelegramResponse>, response: Response<TelegramResponse>) {
                val data = response.body()?.data
                // An error status, a missing body or an empty list all show the no-data layout, so
                // setTelegramList only ever receives a non-empty list.
                if (!response.isSuccessful || data.isNullOrEmpty()) listener.setNoDataLayout() else listener.setTelegramList(data)
            }

            override fun onFailure(call: Call<TelegramResponse>, t: Throwable) {
                listener.setNoDataLayout()
            }
        })
    }
}
