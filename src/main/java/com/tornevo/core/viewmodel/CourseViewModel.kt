package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.CommonListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tornevo.core.listener.CourseDetailListener
import com.tornevo.core.listener.CourseListListener
import com.tornevo.core.listener.HomeListener
import com.tornevo.core.listener.StudyPassListener
import com.tornevo.core.model.CourseCategoriesModel
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CourseResponseModel
import com.tornevo.core.model.CustomResponse
import com.tornevo.core.model.PurchaseType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CourseViewModel(application: Application) : CustomViewModel(application) {

    /**
     * Enrols the signed-in user (the auth header) in the free course with this id
     * (post/add_freecourse_in_purchases), then calls freeCoursePurchased.
     */
    fun buyCourseForFree(listener: CommonListener, courseId: String) {
        if (!isOnline()) return handleError(listener, 1001)
        listener.showPleaseWaitDialog()
        api.buyCourseForFree(PurchaseType.Course.key.toString(), courseId).enqueue(object : Callback<CustomResponse> {
            override fun onResponse(call: Call<CustomResponse>, response: Response<CustomResponse>) {
                listener.dismissPleaseWaitDialog()
                if (response.isSuccessful) listener.freeCoursePurchased() else handleError(listener, response.code())
            }

            override fun onFailure(call: Call<CustomResponse>, t: Throwable) {
                listener.dismissPleaseWaitDialog()
                handleError(listener, 1000)
            }
        })
    }

    /** Fetches the course categories (get/coursecategories) and keeps them as ALL_CATEGORIES_LIST. */
    fun fetchCategories() {
        api.courseCategories.enqueue(object : Callback<CourseCategoriesModel> {
            override fun onResponse(call: Call<CourseCategoriesModel>, response: Response<CourseCategoriesModel>) {
                val data = response.body()?.data
                if (response.isSuccessful && data != null) editor.putString("ALL_CATEGORIES_LIST", Gson().toJson(data)).commit()
            }

            override fun onFailure(call: Call<CourseCategoriesModel>, t: Throwable) {
            }
        })
    }

    // FitApp home (issue 8): the categories and courses of its rows, kept in the app preferences
    // (as JSON) so that every screen's CourseViewModel sees them, and the course picked.

    val allCourse: List<CourseModel>
        get() = Gson().fromJson(sharedPreferences.getString(ALL_COURSES, null), object : TypeToken<List<CourseModel>>() {}.type) ?: emptyList()

    fun setSelectedCourse(course: CourseModel?) {
        editor.putString(SELECTED_COURSE, Gson().toJson(course)).commit()
    }

    /** Hands the course last selected on any screen to the detail screen. */
    fun getSelectedCourse(listener: CourseDetailListener) {
        Gson().fromJson(sharedPreferences.getString(SELECTED_COURSE, null), CourseModel::class.java)?.let { listener.setView(it) }
    }

    /** Fetches the course categories (get/coursecategories), keeps them as ALL_CATEGORIES_LIST, and hands them on. */
    fun fetchCategories(listener: HomeListener) = categories(api.courseCategories) {
        if (it.isNotEmpty()) editor.putString("ALL_CATEGORIES_LIST", Gson().toJson(it)).commit()
        listener.setCategories(it)
    }

    /** The categories of the courses filed under several (get/course_multiple_categories). */
    fun fetchMultipleCategories(listener: StudyPassListener) = categories(api.courseMultipleCategories) { listener.setStudyPassCategories(it) }

    private fun categories(call: Call<CourseCategoriesModel>, show: (List<CourseCategoryItem>) -> Unit) {
        call.enqueue(object : Callback<CourseCategoriesModel> {
            override fun onResponse(call: Call<CourseCategoriesModel>, response: Response<CourseCategoriesModel>) {
                show(response.body()?.data ?: emptyList())
            }

            override fun onFailure(call: Call<CourseCategoriesModel>, t: Throwable) = show(emptyList())
        })
    }

    /** Fetches all courses (get/courselist), keeps them (allCourse) and hands them on; 401 ends the session. */
    fun fetchAllCourses(listener: CourseListListener) {
        if (!isOnline()) return listener.setLayoutForNoConnection()
        api.allCourses.enqueue(object : Callback<CourseResponseModel> {
            override fun onResponse(call: Call<CourseResponseModel>, response: Response<CourseResponseModel>) {
                listener.dismissPleaseWaitDialog()
                if (response.code() == 401) return handleError(listener, 401)
                if (!response.isSuccessful) return listener.setLayoutForNoConnection()
                val list = response.body()?.data ?: emptyList()
                editor.putString(ALL_COURSES, Gson().toJson(list)).commit()
                listener.setCourses(list)
            }

            override fun onFailure(call: Call<CourseResponseModel>, t: Throwable) {
                listener.dismissPleaseWaitDialog()
                listener.setLayoutForNoConnection()
            }
        })
    }

    companion object {
        const val ALL_COURSES = "ALL_COURSES"
        const val SELECTED_COURSE = "SELECTED_COURSE"
    }
}
