package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.QuizListListener
import com.tornevo.core.model.QuizTitleModel
import com.tornevo.core.model.QuizTitlesResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The quiz lists' requests: a page of an exam's quizzes, or of all (the latest). */
class QuizMainViewModel(application: Application) : CustomViewModel(application) {

    fun getQuizTitles(start: Int, exam: String?, listener: QuizListListener) =
        load(start, exam, listener) { listener.setQuizTitles(it) }

    fun getLatestQuiz(start: Int, listener: QuizListListener) =
        load(start, null, listener) { listener.setLatestQuiz(it) }

    private fun load(start: Int, exam: String?, listener: QuizListListener, show: (List<QuizTitleModel>) -> Unit) {
        api.getQuizTitles(start, loginManager.userId, exam).enqueue(object : Callback<QuizTitlesResponseModel> {
            override fun onResponse(call: Call<QuizTitlesResponseModel>, response: Response<QuizTitlesResponseModel>) {
                val data = response.body()?.data
                if (response.isSuccessful && data != null) show(data) else handleError(listener, response.code())
            }

            override fun onFailure(call: Call<QuizTitlesResponseModel>, t: Throwable) = handleError(listener, 1000)
        })
    }
}
