/*
 * getFreeCourses stores a non-empty exam list as JSON in the app preferences and then gives it to
 * the listener. cachedFreeCourses reads the same key, so it keeps the last non-empty list even
 * after later failures.
 */
package com.tornevo.core.viewmodel

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tornevo.core.listener.FreeCoursesListener
import com.tornevo.core.model.YoutubeClassExamListModel
import com.tornevo.core.model.YoutubeClassExamListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The exams that have free video classes (get/examslist), kept under FREE_COURSES. */
class FreeCoursesViewModel(application: Application) : CustomViewModel(application) {

    /**
     * Gson returns null when nothing is stored yet, and that becomes an empty list.
     */
    val cachedFreeCourses: List<YoutubeClassExamListModel>
        get() = Gson().fromJson(sharedPreferences.getString("FREE_COURSES", null), object : TypeToken<List<YoutubeClassExamListModel>>() {}.type) ?: emptyList()

    /** An empty or failed answer reports noData. */
    fun getFreeCourses(listener: FreeCoursesListener) {
        api.examList.enqueue(object : Callback<YoutubeClassExamListResponse> {
            override fun onResponse(call: Call<YoutubeClassExamListResponse>, response: Response<YoutubeClassExamListResponse>) {
                val exams = response.body()?.data
                if (exams.isNullOrEmpty()) return listener.noData()
                // The list is stored before the listener runs, so cachedFreeCourses already holds
                // it inside setFreeCourses.
                editor.putString("FREE_COURSES", Gson().toJson(exams)).commit()
                listener.setFreeCourses(exams)
            }

            override fun onFailure(call: Call<YoutubeClassExamListResponse>, t: Throwable) = listener.noData()
        })
    }
}
