/*
 * Fetches one course's quiz titles and shows them as a list, or an empty-state message when there
 * are none. onViewCreated reads the course id from the arguments and passes it to the view model
 * along with this fragment as the callback. insertLead and setCurrentQuizModel record a quiz
 * title, one through an inherited helper and one in shared preferences.
 */
package com.tornevo.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornevo.core.adapter.QuizListAdapter
import com.tornevo.core.databinding.FragmentCourseQuizBinding
import com.tornevo.core.listener.CourseQuizListener
import com.tornevo.core.listener.QuizListListener
import com.tornevo.core.model.QuizExam
import com.tornevo.core.model.QuizTitleModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.viewmodel.CourseQuizViewModel
import com.google.gson.Gson

class CourseQuizFragment : CustomFragment(), CourseQuizListener, QuizListListener, QuizListAdapter.Listener {
    private lateinit var binding: FragmentCourseQuizBinding
    private lateinit var courseId: String
    private lateinit var adapter: QuizListAdapter
    private lateinit var viewModel: CourseQuizViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCourseQuizBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws IllegalStateException when there are no arguments; a missing
        // "courseid" key still yields a String, because toString on null gives "null".
        courseId = requireArguments().getString("courseid").toString()

        viewModel = ViewModelProvider(this)[CourseQuizViewModel::class.java]

        viewModel.getCourseQuiz(this, courseId)
    }

    /**
     * Null or empty input shows the no-data layout with "No Quizzes"; otherwise a new adapter
     * replaces any earlier one, so repeated calls do not add to an old list.
     */
    override fun setQuizTitles(quizTitles: List<QuizTitleModel>?) {
        if (AppUtil.isNullOrEmpty(quizTitles)) {
            binding.noDataLayout.root.visibility = View.VISIBLE
            binding.quizListRecycler.visibility = View.GONE
            binding.noDataLayout.noDataText.text = "No Quizzes"
        } else {
            binding.noDataLayout.root.visibility = View.GONE
            binding.quizListRecycler.visibility = View.VISIBLE

            adapter = QuizListAdapter(this, this)
            adapter.appendData(quizTitles)

            binding.quizListRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.quizListRecycler.adapter = adapter
        }
    }

    override fun quizTitleOnClick(titleModel: QuizTitleModel?) {
    }

    override fun setQuizExams(exams: List<QuizExam>?) {
        TODO("Not yet implemented")
    }

    override fun setLatestQuiz(examTitles: List<QuizTitleModel>?) {
        TODO("Not yet implemented")
    }

    override fun handleLayouts(noData: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Passes the fixed label "Attempted" and 5 to the inherited insertLead, with the quiz id
     * converted to Int.
     */
    override fun insertLead(quizTitleModel: QuizTitleModel) {
        insertLead("Attempted", 5, quizTitleModel.id.toInt())
    }

    /**
     * apply writes to disk in the background, yet later reads of CURRENT_QUIZ_MODEL see the new
     * JSON at once.
     */
    override fun setCurrentQuizModel(quizTitleModel: QuizTitleModel) {
        sharedPreferences.edit().putString("CURRENT_QUIZ_MODEL", Gson().toJson(quizTitleModel)).apply()
    }
}
