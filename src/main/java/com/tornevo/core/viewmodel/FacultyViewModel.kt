package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.FacultyListener
import com.tornevo.core.model.FacultyResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The faculty of a course (get/instructors). */
class FacultyViewModel(application: Application) : CustomViewModel(application) {

    /** The course's faculty go to the listener; none when the request fails. refresh is not used: every call asks the server. */
    fun getFaculties(courseId: String, listener: FacultyListener, refresh: Boolean) {
        api.getFaculties(mapOf("courseid" to courseId)).enqueue(object : Callback<FacultyResponseModel> {
            override fun onResponse(call: Call<FacultyResponseModel>, response: Response<FacultyResponseModel>) =
                listener.setFaculty(response.body()?.data ?: emptyList())

            override fun onFailure(call: Call<FacultyResponseModel>, t: Throwable) = listener.setFaculty(emptyList())
        })
    }
}
