package com.tornevo.core.viewmodel

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tornevo.core.listener.CourseListListener
import com.tornevo.core.model.ComboResponseModel
import com.tornevo.core.model.CourseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Course combos (get/getcombo), kept under COMBO_LIST so that any screen knows whether there are some. */
class ComboViewModel(application: Application) : CustomViewModel(application) {

    val combos: List<CourseModel>
        get() = Gson().fromJson(sharedPreferences.getString("COMBO_LIST", null), object : TypeToken<List<CourseModel>>() {}.type) ?: emptyList()

    fun isComboPresent(): Boolean = combos.isNotEmpty()

    fun fetchCombos(listener: CourseListListener) = fetchCombos({ listener.setCourses(combos) }, listener::setLayoutForNoConnection)

    /** Fetches and keeps the combos, then runs kept; failed runs when the request fails. */
    fun fetchCombos(kept: Runnable, failed: Runnable) {
        api.getCombos(0, loginManager.userId).enqueue(object : Callback<ComboResponseModel> {
            override fun onResponse(call: Call<ComboResponseModel>, response: Response<ComboResponseModel>) {
                if (response.isSuccessful) editor.putString("COMBO_LIST", Gson().toJson(response.body()?.data ?: emptyList<CourseModel>())).commit()
                kept.run()
            }

            override fun onFailure(call: Call<ComboResponseModel>, t: Throwable) = failed.run()
        })
    }
}
