package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.CommonListener
import com.google.gson.Gson
import com.tornevo.core.model.CourseCategoriesModel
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
}
