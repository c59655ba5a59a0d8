package com.tornevo.core.viewmodel

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tornevo.core.listener.SliderListener
import com.tornevo.core.listener.StudyPassListener
import com.tornevo.core.listener.StudyPassSliderListener
import com.tornevo.core.model.PaymentResponse
import com.tornevo.core.model.SliderModel
import com.tornevo.core.model.SliderResponse
import com.tornevo.core.model.StudyPassResponse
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

    // Sliders and study-pass stacks (issue 9).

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

    /** Fetches the home banners (get/slider), keeps them and redraws the listener's slider. */
    fun fetchSliderData(listener: SliderListener, showDialog: Boolean) = slides(api.slider("0", loginManager.userId.toIntOrNull() ?: 0)) {
        editor.putString("SLIDER_LIST", Gson().toJson(it)).commit()
        listener.setSlider()
    }

    fun fetchStudyPassSlider(listener: StudyPassSliderListener, showDialog: Boolean) =
        slides(api.studyPassSlider("0", loginManager.userId.toIntOrNull() ?: 0)) { listener.setSlider(it) }

    /** The study-pass stacks (get/teacherlistv2); a failed request gives an empty list. */
    fun getStackList(listener: StudyPassListener) {
        api.stackList.enqueue(object : Callback<StudyPassResponse> {
            override fun onResponse(call: Call<StudyPassResponse>, response: Response<StudyPassResponse>) {
                listener.setStudyPassList(response.body()?.data?.toMutableList() ?: mutableListOf())
            }

            override fun onFailure(call: Call<StudyPassResponse>, t: Throwable) = listener.setStudyPassList(mutableListOf())
        })
    }
}
