/*
 * Lists a test series' online tests and PDF tests, opens a chosen test in the matching activity,
 * and shows a payment sheet with coupon handling. The view model reports back through this
 * fragment's listener methods: setView stores the series, setTestTitle fills both lists, and the
 * attempt-count and discount callbacks decide what happens next. PDF tests are shown 15 at a time;
 * addData adds more from recyclerList as the user scrolls to the bottom. The payment sheet's
 * binding is kept in a field so that showCouponMessage can update the sheet after the discount
 * call returns. Open dialogs are closed on pause, stop and destroy.
 */
package com.tornevo.core.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornevo.core.R
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.adapter.TestPdfAdapter
import com.tornevo.core.adapter.TestTitleAdapter
import com.tornevo.core.constant.BharatXConstants
import com.tornevo.core.databinding.DialogMaxTestAttemptBinding
import com.tornevo.core.databinding.DialogPaymentsBinding
import com.tornevo.core.databinding.FragmentNewTestPdfLayoutBinding
import com.tornevo.core.listener.BharatXPaymentListener
import com.tornevo.core.listener.PaymentDiscountListener
import com.tornevo.core.listener.TestSeriesListener
import com.tornevo.core.listener.TestTitleFragmentListener
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.retrofit.RetrofitClient
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.viewmodel.PaymentViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewTestPDFFragment : CustomFragment(), TestTitleFragmentListener, PaymentDiscountListener {

    /**
     * Rebuilt on each showBottomPaymentDialog call; hideDialog dismisses it if it is showing.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Binding of the latest payment sheet, which showCouponMessage writes into; it must be set by
     * showBottomPaymentDialog before any coupon result arrives.
     */
    private lateinit var paymentsBinding: DialogPaymentsBinding

    private lateinit var binding: FragmentNewTestPdfLayoutBinding
    private lateinit var recyclerAdapter: TestPdfAdapter
    /**
     * Full PDF list from the last updateRecycler call; the adapter holds only the pages shown so
     * far, and addData compares the two sizes to see whether more remain.
     */
    private lateinit var recyclerList: List<TestPdfModel>
    /**
     * Read from the "isPurchased" argument and passed unchanged to both adapters.
     */
    private var isPurchased: String? = null

    /**
     * True from the moment addData inserts its placeholder until the delayed page load runs.
     */
    private var isLoading = false

    private lateinit var testSeriesModel: TestSeriesModel
    /**
     * Both this field and testTitleFragment hold this fragment, typed as the interfaces the view
     * model and dialogs expect.
     */
    private lateinit var testTitleFragmentListener: TestTitleFragmentListener
    private lateinit var testSeriesListener: TestSeriesListener

    private lateinit var testSeriesViewModel: TestSeriesViewModel
    private lateinit var testTitleFragment: NewTestPDFFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewTestPdfLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hosting activity must implement TestSeriesListener; the payment rows start
        // transactions through it.
        testSeriesListener = lifecycleActivity as TestSeriesListener
        testTitleFragmentListener = this
        testTitleFragment = this

        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]

        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        // initAdapter and setTestTitle read testSeriesModel, which only setView assigns, so the
        // series must have been delivered through setView before they run below.
        testSeriesViewModel.getSelectedTestSeries(this)

        // The refreshed titles come back through setTestTitle or setLayoutForNoConnection, and
        // each of them turns the refresh spinner off.
        binding.swipeRefresh.setOnRefreshListener {
            testSeriesViewModel.fetchTestTitle(this, testSeriesModel, true)
        }

        // This must be read before initAdapter, because the adapter gets the value when it is
        // built.
        isPurchased = requireArguments().getString("isPurchased")
        initAdapter()

        // Fills the lists from the tests the view model already holds. The subjective list is
        // ignored by setTestTitle, so an empty one is passed.
        setTestTitle(
            testSeriesViewModel.testTitle,
            testSeriesViewModel.testPDF,
            ArrayList()
        )

        // Loads the next page once the user scrolls to the very bottom. That is when the last
        // child's bottom equals height plus scrollY, so diff is exactly 0. The listener fires on
        // every scroll change, so isLoading blocks repeat loads while a page is pending. It is
        // the scroll view's own, so it goes with the view.
        binding.nestedScroll
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                val view =
                    binding.nestedScroll.getChildAt(binding.nestedScroll.getChildCount() - 1)
                val diff = view.bottom - (binding.nestedScroll.height + binding.nestedScroll.scrollY)

                if (diff == 0 && !this.isLoading) {
                    addData()
                }
            })
    }

    /**
     * Shows the next page of up to 15 PDF tests after a one-second pause. Example with 40 items:
     * the adapter holds 15, so nextLimitHigh is 30 and items 15 to 29 are added. On the next call,
     * 30 plus 15 is 45, which is not below 40, so items 30 to 39 are added. The counts then match
     * and nothing more happens.
     */
    private fun addData() {
        try {
            val count = recyclerAdapter.itemCount
            // The adapter shows fewer items than recyclerList holds only while pages remain.
            if (count != recyclerList.size) {
                recyclerAdapter.insertNullData()
                // This is set right after the placeholder goes in, so the scroll listener does not
                // start a second load during the delay.
                isLoading = true

                // The delayed block runs on the main thread, so it can change the adapter
                // directly.
                Handler(Looper.getMainLooper()).postDelayed({
                    recyclerAdapter.removeNullData()
                    isLoading = false
                    val initialSize = recyclerAdapter.itemCount
                    // initialSize is taken after the placeholder has been removed, so it counts
                    // only the real items.
                    val nextLimitHigh = initialSize + 15

                    // The new page is copied so that the adapter does not keep a view into
                    // recyclerList.
                    if (recyclerList.size > nextLimitHigh) {
                        recyclerAdapter.appendData(
                            copyOf(
                                recyclerList.subList(
                                    recyclerAdapter.itemCount, nextLimitHigh
                                )
                            )
                        )
                    } else {
                        recyclerAdapter.appendData(
                            copyOf(
                                recyclerList.subList(
                                    recyclerAdapter.itemCount, recyclerList.size
                                )
                            )
                        )
                    }
                }, 1000)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the PDF adapter with this fragment as its listener, plus the current series and
     * purchase flag, and attaches it to a vertical list.
     */
    private fun initAdapter() {
        recyclerAdapter = TestPdfAdapter(
            lifecycleActivity as Context,
            this,
            testSeriesModel,
            isPurchased
        )
        // Stable ids let RecyclerView match rows by id when the data changes; the adapter provides
        // those ids.
        recyclerAdapter.setHasStableIds(true)
        binding.testPdfList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.testPdfList.adapter = recyclerAdapter
    }

    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onResume() {
        super.onResume()
        // Coupon state is cleared each time the fragment resumes, so a discount does not carry
        // over into a new payment sheet.
        paymentViewModel.resetDiscountModel()
        // A test submitted meanwhile is now offered again.
        binding.testTitleList.adapter?.notifyDataSetChanged()
    }

    /**
     * Called with the view model's lists both at start-up and after a refresh. It rebuilds the
     * online-test adapter each time and resets the PDF list through updateRecycler.
     */
    override fun setTestTitle(
        testTitleList: List<TestTitleModel>,
        testPdfModelList: List<TestPdfModel>,
        testSubjectiveModelList: List<TestSubjectiveModel>
    ) {
        // The online tests are listed above the PDF tests; the subjective tests have their own tab.
        binding.testTitleList.adapter = TestTitleAdapter(this, testSeriesModel, testTitleList, isPurchased)
        // The PDF list gets a shallow copy, so later changes to the view model's list do not
        // change recyclerList.
        if (!AppUtil.isNullOrEmpty(testPdfModelList)) {
            binding.testPdfList.visibility = View.VISIBLE
            binding.noNetworkLayout.visibility = View.GONE
            binding.noDataLayout.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            updateRecycler(copyOf(testPdfModelList))
        } else {
            binding.testPdfList.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            // "No data" is shown only when both the PDF list and the online-test list are empty.
            binding.noDataLayout.visibility = if (testTitleList.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns a new ArrayList holding the same model objects in the same order. An empty input
     * gives an empty list.
     */
    private fun copyOf(list: List<TestPdfModel>): List<TestPdfModel> {
        val filteredList = ArrayList<TestPdfModel>()
        for (testPdfModel in list) {
            filteredList.add(testPdfModel)
        }
        return filteredList
    }

    /**
     * Replaces the whole PDF list and shows only its first page. Example: with 40 items the
     * adapter gets items 0 to 14, and addData adds the rest; with 10 items all of them are shown
     * at once.
     */
    private fun updateRecycler(testPdfList: List<TestPdfModel>) {
        this.recyclerList = testPdfList

        recyclerAdapter.clearData()
        // The first page is a subList view over recyclerList, not a copy.
        if (this.recyclerList.size > 15) {
            recyclerAdapter.appendData(this.recyclerList.subList(0, 15))
        } else {
            recyclerAdapter.setInitialList(this.recyclerList)
        }
    }

    override fun setLayoutForNoConnection() {
        binding.swipeRefresh.isRefreshing = false
        binding.testPdfList.visibility = View.GONE
        binding.noDataLayout.visibility = View.GONE
        binding.noNetworkLayout.visibility = View.VISIBLE
    }

    override fun setView(quizTestSeriesDataModel: QuizTestSeriesDataModel?) {

    }

    /**
     * This is the only assignment of testSeriesModel, which the adapters, the lead call and the
     * payment sheet all read.
     */
    override fun setView(testSeriesModel: TestSeriesModel) {
        this.testSeriesModel = testSeriesModel
    }

    /**
     * Stores the chosen test in the view model, which the launched activity reads, and then opens
     * either the section picker or the test itself.
     */
    override fun selectTestTitle(testTitleModel: TestTitleModel) {
        testSeriesViewModel.setSelectedTestTitle(testTitleModel)
        dismissPleaseWaitDialog()

        // The section picker is used only for a new attempt (mode 1) of a test that has
        // showSectionSelector set to "1". Resumed and completed tests go straight to TestActivity.
        if ("1" == testTitleModel.showSectionSelector &&
            testSeriesViewModel.testMode == 1
        ) {
            val sectionIntent = Intent(context, TestSectionActivity::class.java)
            context.startActivity(sectionIntent)
        } else {
            val testIntent = Intent(context, TestActivity::class.java)
            // The deep-link flag is read from the "IS_DEEP_LINK" preferences as a string; only
            // "true" adds the extra, and a missing value counts as "false".
            if ("true" == requireActivity().getSharedPreferences("IS_DEEP_LINK", Context.MODE_PRIVATE)
                    .getString("isdeeplink", "false")
            ) {
                testIntent.putExtra("isdeeplink", true)
            }
            context.startActivity(testIntent)
        }
    }

    override fun setTestMode(testMode: Int) {
        testSeriesViewModel.testMode = testMode
    }

    override fun moveToTestSubjective(testSubjectiveModel: TestSubjectiveModel?) {

    }

    override fun reattemptTest(testTitleModel: TestTitleModel?) {
        testSeriesViewModel.reattemptTest(testTitleModel, this)
    }

    override fun insertLead(remarks: String?) {
        // A lead is recorded only for a series whose isPaid is "0", with type 3. The response and
        // any failure are ignored by InsertLeadCallback.
        if ("0" == testSeriesModel.isPaid) RetrofitClient.getInstance().api.insertLeads(
            loginManager.userId,
            testSeriesModel.id.toInt(), 3, remarks
        ).enqueue(InsertLeadCallback())
    }

    /**
     * Empty callback, used so the lead request can be enqueued without handling its result.
     */
    private class InsertLeadCallback<T> : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
        }
    }

    override fun loadingData(value: Boolean) {
        if (value) {
            showPleaseWaitDialog()
        } else {
            dismissPleaseWaitDialog()
        }
    }

    override fun getTestAttemptsCount(testTitleModel: TestTitleModel?, isReattempt: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, isReattempt)
    }

    /**
     * Called once the view model allows another attempt. A reattempt goes through the view model.
     * Otherwise the mode is chosen from any saved paper: 3 if it is completed, 2 if it is still in
     * progress, 1 if there is none. The test then opens.
     */
    override fun testAttemptCountSuccess(testTitleModel: TestTitleModel, isReattempt: Boolean) {
        if (isReattempt) {
            showPleaseWaitDialog()
            reattemptTest(testTitleModel)
        } else {
            // Without a network the non-reattempt path does nothing, and no test is opened.
            if (AppUtil.isNetworkAvailable(context)) {
                showPleaseWaitDialog()
                // Both calls ask the view model about the same test; getTestPaperPresent is
                // reached only after isTestPaperPresent has returned true.
                if (isTestPaperPresent(testTitleModel) && getTestPaperPresent(testTitleModel).isCompleted) {
                    setTestMode(3)
                } else if (isTestPaperPresent(testTitleModel)) {
                    setTestMode(2)
                } else {
                    setTestMode(1)
                }
                dismissPleaseWaitDialog()
                selectTestTitle(testTitleModel)
            }
        }
    }

    override fun testAttemptCountFailure(testTitleModel: TestTitleModel) {
        showMaxTestAttemptDialog(testTitleModel)
    }

    /**
     * Shown when the attempt limit is reached. The view-result button loads the last attempt only
     * if showResult is "1", otherwise it shows a toast, and it closes the dialog either way.
     */
    fun showMaxTestAttemptDialog(testTitleModel: TestTitleModel) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogMaxTestAttemptBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        binding.viewResult.setOnClickListener {
            if ("1" == testTitleModel.showResult) {
                testSeriesViewModel.getTestAttempt(testTitleFragmentListener, testTitleModel)
            } else {
                Toast.makeText(
                    context,
                    resources.getString(R.string.show_result_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun isTestPaperPresent(testTitleModel: TestTitleModel?): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(testTitleModel)
    }

    override fun getTestPaperPresent(testTitleModel: TestTitleModel?): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(testTitleModel)
    }

    /**
     * Dismisses the payment sheet only if it is showing, and also closes the please-wait dialog.
     */
    fun hideDialog() {
        bottomSheetDialog?.apply {
            if (this.isShowing) {
                this.dismiss()
            }
        }
        dismissPleaseWaitDialog()
    }

    /**
     * Dialogs are closed at each of these lifecycle steps so that none stays attached after the
     * fragment leaves the screen.
     */
    override fun onPause() {
        super.onPause()
        hideDialog()
    }

    override fun onStop() {
        super.onStop()
        hideDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideDialog()
    }

    /**
     * Builds a new payment sheet every time and shows it. The coupon row appears only when
     * discounts are enabled, and each payment row closes the sheet before it starts its own flow.
     */
    fun showBottomPaymentDialog() {
        bottomSheetDialog = BottomSheetDialog(context)
        paymentsBinding = DialogPaymentsBinding.inflate(layoutInflater)
        bottomSheetDialog!!.setContentView(paymentsBinding.root)
        bottomSheetDialog!!.setCanceledOnTouchOutside(true)
        // When discounts are enabled, the coupon text and message are cleared, so an old coupon is
        // not shown in the new sheet.
        if (paymentViewModel.isDiscountEnabled()) {
            paymentsBinding.couponMessage.text = ""
            paymentsBinding.couponText.setText("")
            paymentsBinding.couponMessageLayout.visibility = View.GONE
            paymentsBinding.applyCoupon.visibility = View.VISIBLE
        } else {
            paymentsBinding.applyCoupon.visibility = View.GONE
        }

        paymentsBinding.applyCoupon.setOnClickListener {
            paymentsBinding.couponLayout.visibility = View.VISIBLE
        }

        // An empty coupon shows a toast. Otherwise the code goes to the discount request, whose
        // result returns through showCouponMessage.
        paymentsBinding.submitCoupon.setOnClickListener {
            if (paymentsBinding.couponText.text.toString().length == 0) {
                Toast.makeText(context, resources.getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show()
            } else {
                // The request carries the typed code, an empty second value, purchase type "3" and
                // the series id.
                paymentViewModel.discount(
                    testTitleFragment as PaymentDiscountListener,
                    DiscountRequestModel(
                        paymentsBinding.couponText.text.toString(),
                        "",
                        "3",
                        testSeriesModel.id
                    )
                )
            }
        }

        // Razorpay and Paytm both start a transaction of type 3 with the price from
        // getTransactionPrice(offerPrice). The last argument is 0 for Razorpay and 1 for Paytm.
        paymentsBinding.razorpayLayout.setOnClickListener {
            bottomSheetDialog!!.dismiss()
            testSeriesListener.startTransaction(
                testSeriesModel.id.toInt(),
                3,
                testSeriesModel.title,
                paymentViewModel.getTransactionPrice(testSeriesModel.offerPrice),
                0
            )
        }

        paymentsBinding.paytmLayout.setOnClickListener {
            bottomSheetDialog!!.dismiss()
            testSeriesListener.startTransaction(
                testSeriesModel.id.toInt(),
                3,
                testSeriesModel.title,
                paymentViewModel.getTransactionPrice(testSeriesModel.offerPrice),
                1
            )
        }

        paymentsBinding.razorpayLayout.visibility = View.VISIBLE
        // The BharatX row appears only when BharatXConstants.enablePayment accepts the series'
        // installment amount.
        paymentsBinding.bharatxLayout.visibility = if (BharatXConstants.enablePayment(testSeriesModel.installmentAmount)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // This payment uses the installment amount, not the offer price, and passes the coupon
        // text exactly as typed, which may be empty.
        paymentsBinding.bharatxLayout.setOnClickListener {
            bottomSheetDialog!!.dismiss()
            bharatXViewModel.initiatePayment(
                this as BharatXPaymentListener,
                testSeriesModel.installmentAmount.toLong(),
                PurchaseType.TestSeries.key,
                testSeriesModel.id.toInt(),
                paymentsBinding.couponText.text.toString()
            )
        }

        if (!bottomSheetDialog!!.isShowing) {
            bottomSheetDialog!!.show()
        }
    }

    /**
     * Discount result handler. A null model means the coupon was rejected and shows a red cross
     * with an invalid-coupon text. Otherwise a green tick and the applied message appear. In both
     * cases the input row is hidden.
     */
    override fun showCouponMessage(discountModel: DiscountModel?) {
        // Closes the please-wait dialog that showDialog opened while the discount request was
        // running.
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
            paymentsBinding.couponMessage.text =
                requireActivity().resources.getString(R.string.invalid_coupon)
        } else {
            paymentsBinding.couponLayout.visibility = View.GONE
            paymentsBinding.couponMessageLayout.visibility = View.VISIBLE
            paymentsBinding.couponIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources, R.drawable.ic_check_green, context.theme
                )
            )
            paymentsBinding.couponMessage.setTextColor(
                ContextCompat.getColor(
                    context, R.color.success
                )
            )
            // Example: the result reads as the "applied successfully" text, then " - ", then the
            // server's couponMessage.
            paymentsBinding.couponMessage.text = String.format(
                "%s - %s",
                requireActivity().resources.getString(R.string.coupon_applied_successfully),
                discountModel.couponMessage
            )
        }
    }

    override fun showDialog() {
        showPleaseWaitDialog()
    }

    override fun dismissDialog() {
       dismissPleaseWaitDialog()
    }
}
