/*
 * getCourseQuiz asks the server for a course's quiz titles for the signed-in user and passes them
 * to the listener once the request ends.
 */
package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.CourseQuizListener
import com.tornevo.core.model.QuizTitlesResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A course's quizzes. */
class CourseQuizViewModel(application: Application) : CustomViewModel(application) {

    /** The course's quizzes (get/quiztitlesbycourse); a failed request gives null, shown as no quizzes. */
    fun getCourseQuiz(listener: CourseQuizListener, courseId: String) {
        api.getCourseQuiz(courseId, loginManager.userId).enqueue(object : Callback<QuizTitlesResponseModel> {
            // A non-2xx answer has no body in Retrofit, so it also reaches the listener as null.
            override fun onResponse(call: Call<QuizTitlesResponseModel>, response: Response<QuizTitlesResponseModel>) =
                listener.setQuizTitles(response.body()?.data)

            override fun onFailure(call: Call<QuizTitlesResponseModel>, t: Throwable) = listener.setQuizTitles(null)
        })
    }
}
