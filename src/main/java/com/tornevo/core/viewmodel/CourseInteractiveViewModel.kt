package com.tornevo.core.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.UploadTask
import com.tornevo.core.firebase.FireBaseDatabaseManager
import com.tornevo.core.listener.ImageUploadedListener
import com.tornevo.core.model.CourseInteractiveModel
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * Live-tutor request: uploads the question's photo to Firebase Storage and stores the request in
 * the Realtime Database, both through FireBaseDatabaseManager.
 */
class CourseInteractiveViewModel(application: Application) : AndroidViewModel(application) {

    private val manager = FireBaseDatabaseManager.getInstance(application)

    fun uploadImage(uri: Uri, context: Context?, listener: ImageUploadedListener) {
        upload(newImageReference().putFile(uri), listener)
    }

    /** A camera thumbnail goes up as JPEG bytes. */
    fun uploadImage(bitmap: Bitmap, context: Context?, listener: ImageUploadedListener) {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        upload(newImageReference().putBytes(stream.toByteArray()), listener)
    }

    fun requestForTutor(model: CourseInteractiveModel) {
        manager.postCourseInteractiveRequestModel(model)
    }

    private fun newImageReference() = manager.storageReference.child("CourseInteractive/${UUID.randomUUID()}.jpg")

    /** The listener is told the Storage path of the image, or "" when the upload failed. */
    private fun upload(task: Task<UploadTask.TaskSnapshot>, listener: ImageUploadedListener) {
        task.addOnCompleteListener {
            listener.uploadedSuccessfully(if (it.isSuccessful) it.result.storage.path else "")
        }
    }
}
