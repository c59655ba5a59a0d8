package com.tornevo.core.viewmodel

import android.app.Application
import com.tornevo.core.listener.HlsListener
import com.tornevo.core.listener.VideoRecordListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/** The HLS stream of a recorded video. */
class VideoRecordViewModel(application: Application) : CustomViewModel(application) {

    /** Fetches the HLS stream address of the video with this id (GET <id>) for hlsListener; listener shows the fetching. */
    fun getHlsLinks(id: String, hlsListener: HlsListener, listener: VideoRecordListener) {
        listener.fetchingData(true)
        api.getHlsLinks(id).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                listener.fetchingData(false)
                response.body()?.let { hlsListener.setHlsLink(it) }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Timber.e(t, "getHlsLinks")
                listener.fetchingData(false)
            }
        })
    }
}
