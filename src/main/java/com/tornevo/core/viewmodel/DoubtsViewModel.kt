package com.tornevo.core.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tornevo.core.firebase.FireBaseDatabaseManager
import com.tornevo.core.listener.CommentListener
import com.tornevo.core.listener.DoubtAnswerSubmitListener
import com.tornevo.core.model.DoubtCommentModel
import com.tornevo.core.model.DoubtsModel
import com.tornevo.core.utils.LoginManager
import java.util.UUID

/**
 * The realtime doubts' answers, read and saved through FireBaseDatabaseManager; an answer's image
 * is picked through the host activity and uploaded to Firebase Storage.
 */
class DoubtsViewModel(application: Application) : AndroidViewModel(application) {

    private val manager = FireBaseDatabaseManager.getInstance(application)

    /** Opens the image picker; the host activity hands the picked Uri to OldDoubtExpandedFragment.onUriUpdate. */
    fun SelectImage(activity: Activity) {
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), SELECT_IMAGE)
    }

    fun getAllComments(doubtId: String?): LiveData<List<DoubtCommentModel>> = manager.GetAllComments(doubtId)

    /** Uploads the image under doubts/; the LiveData gets its Storage path, or null when the upload failed. */
    fun isImageUploaded(context: Context?, uri: Uri): LiveData<String> {
        val link = MutableLiveData<String>()
        val path = "doubts/${UUID.randomUUID()}.jpg"
        manager.storageReference.child(path).putFile(uri).addOnCompleteListener { link.value = if (it.isSuccessful) path else null }
        return link
    }

    /** Saves the answer under its doubt, by the signed-in user. */
    fun SubmitAnswer(comment: DoubtCommentModel, doubt: DoubtsModel, submitListener: DoubtAnswerSubmitListener?, commentListener: CommentListener?) {
        comment.setDoubtId(doubt.doubtId)
        comment.setUserName(LoginManager.getInstance().name)
        manager.SaveComment(comment, submitListener, commentListener)
    }

    companion object {
        /** The request code of the image pick that SelectImage starts. */
        const val SELECT_IMAGE = 1
    }
}
