/*
 * Lets the user attach a photo from the gallery or the camera, walks them through two bottom-sheet
 * pickers, then navigates to the tutor-request screen. A button tap checks the camera permission,
 * sets imageOption and launches imageLauncher. The result previews the image and hands it to the
 * view model for upload, with this fragment as the listener. uploadedSuccessfully stores the
 * returned path and opens the topic sheet, and each pick in onItemSelected moves on to the chapter
 * sheet and then to navigation. requestModel and the two dialogs carry the state between these
 * steps and are rebuilt each time the view is created.
 */
package com.tornevo.core.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tornevo.core.R
import com.tornevo.core.adapter.CourseInteractiveSelectionAdapter
import com.tornevo.core.databinding.CourseInteractiveSelectionLayoutBinding
import com.tornevo.core.databinding.CourseLiveInteractiveFragmentLayoutBinding
import com.tornevo.core.listener.ImageUploadedListener
import com.tornevo.core.model.CourseInteractiveModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.viewmodel.CourseInteractiveViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog

class CourseLiveInteractiveFragment : CustomFragment(), ImageUploadedListener, CourseInteractiveSelectionAdapter.ItemSelectionListener {
    // 0 = picked from gallery, 1 = captured with camera
    private var imageOption = 0
    private lateinit var binding: CourseLiveInteractiveFragmentLayoutBinding
    private lateinit var viewModel: CourseInteractiveViewModel

    /**
     * Each dialog is created once per view and gets fresh content every time it is shown;
     * onItemSelected tells the two stages apart only by which one is showing.
     */
    private lateinit var chapterDialog: BottomSheetDialog
    private lateinit var topicDialog: BottomSheetDialog

    /**
     * Gets userId when the view is created and imageUrl after an upload, then is sent whole in the
     * navigation bundle.
     */
    private lateinit var requestModel: CourseInteractiveModel

    /**
     * One launcher serves both gallery and camera, so its callback branches on imageOption, which
     * selectImage and takeImage set just before launching.
     */
    private lateinit var imageLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CourseLiveInteractiveFragmentLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[CourseInteractiveViewModel::class.java]

        chapterDialog = BottomSheetDialog(context)
        topicDialog = BottomSheetDialog(context)

        requestModel = CourseInteractiveModel()

        requestModel.userId = loginManager.userId

        // Both launchers are registered in onViewCreated, before the fragment reaches STARTED, as
        // the Activity Result API requires.
        imageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (imageOption == 0) {
                // A cancelled pick returns no intent data, so nothing is previewed or uploaded;
                // otherwise the data Uri points at the chosen image.
                if (it.data != null) {
                    val data = it.data!!.data
                    setPreview(data!!)
                    showPleaseWaitDialog()
                    viewModel.uploadImage(it.data!!.data!!, context, this)
                }
            } else if (imageOption == 1) {
                if (it.data != null) {
                    showPleaseWaitDialog()
                    // A capture intent with no output Uri returns only a small thumbnail Bitmap
                    // under the "data" extra, and that thumbnail is what gets previewed and
                    // uploaded.
                    val bitmap = it.data!!.extras!!["data"] as Bitmap?
                    setPreview(bitmap!!)
                    viewModel.uploadImage(it.data!!.extras!!["data"] as Bitmap, context, this)
                }
            }
        }

        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // Only a denial acts here; a grant does nothing until the user taps a button again.
            // It asks again only while the system would still show the dialog ("don't ask again" ends it).
            if (!it && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) requestPermission()
        }

        // Both buttons, gallery included, need the camera permission; without it a tap only asks
        // for it, and the user must tap again after granting.
        binding.takeImage.setOnClickListener {
            if (checkPermission()) takeImage()
            else requestPermission()
        }
        binding.selectImage.setOnClickListener {
            if (checkPermission()) selectImage()
            else requestPermission()
        }
        binding.askQuestion.setOnClickListener {
        }
    }

    /**
     * Gallery results arrive as a Uri and camera results as a Bitmap, hence the two overloads.
     */
    private fun setPreview(data: android.net.Uri) {
        binding.preview.visibility = View.VISIBLE
        Glide.with(this).load(data).into(binding.preview)
    }

    private fun setPreview(data: Bitmap) {
        binding.preview.visibility = View.VISIBLE
        Glide.with(this).asBitmap().load(data).into(binding.preview)
    }

    private fun requestPermission() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun checkPermission(): Boolean = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun selectImage() {
        imageOption = 0
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        imageLauncher.launch(Intent.createChooser(intent, "Select Image from here..."))
    }

    private fun takeImage() {
        imageOption = 1
        imageLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    }

    /**
     * The wait dialog closes on every callback; a null or empty path leaves the topic sheet
     * unopened, so the flow stops at the preview.
     */
    override fun uploadedSuccessfully(path: String) {
        dismissPleaseWaitDialog()
        if (!AppUtil.isNullOrEmpty(path)) {
            requestModel.imageUrl = path
            showTopicSelector()
        }
    }

    /**
     * Inflates a new layout and adapter on each call; a one-column vertical staggered grid shows
     * the names as a plain list, and taps come back to onItemSelected.
     */
    private fun showTopicSelector() {
        val binding = CourseInteractiveSelectionLayoutBinding.inflate(layoutInflater)
        topicDialog.setContentView(binding.root)
        val adapter = CourseInteractiveSelectionAdapter(this, arrayListOf("Physics", "Mathematics", "Science", "History", "Geography"))
        binding.topicRecycler.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.topicRecycler.adapter = adapter
        topicDialog.show()
    }

    /**
     * The chapter check must come first. A topic tap closes the topic sheet and shows the chapter
     * sheet, and with the checks reversed the newly shown chapter sheet would pass its check in
     * the same call and navigate at once. Traced: a topic tap skips the first block and opens
     * chapters, and the next tap closes chapters and calls requestTutor. The name itself is not
     * read.
     */
    override fun onItemSelected(name: String) {
        if (chapterDialog.isShowing) {
            chapterDialog.setDismissWithAnimation(true)
            chapterDialog.dismiss()
            requestTutor()
        }
        if (topicDialog.isShowing) {
            topicDialog.setDismissWithAnimation(true)
            topicDialog.dismiss()
            showChapterSelector()
        }
    }

    /**
     * The destination receives the accumulated requestModel under the "model" key.
     */
    private fun requestTutor() {
        Navigation.findNavController(binding.root).navigate(R.id.courseInteractiveRequestingFragment, bundleOf("model" to requestModel))
    }

    private fun showChapterSelector() {
        val binding = CourseInteractiveSelectionLayoutBinding.inflate(layoutInflater)
        chapterDialog.setContentView(binding.root)
        val adapter = CourseInteractiveSelectionAdapter(this, arrayListOf("Hindi", "English", "Telugu", "Marathi", "Geography"))
        binding.topicRecycler.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.topicRecycler.adapter = adapter
        chapterDialog.show()
    }
}
