/*
 * Shows a course's doubts, either only the signed-in user's or everyone's, and lets the user post
 * a new doubt with an optional exam, teacher and cropped image. The fragment asks
 * CustomDoubtsViewModel for exams, teachers and the doubt list, passing itself as the
 * DoubtsListener, and the answers come back through setDoubtExams, setTeachers and setDoubtList,
 * which fill the spinners and the recycler. An image goes from camera or gallery through a crop
 * activity into onActivityResult, which keeps it as a Base64 string until a post succeeds.
 * onViewCreated must register the launchers and set viewModel, userId and courseId before onResume
 * first runs.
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
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.SpinnerAdapter
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.tornevo.core.R
import com.tornevo.core.adapter.DoubtsAdapter
import com.tornevo.core.databinding.FragmentCustomDoubtsBinding
import com.tornevo.core.listener.DoubtsListener
import com.tornevo.core.model.AddDoubtModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.google.gson.Gson
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.ByteArrayOutputStream

/**
 * Also serves as the adapter's listener, so rows in the list call deleteDoubt and viewComments
 * here.
 */
class DoubtFragment() : CustomFragment(), DoubtsListener, DoubtsAdapter.Listener {

    // Kept in the arguments, so the fragment that the system recreates through the no-arg
    // constructor shows the same list.
    constructor(isMyDoubts: Boolean, removeTitle: Boolean) : this() {
        arguments = bundleOf("isMyDoubts" to isMyDoubts, "removeTitle" to removeTitle)
    }

    /**
     * Missing arguments or a missing key both read as false.
     */
    private val isMyDoubts get() = arguments?.getBoolean("isMyDoubts") == true
    private val removeTitle get() = arguments?.getBoolean("removeTitle") == true

    private lateinit var binding: FragmentCustomDoubtsBinding
    private lateinit var viewModel: CustomDoubtsViewModel
    /**
     * Set once to an empty ArrayList in onViewCreated and afterwards only refilled in place,
     * because the doubt adapter keeps a reference to this same list.
     */
    private lateinit var examList: List<DoubtExamDataModel>
    /**
     * Unlike examList, this is replaced wholesale by setTeachers.
     */
    private lateinit var teachersList: List<TeacherModel>
    private lateinit var courseId: String
    private lateinit var userId: String
    /**
     * Null means no image is attached; a post then sends an empty fileLink.
     */
    private var imageBase64: String? = null

    private lateinit var takePicture: ActivityResultLauncher<Intent>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraPermission: ActivityResultLauncher<String>
    private lateinit var storagePermission: ActivityResultLauncher<String>
    private lateinit var doubtAdapter: DoubtsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomDoubtsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Reloads on every resume, so coming back from the comments screen or the crop activity shows
     * fresh data.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getDoubtList(this, userId, courseId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isMyDoubts) binding.doubtsHeading.text = AppUtil.getString(R.string.my_doubts)
        binding.doubtsHeading.visibility = if (removeTitle) View.GONE else View.VISIBLE

        // Registration has to happen before the fragment reaches STARTED, which onViewCreated
        // precedes.
        launchers()

        viewModel = ViewModelProvider(this)[CustomDoubtsViewModel::class.java]
        examList = arrayListOf()
        teachersList  = arrayListOf()
        // The default covers a missing key; the catch covers requireArguments throwing when no
        // arguments were set at all. Either way the course is "-1".
        courseId = try {
            requireArguments().getString("courseid", "-1")!!
        } catch (e: Exception) {
            "-1"
        }
        // "-1" asks for all doubts of the course instead of only the signed-in user's.
        userId = if(isMyDoubts) loginManager.userId else "-1"
        viewModel.getDoubtExams(this)
        // "-1" is passed on as -1.
        viewModel.getTeachers(this, courseId.toInt())

        binding.postDoubt.setOnClickListener {
            // Trimming makes whitespace-only input count as empty.
            val doubt = binding.askQuestion.text.toString().trim()
            if (!AppUtil.isNullOrEmpty(doubt)) {
                // Spinner positions index straight into examList and teachersList, because both
                // spinner adapters are built from those lists in the same order. With an empty
                // list the id or name is sent as "".
                val doubtModel = AddDoubtModel(
                    doubt = doubt,
                    examId = if (!AppUtil.isNullOrEmpty(examList)) examList[binding.examSpinner.selectedItemPosition].id else "",
                    studentId = loginManager.userId,
                    studentName = loginManager.name,
                    batchId = courseId,
                    teacherId = if (!AppUtil.isNullOrEmpty(teachersList)) teachersList[binding.teacherSpinner.selectedItemPosition].id else "",
                    fileLink = imageBase64 ?: "",
                    teacherName = if (!AppUtil.isNullOrEmpty(teachersList)) teachersList[binding.teacherSpinner.selectedItemPosition].name else ""
                )
                viewModel.addNewDoubt(this, doubtModel)
            } else
                Toast.makeText(requireContext(), "Enter a doubt to post", Toast.LENGTH_SHORT).show()
        }

        binding.uploadImage.setOnClickListener {
            showImageDialog()
        }

    }

    /**
     * Both buttons close the dialog first. When permission is missing they only request it; the
     * permission callbacks just toast on denial, so after granting, the user taps the button again
     * to continue.
     */
    private fun showImageDialog() {
        val dialog = Dialog(requireContext())
        dialog.setCancelable(true)
        val window = dialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.image_dialog)
        val camera = dialog.findViewById<Button>(R.id.camera)
        camera.setOnClickListener {
            dialog.dismiss()
            val permission = AppUtil.checkCameraPermission(requireActivity())
            if (!permission) {
                AppUtil.requestCameraPermission(cameraPermission)
            } else {
                // Without an output Uri, the camera returns only a small thumbnail in the "data"
                // extra, which takePicture reads.
                takePicture.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
            }
        }
        val gallery = dialog.findViewById<Button>(R.id.gallery)
        gallery.setOnClickListener {
            dialog.dismiss()
            val permission = AppUtil.checkStoragePermission(requireActivity())
            if (!permission) {
                AppUtil.requestStoragePermission(storagePermission)
            } else {
                // ACTION_PICK limited to images, wrapped in a chooser so the user picks the app.
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_PICK
                galleryLauncher.launch(Intent.createChooser(intent, AppUtil.getString(R.string.select_image)))
            }
        }
        dialog.show()
    }

    private fun launchers() {
        storagePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (!it) Toast.makeText(
                requireContext(),
                "Need Storage Permission to upload images",
                Toast.LENGTH_SHORT
            ).show()
        }
        // A result with no Intent, as when the picker is cancelled, does nothing; otherwise the
        // picked image's Uri goes to crop.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.data != null) {
                crop(activityResult.data!!.data)
            }
        }
        cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (!it) Toast.makeText(
                requireContext(),
                "Need Camera Permission to upload images",
                Toast.LENGTH_SHORT
            ).show()
        }
        // Only RESULT_OK is handled. The thumbnail is saved to the image store because crop needs
        // a Uri, not a Bitmap.
        takePicture = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val bundle = activityResult.data!!.extras!!
                val thumbnail = bundle["data"] as Bitmap?
                crop(getImageUri(requireActivity(), thumbnail!!))
            }
        }
    }

    /** Starts the crop of the picked or captured image, or says that there is none. */
    private fun crop(uri: Uri?) {
        // Starting with this fragment routes the crop result to onActivityResult below.
        if (uri != null) CropImage.activity(uri)
            .setAutoZoomEnabled(true)
            .setGuidelines(CropImageView.Guidelines.ON)
            .start(requireContext(), this)
        else Toast.makeText(
            requireContext(),
            "Failed to get the photo",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Writes the bitmap into the shared image store so the crop activity gets a content Uri it can
     * open. The title is the current time in milliseconds. Null when the store takes no image.
     */
    private fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage returns the new item's content Uri as a string, or null when the insert
        // fails.
        val path =
            MediaStore.Images.Media.insertImage(
                inContext.contentResolver,
                inImage,
                System.currentTimeMillis().toString(),
                null
            )
        return path?.let { Uri.parse(it) }
    }

    /**
     * Also caches the exam list as JSON under "DOUBT_EXAMS" in shared preferences. A null or empty
     * list hides the exam picker.
     */
    override fun setDoubtExams(doubtExams: List<DoubtExamDataModel>?) {
        if (!AppUtil.isNullOrEmpty(doubtExams)) {
            sharedPreferences.edit().putString("DOUBT_EXAMS", Gson().toJson(doubtExams)).apply()
            // Filled in place: the doubts' adapter holds this list, whichever request answers first.
            (examList as MutableList<DoubtExamDataModel>).run { clear(); addAll(doubtExams!!) }
            // The adapter exists only if the doubt list arrived first; the refresh lets its rows
            // use the new exams.
            if (::doubtAdapter.isInitialized) doubtAdapter.notifyDataSetChanged()
            binding.examLayout.visibility = View.VISIBLE
            // The spinner's entries follow examList's order, which the post handler relies on.
            binding.examSpinner.adapter = getSpinnerAdapter(ArrayList(examList.map { it.examName }))
        } else {
            binding.examLayout.visibility = View.GONE
        }
    }

    /**
     * Uses the app's row layout for the closed spinner and the platform dropdown layout for the
     * open list.
     */
    private fun getSpinnerAdapter(spinnerList: ArrayList<String?>?): SpinnerAdapter {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.doubt_spinner_item,
            spinnerList!!
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter
    }

    override fun setDoubtComments(doubtComments: List<DoubtCommentDataModel>) {
        // empty implementation
    }

    /**
     * A new adapter is built on every load, sharing examList with this fragment. An empty or null
     * result shows the no-data view instead of the recycler.
     */
    override fun setDoubtList(doubts: List<DoubtListDataModel>?) {
        if(!AppUtil.isNullOrEmpty(doubts)) {
            doubtAdapter = DoubtsAdapter(doubts as MutableList<DoubtListDataModel>, this, examList)
            binding.noDataLayout.visibility = View.GONE
            binding.doubtRecycler.visibility = View.VISIBLE
            binding.doubtRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.doubtRecycler.adapter = doubtAdapter
        } else {
            binding.noDataLayout.visibility = View.VISIBLE
            binding.doubtRecycler.visibility = View.GONE
        }
    }

    override fun setTeachers(teacherModelList: List<TeacherModel>?) {
        if(!AppUtil.isNullOrEmpty(teacherModelList)) {
            // Keeps the view model's list object itself, which the teacher spinner and post
            // handler then read by position.
            teachersList = teacherModelList as MutableList<TeacherModel>
            binding.teacherLayout.visibility = View.VISIBLE
            binding.teacherSpinner.adapter = getSpinnerAdapter(ArrayList(teachersList.map { it.name }))
        } else {
            binding.teacherLayout.visibility = View.GONE
        }
    }

    /**
     * Resets the form and the attached image so the next post starts empty, then reloads the list
     * to show the new doubt.
     */
    override fun doubtAddedSuccessfully(isComment: Boolean) {
        binding.askQuestion.text.clear()
        binding.uploadedImage.setImageBitmap(null)
        binding.uploadedImage.visibility = View.GONE
        imageBase64 = null
        viewModel.getDoubtList(this, userId, courseId)
    }

    override fun doubtDeletedSuccessfully(isComment: Boolean) {
        // Comment deletions are ignored here; only a deleted doubt toasts and reloads.
        if(!isComment) {
            Toast.makeText(requireContext(), "Doubt Deleted Successfully", Toast.LENGTH_SHORT)
                .show()
            viewModel.getDoubtList(this, userId, courseId)
        }
    }

    override fun deleteDoubt(doubtId: String) {
        viewModel.removeDoubt(this, doubtId)
    }

    override fun viewComments(doubt: DoubtListDataModel) {
        // Added to the back stack so Back returns here, and onResume then reloads the list.
        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.content, DoubtCommentFragment(doubt), DoubtCommentFragment::class.java.name).addToBackStack(
            DoubtCommentFragment::class.java.name).commitAllowingStateLoss()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The crop activity started from either launcher reports back to this fragment under this
        // request code, since it was started with this fragment as the target.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                binding.uploadedImage.visibility = View.VISIBLE
                // The preview is shown straight from the cropped file's Uri.
                binding.uploadedImage.setImageURI(resultUri)
                // The cropped file is decoded into a Bitmap and encoded to Base64 for the next
                // post; use closes the stream even if decoding throws.
                imageBase64 = AppUtil.encodeImageToBase64(requireActivity().contentResolver.openInputStream(resultUri).use { BitmapFactory.decodeStream(it) })
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
            }
        }
    }
}
