/*
 * Shows a finished test's results from an OverviewEntity passed in the fragment arguments: correct
 * and total counts, score, time taken, accuracy, per-section results and, once it arrives, rank
 * and percentile. onViewCreated reads the entity, then setUI fills the views and asks
 * TestViewModel for a rank, which comes back through the TestOverviewListener callback setRank.
 * setStyle and setColor build spans that emphasise a count and shrink or recolour its "/total"
 * suffix. The solutions button opens SimpleExoPlayerActivity only when the view model's selected
 * test title allows it.
 */
package com.tornevo.core.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.R
import com.tornevo.core.activity.SimpleExoPlayerActivity
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.adapter.SectionResultAdapter
import com.tornevo.core.databinding.FragmentNewTestOverviewBinding
import com.tornevo.core.listener.TestOverviewListener
import com.tornevo.core.model.OverviewEntity
import com.tornevo.core.model.RankModel
import com.tornevo.core.model.SimpleExoPlayerBundle
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.viewmodel.TestViewModel
import timber.log.Timber

class NewTestOverviewFragment : CustomFragment(), TestOverviewListener {

    private lateinit var binding: FragmentNewTestOverviewBinding
    private lateinit var testActivity: TestActivity
    private lateinit var entity: OverviewEntity
    private lateinit var sectionResultAdapter: SectionResultAdapter
    private lateinit var testViewModel: TestViewModel

    /**
     * This is a member function, so callers need an existing instance to build a new one; it
     * stores the entity as Serializable under "entity", the key onViewCreated reads back.
     */
    fun newInstance(entity: OverviewEntity): NewTestOverviewFragment {
        val args = Bundle()
        args.putSerializable("entity", entity)
        val fragment = NewTestOverviewFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewTestOverviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // TestActivity, and setUI and the click listeners rely on that activity.
        testActivity = lifecycleActivity as TestActivity
        testViewModel = ViewModelProvider(this)[TestViewModel::class.java]
        // requireArguments throws when the fragment was created without arguments, so instances
        // must come from newInstance.
        entity = requireArguments()["entity"] as OverviewEntity
        Timber.e(entity.toString())
        setUI()

        binding.viewSolutions.visibility = if (showSolution(testViewModel.selectedTestTitle)) View.VISIBLE else View.GONE
        binding.viewSolutions.setOnClickListener {
            val intentPlayer = Intent(testActivity, SimpleExoPlayerActivity::class.java)
            intentPlayer.putExtra("model", SimpleExoPlayerBundle(testViewModel.selectedTestTitle.testSolutionsVideo, testViewModel.selectedTestTitle.title))
            testActivity.startActivity(intentPlayer)
        }
    }

    /**
     * True only when showSolutionsVideo is exactly the string "1" and testSolutionsVideo is not
     * null or empty.
     */
    private fun showSolution(singleItem: TestTitleModel): Boolean {
        return "1" == singleItem.showSolutionsVideo && !AppUtil.isNullOrEmpty(singleItem.testSolutionsVideo)
    }

    @SuppressLint("SetTextI18n")
    private fun setUI() {
        testActivity.dismissDialog()
        // Accuracy counts attempted questions only: 6 correct and 2 incorrect give 75.0 whatever
        // the unattempted count. The correct > 0 guard also prevents dividing by zero when nothing
        // was attempted.
        val accuracy = if (entity.correct > 0) {
            entity.correct * 100.0 / (entity.correct + entity.incorrect)
        } else 0.0
        val percent = AppUtil.truncate(accuracy)
        val total = entity.correct + entity.incorrect + entity.unattempted

        binding.right.text = entity.correct.toString().setStyle("/" + total)
        binding.score.text = entity.score.toString().setStyle("/" + entity.total)
        binding.time.text = getTimeStringTrimmed(entity.totalTimeConsumed)
        binding.accuracy.text = "$percent%"

        // The rank arrives later through setRank with this fragment as listener; until then the
        // rank and percentile views keep their layout text.
        testViewModel.getTestRank(this, entity.score)

        binding.totalRight.text = setColor("${entity.correct}/$total", "/" + total)
        binding.totalWrong.text = setColor("${entity.incorrect}/$total", "/" + total)
        binding.totalScore.text = entity.score.toString()
        binding.totalTime.text = getTimeStringTrimmed(entity.totalTimeConsumed)
        binding.totalAccuracy.text = "$percent%"

        // The recycler is hidden when the section list is null or empty, and the !! below relies
        // on this check having passed.
        if (AppUtil.isNullOrEmpty(entity.sectionOverviewEntityArrayList)) {
            binding.sectionsRecycler.visibility = View.GONE
        } else {
            binding.sectionsRecycler.visibility = View.VISIBLE
            sectionResultAdapter = SectionResultAdapter(entity.sectionOverviewEntityArrayList!!)
            binding.sectionsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.sectionsRecycler.adapter = sectionResultAdapter
        }

        binding.share.setOnClickListener {
            var title = ""
            // If reading testTitle throws, the share text keeps an empty title instead of aborting
            // the share.
            try {
                title = testActivity.testTitle
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            val shareBody = AppUtil.getString(R.string.hi) + "\n\n" +
                    AppUtil.getString(R.string.quiz_share_l) + " " + entity.score + "/" + entity.total + " " + AppUtil.getString(R.string.quiz_share_score) + " \"" + title + "\" " + AppUtil.getString(R.string.test_share_end, "Sample Academy") + "\n\n" + AppUtil.getString(R.string.download_the) + " " + AppUtil.getString(R.string.app_name) + " " + AppUtil.getString(R.string.app) + "\n\n" + "https://play.google.com/store/apps/details?id=" + requireActivity().packageName

            AppUtil.share(lifecycleActivity, shareBody)
        }
    }

    /**
     * Bolds the receiver and appends path at 10 dip, since the true flag means device-independent
     * units. For example "7".setStyle("/10") gives a bold "7" followed by a small "/10".
     */
    private fun String.setStyle(path: String): SpannableStringBuilder {
        val ssBuilder = SpannableStringBuilder()
        val bss = StyleSpan(Typeface.BOLD).apply {
            ssBuilder.append(this@setStyle)
            ssBuilder.setSpan(this@apply, 0, ssBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        ssBuilder.append(path)
        // The receiver is a number and path starts with "/", so the first match of path is the
        // appended suffix.
        val start = ssBuilder.indexOf(path)
        ssBuilder.setSpan(AbsoluteSizeSpan(10, true), start, start + path.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssBuilder
    }

    /**
     * Splits seconds into hours, minutes and seconds and drops leading zero units: 3725 gives "1
     * hr 2 min 5 sec", 125 gives "2 min 5 sec".
     */
    private fun getTimeString(seconds: Long): String {
        val hr = seconds / 3600
        var rem = seconds % 3600
        val mn = rem / 60
        val sec = rem % 60
        return if (hr > 0) "$hr hr $mn min $sec sec"
        else if (mn > 0) "$mn min $sec sec"
        else "$sec sec"
    }

    /**
     * Same split with short units; a middle zero is kept once a larger unit is shown, so 3605
     * gives "1h 0m 5s" and 45 gives "45s".
     */
    private fun getTimeStringTrimmed(seconds: Long): String {
        val hr = seconds / 3600
        var rem = seconds % 3600
        val mn = rem / 60
        val sec = rem % 60
        return if (hr > 0) "$hr" + "h " + "$mn" + "m " + "$sec" + "s"
        else if (mn > 0) "$mn" + "m " + "$sec" + "s"
        else "$sec" + "s"
    }

    /**
     * Colours the first occurrence of path red, for example the "/10" at index 1 to 4 of "3/10".
     */
    fun setColor(wholeString: String, path: String): SpannableString {
        val spannableString = SpannableString(wholeString)
        val firstIndex: Int = spannableString.toString().indexOf(path)
        val red = ContextCompat.getColor(testActivity, R.color.red)
        spannableString.setSpan(ForegroundColorSpan(red), firstIndex, firstIndex + path.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    @SuppressLint("SetTextI18n")
    override fun setRank(rankModel: RankModel) {
        var percentile = 0.0f
        try {
            // Both values go through toString and toFloat, so they parse whatever type the model
            // holds; a non-numeric value leaves percentile at 0.
            val rank = rankModel.rank.toString().toFloat()
            val total = rankModel.total.toString().toFloat()
            // Share of participants ranked below this result
            percentile = ((total - rank) / total) * 100
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        }
        binding.rank.text = rankModel.rank.toString().setStyle("/" + rankModel.total)
        // String.format uses the default locale, so the decimal separator may be a comma; 97.5
        // appears as "97.50 %".
        binding.percentile.text = String.format("%.2f ", percentile) + "%"
    }
}
