package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.SpecialClassListener
import com.tornevo.core.model.LiveUpcomingRecordedResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/** The special classes: those of the special course, live, upcoming and recorded. */
class SpecialClassViewModel(application: Application) : CustomViewModel(application) {

    /**
     * Fetches the live, upcoming and recorded classes of the course with this id
     * (get/live_upcoming_recorded_course_classv2) for the listener; none when the request fails.
     */
    fun getHorizontalSpecialClassVideos(courseId: String, listener: SpecialClassListener) {
        listener.loadingData(true)
        api.getLiveUpcomingRecordedCourses(mapOf("courseid" to courseId)).enqueue(object : Callback<LiveUpcomingRecordedResponse> {
            override fun onResponse(call: Call<LiveUpcomingRecordedResponse>, response: Response<LiveUpcomingRecordedResponse>) {
                listener.loadingData(false)
                listener.getSpecialRecordedClasses(response.body()?.data)
            }

            override fun onFailure(call: Call<LiveUpcomingRecordedResponse>, t: Throwable) {
                Timber.e(t, "getHorizontalSpecialClassVideos")
                listener.loadingData(false)
                listener.getSpecialRecordedClasses(null)
            }
        })
    }
}
