/*
 * Shows the Telegram entries that belong to the currently selected test series, with the same list
 * and empty-state handling as TelegramTestSeriesFragment. After the view is created,
 * TestSeriesViewModel reports the selected series through setView(TestSeriesModel). Only then is
 * TelegramViewModel asked to fetch with that series id, so the second request depends on the first
 * callback. Results return through setTelegramList or setNoDataLayout. Most
 * TestTitleFragmentListener callbacks have empty bodies here, so those events change nothing on
 * this screen.
 */
package com.tornevo.core.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.R
import com.tornevo.core.adapter.TelegramAdapter
import com.tornevo.core.databinding.FragmentTelegramTestTitleBinding
import com.tornevo.core.listener.TelegramListener
import com.tornevo.core.listener.TestTitleFragmentListener
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TelegramModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.viewmodel.TelegramViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel

class TelegramTestTitleFragment : CustomFragment(), TestTitleFragmentListener,
    TelegramListener, TelegramAdapter.Listener {

    /**
     * Assigned in onCreateView, so any callback that touches it needs the view to exist first.
     */
    private lateinit var binding: FragmentTelegramTestTitleBinding
    private lateinit var testSeriesViewModel: TestSeriesViewModel
    private lateinit var telegramViewModel: TelegramViewModel
    private lateinit var telegramAdapter: TelegramAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTelegramTestTitleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models must exist before getSelectedTestSeries runs, because its callback
        // setView uses telegramViewModel.
        telegramViewModel = ViewModelProvider(this)[TelegramViewModel::class.java]
        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        testSeriesViewModel.getSelectedTestSeries(this)
    }

    override fun setView(testSeriesModel: TestSeriesModel) {
        // The selected series id takes the place of the fixed "-1" used by
        // TelegramTestSeriesFragment, and "3" is passed unchanged.
        telegramViewModel.fetch(this, testSeriesModel.id, "3")
    }

    override fun getTestPaperPresent(testTitleModel: TestTitleModel?): TestPaperModel {
        TODO()
    }

    override fun reattemptTest(testTitleModel: TestTitleModel?) {}
    override fun getTestAttemptsCount(testTitleModel: TestTitleModel?, isReattempt: Boolean) {}
    override fun loadingData(value: Boolean) {}

    /**
     * Always returns false, whatever title is passed in.
     */
    override fun isTestPaperPresent(testTitleModel: TestTitleModel?): Boolean {
        return false
    }

    override fun moveToTestSubjective(testSubjectiveModel: TestSubjectiveModel?) {}
    override fun setLayoutForNoConnection() {}
    override fun setTestMode(testMode: Int) {}
    override fun selectTestTitle(testTitleModel: TestTitleModel?) {}
    override fun insertLead(remarks: String?) {}

    /**
     * This overload, which takes a quiz data item, does nothing; only the TestSeriesModel overload
     * starts a fetch.
     */
    override fun setView(quizDataItem: QuizTestSeriesDataModel?) {}

    override fun setTestTitle(
        testTitleModelList: MutableList<TestTitleModel>?,
        testPdfModelList: MutableList<TestPdfModel>?,
        testSubjectiveModelList: MutableList<TestSubjectiveModel>?
    ) {}

    override fun setTelegramList(telegramModelList: List<TelegramModel>) {
        binding.noDataLayout.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
        // Rebuilt on each callback, so the recycler always shows the latest list in full.
        telegramAdapter = TelegramAdapter(context, telegramModelList){ onClick(it) }
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recycler.adapter = telegramAdapter
    }

    override fun setNoDataLayout() {
        binding.recycler.visibility = View.GONE
        binding.noDataLayout.visibility = View.VISIBLE
    }

    override fun onClick(model: TelegramModel) {
        // Opening the link depends on the Telegram package check; if the package is absent, a
        // short toast is shown instead of a launch.
        if(AppUtil.isPackageInstalled(getString(R.string.telegram_package), requireActivity().packageManager)){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.link)))
        } else {
            Toast.makeText(context, getString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    override fun testAttemptCountSuccess(testTitleModel: TestTitleModel?, isReattempt: Boolean) {}
    override fun testAttemptCountFailure(testTitleModel: TestTitleModel?) {}
}
