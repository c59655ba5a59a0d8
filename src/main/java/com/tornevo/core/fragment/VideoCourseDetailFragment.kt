/*
 * Shows a course's detail screen and drives its purchase flow. Once the view exists, the fragment
 * asks CourseViewModel for the selected course. setView then fills in counts, dates, price and
 * description, starts the FAQ and faculty loads, and builds an ExoPlayer for the demo video, whose
 * mute and pause choices are kept in shared preferences. A buy tap moves through a chain of bottom
 * sheets: optional pricing plans, then an up-sell, study-material or price-kicker sheet, and
 * finally the payment sheet, which hands off to CourseViewModel, the payment view model or the
 * BharatX view model. Results come back through the listener overrides, which need courseModel,
 * and for coupons paymentsBinding, to be set first.
 */
package com.tornevo.core.fragment

import android.app.Activity
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.tornevo.core.R
import com.tornevo.core.activity.CourseExploreActivity
import com.tornevo.core.adapter.CoursePricingPlanAdapter
import com.tornevo.core.adapter.CourseUpSellAdapter
import com.tornevo.core.adapter.FAQAdapter
import com.tornevo.core.adapter.FacultyAdapter
import com.tornevo.core.constant.BharatXConstants
import com.tornevo.core.databinding.CourseEBookLayoutBinding
import com.tornevo.core.databinding.CoursePriceKickerLayoutBinding
import com.tornevo.core.databinding.CoursePricingPlansDialogLayoutBinding
import com.tornevo.core.databinding.CourseUpsellDialogLayoutBinding
import com.tornevo.core.databinding.DialogPaymentsBinding
import com.tornevo.core.databinding.NewCourseDetailFragmentLayoutBinding
import com.tornevo.core.listener.CourseDetailListener
import com.tornevo.core.listener.FAQListener
import com.tornevo.core.listener.FacultyListener
import com.tornevo.core.listener.PaymentDiscountListener
import com.tornevo.core.listener.PaymentListener
import com.tornevo.core.model.AppCategoryDataModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FAQDataModel
import com.tornevo.core.model.FacultyDataModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.utils.Tools
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FAQViewModel
import com.tornevo.core.viewmodel.FacultyViewModel
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import timber.log.Timber

/**
 * Acts as the listener for every view model and adapter it calls, so each request passes the
 * fragment itself and gets its answer through one of the override methods below.
 */
class VideoCourseDetailFragment: CustomFragment(), CourseDetailListener, PaymentDiscountListener,
    FAQListener, FacultyListener, CoursePricingPlanAdapter.Listener,
    CourseUpSellAdapter.Listener {

    /**
     * Set in onCreateView, so no view work may run before that.
     */
    private lateinit var binding: NewCourseDetailFragmentLayoutBinding
    private var selectedAppCategory : AppCategoryDataModel? = null
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var faqViewModel: FAQViewModel
    private lateinit var facultyViewModel: FacultyViewModel
    /**
     * Null until setView runs. The many non-null assertions below therefore assume the course has
     * arrived before any purchase or payment callback fires.
     */
    private var courseModel: CourseModel? = null
    private lateinit var facultyAdapter: FacultyAdapter
    private lateinit var faqAdapter: FAQAdapter
    /**
     * Null when no demo video has been built, or after the player is released. Every control
     * checks this field before acting on the player.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * The player's volume captured right after it is built, so unmuting restores that level
     * instead of a fixed value.
     */
    private var playerOriginalVolume = 0.0f
    private var pricingPlansDialog: BottomSheetDialog? = null
    private lateinit var upSellBinding: CourseUpsellDialogLayoutBinding
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var upSellDialog: BottomSheetDialog? = null
    /**
     * Maps up-sell item id to its discount price string. Keying by id means toggling the same item
     * twice overwrites the entry instead of counting it twice.
     */
    private var upSellSelectedItems = ArrayMap<String, String>()
    /**
     * Integer flag, 0 or 1, forwarded as is to every payment call. Set to 1 by a compulsory study
     * material or the e-book proceed button, and back to 0 by skip.
     */
    private var isStudyMaterialSelected = 0
    private var isBookSelected = 0
    /**
     * A self-reference assigned in onViewCreated and used as the ViewModelProvider owner, Glide
     * target and listener argument.
     */
    private lateinit var videoCourseDetailFragment: VideoCourseDetailFragment
    private lateinit var paymentsBinding: DialogPaymentsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewCourseDetailFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoCourseDetailFragment = this
        // All three view models are scoped to this fragment, so they live as long as the fragment
        // rather than its activity.
        courseViewModel = ViewModelProvider(videoCourseDetailFragment).get(CourseViewModel::class.java)
        faqViewModel = ViewModelProvider(videoCourseDetailFragment).get(FAQViewModel::class.java)
        facultyViewModel = ViewModelProvider(videoCourseDetailFragment).get(FacultyViewModel::class.java)
        try {
            // A missing or wrongly typed "appCategoryModel" argument throws, and the empty catch
            // then leaves selectedAppCategory null.
            selectedAppCategory = requireArguments().getSerializable("appCategoryModel") as AppCategoryDataModel
        } catch (exception : Exception) { }
        binding.startEndLayout.visibility = View.GONE
        binding.featuresLayout.visibility = View.GONE
        initAdapters()

        binding.courseDetailVideoPlay.setOnClickListener {
            // Starts playback and hides the overlay play button.
            player!!.playWhenReady = true
            it.visibility = View.GONE
        }

        binding.volumeControl.setOnClickListener {
            // Toggles from the stored preference, not from the player's volume, so the icon and
            // the choice follow what was last saved.
            if (cachedMuteData) setMute(false) else setMute(true)
        }

        // On every scroll the video plays only while its view is on screen and the user has not
        // paused it. Scrolling it out of sight pauses it, and scrolling back resumes it unless the
        // pause flag is set.
        binding.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (AppUtil.isViewVisible(binding.simpleExoPlayerView) && !homeVideoIsPaused()) playPlayer() else pausePlayer()
        })

        // The player view's own pause and play buttons are overridden so that a manual pause is
        // remembered in IS_VIDEO_PAUSED. The scroll listener reads that flag, so it will not
        // restart a video the user stopped.
        binding.simpleExoPlayerView.findViewById<ImageButton>(R.id.exo_pause).setOnClickListener {
            pausePlayer()
            sharedPreferences.edit().putBoolean("IS_VIDEO_PAUSED", true).apply()
        }

        binding.simpleExoPlayerView.findViewById<ImageButton>(R.id.exo_play).setOnClickListener {
            playPlayer()
            sharedPreferences.edit().putBoolean("IS_VIDEO_PAUSED", false).apply()
        }

        // Requests the course with this fragment as listener. setView is the CourseDetailListener
        // method that fills the screen from the returned CourseModel.
        courseViewModel.getSelectedCourse(videoCourseDetailFragment)
    }

    /**
     * Reads the flag written by the player's pause and play buttons. It defaults to false, so a
     * fresh install autoplays when the video is visible.
     */
    private fun homeVideoIsPaused(): Boolean {
        return sharedPreferences.getBoolean("IS_VIDEO_PAUSED", false)
    }

    /**
     * Only sets playWhenReady, so calling it on a player that is already playing, or has no
     * player, has no effect.
     */
    private fun playPlayer() {
        player?.let {
            it.playWhenReady = true
        }
    }

    private fun pausePlayer() {
        player?.let {
            it.playWhenReady = false
        }
    }

    /**
     * Faculty cards scroll horizontally and FAQs vertically. Both adapters start empty and are
     * filled by setFaculty and setFAQs.
     */
    private fun initAdapters() {
        facultyAdapter = FacultyAdapter()
        binding.facultyRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.facultyRecycler.adapter = facultyAdapter
        faqAdapter = FAQAdapter()
        binding.faqRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.faqRecycler.adapter = faqAdapter
    }

    private fun setBanner() {
        // A null or empty thumbnail hides the banner entirely instead of showing an empty image
        // view.
        if (AppUtil.isNullOrEmpty(courseModel!!.courseThumbnail)) binding.courseDetailBanner.visibility = View.GONE else Tools.displayImageOriginal(context, binding.courseDetailBanner, courseModel!!.courseThumbnail)
    }

    /**
     * Builds a fresh player for the demo video URL, or hides the video block when the URL is null
     * or empty. Any exception while building also hides the block, so a bad URL never leaves a
     * broken player on screen.
     */
    private fun initHomeVideo(url: String?) {
        try {
            if (AppUtil.isNullOrEmpty(url)) binding.courseDetailVideo.visibility = View.GONE
            else {
                binding.courseDetailVideo.visibility = View.VISIBLE
                Timber.e("initializePlayer : $url")

                // Releases any previous player first, because onResume calls this again and would
                // otherwise leave the old instance holding its decoders.
                if (player != null) player!!.release()
                val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
                val trackSelector: TrackSelector = DefaultTrackSelector(context)

                // ExoPlayer's buffer order is min 60 s, max 120 s, 2.5 s needed before playback
                // starts and 5 s after a rebuffer. The allocator trims on reset and hands out 64
                // KiB segments, and buffering is limited by time, since the byte target is unset.
                val loadControl: LoadControl = DefaultLoadControl.Builder()
                    .setAllocator(DefaultAllocator(true, 65536))
                    .setBufferDurationsMs(60000, 120000, 2500, 5000)
                    .setTargetBufferBytes(C.LENGTH_UNSET)
                    .setPrioritizeTimeOverSizeThresholds(false)
                    .build()

                player = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context), trackSelector, DefaultMediaSourceFactory(context, DefaultExtractorsFactory()), loadControl, bandwidthMeter, AnalyticsCollector(Clock.DEFAULT)).build()
                binding.simpleExoPlayerView.setPlayer(player)

                val videoSource = AppUtil.buildMediaSource(context, Uri.parse(url))
                // Both booleans are false, so preparing keeps the current position and state.
                // Playback then waits for playWhenReady.
                player!!.prepare(videoSource, false, false)
                binding.simpleExoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                // Prepared paused and looping. Playback starts only from the play overlay, the
                // play button or the scroll listener.
                player!!.playWhenReady = false
                player!!.repeatMode = Player.REPEAT_MODE_ALL
                playerOriginalVolume = player!!.volume
                // Applies the saved mute choice to the new player. This also rewrites the same
                // preference value and refreshes the icon.
                setMute(cachedMuteData)
            }
        } catch (ex: java.lang.Exception) {
            binding.courseDetailVideo.visibility = View.GONE
            Timber.e("onCreate: $ex")
        }
    }

    private val cachedMuteData: Boolean get() = sharedPreferences.getBoolean("VIDEO_MUTE", false)

    /**
     * The choice is persisted only while a player exists, so tapping the control with no player
     * changes nothing.
     */
    private fun setMute(muted: Boolean) {
        if (player != null) {
            if (muted) {
                Glide.with(videoCourseDetailFragment).load(R.drawable.ic_mute).into(binding.volumeControl)
                player!!.volume = 0.toFloat()
            } else {
                Glide.with(videoCourseDetailFragment).load(R.drawable.ic_un_mute).into(binding.volumeControl)
                player!!.volume = playerOriginalVolume
            }
            sharedPreferences.edit().putBoolean("VIDEO_MUTE", muted).apply()
        }
    }

    /**
     * The CourseDetailListener callback. It stores the course, starts the demo video and banner,
     * and kicks off the FAQ and faculty requests, which answer through setFAQs and setFaculty.
     */
    override fun setView(courseModel: CourseModel) {
        this.courseModel = courseModel
        initHomeVideo(courseModel.courseDemoVideo)
        setBanner()
        faqViewModel.getFAQs(courseModel.id, videoCourseDetailFragment, false)
        facultyViewModel.getFaculties(courseModel.id, videoCourseDetailFragment, false)

        binding.llCount.text = courseModel.videoCount
        binding.dppsCount.text = courseModel.pdfCount
        // The same pdfCount is written into both the DPP labels.
        binding.dppssCount.text = courseModel.pdfCount
        binding.testsCount.text = courseModel.testCount
        binding.startTime.text = "Starts on ${AppUtil.getCourseFormattedDate(courseModel.startDate)}"
        binding.endTime.text = "Ends on ${AppUtil.getCourseFormattedDate(courseModel.endDate)}"

        // mrp and price are integer strings. The struck-through MRP and discount range show only
        // when both are positive and MRP is strictly higher. For example, mrp "1000" and price
        // "800" show them, while "800" and "800" hide them.
        if (courseModel.mrp == null || courseModel.mrp.isEmpty() || courseModel.price.isEmpty()
            || courseModel.mrp.toInt() <= courseModel.price.toInt()
            || courseModel.mrp.toInt() <= 0
            || courseModel.price.toInt() <= 0) {
            binding.mrp.visibility = View.GONE
            binding.discountRange.visibility = View.GONE
        } else {
            binding.mrp.visibility = View.VISIBLE
            binding.discountRange.visibility = View.VISIBLE
            val strikeThrough = StrikethroughSpan()
            binding.mrp.setText(courseModel.mrp, TextView.BufferType.SPANNABLE)
            val spannable: Spannable = SpannableString.valueOf(binding.mrp.text)
            // Strikes through the full MRP text, from index 0 to the MRP string's length.
            spannable.setSpan(strikeThrough, 0, courseModel.mrp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.discountRange.text = AppUtil.getDiscountRange(courseModel.mrp, courseModel.price)
        }

        // Only the exact pair price "-10" with isPaid "0" swaps the buy button and price for the
        // free button. Every other combination shows the paid controls.
        if ("-10" == courseModel.price && "0" == courseModel.isPaid) {
            binding.free.visibility = View.VISIBLE
            binding.courseDetailBuy.visibility = View.GONE
            binding.courseDetailPrice.visibility = View.GONE
        } else {
            binding.free.visibility = View.GONE
            binding.courseDetailPrice.visibility = View.VISIBLE
            binding.courseDetailBuy.visibility = View.VISIBLE
        }

        if (AppUtil.isNullOrEmpty(courseModel.courseDescription)) binding.descriptionLayout.visibility = View.GONE
        else {
            binding.descriptionLayout.visibility = View.VISIBLE
            AppUtil.setDescription(courseModel.courseDescription, binding.courseDetailDescription)
        }

        binding.courseDetailPrice.text = AppUtil.getPriceSymbol(courseModel.price)

        // The buy click saves a purchase-notification model, then either goes straight to payment
        // with plan id "-1" when the course has no pricing plans, or shows the plan picker first.
        binding.courseDetailBuy.setOnClickListener {
            AppUtil.saveModelForNotification(
                requireActivity(),
                PurchaseNotificationModel(
                    courseModel.courseName,
                    courseModel.id,
                    courseModel.courseThumbnail, courseModel.test_series_id, PurchaseType.Course
                )
            )
            if (AppUtil.isNullOrEmpty(courseModel.pricingPlans)) proceedToPayment("-1") else showPricingPlansDialog()
        }

        // The free button records the same notification model and then starts the free purchase.
        // Completion arrives in freeCoursePurchased.
        binding.free.setOnClickListener {
            AppUtil.saveModelForNotification(
                context,
                PurchaseNotificationModel(
                    courseModel.courseName,
                    courseModel.id,
                    courseModel.courseThumbnail, courseModel.test_series_id, PurchaseType.Course
                )
            )
            initiateFreeCoursePurchase(courseModel.id)
        }
    }

    /**
     * Each call inflates a new sheet and replaces paymentsBinding. Coupon results from
     * showCouponMessage are therefore written into the most recently shown sheet.
     */
    fun showBottomPaymentDialog() {
        bottomSheetDialog = BottomSheetDialog(context)
        paymentsBinding = DialogPaymentsBinding.inflate(layoutInflater)
        bottomSheetDialog!!.setContentView(paymentsBinding.root)
        bottomSheetDialog!!.setCanceledOnTouchOutside(true)
        // When discounts are enabled, clears any earlier coupon text and message and offers the
        // apply-coupon button. Otherwise the button is hidden.
        if (paymentViewModel.isDiscountEnabled) {
            paymentsBinding.couponMessage.text = ""
            paymentsBinding.couponText.setText("")
            paymentsBinding.couponMessageLayout.visibility = View.GONE
            paymentsBinding.applyCoupon.visibility = View.VISIBLE
        } else paymentsBinding.applyCoupon.visibility = View.GONE

        paymentsBinding.applyCoupon.setOnClickListener { paymentsBinding.couponLayout.visibility = View.VISIBLE }
        // An empty code only shows a toast. Otherwise it sends a discount request carrying the
        // code, an empty second field, the course purchase-type key and the course id, and the
        // answer comes back through showCouponMessage.
        paymentsBinding.submitCoupon.setOnClickListener {
            if (paymentsBinding.couponText.text.toString().isEmpty()) Toast.makeText(
                context,
                resources.getString(R.string.coupon_alert),
                Toast.LENGTH_SHORT
            ).show()
            else paymentViewModel.discount(
                videoCourseDetailFragment,
                DiscountRequestModel(
                    paymentsBinding.couponText.text.toString(),
                    "",
                    PurchaseType.Course.key.toString(),
                    courseModel!!.id
                )
            )
        }

        // The razorpay and paytm rows differ only in the integer passed to callPaymentApi, 0 and 1
        // respectively. Both dismiss the sheet first and pass the current study-material and book
        // flags.
        paymentsBinding.razorpayLayout.setOnClickListener {
            bottomSheetDialog!!.dismiss()
            courseViewModel.callPaymentApi(
                videoCourseDetailFragment,
                courseModel,
                0,
                isStudyMaterialSelected,
                isBookSelected,
            )
        }
        paymentsBinding.paytmLayout.setOnClickListener {
            bottomSheetDialog!!.dismiss()
            courseViewModel.callPaymentApi(
                videoCourseDetailFragment,
                courseModel,
                1,
                isStudyMaterialSelected,
                isBookSelected
            )
        }
        paymentsBinding.razorpayLayout.visibility = View.VISIBLE
        // The installment row appears only when BharatXConstants.enablePayment accepts the
        // course's installment amount.
        paymentsBinding.bharatxLayout.setVisibility(if (BharatXConstants.enablePayment(courseModel!!.installmentAmount)) View.VISIBLE else View.GONE)
        paymentsBinding.bharatxLayout.setOnClickListener {
            bottomSheetDialog!!.dismiss()
            // Sends the installment amount as a Long, the course id as an Int, and whatever text
            // is in the coupon field, whether or not that coupon was applied.
            bharatXViewModel.initiatePayment(
                this@VideoCourseDetailFragment,
                courseModel!!.installmentAmount.toLong(),
                PurchaseType.Course.key,
                courseModel!!.id.toInt(),
                paymentsBinding.couponText.text.toString()
            )
        }

        if (!bottomSheetDialog!!.isShowing) bottomSheetDialog!!.show()
    }

    /**
     * Hands the payment to the hosting activity, which must be a CourseExploreActivity. Any
     * exception, including a wrong host type or a non-numeric id, is caught and shown as a
     * payment-init toast.
     */
    override fun startPayment() {
        try {
            (lifecycleActivity as CourseExploreActivity).startPayment(
                courseModel!!.id.toInt(),
                PurchaseType.Course.key,
                courseModel!!.courseName,
                paymentViewModel.getTransactionPrice(courseModel!!.price), lifecycleActivity as Activity, isStudyMaterialSelected, isBookSelected
            )
        } catch (exception : Exception) {
            Toast.makeText(context, requireActivity().resources.getString(R.string.error_payment_init), Toast.LENGTH_SHORT).show()
            Timber.e("Error: %s", exception.message)
        }
    }

    /**
     * The host activity must also implement PaymentListener, because the checksum result is
     * delivered there. This call has no try block.
     */
    override fun startPayTMTransaction() {
        paymentViewModel.generateChecksum(
            lifecycleActivity as Activity,
            lifecycleActivity as PaymentListener,
            paymentViewModel.getTransactionPrice(courseModel!!.price),
            courseModel!!.id.toInt(),
            PurchaseType.Course.key,
            0, isStudyMaterialSelected, isBookSelected
        )
    }

    override fun freeCoursePurchased() {
        // Runs the base handling, then moves the user to the My Zone screen of
        // CourseExploreActivity.
        super.freeCoursePurchased()
        (lifecycleActivity as CourseExploreActivity).goToMyZone()
    }

    override fun showCouponMessage(discountModel: DiscountModel?) {
        // Closes the please-wait dialog first. Then a null model means the coupon was rejected
        // (red cross and invalid text), and a non-null model shows the green check with the
        // server's coupon message appended.
        dismissDialog()
        if (discountModel == null) {
            paymentsBinding.couponLayout.visibility = View.GONE
            paymentsBinding.couponMessageLayout.visibility = View.VISIBLE
            paymentsBinding.couponIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources, R.drawable.ic_clear_red, context.theme
                )
            )
            paymentsBinding.couponMessage.setTextColor(
                ContextCompat.getColor(
                    context, R.color.red_900
                )
            )
            paymentsBinding.couponMessage.text = requireActivity().resources.getString(R.string.invalid_coupon)
        } else {
            paymentsBinding.couponLayout.visibility = View.GONE
            paymentsBinding.couponMessageLayout.visibility = View.VISIBLE
            paymentsBinding.couponIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources, R.drawable.ic_check_green, context.theme
                ))
            paymentsBinding.couponMessage.setTextColor(
                ContextCompat.getColor(
                    context, R.color.success
                ))
            paymentsBinding.couponMessage.text = "${requireActivity().resources
                .getString(R.string.coupon_applied_successfully)} - ${discountModel.couponMessage}"
        }
    }

    /**
     * Lists the course's plans in a new sheet. A tap in the adapter calls selectedPlan with the
     * chosen plan.
     */
    fun showPricingPlansDialog() {
        val adapter = CoursePricingPlanAdapter(courseModel!!, this)
        pricingPlansDialog = BottomSheetDialog(context, R.style.SheetDialog)
        val binding = CoursePricingPlansDialogLayoutBinding.inflate(layoutInflater)
        pricingPlansDialog!!.setContentView(binding.root)
        binding.pricingPlanRecycler.layoutManager = LinearLayoutManager(
            lifecycleActivity
        )
        binding.pricingPlanRecycler.adapter = adapter
        if (!pricingPlansDialog!!.isShowing) pricingPlansDialog!!.show()
    }

    /**
     * Saves the chosen plan id for the payment step, then picks the next sheet in priority order:
     * up-sell items first, then study material (compulsory or optional), then a price kicker when
     * priceKicker is not "0", and otherwise the payment sheet. Only one branch runs, so a course
     * with up-sell items never reaches the study-material or kicker sheets.
     */
    private fun proceedToPayment(planId: String) {
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply()
        AppUtil.saveModelForNotification(
            context,
            PurchaseNotificationModel(
                courseModel!!.courseName, courseModel!!.id, courseModel!!.courseThumbnail, courseModel!!.test_series_id, PurchaseType.Course
            )
        )
        if (!AppUtil.isNullOrEmpty(courseModel!!.upSellModelList)) showUpSellSelectionDialog(courseModel!!)
        else if (AppUtil.isStudyMaterialPresent(courseModel)) {
            // A compulsory study material skips the e-book choice and is forced into the payment
            // as selected.
            if (courseModel!!.studyMaterialCompulsory != null && "1" == courseModel!!.studyMaterialCompulsory) {
                isStudyMaterialSelected = 1
                showBottomPaymentDialog()
            } else showEBookSelectionPopup(courseModel!!)
        } else if (courseModel!!.priceKicker != "0") showPriceKickerDialog()
        else showBottomPaymentDialog()
    }

    private fun showPriceKickerDialog() {
        val priceKickerLayoutBinding = CoursePriceKickerLayoutBinding.inflate(layoutInflater)
        val priceKickerDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
        priceKickerDialog.setContentView(priceKickerLayoutBinding.root)
        priceKickerDialog.setCanceledOnTouchOutside(true)

        // The fee comes from AppUtil.getProcessingFee using price and priceKicker as doubles. The
        // total is price plus that fee, so "500" shows as "₹ 500.0" plus the fee.
        val processingFee = AppUtil.getProcessingFee(
            courseModel!!.price.toDouble(),
            courseModel!!.priceKicker.toDouble()
        )
        priceKickerLayoutBinding.originalPrice.text = "₹ ${courseModel!!.price.toDouble()}"
        priceKickerLayoutBinding.processingFee.text = "₹ $processingFee"
        priceKickerLayoutBinding.totalPrice.text = "₹ ${courseModel!!.price.toDouble() + processingFee.toDouble()}"

        priceKickerLayoutBinding.cancel.setOnClickListener { priceKickerDialog.dismiss() }
        // Proceed opens the payment sheet before closing this one, while cancel just closes it and
        // ends the flow.
        priceKickerLayoutBinding.proceed.setOnClickListener {
            showBottomPaymentDialog()
            priceKickerDialog.dismiss()
        }

        if (!priceKickerDialog.isShowing) priceKickerDialog.show()
    }

    /**
     * Shows the study-material offer with its list price struck through and its discount price
     * beside it. Skip and proceed both open the payment sheet, and differ only in setting the
     * study-material flag to 0 or 1.
     */
    fun showEBookSelectionPopup(courseModel: CourseModel) {
        val ebookLayoutBinding = CourseEBookLayoutBinding.inflate(layoutInflater)
        val ebookDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
        ebookDialog.setContentView(ebookLayoutBinding.root)
        ebookDialog.setCanceledOnTouchOutside(true)

        ebookLayoutBinding.comboBookTitle.text = courseModel.studyMaterial.title
        ebookLayoutBinding.comboBookPrice.text = courseModel.studyMaterial.price
        ebookLayoutBinding.comboBookPrice.paintFlags = ebookLayoutBinding.comboBookPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        ebookLayoutBinding.comboBookOfferPrice.text = courseModel.studyMaterial.discountPrice
        // The same placeholder drawable covers both loading and a failed image load.
        Glide.with(this).load(courseModel.studyMaterial.image).placeholder(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.sample_image_placeholder,
                requireActivity().theme
            )
        ).error(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.sample_image_placeholder,
                requireActivity().theme
            )
        ).into(ebookLayoutBinding.comboBookImage)

        ebookLayoutBinding.comboBookSkip.setOnClickListener {
            ebookDialog.dismiss()
            isStudyMaterialSelected = 0
            showBottomPaymentDialog()
        }

        ebookLayoutBinding.comboBookProceed.setOnClickListener {
            ebookDialog.dismiss()
            isStudyMaterialSelected = 1
            showBottomPaymentDialog()
        }

        if (!ebookDialog.isShowing) ebookDialog.show()
    }

    /**
     * Builds the up-sell sheet and resets upSellSelectedItems, so selections from an earlier
     * opening do not carry over. The adapter receives its own separate empty map, while this
     * fragment's map is updated only through updatePrice.
     */
    private fun showUpSellSelectionDialog(courseModel: CourseModel) {
        upSellBinding = CourseUpsellDialogLayoutBinding.inflate(layoutInflater)
        val upSellAdapter = CourseUpSellAdapter(this, courseModel, ArrayMap<String, String>())
        upSellDialog = BottomSheetDialog(context, R.style.SheetDialog)
        upSellDialog!!.setContentView(upSellBinding.root)
        upSellDialog!!.setCanceledOnTouchOutside(true)
        upSellSelectedItems = ArrayMap()

        upSellBinding.upSellRecycler.layoutManager = LinearLayoutManager(context)
        upSellBinding.upSellRecycler.adapter = upSellAdapter
        upSellAdapter.differ.submitList(courseModel.upSellModelList)
        // Starts at the bare course price. updatePrice rewrites this label whenever an item is
        // toggled.
        upSellBinding.finalPrice.text = "Total Price : ₹ ${courseModel.price}"

        // Stores the chosen items as JSON under COURSE_UPSELL_ITEMS before opening the payment
        // sheet, so the payment step can read them from preferences.
        upSellBinding.proceed.setOnClickListener {
            if (upSellDialog!!.isShowing) upSellDialog!!.dismiss()
            sharedPreferences.edit().putString(
                "COURSE_UPSELL_ITEMS",
                Gson().toJson(upSellSelectedItems)
            ).apply()
            showBottomPaymentDialog()
        }

        if (!upSellDialog!!.isShowing) upSellDialog!!.show()
    }

    override fun showDialog() { showPleaseWaitDialog() }

    override fun dismissDialog() { dismissPleaseWaitDialog() }

    /**
     * An empty or null list hides the FAQ section. Otherwise the items are appended to the
     * adapter.
     */
    override fun setFAQs(faqModels: List<FAQDataModel>) {
        if (AppUtil.isNullOrEmpty(faqModels)) binding.faqLayout.visibility = View.GONE
        else {
            binding.faqLayout.visibility = View.VISIBLE
            faqAdapter.addData(faqModels)
        }
    }

    override fun setFaculty(facultyModels: List<FacultyDataModel>) {
        if (AppUtil.isNullOrEmpty(facultyModels)) binding.facultyLayout.visibility = View.GONE
        else {
            binding.facultyLayout.visibility = View.VISIBLE
            facultyAdapter.addList(facultyModels)
        }
    }

    /**
     * Releases the player with the view, so the scroll and button listeners find a null player
     * afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }

    /**
     * Rebuilds the player through initHomeVideo only when one already exists and the course is
     * loaded, because onPause and onStop leave it stopped. In any other case the player view is
     * hidden.
     */
    override fun onResume() {
        super.onResume()
        if (player != null && courseModel != null) initHomeVideo(courseModel!!.courseDemoVideo)
        else binding.simpleExoPlayerView.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        if (player != null) player!!.stop()
    }

    override fun onPause() {
        super.onPause()
        if (player != null) player!!.stop()
    }

    /**
     * Nulls the field after releasing, so later checks treat the player as gone and a second call
     * does nothing.
     */
    private fun releasePlayer() {
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    override fun openOTPDialog() { }

    override fun hideOTPDialog() { }

    /**
     * The CoursePricingPlanAdapter callback. It closes the plan sheet and continues the purchase
     * with the chosen plan's id.
     */
    override fun selectedPlan(courseModel: CourseModel, pricePlanModel: CoursePricingPlansModel) {
        if (pricingPlansDialog!!.isShowing) pricingPlansDialog!!.dismiss()
        proceedToPayment(pricePlanModel.id)
    }

    /**
     * Adds or removes the item by id, then recomputes the total as the course price plus every
     * selected discount price. For example, price "500" plus items priced "100" and "50" gives
     * 650, and removing the "100" item gives 550.
     */
    override fun updatePrice(model: CourseUpSellModel, add: Boolean, courseModel: CourseModel) {
        if (add) {
            upSellSelectedItems[model.id] = model.discountPrice
            var discountPrice = courseModel.price.toInt()
            for (price: String in upSellSelectedItems.values)
                discountPrice += price.toInt()
            upSellBinding.finalPrice.text = "Total Price : ₹ $discountPrice"
        } else {
            upSellSelectedItems.remove(model.id)
            var discountPrice = courseModel.price.toInt()
            for (price: String in upSellSelectedItems.values)
                discountPrice += price.toInt()
            upSellBinding.finalPrice.text = "Total Price : ₹ $discountPrice"
        }
    }

}
