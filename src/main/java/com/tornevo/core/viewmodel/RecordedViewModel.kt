package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.RecordedListener
import com.tornevo.core.model.AllRecordResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The recorded content of a course. */
class RecordedViewModel(application: Application) : CustomViewModel(application) {

    /**
     * Fetches the free content of the course (get/course_class_freecontentv2) for the listener,
     * which shows the loading state meanwhile; offline or a failed request shows its message.
     */
    fun getFreeContent(courseId: String?, listener: RecordedListener) {
        if (!isOnline()) return handleError(listener, 1001)
        listener.loading(true)
        api.getFreeContent(mapOf("courseid" to (courseId ?: ""))).enqueue(object : Callback<AllRecordResponse> {
            override fun onResponse(call: Call<AllRecordResponse>, response: Response<AllRecordResponse>) {
                listener.loading(false)
                if (response.isSuccessful) listener.setFreeContent(response.body()?.data) else handleError(listener, response.code())
            }

            override fun onFailure(call: Call<AllRecordResponse>, t: Throwable) {
                listener.loading(false)
                handleError(listener, 1000)
            }
        })
    }
}
