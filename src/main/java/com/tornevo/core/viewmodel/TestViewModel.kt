package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.TestListener
import com.tornevo.core.listener.TestOverviewListener
import com.tornevo.core.model.QuestionResponseModel
import com.tornevo.core.model.RankResponse
import com.tornevo.core.model.TestAttemptServerResponseModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.model.UpdateTestAttemptRequestModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Taking a test: the test picked on its series' screen and its mode, the user's attempts on this
 * device and their results. Each screen makes its own instance, so these are kept for all of them.
 */
class TestViewModel(application: Application) : CustomViewModel(application) {

    companion object {
        private lateinit var currentTitle: TestTitleModel
        private var mode = 1
        private val papers = HashMap<String, TestPaperModel>()
        private val results = HashMap<String, TestAttemptServerResponseModel>()
    }

    var selectedTestTitle: TestTitleModel
        get() = currentTitle
        set(value) {
            currentTitle = value
        }

    /** 1 a new attempt, 2 the unfinished attempt goes on, 3 the submitted attempt's result. */
    var testMode: Int
        get() = mode
        set(value) {
            mode = value
        }

    fun isTestPaperPresent(title: TestTitleModel) = papers.containsKey(title.id)

    fun getTestPaper(title: TestTitleModel): TestPaperModel? = papers[title.id]

    /** The attempt to answer in: the unfinished one in mode 2, else a new one. */
    fun startTestPaper(title: TestTitleModel): TestPaperModel {
        if (mode != 2 || papers[title.id] == null) papers[title.id] = TestPaperModel()
        return papers[title.id]!!
    }

    /** Forgets the attempt and its result on this device, as a reattempt starts over. */
    fun clearTestPaper(title: TestTitleModel) {
        papers.remove(title.id)
        results.remove(title.id)
    }

    fun getResult(title: TestTitleModel): TestAttemptServerResponseModel? = results[title.id]

    fun setResult(title: TestTitleModel, result: TestAttemptServerResponseModel) {
        results[title.id] = result
    }

    /** The test's questions by section, from the address the test gives. */
    fun fetchQuestions(listener: TestListener, title: TestTitleModel) {
        api.getTestQuestionsJson(title.questionUrl).enqueue(object : Callback<List<QuestionResponseModel>> {
            override fun onResponse(call: Call<List<QuestionResponseModel>>, response: Response<List<QuestionResponseModel>>) {
                val sections = response.body()
                if (!response.isSuccessful || sections == null) listener.setLayoutForNoConnection() else listener.setQuestions(sections)
            }

            override fun onFailure(call: Call<List<QuestionResponseModel>>, t: Throwable) {
                listener.setLayoutForNoConnection()
            }
        })
    }

    /** Sends the attempt's answers; the server scores them, and the attempt is then complete. */
    fun submitTest(listener: TestListener, title: TestTitleModel, paper: TestPaperModel) {
        api.endTestAttempt(UpdateTestAttemptRequestModel(title.id, loginManager.userId, paper.answers, paper.secondsTaken))
            .enqueue(object : Callback<TestAttemptServerResponseModel> {
                override fun onResponse(call: Call<TestAttemptServerResponseModel>, response: Response<TestAttemptServerResponseModel>) {
                    val result = response.body()
                    if (!response.isSuccessful || result == null) return listener.setLayoutForNoConnection()
                    paper.isCompleted = true
                    setResult(title, result)
                    listener.showResult(result)
                }

                override fun onFailure(call: Call<TestAttemptServerResponseModel>, t: Throwable) {
                    listener.setLayoutForNoConnection()
                }
            })
    }

    /** The result's rank among the test's attempts, from the server. */
    fun getTestRank(listener: TestOverviewListener, score: String) {
        val title = selectedTestTitle
        api.getTestRank(title.id.toInt(), loginManager.userId, score.toDouble(), title.testseriesid).enqueue(object : Callback<RankResponse> {
            override fun onResponse(call: Call<RankResponse>, response: Response<RankResponse>) {
                response.body()?.data?.let { listener.setRank(it) }
            }

            override fun onFailure(call: Call<RankResponse>, t: Throwable) {}
        })
    }

    /** The body of the call's answer, null for no call; a failed call is a lost connection. */
    private fun <T> fetch(call: Call<T>?, listener: TestListener, then: (T?) -> Unit) {
        if (call == null) return then(null)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) = then(response.body())

            override fun onFailure(call: Call<T>, t: Throwable) = listener.setLayoutForNoConnection()
        })
    }

    /** A finished test's questions (when not yet fetched), their other-language form and solutions, from the addresses the test gives. */
    fun fetchResultQuestions(listener: TestListener, title: TestTitleModel, questionsNeeded: Boolean) {
        fetch(if (questionsNeeded) title.questionUrl?.let { api.getTestQuestionsJson(it) } else null, listener) { sections ->
            fetch(title.secondaryQuestionUrl?.let { api.getTestQuestionsJson(it) }, listener) { translated ->
                fetch(title.solutionUrl?.let { api.getTestQuestionsSolution(it) }, listener) { solutions ->
                    listener.setResultQuestions(sections, translated, solutions)
                }
            }
        }
    }
}
