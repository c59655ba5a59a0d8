/*
 * Loads test series lists, the tests of one series and the state of a test attempt from the
 * server, and keeps them in the shared companion so that later screens read what earlier ones
 * fetched or picked. Series lists go through the private fetch into their caches and come back out
 * through the getters. A picked series is stored with setSelectedTestSeries and handed to the
 * title screen by getSelectedTestSeries. fetchTestTitle fills the three test lists for one series
 * id. The test itself goes to a TestViewModel, and the attempt calls end by setting a mode and
 * selecting the title on the listener.
 */
package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.TestSeriesFragmentListener
import com.tornevo.core.listener.TestTitleFragmentListener
import com.tornevo.core.model.CourseTestSeriesResponseModel
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.QuizTestSeriesResponseModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSeriesResponseModel
import com.tornevo.core.model.AttemptTestModel
import com.tornevo.core.model.ReattemptTestModel
import com.tornevo.core.model.StatusResponseModel
import com.tornevo.core.model.TestAttemptServerResponseModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.model.TestTitleResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Test series lists and the series the user picked. Each screen makes its own instance, so the
 * lists and the selection are kept for all of them (companion object), as the next screen reads
 * what the last one stored.
 */
class TestSeriesViewModel(application: Application) : CustomViewModel(application) {

    /**
     * The lists are changed in place with clear and addAll and are never replaced, so a list
     * already given to a listener or returned by a getter is the same object and changes with the
     * next successful fetch.
     */
    companion object {
        private val allTestSeries: MutableList<TestSeriesModel> = ArrayList()
        private val freeTestSeries: MutableList<TestSeriesModel> = ArrayList()
        private val myTestSeries: MutableList<TestSeriesModel> = ArrayList()
        private var selectedTestSeries: TestSeriesModel? = null
        private var selectedQuizTestSeries: QuizTestSeriesDataModel? = null
        private var isMyTestSeries = false
        private var isHideSolution = false
        /**
         * The id of the series whose tests fill the three lists below. It stays null until the
         * first successful fetchTestTitle, so the first call always goes to the server.
         */
        private var testTitlesOf: String? = null
        private val testTitles: MutableList<TestTitleModel> = ArrayList()
        private val testPdfs: MutableList<TestPdfModel> = ArrayList()
        private val testSubjectives: MutableList<TestSubjectiveModel> = ArrayList()
    }

    /** The test being taken (its title, mode and attempts), kept by TestViewModel for TestActivity. */
    private val test = TestViewModel(application)

    /** Fills the cache with the answer's series and hands it on; no answer is a lost connection. */
    private fun fetch(call: Call<TestSeriesResponseModel>, cache: MutableList<TestSeriesModel>, listener: TestSeriesFragmentListener) {
        call.enqueue(object : Callback<TestSeriesResponseModel> {
            override fun onResponse(call: Call<TestSeriesResponseModel>, response: Response<TestSeriesResponseModel>) {
                // On an error status or a missing body the cache keeps its earlier contents, and
                // the screen shows the no-connection layout.
                if (!response.isSuccessful || response.body() == null) return listener.setLayoutForNoConnection()
                // The cache is cleared first so it holds exactly the latest answer. A null data
                // list leaves it empty, and the listener then gets an empty list rather than the
                // no-connection layout.
                cache.clear()
                response.body()!!.data?.let { cache.addAll(it) }
                listener.setTestSeries(cache)
            }

            override fun onFailure(call: Call<TestSeriesResponseModel>, t: Throwable) {
                listener.setLayoutForNoConnection()
            }
        })
    }

    /**
     * Returns the live cache, which stays empty until fetchAllTestSeries succeeds.
     */
    fun getAllTestSeries(): List<TestSeriesModel> = allTestSeries

    fun fetchAllTestSeries(listener: TestSeriesFragmentListener) = fetch(api.getTestSeriesPaid(0), allTestSeries, listener)

    fun getFreeTestSeries(): List<TestSeriesModel> = freeTestSeries

    fun fetchFreeTestSeries(listener: TestSeriesFragmentListener) = fetch(api.getTestSeriesFree(0), freeTestSeries, listener)

    fun getMyTestSeries(): List<TestSeriesModel> = myTestSeries

    /**
     * userId must be a decimal integer string; otherwise toInt throws before any request is made.
     */
    fun fetchMyTestSeries(listener: TestSeriesFragmentListener) = fetch(api.getMyTestSeries(loginManager.userId.toInt()), myTestSeries, listener)

    /**
     * True only after a successful fetchMyTestSeries that returned at least one series.
     */
    fun isMyTestSeriesPresent(): Boolean = myTestSeries.isNotEmpty()

    fun setMyTestSeries(isMyTestSeries: Boolean) {
        Companion.isMyTestSeries = isMyTestSeries
    }

    fun setHideSolution(hideSolution: Boolean) {
        isHideSolution = hideSolution
    }

    /**
     * Each overload clears the other kind of selection, so at most one of the two is set at a
     * time.
     */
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
        // Because the setters keep at most one selection non-null, at most one setView runs. If
        // nothing was ever selected, the listener hears nothing.
        selectedQuizTestSeries?.let { listener.setView(it) }
        selectedTestSeries?.let { listener.setView(it) }
    }

    fun fetchQuizTestSeries(listener: TestSeriesFragmentListener) {
        api.getNewQuiz(0).enqueue(object : Callback<QuizTestSeriesResponseModel> {
            override fun onResponse(call: Call<QuizTestSeriesResponseModel>, response: Response<QuizTestSeriesResponseModel>) {
                val data = response.body()?.data
                // Unlike the series lists, the quiz list is passed straight to the listener and is
                // not cached.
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
                // The course's series are copied into a new list typed as TestSeriesModel and are
                // not stored in any cache.
                if (!response.isSuccessful || data == null) listener.setLayoutForNoConnection() else listener.setTestSeries(ArrayList<TestSeriesModel>(data))
            }

            override fun onFailure(call: Call<CourseTestSeriesResponseModel>, t: Throwable) {
                listener.setLayoutForNoConnection()
            }
        })
    }

    /**
     * The series' tests, PDF tests and subjective tests: kept for the series once fetched, and
     * fetched again when refresh is asked or another series is shown.
     */
    fun fetchTestTitle(listener: TestTitleFragmentListener, testSeriesModel: TestSeriesModel, refresh: Boolean) {
        // If series "12" was fetched last, a call for "12" with refresh false answers at once from
        // the cached lists. A different id, or refresh true, goes to the server.
        if (!refresh && testSeriesModel.id == testTitlesOf) return listener.setTestTitle(testTitles, testPdfs, testSubjectives)
        api.getTestTitle(0, testSeriesModel.id.toInt(), loginManager.userId.toInt()).enqueue(object : Callback<TestTitleResponseModel> {
            override fun onResponse(call: Call<TestTitleResponseModel>, response: Response<TestTitleResponseModel>) {
                val data = response.body()
                // On failure, testTitlesOf and all three lists still belong to the previously
                // fetched series.
                if (!response.isSuccessful || data == null) return listener.setLayoutForNoConnection()
                // The id and all three lists are replaced together in one callback, so the lists
                // always belong to the series in testTitlesOf.
                testTitlesOf = testSeriesModel.id
                testTitles.clear()
                testPdfs.clear()
                testSubjectives.clear()
                data.testTitle?.let { testTitles.addAll(it) }
                data.testPdf?.let { testPdfs.addAll(it) }
                data.testSubjective?.let { testSubjectives.addAll(it) }
                listener.setTestTitle(testTitles, testPdfs, testSubjectives)
            }

            override fun onFailure(call: Call<TestTitleResponseModel>, t: Throwable) {
                listener.setLayoutForNoConnection()
            }
        })
    }

    /**
     * Live views of the shared lists from the last successful fetchTestTitle.
     */
    val testTitle: List<TestTitleModel>
        get() = testTitles

    val testPDF: List<TestPdfModel>
        get() = testPdfs

    val testSubjective: List<TestSubjectiveModel>
        get() = testSubjectives

    /**
     * Stored in TestViewModel's shared state, so the TestViewModel that the test screen creates
     * sees the same title.
     */
    fun setSelectedTestTitle(testTitleModel: TestTitleModel) {
        test.selectedTestTitle = testTitleModel
    }

    /**
     * Reads and writes TestViewModel's shared mode, so a change here is seen by every instance of
     * either class.
     */
    var testMode: Int
        get() = test.testMode
        set(value) {
            test.testMode = value
        }

    /**
     * A null title returns false without a lookup.
     */
    fun isTestAttemptPresent(testTitleModel: TestTitleModel?): Boolean = testTitleModel != null && test.isTestPaperPresent(testTitleModel)

    /**
     * Precondition: isTestAttemptPresent returned true for this title. A null title, or no stored
     * attempt, throws a NullPointerException.
     */
    fun getTestAttemptPresent(testTitleModel: TestTitleModel?): TestPaperModel = test.getTestPaper(testTitleModel!!)!!

    /** Whether the user may attempt the test again: success, or failure once every attempt is used. */
    fun getTestAttemptsCount(listener: TestTitleFragmentListener, testTitleModel: TestTitleModel?, isReattempt: Boolean) {
        // testTitleModel must not be null; the !! throws before any request is sent.
        api.getTestAttemptsCount(testTitleModel!!.id.toInt(), loginManager.userId).enqueue(object : Callback<AttemptTestModel> {
            override fun onResponse(call: Call<AttemptTestModel>, response: Response<AttemptTestModel>) {
                val data = response.body()
                // There are three outcomes: no usable answer shows the no-connection layout,
                // isStatus true reports success and passes isReattempt through, and isStatus false
                // reports failure.
                if (!response.isSuccessful || data == null) listener.setLayoutForNoConnection()
                else if (data.isStatus) listener.testAttemptCountSuccess(testTitleModel, isReattempt)
                else listener.testAttemptCountFailure(testTitleModel)
            }

            override fun onFailure(call: Call<AttemptTestModel>, t: Throwable) {
                listener.setLayoutForNoConnection()
            }
        })
    }

    /** Tells the server the test starts over, forgets the attempt here and opens the test anew (mode 1). */
    fun reattemptTest(testTitleModel: TestTitleModel?, listener: TestTitleFragmentListener) {
        api.reattemptTest(ReattemptTestModel(testTitleModel!!.id, loginManager.userId)).enqueue(object : Callback<StatusResponseModel> {
            override fun onResponse(call: Call<StatusResponseModel>, response: Response<StatusResponseModel>) {
                // On an error status only the loading state ends. The local attempt and result are
                // kept, and no screen opens.
                if (!response.isSuccessful) return listener.loadingData(false)
                // The local attempt and result are cleared first, then the mode is set to 1, and
                // the title is selected last, so the screen it opens sees a fresh state.
                test.clearTestPaper(testTitleModel)
                listener.setTestMode(1)
                listener.selectTestTitle(testTitleModel)
            }

            override fun onFailure(call: Call<StatusResponseModel>, t: Throwable) {
                listener.loadingData(false)
            }
        })
    }

    /** The user's last submitted attempt of the test, from the server: opened as its result (mode 3). */
    fun getTestAttempt(listener: TestTitleFragmentListener, testTitleModel: TestTitleModel) {
        // Loading is turned off on every answer, before the body is checked.
        listener.loadingData(true)
        api.getTestAttemptUrl(testTitleModel.id, loginManager.userId).enqueue(object : Callback<TestAttemptServerResponseModel> {
            override fun onResponse(call: Call<TestAttemptServerResponseModel>, response: Response<TestAttemptServerResponseModel>) {
                val result = response.body()
                listener.loadingData(false)
                // An error status or a missing body only hides the loading state; no screen opens.
                if (!response.isSuccessful || result == null) return
                // The result is stored under the test's id in TestViewModel's shared map, so the
                // screen opened in mode 3 can read it with getResult.
                test.setResult(testTitleModel, result)
                listener.setTestMode(3)
                listener.selectTestTitle(testTitleModel)
            }

            override fun onFailure(call: Call<TestAttemptServerResponseModel>, t: Throwable) {
                listener.loadingData(false)
            }
        })
    }
}
