package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.FeedListener
import com.tornevo.core.model.FeedResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.UnknownHostException

/** The feed's requests: one page of posts, general or of one course. */
class FeedViewModel(application: Application) : CustomViewModel(application) {

    /** The request sent last; a first page (a refresh) cancels it, so a stale page never answers. */
    private var pending: Call<FeedResponseModel>? = null

    /** A page of posts from offset start; the general feed sends no course id. */
    fun getFeed(courseId: String, listener: FeedListener, isGeneral: Boolean, start: Int) {
        if (!isOnline()) return handleError(listener, 1001)
        val query = mutableMapOf("start" to start.toString())
        if (!isGeneral) query["courseid"] = courseId
        if (start == 0) pending?.cancel()
        api.getFeed(query).also { pending = it }.enqueue(object : Callback<FeedResponseModel> {
            override fun onResponse(call: Call<FeedResponseModel>, response: Response<FeedResponseModel>) {
                if (response.isSuccessful && response.body() != null) listener.setView(response.body()!!.data)
                else handleError(listener, response.code())
            }

            override fun onFailure(call: Call<FeedResponseModel>, t: Throwable) {
                if (call.isCanceled) return
                handleError(listener, if (t is UnknownHostException) 1001 else 1000)
            }
        })
    }
}
