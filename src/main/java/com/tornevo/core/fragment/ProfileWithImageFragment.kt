/*
 * Shows the user's profile with a photo, lets the user rename themselves or replace the photo, and
 * links to the profile and password editing screens. On view creation it reads the host container
 * id from the arguments and asks UserProfileViewModel for the user's details. The view model
 * answers through the listener callbacks: setProfile fills the content and noData hides it, and
 * both stop the pull-to-refresh spinner. Save sends the edited name through the view model behind
 * a progress dialog. Tapping the photo opens a system image chooser; the chosen image is shown at
 * once and sent as Base64.
 */
package com.tornevo.core.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.tornevo.core.activity.DeveloperAccessActivity
import com.tornevo.core.databinding.ProfileWithImageFragmentLayoutBinding
import com.tornevo.core.listener.UserProfileListener
import com.tornevo.core.model.GeneralModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.utils.Tools
import com.tornevo.core.viewmodel.UserProfileViewModel
import timber.log.Timber

class ProfileWithImageFragment : CustomFragment(), UserProfileListener {

    private lateinit var binding: ProfileWithImageFragmentLayoutBinding
    private lateinit var viewModel: UserProfileViewModel
    /**
     * View id used as the target of fragment replace transactions; -1 until onViewCreated reads
     * the "container" argument, and requireArguments throws if no Bundle was supplied.
     */
    private var container = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and ignores the passed container, so the
        // root is not attached here.
        binding = ProfileWithImageFragmentLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = requireArguments().getInt("container")

        val password = SpannableString("Update Password")
        // Underlining the whole text, with no span flags, makes these labels look like links.
        password.setSpan(UnderlineSpan(), 0, password.length, 0)
        binding.updatePassword.text = password

        val profile = SpannableString("Update Profile")
        profile.setSpan(UnderlineSpan(), 0, profile.length, 0)
        binding.updateProfile.text = profile

        viewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
        // Passes this fragment as the UserProfileListener; the first load and every swipe refresh
        // use the same call, so results always arrive through setProfile or noData.
        viewModel.getUserDetails(this)
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.getUserDetails(this)
        }
        onClicks()
    }

    override fun setProfile(profileData: List<GeneralModel>) {
        // Only the first element is used; an empty list would throw IndexOutOfBoundsException.
        val data = profileData[0]
        if (binding.swipeRefresh.isRefreshing)
            binding.swipeRefresh.isRefreshing = false
        Tools.displayImageOriginal(context, binding.profileImage, data.photo)
        // A "0000-00-00" date is treated the same as a missing one and hides the row.
        if (AppUtil.isNullOrEmpty(data.dob) || (data.dob == "0000-00-00")) {
            binding.dobLayout.visibility = View.GONE
        } else {
            binding.dobLayout.visibility = View.VISIBLE
            binding.dob.text = AppUtil.getDobFormattedDate(data.dob)
        }
        if (AppUtil.isNullOrEmpty(data.height)) {
            binding.heightLayout.visibility = View.GONE
        } else {
            binding.heightLayout.visibility = View.VISIBLE
            // For example, a height of "170" shows as "170 CM".
            binding.height.text = "${data.height} CM"
        }
        if (AppUtil.isNullOrEmpty(data.weight)) {
            binding.weightLayout.visibility = View.GONE
        } else {
            binding.weightLayout.visibility = View.VISIBLE
            binding.weight.text = "${data.weight} KG"
        }
        if (AppUtil.isNullOrEmpty(data.gender)) {
            binding.genderLayout.visibility = View.GONE
        } else {
            binding.genderLayout.visibility = View.VISIBLE
            binding.gender.text = AppUtil.toCamelCase(data.gender)
        }
        binding.generalName.setText(data.name)
        binding.generalMobileNo.text = data.phone
        binding.generalEmailId.text = data.email
        // The username and password rows are hidden whenever a profile is shown.
        binding.usernameLayout.visibility = View.GONE
        binding.passwordLayout.visibility = View.GONE

        binding.contentLayout.visibility = View.VISIBLE
        binding.generalNoInternet.visibility = View.GONE
        binding.generalSave.visibility = View.VISIBLE
        // Tells HomeFragment's static listener, if one is set, that the name may have changed; a
        // null listener is skipped.
        HomeFragment.settingsInterface?.onNameChanged()
    }

    private fun onClicks() {
        binding.profileImage.setOnClickListener {
            pickNewImage()
        }
        binding.updateProfile.setOnClickListener {
            // Adding to the back stack lets Back return here, and ProfileFragment receives the
            // same container id.
            requireActivity().supportFragmentManager.beginTransaction().addToBackStack("UpdateProfile")
                .replace(container, ProfileFragment(container)).commit()
        }
        binding.updatePassword.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction().addToBackStack("Security")
                .replace(container, SecurityFragment()).commit()
        }
        binding.generalSave.setOnClickListener {
            if (AppUtil.isNetworkAvailable(context)) {
                binding.generalName.isCursorVisible = false
                val name = binding.generalName.text.toString()
                // Only an empty name is rejected; a name of just spaces passes this check.
                if (name.isEmpty()) {
                    Toast.makeText(lifecycleActivity, "Your Name cannot be blank", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                } else {
                    val progressDialog = ProgressDialog(lifecycleActivity)
                    progressDialog.setTitle("Updating Name")
                    progressDialog.setMessage("Please wait...")
                    progressDialog.show()
                    // The dialog is dismissed only in the callback given to updateName.
                    viewModel.updateName(context, name) { progressDialog.dismiss() }
                }
            } else {
                val alertDialog = AlertDialog.Builder(lifecycleActivity)
                alertDialog.setMessage("No Internet Connection")
                alertDialog.setCancelable(true).setPositiveButton("Ok") { dialog, id ->
                    dialog.dismiss()
                }.create().show()
            }
        }
        // The developer access entry is visible only when the ACTIVATE_SCREENSHOT preference is
        // true, and it defaults to false.
        binding.developerAccess.visibility = if (sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false))
            View.VISIBLE
        else
            View.GONE
        binding.developerAccess.setOnClickListener {
            val intent = Intent(lifecycleActivity, DeveloperAccessActivity::class.java)
            startActivity(intent)
        }
    }

    private fun pickNewImage() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The request code lets onActivityResult tell this result apart from others.
        startActivityForResult(
            Intent.createChooser(intent, "Select Image from here..."),
            PICK_IMAGE_REQUEST
        )
    }

    override fun noData() {
        if (binding.swipeRefresh.isRefreshing)
            binding.swipeRefresh.isRefreshing = false
        binding.contentLayout.visibility = View.GONE
        binding.generalNoInternet.visibility = View.VISIBLE
        // Save is hidden so a name cannot be sent while no profile is loaded.
        binding.generalSave.visibility = View.GONE
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.e("%s %s", resultCode.toString(), data.toString())
        // A cancelled chooser returns a result other than RESULT_OK, and then nothing changes.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK &&
            data != null && data.data != null
        ) {
            val imagePath: Uri? = data.data
            if (imagePath != null) {
                // Shows the local image as a preview before it is encoded and uploaded.
                Tools.displayImageOriginal(context, binding.profileImage, imagePath.toString())
                val image64 = AppUtil.encodeImageToBase64(requireActivity().contentResolver, imagePath)
                // If encoding returns null, the preview stays but nothing is uploaded.
                if (image64 != null) {
                    viewModel.updateProfile(image64)
                }
            }
        }
    }

    companion object {
        /**
         * Must be the same value in pickNewImage and onActivityResult for the result to be
         * matched.
         */
        private const val PICK_IMAGE_REQUEST = 2271
    }
}
