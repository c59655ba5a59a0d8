package com.tornevo.core.viewmodel

import android.app.Application
import android.content.Context
import android.widget.Toast
import com.tornevo.core.listener.UserProfileListener
import com.tornevo.core.model.GeneralResponse
import com.tornevo.core.model.StatusResponseModel
import com.tornevo.core.model.UpdateNameResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The signed-in user's profile on the server: its details (get/get_user_dt), the name
 * (post/changename) and the photo (post/update_profilev3).
 */
class UserProfileViewModel(application: Application) : CustomViewModel(application) {

    /** Hands the user's details to the listener, or tells it noData when none come. */
    fun getUserDetails(listener: UserProfileListener) {
        api.getUserDetails(loginManager.userId.toInt()).enqueue(object : Callback<GeneralResponse> {
            override fun onResponse(call: Call<GeneralResponse>, response: Response<GeneralResponse>) {
                val data = response.body()?.data
                if (response.isSuccessful && !data.isNullOrEmpty()) listener.setProfile(data) else listener.noData()
            }

            override fun onFailure(call: Call<GeneralResponse>, t: Throwable) {
                listener.noData()
            }
        })
    }

    /** Sends the name; once the server has it, it is also the stored name. onAnswer runs when the server answers or fails. */
    fun updateName(context: Context?, name: String, onAnswer: () -> Unit) {
        api.updateName(loginManager.userId, name).enqueue(object : Callback<UpdateNameResponse> {
            override fun onResponse(call: Call<UpdateNameResponse>, response: Response<UpdateNameResponse>) {
                onAnswer()
                val body = response.body()
                if (response.isSuccessful && body?.data != null) {
                    loginManager.setName(name)
                    Toast.makeText(context, body.message, Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context, "error " + response.code(), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<UpdateNameResponse>, t: Throwable) {
                onAnswer()
                Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /** Uploads a new profile photo, given as base64. */
    fun updateProfile(image: String) {
        val data = hashMapOf("userid" to loginManager.userId, "photo" to image)
        api.updateProfileWithImage(data).enqueue(object : Callback<StatusResponseModel> {
            override fun onResponse(call: Call<StatusResponseModel>, response: Response<StatusResponseModel>) {
                val message = if (response.isSuccessful) response.body()?.message else "error " + response.code()
                Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(call: Call<StatusResponseModel>, t: Throwable) {
                Toast.makeText(getApplication(), t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
