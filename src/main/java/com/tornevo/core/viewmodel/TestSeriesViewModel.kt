package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.TestSeriesFragmentListener
import com.tornevo.core.listener.TestTitleFragmentListener
import com.tornevo.core.model.CourseTestSeriesResponseModel
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.QuizTestSeriesResponseModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSeriesResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Test series lists and the series the user picked. Each screen makes its own instance, so the
 * lists and the selection are kept for all of them (companion object), as the next screen reads
 * what the last one stored.
 */
class TestSeriesViewModel(application: Application) : CustomViewModel(application) {

    companion object {
        private val allTestSeries: MutableList<TestSeriesModel> = ArrayList()
        private val freeTestSeries: MutableList<TestSeriesModel> = ArrayList()
        private val myTestSeries: MutableList<TestSeriesModel> = ArrayList()
        private var selectedTestSeries: TestSeriesModel? = null
        private var selectedQuizTestSeries: QuizTestSeriesDataModel? = null
        private var isMyTestSeries = false
        private var isHideSolution = false
    }

    /** Fills the cache with the answer's series and hands it on; no answer is a lost connection. */
    private fun fetch(call: Call<TestSeriesResponseModel>, cache: MutableList<TestSeriesModel>, listener: TestSeriesFragmentListener) {
        call.enqueue(object : Callback<TestSeriesResponseModel> {
            override fun onResponse(call: Call<TestSeriesResponseModel>, response: Response<TestSeriesResponseModel>) {
                if (!response.isSuccessful || response.body() == null) return listener.setLayoutForNoConnection()
                cache.clear()
                response.body()!!.data?.let { cache.addAll(it) }
                listener.setTestSeries(cache)
            }

            override fun onFailure(call: Call<TestSeriesResponseModel>, t: Throwable) {
                listener.setLayoutForNoConnection()
            }
        })
    }

    fun getAllTestSeries(): List<TestSeriesModel> = allTestSeries

    fun fetchAllTestSeries(listener: TestSeriesFragmentListener) = fetch(api.getTestSeriesPaid(0), allTestSeries, listener)

    fun getFreeTestSeries(): List<TestSeriesModel> = freeTestSeries

    fun fetchFreeTestSeries(listener: TestSeriesFragmentListener) = fetch(api.getTestSeriesFree(0), freeTestSeries, listener)

    fun getMyTestSeries(): List<TestSeriesModel> = myTestSeries

    fun fetchMyTestSeries(listener: TestSeriesFragmentListener) = fetch(api.getMyTestSeries(loginManager.userId.toInt()), myTestSeries, listener)

    fun isMyTestSeriesPresent(): Boolean = myTestSeries.isNotEmpty()

    fun setMyTestSeries(isMyTestSeries: Boolean) {
        Companion.isMyTestSeries = isMyTestSeries
    }

    fun setHideSolution(hideSolution: Boolean) {
        isHideSolution = hideSolution
    }

    fun setSelectedTestSeries(testSeriesModel: TestSeriesModel) {
        selectedTestSeries = testSeriesModel
        selectedQuizTestSeries = null
    }

    fun setSelectedTestSeries(quizTestSeries: QuizTestSeriesDataModel) {
        selectedQuizTestSeries = quizTestSeries
        selectedTestSeries = null
    }

    /** Hands the picked series to the screen at once (setView), a quiz series or a test series. */
    fun getSelectedTestSeries(listener: TestTitleFragmentListener) {
        selectedQuizTestSeries?.let { listener.setView(it) }
        selectedTestSeries?.let { listener.setView(it) }
    }

    fun fetchQuizTestSeries(listener: TestSeriesFragmentListener) {
        api.getNewQuiz(0).enqueue(object : Callback<QuizTestSeriesResponseModel> {
            override fun onResponse(call: Call<QuizTestSeriesResponseModel>, response: Response<QuizTestSeriesResponseModel>) {
                val data = response.body()?.data
                if (!response.isSuccessful || data == null) listener.setLayoutForNoConnection() else listener.setQuizTestSeries(data)
            }

            override fun onFailure(call: Call<QuizTestSeriesResponseModel>, t: Throwable) {
                listener.setLayoutForNoConnection()
            }
        })
    }

    /** A course's test series, each with the signed-in user's purchase flag. */
    fun fetchCourseTestSeries(listener: TestSeriesFragmentListener, courseId: String?) {
        api.getTestSeriesByCourseID(0, loginManager.userId, courseId).enqueue(object : Callback<CourseTestSeriesResponseModel> {
            override fun onResponse(call: Call<CourseTestSeriesResponseModel>, response: Response<CourseTestSeriesResponseModel>) {
                val data = response.body()?.data
                if (!response.isSuccessful || data == null) listener.setLayoutForNoConnection() else listener.setTestSeries(ArrayList<TestSeriesModel>(data))
            }

            override fun onFailure(call: Call<CourseTestSeriesResponseModel>, t: Throwable) {
                listener.setLayoutForNoConnection()
            }
        })
    }
}
