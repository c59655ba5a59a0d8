/*
 * Quiz title and exam lists go straight to a QuizListListener, while a quiz's questions and its
 * scored result are posted to the questions and result LiveData for the screen to observe. Title
 * requests share load; question and submission requests share send, which also shows the
 * listener's wait dialog. Non-success HTTP codes pass to handleError unchanged, so 401 logs out
 * and 404 shows no data; network failures use 1000.
 */
package com.tornevo.core.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.tornevo.core.listener.CommonListener
import com.tornevo.core.listener.QuizListListener
import com.tornevo.core.model.QuizExamsResponse
import com.tornevo.core.model.QuizQuestionsModel
import com.tornevo.core.model.QuizSolutionResponseModel
import com.tornevo.core.model.QuizTitleModel
import com.tornevo.core.model.QuizTitlesResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The quiz lists' requests: a page of an exam's quizzes, or of all (the latest). */
class QuizMainViewModel(application: Application) : CustomViewModel(application) {

    /**
     * getLatestQuiz calls the same load with a null exam; the two differ only in the listener
     * method that receives the page.
     */
    fun getQuizTitles(start: Int, exam: String?, listener: QuizListListener) =
        load(start, exam, listener) { listener.setQuizTitles(it) }

    fun getLatestQuiz(start: Int, listener: QuizListListener) =
        load(start, null, listener) { listener.setLatestQuiz(it) }

    private fun load(start: Int, exam: String?, listener: QuizListListener, show: (List<QuizTitleModel>) -> Unit) {
        api.getQuizTitles(start, loginManager.userId, exam).enqueue(object : Callback<QuizTitlesResponseModel> {
            override fun onResponse(call: Call<QuizTitlesResponseModel>, response: Response<QuizTitlesResponseModel>) {
                val data = response.body()?.data
                // A successful answer with no data still counts as an error: its code, say 200,
                // matches neither 401 nor 404, so the listener shows the server-not-responding
                // message.
                if (response.isSuccessful && data != null) show(data) else handleError(listener, response.code())
            }

            override fun onFailure(call: Call<QuizTitlesResponseModel>, t: Throwable) = handleError(listener, 1000)
        })
    }

    /** The questions of the quiz on screen, and the server's scoring once its answers are sent. */
    val questions = MutableLiveData<List<QuizQuestionsModel>>()
    val result = MutableLiveData<QuizSolutionResponseModel>()

    /** The exams that have quizzes (get/quizuniqueexams); a failed request gives null, the no-data view. */
    fun getQuizExams(listener: QuizListListener) {
        api.quizExams.enqueue(object : Callback<QuizExamsResponse> {
            override fun onResponse(call: Call<QuizExamsResponse>, response: Response<QuizExamsResponse>) {
                // Only 401 goes to handleError. Any other code, failed or not, hands the body's
                // data to setQuizExams, or null when there is no body.
                if (response.code() == 401) handleError(listener, 401) else listener.setQuizExams(response.body()?.data)
            }

            override fun onFailure(call: Call<QuizExamsResponse>, t: Throwable) = listener.setQuizExams(null)
        })
    }

    /**
     * The questions go to the questions LiveData, not to the listener, which only sees the wait
     * dialog and errors.
     */
    fun getQuizQuestions(quizId: Int, listener: CommonListener) =
        send(api.getQuizQuestions(0, quizId), listener) { questions.value = it.data }

    /** Sends the chosen options, as JSON of question id to option number, to be scored (post/quizattempt). */
    fun submitQuiz(quizId: String, answers: Map<String, String>, listener: CommonListener) =
        send(api.postQuizResponses(loginManager.userId, quizId, Gson().toJson(answers)), listener) { result.value = it }

    private fun <T> send(call: Call<T>, listener: CommonListener, show: (T) -> Unit) {
        listener.showPleaseWaitDialog()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // The dialog is dismissed first on both paths, so the one shown at the start of
                // send closes whatever the outcome.
                listener.dismissPleaseWaitDialog()
                val body = response.body()
                if (response.isSuccessful && body != null) show(body) else handleError(listener, response.code())
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                listener.dismissPleaseWaitDialog()
                handleError(listener, 1000)
            }
        })
    }
}
