package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.FAQListener
import com.tornevo.core.model.FAQResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The FAQs of a course (get/faqs). */
class FAQViewModel(application: Application) : CustomViewModel(application) {

    /** The course's FAQs go to the listener; none when the request fails. refresh is not used: every call asks the server. */
    fun getFAQs(courseId: String, listener: FAQListener, refresh: Boolean) {
        api.getFAQs(mapOf("courseid" to courseId)).enqueue(object : Callback<FAQResponseModel> {
            override fun onResponse(call: Call<FAQResponseModel>, response: Response<FAQResponseModel>) =
                listener.setFAQs(response.body()?.data ?: emptyList())

            override fun onFailure(call: Call<FAQResponseModel>, t: Throwable) = listener.setFAQs(emptyList())
        })
    }
}
