/*
 * Shows one doubt with its comments and lets the user post a comment, optionally with a cropped
 * image. The doubt comes in as JSON in the arguments. onViewCreated registers the result
 * launchers, asks the view model for the comments and fills the header from the doubt and from the
 * exam list cached in shared preferences. The view model answers through the DoubtsListener
 * callbacks, which redraw the comment list or reset the input after a post or delete. An image
 * comes from the gallery or the camera, passes through the crop activity and ends up in
 * imageBase64, which postReply sends along with the text.
 */
package com.tornevo.core.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornevo.core.R
import com.tornevo.core.adapter.DoubtsCommentAdapter
import com.tornevo.core.databinding.FragmentCustomDoubtExpandedBinding
import com.tornevo.core.listener.DoubtsListener
import com.tornevo.core.model.AddDoubtCommentModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.ByteArrayOutputStream
import java.lang.reflect.Type

/**
 * Serves as the view model's listener for results and as the adapter's listener for reply and
 * delete actions on single comment rows.
 */
class DoubtCommentFragment() : CustomFragment(), DoubtsListener, DoubtsCommentAdapter.Listener {

    // Kept in the arguments as JSON, so the fragment that the system recreates through the no-arg
    // constructor shows the same doubt.
    constructor(doubt: DoubtListDataModel) : this() {
        arguments = bundleOf("doubt" to Gson().toJson(doubt))
    }

    /**
     * Parsed on first access, which is in onViewCreated, after the arguments are set;
     * requireArguments throws if the fragment has no arguments, as happens when the no-arg
     * constructor is called directly.
     */
    private val doubt: DoubtListDataModel by lazy {
        Gson().fromJson(requireArguments().getString("doubt"), DoubtListDataModel::class.java)
    }

    private lateinit var binding: FragmentCustomDoubtExpandedBinding
    private lateinit var viewModel: CustomDoubtsViewModel
    private lateinit var doubtsCommentAdapter: DoubtsCommentAdapter
    /**
     * Filled in onViewCreated from the cached JSON; a missing "DOUBT_EXAMS" key falls back to
     * "[]", so the list is then empty rather than null.
     */
    private lateinit var examList: List<DoubtExamDataModel>

    // image picking
    private lateinit var storagePermission: ActivityResultLauncher<String>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraPermission: ActivityResultLauncher<String>
    private lateinit var takePicture: ActivityResultLauncher<Intent>
    /**
     * Holds the encoded cropped image until the next successful post; null means no image is
     * attached, and postReply then sends an empty string.
     */
    private var imageBase64: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomDoubtExpandedBinding.inflate(inflater)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers every launcher before any dialog button can launch one.
        launchers()

        viewModel = ViewModelProvider(this)[CustomDoubtsViewModel::class.java]
        // The result arrives later through setDoubtComments, not as a return value.
        viewModel.getDoubtComments(this, doubt.id)

        // A TypeToken is needed because the element type of List is erased at runtime and Gson
        // would otherwise not build DoubtExamDataModel objects.
        val listTypeExams: Type = object : TypeToken<List<DoubtExamDataModel>>() {}.type
        examList = Gson().fromJson(
            sharedPreferences.getString(
                "DOUBT_EXAMS", "[]"
            ), listTypeExams
        )

        with(binding) {
            val examTitle: String = try {
                // Takes the first exam whose id equals the doubt's examId; if none matches,
                // indexing [0] throws and the title falls back to "".
                examList.filter { it: DoubtExamDataModel -> it.id == doubt.examId }[0].examName
            } catch (e: Exception) {
                ""
            }

            username.text = doubt.userName
            time.text = AppUtil.getTimePassedForDoubt(doubt.datetime)
            doubtText.text = doubt.doubt


            // The label shows only when exams are cached and one of them matched, so a doubt with
            // an unknown examId shows no exam name.
            if (!AppUtil.isNullOrEmpty(examList) && !AppUtil.isNullOrEmpty(examTitle)) {
                examName.text = examTitle
                examName.visibility = View.VISIBLE
            } else {
                examName.visibility = View.GONE
            }

            // doubt image
            if (!AppUtil.isNullOrEmpty(doubt.image)) {
                doubtImage.visibility = View.VISIBLE
                Glide.with(root).load(doubt.image).into(doubtImage)
            } else {
                doubtImage.visibility = View.GONE
            }

            postReply.setOnClickListener {
                // Whitespace-only input counts as empty, so an image cannot be posted without
                // text.
                if (!AppUtil.isNullOrEmpty(comment.text.toString().trim())) {
                    // The view model receives the doubt id, the trimmed text, the logged-in user's
                    // id and name, and the image as Base64 or "".
                    val doubtComment = AddDoubtCommentModel(
                        doubt.id,
                        comment.text.toString().trim(),
                        loginManager.userId,
                        loginManager.name,
                        imageBase64 ?: ""
                    )
                    viewModel.addNewDoubtComment(this@DoubtCommentFragment, doubtComment)
                } else {
                    Toast.makeText(requireContext(), "Enter a comment to post", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // upload image
            uploadImage.setOnClickListener {
                showImageDialog()
            }
        }
    }

    private fun launchers() {
        // storage permission
        storagePermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (!isGranted) {
                    Toast.makeText(
                        requireContext(),
                        "Need Storage Permission to upload images",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        galleryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.data != null) {
                    crop(result.data!!.data)
                }
            }

        // camera permission
        cameraPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (!isGranted) {
                    Toast.makeText(
                        requireContext(),
                        "Need Camera Permission to upload images",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        takePicture =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->

                if (result.resultCode == Activity.RESULT_OK) {
                    // ACTION_IMAGE_CAPTURE without an output URI returns only a small bitmap under
                    // the "data" extra; it is saved to the media store so the cropper gets a URI
                    // to open.
                    val bitmap: Bitmap = result.data!!.extras!!["data"] as Bitmap
                    crop(getImageUri(requireActivity(), bitmap))
                }
            }
    }

    /** Starts the crop of the picked or captured image, or says that there is none. */
    private fun crop(imageUri: Uri?) {
        if (imageUri != null) {
            // Because the crop starts with this fragment, its result comes back through
            // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE instead of through a
            // launcher.
            CropImage.activity(imageUri).setAutoZoomEnabled(true)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(requireContext(), this)
        } else {
            Toast.makeText(
                requireContext(),
                "Failed to get the photo",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // CAMERA STUFF
    private fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // This adds the photo to the shared gallery, titled with the current millis so each
        // capture gets its own title. The path is null when the store takes no image.
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver,
            inImage,
            System.currentTimeMillis().toString(),
            null
        )
        return path?.let { Uri.parse(it) }
    }

    /**
     * Each button closes the dialog first. If the permission is missing, it only asks for it, and
     * the permission callbacks act only on denial, so after granting the user taps the button
     * again to continue.
     */
    private fun showImageDialog() {
        val dialog = Dialog(requireContext())
        dialog.setCancelable(true)
        // Makes the window itself transparent, so only the views of image_dialog are drawn.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.image_dialog)

        val gallery: Button = dialog.findViewById(R.id.gallery)
        val camera: Button = dialog.findViewById(R.id.camera)


        camera.setOnClickListener {
            dialog.dismiss()
            if (!AppUtil.checkCameraPermission(requireActivity())) {
                AppUtil.requestCameraPermission(cameraPermission)
            } else {
                takePicture.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
            }
        }

        gallery.setOnClickListener {
            dialog.dismiss()
            if (!AppUtil.checkStoragePermission(requireActivity())) {
                AppUtil.requestStoragePermission(storagePermission)
            } else {
                val photoPickerIntent = Intent()
                photoPickerIntent.type = "image/*"
                photoPickerIntent.action = Intent.ACTION_PICK
                galleryLauncher.launch(
                    Intent.createChooser(
                        photoPickerIntent,
                        AppUtil.getString(R.string.select_image)
                    )
                )
            }
        }

        dialog.show()
    }

    override fun setDoubtExams(doubtExams: List<DoubtExamDataModel>) {
        TODO("Not yet implemented")
    }

    override fun setDoubtList(doubts: List<DoubtListDataModel>?) {
        TODO("Not yet implemented")
    }

    override fun setDoubtComments(doubtComments: List<DoubtCommentDataModel>?) {
        // A null or empty result hides the list.
        if (!AppUtil.isNullOrEmpty(doubtComments)) {
            binding.commentsRecycler.visibility = View.VISIBLE

            // Set the adapter
            val dataList: MutableList<DoubtCommentDataModel> =
                doubtComments as MutableList<DoubtCommentDataModel>
            // Each refresh builds a new adapter and layout manager instead of updating the current
            // one, so the list is drawn again from its first row.
            doubtsCommentAdapter = DoubtsCommentAdapter(dataList, this)
            binding.commentsRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.commentsRecycler.adapter = doubtsCommentAdapter
        } else {
            binding.commentsRecycler.visibility = View.GONE
        }
    }

    override fun setTeachers(teacherModelList: List<TeacherModel>?) {
        TODO("Not yet implemented")
    }

    override fun doubtAddedSuccessfully(isComment: Boolean) {
        // Resets the input, the image preview and imageBase64, so the next post does not send the
        // same image again.
        binding.comment.text!!.clear()
        binding.uploadedImage.setImageBitmap(null)
        binding.uploadedImage.visibility = View.GONE
        imageBase64 = null
        // Fetches the comments again so that the new comment shows up in the list.
        viewModel.getDoubtComments(this, doubt.id)
    }

    override fun doubtDeletedSuccessfully(isComment: Boolean) {
        // Only deletions of comments are handled here; when isComment is false, nothing happens.
        if (isComment) {
            Toast.makeText(requireContext(), "Comment Deleted Successfully", Toast.LENGTH_SHORT)
                .show()
            viewModel.getDoubtComments(this, doubt.id)
        }
    }

    override fun onReply(doubtComment: DoubtCommentDataModel) {
        binding.comment.requestFocus()
        // Replaces any text already typed with "@" plus the name; for example, replying to a
        // comment by Asha fills the box with "@Asha".
        binding.comment.setText("@" + doubtComment.userName)
        // The keyboard is asked for after the focus request, so the reply box is ready for typing.
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.comment, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun deleteComment(commentId: String) {
        // The list is refreshed in doubtDeletedSuccessfully once the view model confirms the
        // deletion.
        viewModel.removeDoubtComment(this, commentId)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the cropper's results are handled; results for any other request code go only to
        // the superclass.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                // The preview shows the cropped file's URI, and the same file is then decoded for
                // upload.
                val resultUri = result.uri
                binding.uploadedImage.visibility = View.VISIBLE
                binding.uploadedImage.setImageURI(resultUri)

                // use closes the stream after BitmapFactory decodes it; the bitmap is then turned
                // into the Base64 text sent with the next post.
                val stream = requireActivity().contentResolver.openInputStream(resultUri)
                imageBase64 = AppUtil.encodeImageToBase64(stream.use { BitmapFactory.decodeStream(it) })
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
            }
        }
    }
}
