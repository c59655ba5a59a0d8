package com.tornevo.core.viewmodel

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tornevo.core.listener.SliderListener
import com.tornevo.core.listener.StudyPassListener
import com.tornevo.core.listener.StudyPassSliderListener
import com.tornevo.core.listener.TeacherListener
import com.tornevo.core.model.ApiQuotaModel
import com.tornevo.core.model.InstructorResponseModel
import com.tornevo.core.model.PaymentResponse
import com.tornevo.core.model.SliderModel
import com.tornevo.core.model.SliderResponse
import com.tornevo.core.model.StudyPassResponse
import com.tornevo.core.model.TilesResponse
import com.tornevo.core.model.YoutubeApiModel
import com.tornevo.core.utils.AppUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class DashboardViewModel(application: Application) : CustomViewModel(application) {

    /** Records the user's interest in an item (post/insertleadsdata); the answer is not used. */
    fun insertLeads(userText: String, type: Int, itemId: Int) {
        api.insertLeads(loginManager.userId, itemId, type, userText).enqueue(object : Callback<PaymentResponse> {
            override fun onResponse(call: Call<PaymentResponse>, response: Response<PaymentResponse>) {
                Timber.d("insertLeads %s", response.code())
            }

            override fun onFailure(call: Call<PaymentResponse>, t: Throwable) {
                Timber.e(t, "insertLeads")
            }
        })
    }

    /** The home banners last fetched, kept under SLIDER_LIST. */
    val sliderData: List<SliderModel>
        get() = Gson().fromJson(sharedPreferences.getString("SLIDER_LIST", null), object : TypeToken<List<SliderModel>>() {}.type) ?: emptyList()

    private fun slides(call: Call<SliderResponse>, show: (List<SliderModel>) -> Unit) {
        call.enqueue(object : Callback<SliderResponse> {
            override fun onResponse(call: Call<SliderResponse>, response: Response<SliderResponse>) {
                if (response.isSuccessful) show(response.body()?.data ?: emptyList())
            }

            override fun onFailure(call: Call<SliderResponse>, t: Throwable) {
                Timber.e(t, "slider")
            }
        })
    }

    /**
     * Fetches the home banners (get/slider), keeps them as SLIDER_LIST (sliderData), then has the
     * listener show them; either way the listener's wait dialog is dismissed. Every caller passes
     * false as the second argument; it changes nothing here.
     */
    fun fetchSliderData(listener: SliderListener, refresh: Boolean) {
        api.slider("0", loginManager.userId.toIntOrNull() ?: 0).enqueue(object : Callback<SliderResponse> {
            override fun onResponse(call: Call<SliderResponse>, response: Response<SliderResponse>) {
                val data = response.body()?.data
                if (response.isSuccessful && data != null) {
                    editor.putString("SLIDER_LIST", Gson().toJson(data)).commit()
                    listener.setSlider()
                }
                listener.hideDialog()
            }

            override fun onFailure(call: Call<SliderResponse>, t: Throwable) {
                Timber.e(t, "fetchSliderData")
                listener.hideDialog()
            }
        })
    }

    /**
     * Fetches the home tile configuration (get/appsettings) and keeps it as TILES_CONFIG, or drops
     * it when the server gives none; unreachable, the stored one stays. Then runs done.
     */
    fun fetchTiles(done: Runnable) {
        api.tiles.enqueue(object : Callback<TilesResponse> {
            override fun onResponse(call: Call<TilesResponse>, response: Response<TilesResponse>) {
                if (response.isSuccessful) {
                    val tiles = response.body()?.data?.firstOrNull()
                    val editor = AppUtil.getSecondaryAppPreferences(getApplication()).edit()
                    if (tiles == null) editor.remove("TILES_CONFIG") else editor.putString("TILES_CONFIG", Gson().toJson(tiles))
                    editor.commit()
                }
                done.run()
            }

            override fun onFailure(call: Call<TilesResponse>, t: Throwable) {
                Timber.e(t, "fetchTiles")
                done.run()
            }
        })
    }

    /** Fetches the YouTube API keys (youtube/get_random_apikeys) and keeps them as YOUTUBE_API_LIST for the homes. Then runs done. */
    fun fetchYoutubeApis(done: Runnable) {
        api.getAllYoutubeApi("0").enqueue(object : Callback<YoutubeApiModel> {
            override fun onResponse(call: Call<YoutubeApiModel>, response: Response<YoutubeApiModel>) {
                response.body()?.data?.let { editor.putString("YOUTUBE_API_LIST", Gson().toJson(it)).commit() }
                done.run()
            }

            override fun onFailure(call: Call<YoutubeApiModel>, t: Throwable) = done.run()
        })
    }

    fun fetchStudyPassSlider(listener: StudyPassSliderListener, showDialog: Boolean) =
        slides(api.studyPassSlider("0", loginManager.userId.toIntOrNull() ?: 0)) { listener.setSlider(it) }

    /** A page of instructors from this offset (get/teacherlist); a failed request gives none. */
    fun getInstructors(listener: TeacherListener, offset: Int) {
        api.getInstructorList(offset.toString()).enqueue(object : Callback<InstructorResponseModel> {
            override fun onResponse(call: Call<InstructorResponseModel>, response: Response<InstructorResponseModel>) {
                listener.setInstructors(response.body()?.data ?: emptyList())
            }

            override fun onFailure(call: Call<InstructorResponseModel>, t: Throwable) = listener.setInstructors(emptyList())
        })
    }

    /** The study-pass stacks (get/teacherlistv2); a failed request gives an empty list. */
    fun getStackList(listener: StudyPassListener) {
        api.stackList.enqueue(object : Callback<StudyPassResponse> {
            override fun onResponse(call: Call<StudyPassResponse>, response: Response<StudyPassResponse>) {
                listener.setStudyPassList(response.body()?.data?.toMutableList() ?: mutableListOf())
            }

            override fun onFailure(call: Call<StudyPassResponse>, t: Throwable) = listener.setStudyPassList(mutableListOf())
        })
    }

    /** Reports the YouTube API key's remaining quota (youtube/update_apiquota); the answer is not used. */
    fun postYoutubeQuota(key: String, quota: String) {
        api.postYoutubeQuota(key, quota).enqueue(object : Callback<ApiQuotaModel> {
            override fun onResponse(call: Call<ApiQuotaModel>, response: Response<ApiQuotaModel>) {
                Timber.d("postYoutubeQuota %s", response.code())
            }

            override fun onFailure(call: Call<ApiQuotaModel>, t: Throwable) {
                Timber.e(t, "postYoutubeQuota")
            }
        })
    }
}
