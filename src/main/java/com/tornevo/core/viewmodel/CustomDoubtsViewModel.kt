package com.tornevo.core.viewmodel

import android.app.Application
import androidx.fragment.app.Fragment
import com.tornevo.core.listener.DoubtsListener
import com.tornevo.core.model.AddDoubtCommentModel
import com.tornevo.core.model.AddDoubtModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The server's doubts (the doubt/ endpoints of Api): doubts, their exams, a course's teachers and
 * comments, each listed whole (start -1), and adding and removing doubts and comments. A list that
 * fails reaches the listener as null; an add or remove that fails is not reported.
 */
class CustomDoubtsViewModel(application: Application) : CustomViewModel(application) {

    fun getDoubtList(listener: DoubtsListener, userId: String, courseId: String) {
        api.getDoubtList("-1", userId, courseId).enqueue(callback(listener) { listener.setDoubtList(it?.data) })
    }

    fun getDoubtExams(listener: DoubtsListener) {
        api.getDoubtExams("-1").enqueue(callback(listener) { listener.setDoubtExams(it?.data) })
    }

    fun getTeachers(listener: DoubtsListener, courseId: Int) {
        api.getCourseTeacher(courseId).enqueue(callback(listener) { listener.setTeachers(it?.data) })
    }

    fun addNewDoubt(listener: DoubtsListener, model: AddDoubtModel) {
        api.addNewDoubt(model.doubt, model.examId, model.studentId, model.studentName, model.batchId, model.teacherId, model.fileLink, model.teacherName)
            .enqueue(callback(listener) { if (it != null) listener.doubtAddedSuccessfully(false) })
    }

    fun removeDoubt(listener: DoubtsListener, doubtId: String) {
        api.removeDoubt(doubtId).enqueue(callback(listener) { if (it != null) listener.doubtDeletedSuccessfully(false) })
    }

    fun getDoubtComments(listener: DoubtsListener, doubtId: String?) {
        api.getDoubtComments("-1", doubtId).enqueue(callback(listener) { listener.setDoubtComments(it?.data) })
    }

    fun addNewDoubtComment(listener: DoubtsListener, model: AddDoubtCommentModel) {
        api.addNewDoubtComment(model.doubtId, model.comment, model.userId, model.userName, model.image)
            .enqueue(callback(listener) { if (it != null) listener.doubtAddedSuccessfully(true) })
    }

    fun removeDoubtComment(listener: DoubtsListener, commentId: String) {
        api.removeDoubtComment(commentId).enqueue(callback(listener) { if (it != null) listener.doubtDeletedSuccessfully(true) })
    }

    /**
     * Hands on the body of a successful answer, or null when the request failed; a screen that is
     * gone (a fragment without its view) gets no answer.
     */
    private fun <T> callback(listener: DoubtsListener, onResult: (T?) -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) = deliver(if (response.isSuccessful) response.body() else null)

        override fun onFailure(call: Call<T>, t: Throwable) = deliver(null)

        fun deliver(body: T?) {
            if (listener !is Fragment || listener.view != null) onResult(body)
        }
    }
}
