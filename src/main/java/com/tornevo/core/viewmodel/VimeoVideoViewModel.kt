package com.tornevo.core.viewmodel

import android.app.Application
import android.net.Uri
import com.tornevo.core.listener.VimeoListener
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.VimeoVideoRequestResponse
import com.tornevo.core.retrofit.RetrofitVimeo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/** The playable files of a record's Vimeo video. */
class VimeoVideoViewModel(application: Application) : CustomViewModel(application) {

    /**
     * Fetches the player configuration of the Vimeo video the record links to (its file link's last
     * path segment is the video's id) and hands its progressive files to the listener, when it has any.
     */
    fun fetchVideoLinks(listener: VimeoListener, record: AllRecordModel) {
        RetrofitVimeo.getApi(Uri.parse(record.fileLink).lastPathSegment).videoLinks.enqueue(object : Callback<VimeoVideoRequestResponse> {
            override fun onResponse(call: Call<VimeoVideoRequestResponse>, response: Response<VimeoVideoRequestResponse>) {
                val files = response.body()?.request?.files?.progressive
                if (!files.isNullOrEmpty()) listener.setVideoLinks(record, files)
            }

            override fun onFailure(call: Call<VimeoVideoRequestResponse>, t: Throwable) {
                Timber.e(t, "fetchVideoLinks")
            }
        })
    }
}
