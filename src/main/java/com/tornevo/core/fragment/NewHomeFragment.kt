/*
 * Builds the app's home screen: a greeting for the logged-in user, an image slider, a language
 * toggle and a grid of feature tiles. The tile set comes from JSON stored in preferences, is
 * filtered to known types and is shown through NewHomeGridAdapter. Taps come back through
 * tileOnClick, which maps the tile type to an Activity and starts it. The slider is filled from
 * cached JSON in setSlider after the slider fetch is requested. The counselling and feed callbacks
 * open their screens only when the returned list has items, and otherwise show a toast that uses
 * the title of the last tapped tile.
 */
package com.tornevo.core.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.tornevo.core.R
import com.tornevo.core.activity.AudioActivity
import com.tornevo.core.activity.BlogActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.CurrentAffairsActivity
import com.tornevo.core.activity.CurrentAffairsByteActivity
import com.tornevo.core.activity.DailyQuizActivity
import com.tornevo.core.activity.DoubtActivity
import com.tornevo.core.activity.ExampurStyleCourseActivity
import com.tornevo.core.activity.ExternalBookActivity
import com.tornevo.core.activity.FeedActivity
import com.tornevo.core.activity.FreeClassActivity
import com.tornevo.core.activity.JobAlertActivity
import com.tornevo.core.activity.MockTestPDFActivity
import com.tornevo.core.activity.NavigationLiveClassActivity
import com.tornevo.core.activity.NoteActivity
import com.tornevo.core.activity.OfflineCenterActivity
import com.tornevo.core.activity.PDFNotesDynamicActivity
import com.tornevo.core.activity.PreviousYearsPaperActivity
import com.tornevo.core.activity.QRScannerActivity
import com.tornevo.core.activity.QuickLinksActivity
import com.tornevo.core.activity.QuizTestSeriesActivity
import com.tornevo.core.activity.StudyMaterialActivity
import com.tornevo.core.activity.SyllabusActivity
import com.tornevo.core.activity.TableActivity
import com.tornevo.core.activity.TeachersActivity
import com.tornevo.core.activity.TestSeriesActivity
import com.tornevo.core.activity.TimeTableVideoActivity
import com.tornevo.core.activity.UploadImageActivity
import com.tornevo.core.activity.YoutubeClassActivity2
import com.tornevo.core.activity.ZoomRecordActivity
import com.tornevo.core.adapter.NewHomeGridAdapter
import com.tornevo.core.adapter.NormalSliderAdapter
import com.tornevo.core.databinding.FragmentHomeBinding
import com.tornevo.core.listener.CounsellingListener
import com.tornevo.core.listener.FeedListener
import com.tornevo.core.listener.HomeListener
import com.tornevo.core.listener.SliderListener
import com.tornevo.core.model.CounsellingDataModel
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.FeedDataModel
import com.tornevo.core.model.SliderModelType1
import com.tornevo.core.model.Tile
import com.tornevo.core.model.TileType
import com.tornevo.core.model.TilesModel
import com.tornevo.core.utils.AppUtil
import com.tornevo.core.utils.SpacingItemDecoration
import com.tornevo.core.utils.Tools
import com.tornevo.core.viewmodel.CounsellingViewModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FeedViewModel
import com.tornevo.core.viewmodel.SettingViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

import java.util.Locale

import timber.log.Timber

/**
 * Serves as the fragment and as the listener for the grid adapter, the slider fetch and the
 * counselling and feed callbacks, so the lifecycle methods and those callbacks share the lateinit
 * fields below.
 */
class NewHomeFragment : CustomFragment(), HomeListener, SliderListener,
    NewHomeGridAdapter.NewHomeGridAdapterListener, CounsellingListener, FeedListener {

    /**
     * Parsed tile configuration; set once in setTiles and read there for the grid span, theme and
     * tile list.
     */
    private lateinit var tilesModel: TilesModel
    private lateinit var binding: FragmentHomeBinding
    private lateinit var adapter: NewHomeGridAdapter
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var counsellingViewModel: CounsellingViewModel
    private lateinit var feedViewModel: FeedViewModel
    private lateinit var settingViewModel: SettingViewModel
    /**
     * Title of the most recently tapped tile, kept so showNoDataToast can name what was empty; it
     * is only assigned in tileOnClick, so it must be set before any no-data toast is shown.
     */
    private lateinit var currentTileTitle:String
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs after onViewCreated and again every time the fragment returns to the foreground, so
     * this greeting replaces the one written by setName. Unlike setName, it does not parse the
     * name as HTML.
     */
    override fun onResume() {
        super.onResume()
        // The emptiness check guarantees at least one character, so substring(0,1) and
        // substring(1) cannot go out of range; a one-letter name gives an empty second part.
        if(!AppUtil.isNullOrEmpty(loginManager.name)) {
            // Recases the name to an initial capital, for example "aSHA" becomes "Asha", which
            // yields the hello_ text, a space, "Asha" and then " !".
            binding.usernamemain.text = String.format("%s %s%s !", resources.getString(R.string.hello_), loginManager.name.substring(0,1).uppercase(
                Locale.ROOT
            ),loginManager.name.substring(1).lowercase(Locale.ROOT))
        } else{
            binding.usernamemain.text = resources.getString(R.string.hello_blank)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each ViewModel is scoped to this fragment, so it lives as long as the fragment and not
        // the hosting activity.
        courseViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        counsellingViewModel = ViewModelProvider(this)[CounsellingViewModel::class.java]
        feedViewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        // The language toggle and featured video area are hidden here, so the click listener below
        // only matters if something makes languageHolder visible again.
        setName()
        binding.languageHolder.visibility = View.GONE
        binding.featuredVideoContainer.visibility = View.GONE
        // Toggles between English and Hindi, then restarts the activity to apply it
        binding.languageHolder.setOnClickListener {
            // A language value other than "en" or "hi" is left unchanged, but the activity is
            // still restarted.
            if ("en" == settingViewModel.language) {
                settingViewModel.language = "hi"
            }
            else if ("hi" == settingViewModel.language) {
                settingViewModel.language = "en"
            }
            // Reuses the current activity's own launch intent, so finishing and then starting it
            // reopens the same screen with the new language setting.
            val intent = (context as Activity?)!!.intent
            requireActivity().finish()
            requireActivity().startActivity(intent)
        }
        // Tiles are set up before the category and slider fetches are started, so the grid does
        // not wait on network data; the slider call passes this fragment as its callback target.
        setTiles()
        courseViewModel.fetchCategories()
        dashboardViewModel.fetchSliderData(this,false)
    }

    /**
     * Writes the first greeting while the view is being created, using the same initial-capital
     * recasing as onResume but joined with a comma.
     */
    private fun setName() {
        if(!AppUtil.isNullOrEmpty(loginManager.name)) {
           val name = loginManager.name.substring(0,1).uppercase(Locale.ROOT) + loginManager.name.substring(1).lowercase(Locale.ROOT)
            // The recased name is parsed as HTML, so entities such as &amp; display as their
            // character.
            binding.usernamemain.text = String.format("%s, %s!",resources.getString(R.string.hello_), Html.fromHtml(name))
        } else {
            binding.usernamemain.text = resources.getString(R.string.hello_blank)
        }
    }

    /**
     * Expects TILES_CONFIG to hold a JSON TilesModel; tileSpan and theme are converted with
     * toInt(). For example, a tileSpan of 3 produces a three-column grid with a matching spacing
     * decoration that uses 0 dp gaps and includes the edges.
     */
    private fun setTiles() {
        tilesModel = Gson().fromJson(tilesSharedPreferences.getString("TILES_CONFIG",null), TilesModel::class.java)
        binding.recyclegrid.layoutManager = GridLayoutManager(getContext(), tilesModel.tileSpan.toInt())
        binding.recyclegrid.addItemDecoration(SpacingItemDecoration(tilesModel.tileSpan.toInt(),Tools.dpToPx(context,0),true))
        // Fixed size tells the RecyclerView that item changes do not resize the grid itself, which
        // lets it skip re-measuring on updates.
        binding.recyclegrid.setHasFixedSize(true)
        // Saves the full, unfiltered tile list under HOME_TILES in the general preferences. Only
        // the filtered list is shown in the grid.
        sharedPreferences.edit().putString("HOME_TILES",Gson().toJson(tilesModel.tiles)).apply()
        adapter = NewHomeGridAdapter(tilesModel.theme.toInt(),this)
        binding.recyclegrid.adapter = adapter
        // Submitting through the adapter's differ lets it compute item changes against any earlier
        // list.
        adapter.differ.submitList(filterTiles(tilesModel.tiles))
    }

    /**
     * Keeps the tiles whose type is listed in TileType.ALL_TYPES, in their original order and with
     * duplicates kept. An empty input gives an empty list, so the grid shows no tiles.
     */
    private fun filterTiles(tiles:MutableList<Tile>): List<Tile> {
        val list = arrayListOf<Tile>()
        tiles.forEach {
            if (TileType.ALL_TYPES.contains(it.type)) list.add(it)
        }
        return list
    }

    /**
     * Reads the slider list cached under SLIDER_LIST. The TypeToken is needed so that Gson
     * produces SliderModelType1 elements rather than generic maps, because the list's element type
     * is erased at runtime.
     */
    override fun setSlider() {
        val sliderModelType = object :TypeToken<MutableList<SliderModelType1>>(){}.type
        val list:MutableList<SliderModelType1>? = Gson().fromJson(sharedPreferences.getString("SLIDER_LIST",null), sliderModelType)
        // The plain slider is shown and the card slider is hidden even when no list is cached, in
        // which case the slider has no adapter and nothing cycles.
        binding.slider.visibility = View.VISIBLE
        binding.cardSliderLayout.root.visibility = View.GONE
        if(list!=null) {
            val sliderAdapter = NormalSliderAdapter(lifecycleActivity,list,false)
            binding.slider.setSliderAdapter(sliderAdapter)
            binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM)
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            // Cycles forward and then back through the images, moving every 10 seconds and using a
            // worm-style indicator with a white selected dot.
            binding.slider.autoCycleDirection = SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH
            binding.slider.indicatorSelectedColor = Color.WHITE
            binding.slider.indicatorUnselectedColor = Color.GRAY
            binding.slider.scrollTimeInSec = 10
            binding.slider.startAutoCycle()
        }
    }

    override fun hideDialog() {
        dismissPleaseWaitDialog()
    }

    /**
     * Maps a tile type string to the screen it opens. Most branches pass the tile title as the
     * "title" extra, and some pass flags instead or as well. An unknown type falls to the empty
     * else branch and tries to start a bare Intent with no target; any exception from this is
     * logged with Timber and not rethrown.
     */
    override fun tileOnClick(type: String, title: String) {
        try{
            // Stored before any screen is opened so that a later no-data toast can name this tile.
            currentTileTitle = title
            var intent = Intent()
            when (type) {
                "FREE_COURSES" -> {
                    intent = Intent(context, FreeClassActivity::class.java)
                    intent.putExtra("title",title)
                }
                "ZOOM_CLASSES" -> {
                    intent = Intent(getContext(), ZoomRecordActivity::class.java)
                    intent.putExtra("title",title)
                }
                "CURRENT_AFFAIRS_BYTES" -> {
                    intent = Intent(getContext(),CurrentAffairsByteActivity::class.java)
                    intent.putExtra("title",title)
                }
                "MOCK_TEST_PDF" -> {
                    intent = Intent(getContext(), MockTestPDFActivity::class.java)
                    intent.putExtra("title",title)
                }
                "SYLLABUS" -> {
                    intent = Intent(context, SyllabusActivity::class.java)
                    intent.putExtra("title",title)
                }
                "PDF_TIMETABLE" -> {
                    intent = Intent(getContext(), TableActivity::class.java)
                    intent.putExtra("title",title)
                }
                "TIMETABLE" -> {
                    intent = Intent(getContext(), TimeTableVideoActivity::class.java)
                    intent.putExtra("title",title)
                }
                "PREVIOUS_YEAR" -> {
                    intent = Intent(context, PreviousYearsPaperActivity::class.java)
                    intent.putExtra("title",title)
                }
                "OFFLINE_CENTRES" -> {
                    intent = Intent(getContext(), OfflineCenterActivity::class.java)
                    intent.putExtra("title",title)
                }
                "CATEGORIZED_COURSES" -> {
                    // Unlike most branches, this one and several others (INSTANT_DOUBTS,
                    // COUNSELLING, PREVIOUS_YEAR_WITH_EXAMS, FEED, DISCUSSION and QR_CODE) do not
                    // pass the title.
                    intent = Intent(context, CategorizedCourseActivity::class.java)
                }
                "EXTERNAL_BOOK" -> {
                    intent = Intent(getContext(), ExternalBookActivity::class.java)
                    intent.putExtra("title",title)
                }
                "TEACHERS" -> {
                    intent = Intent(getContext(), TeachersActivity::class.java)
                    intent.putExtra("title",title)
                }
                "STUDY_MATERIAL" -> {
                    // STUDY_MATERIAL, E_BOOKS, BOOKS, ONLY_BOOKS and CATEGORIZED_BOOKS all open
                    // StudyMaterialActivity and differ only in their extras. This branch sets no
                    // flag, E_BOOKS sets isEBook, and the three book types set isBook together
                    // with different categorizedBook and onlyBook values.
                    intent = Intent(getContext(), StudyMaterialActivity::class.java)
                    intent.putExtra("title",title)
                }
                "INSTANT_DOUBTS" -> {
                    intent = Intent(getContext(), UploadImageActivity::class.java)
                }
                "QUICK_LINKS" -> {
                    intent = Intent(getContext(), QuickLinksActivity::class.java)
                    intent.putExtra("title",title)
                }
                "COUNSELLING" -> intent = Intent(getContext(), CounsellingActivity::class.java)
                "FEATURED_CLASSES" -> {
                    intent = Intent(getContext(), NavigationLiveClassActivity::class.java)
                    intent.putExtra("title",title)
                }
                "E_BOOKS" -> {
                    intent = Intent(context, StudyMaterialActivity::class.java)
                    intent.putExtra("isEBook",true)
                    intent.putExtra("title",title)
                }
                "PREVIOUS_YEAR_WITH_EXAMS" -> {
                    intent = Intent(getContext(), YoutubeClassActivity2::class.java)
                }
                "BLOG" -> {
                    intent = Intent(getContext(), BlogActivity::class.java)
                    intent.putExtra("title",title)
                }
                "FEED" -> intent = Intent(context, FeedActivity::class.java)
                "FREE_PAID_COURSE" -> {
                    // Opens CourseActivity with is_paid_free_course set to true and no title.
                    intent = Intent(getContext(),CourseActivity::class.java)
                    intent.putExtra("is_paid_free_course",true)
                }
                "AUDIO" -> {
                    intent = Intent(getContext(), AudioActivity::class.java)
                    intent.putExtra("title",title)
                }
                "BOOKS" -> {
                    intent = Intent(getContext(), StudyMaterialActivity::class.java)
                    intent.putExtra("isBook",true)
                    intent.putExtra("title",title)
                }
                "NOTES" -> {
                    intent = Intent(getContext(), NoteActivity::class.java)
                    intent.putExtra("title",title)
                }
                "CURRENT_AFFAIRS" -> {
                    intent = Intent(context,CurrentAffairsActivity::class.java)
                    intent.putExtra("title", title)
                }
                "TEST_SERIES" -> {
                    intent = Intent(context, TestSeriesActivity::class.java)
                    intent.putExtra("title",title)
                }
                "PDF_DYNAMIC" -> {
                    intent = Intent(context, PDFNotesDynamicActivity::class.java)
                    intent.putExtra("title",title)
                }
                "PAID_COURSES" -> {
                    // Both live batch flags are set to false and no title is passed.
                    intent = Intent(context, ExampurStyleCourseActivity::class.java)
                    intent.putExtra("liveBatch",false)
                    intent.putExtra("liveBatch2",false)
                }
                "QUIZ_SERIES" -> {
                    intent = Intent(getContext(),QuizTestSeriesActivity::class.java)
                    intent.putExtra("title",title)
                }
                "JOB_ALERTS" -> {
                    intent = Intent(getContext(), JobAlertActivity::class.java)
                    intent.putExtra("title",title)
                }
                "DISCUSSION" -> {
                    intent = Intent(getContext(), DoubtActivity::class.java)
                }
                "QR_CODE" -> {
                    intent = Intent(getContext(), QRScannerActivity::class.java)
                }
                "ONLY_BOOKS" -> {
                    intent = Intent(getContext(), StudyMaterialActivity::class.java)
                    intent.putExtra("isBook",true)
                    intent.putExtra("categorizedBook",false)
                    intent.putExtra("onlyBook",true)
                    intent.putExtra("title",title)
                }
                "CATEGORIZED_BOOKS" -> {
                    intent = Intent(getContext(), StudyMaterialActivity::class.java)
                    intent.putExtra("isBook",true)
                    intent.putExtra("categorizedBook",true)
                    intent.putExtra("onlyBook",false)
                    intent.putExtra("title",title)
                }
                "DAILY_QUIZ" -> {
                    intent = Intent(getContext(), DailyQuizActivity::class.java)
                    intent.putExtra("title",title)
                }
                else -> {}
            }
            context.startActivity(intent)
        }catch (e:Exception) {
            Timber.e(e)
        }
    }

    /**
     * Counselling callback. An empty list shows the no-data toast, and a non-empty list opens
     * CounsellingActivity without passing the list on.
     */
    override fun setData(list: MutableList<CounsellingDataModel>) {
        if(AppUtil.isNullOrEmpty(list)) {
            showNoDataToast()
        } else {
            val intent = Intent(getContext(), CounsellingActivity::class.java)
            startActivity(intent)
        }
    }

    override fun noData() {
        TODO("Not yet implemented")
    }

    override fun initiatePayment() {
        TODO("Not yet implemented")
    }

    override fun paymentCompleted() {
        TODO("Not yet implemented")
    }

    override fun insertLead(message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Feed callback that works like setData: a null or empty list shows the toast, and otherwise
     * FeedActivity is started with no extras.
     */
    override fun setView(dataModels: MutableList<FeedDataModel>?) {
        if(AppUtil.isNullOrEmpty(dataModels)) {
            showNoDataToast()
        } else {
            startActivity(Intent(context,FeedActivity::class.java))
        }
    }

    override fun click(feedDataModel: FeedDataModel?) {
        TODO("Not yet implemented")
    }

    override fun setCategories(categories: MutableList<CourseCategoryItem>?) {
    }

    /**
     * Builds the message from the last tapped tile title in lower case, so a tile titled "Job
     * Alerts" gives "No job alerts".
     */
    private fun showNoDataToast(){
        Toast.makeText(lifecycleActivity,"No ${currentTileTitle.lowercase(Locale.ROOT)}",Toast.LENGTH_SHORT).show()
    }

}
