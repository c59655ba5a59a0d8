/*
 * Inflates every generated view binding in the build, one after another, with a single
 * LayoutInflater taken from a fully started MainActivity, so each layout resolves its attributes
 * against the activity's theme rather than a bare application context. The list pairs each binding
 * class with its static inflate method, typed as a Function from LayoutInflater to ViewBinding,
 * and the loop applies them in the order written. There is no assertion. The test passes only when
 * no call throws, so a missing required view, a view of the wrong class or any other inflation
 * error fails it. A new layout with view binding is covered only once its inflate reference is
 * added to the list.
 */
package com.tornevo.core.databinding;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.tornevo.core.activity.MainActivity;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every view binding in the build inflates its layout in the app's theme: each view the binding
 * looks up is there, with the class it casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /**
     * JUnit runs this as a single test, so the first layout that fails to inflate ends it, and the
     * layouts after it in the list are not tried in that run.
     */
    @Test
    public void everyBindingInflatesItsLayout() {
        // setup() takes the activity through create, start and resume and makes it visible.
        // Inflating from this context rather than from the Application applies the activity's
        // theme, which theme attributes in the layouts depend on.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The one-argument inflate of a generated binding inflates with no parent view, so only
        // this inflater's context and theme shape the result.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each method reference returns its own concrete binding type, which is accepted where
        // ViewBinding is expected, so all of them fit one list type. Arrays.asList keeps the
        // written order, which is the order they are tried in.
        List<Function<LayoutInflater, ViewBinding>> bindings = Arrays.asList(
                AboutActivityFragmentBinding::inflate,
                ActivityAudioBinding::inflate,
                ActivityCartBinding::inflate,
                ActivityCourseInstallmentBinding::inflate,
                ActivityCourseInstantDoubtsBinding::inflate,
                ActivityExo2Binding::inflate,
                ActivityFitAppSliderCourseBinding::inflate,
                ActivityFullImageViewBinding::inflate,
                ActivityInstantDoubtsAnswerBinding::inflate,
                ActivityInstantDoubtsBinding::inflate,
                ActivityMockTestPDFBinding::inflate,
                ActivitySearchBinding::inflate,
                ActivitySliderBinding::inflate,
                ActivitySpecialClassBinding::inflate,
                ActivityStackedBinding::inflate,
                ActivityStoreSearchBinding::inflate,
                ActivitySyllabusBinding::inflate,
                ActivityTeachersBinding::inflate,
                ActivityTestBinding::inflate,
                ActivityTimerBinding::inflate,
                ActivityUploadImageBinding::inflate,
                ActivityYoutubePlayer2Binding::inflate,
                AllrecordsrowBinding::inflate,
                CardTypeSliderLayoutBinding::inflate,
                CartItemLayoutBinding::inflate,
                ContentLiveChatBinding::inflate,
                CourseWithSliderFragmentLayoutBinding::inflate,
                CustomExoplayerControllerBinding::inflate,
                CustomLiveControlsLayoutBinding::inflate,
                DemoFragmentLayoutBinding::inflate,
                DeveloperOptionLayoutBinding::inflate,
                DialogReportDiscussionBinding::inflate,
                DialogMaxTestAttemptBinding::inflate,
                DialogPaymentsBinding::inflate,
                DoubtCommentItemLayoutBinding::inflate,
                DoubtItemLayoutBinding::inflate,
                DoubtListContentBinding::inflate,
                DoubtSpinnerItemBinding::inflate,
                ElementAllCourseExampurBinding::inflate,
                ElementBookWebBinding::inflate,
                ElementCourseBinding::inflate,
                ElementCourseExampurBinding::inflate,
                ElementNoteCategorizedBinding::inflate,
                ElementOptionsBinding::inflate,
                ElementPdfBinding::inflate,
                ElementPdfProductBinding::inflate,
                ElementTestSeriesBinding::inflate,
                ElementSectionResultBinding::inflate,
                ElementTestPdfBinding::inflate,
                ElementTestSubjectiveBinding::inflate,
                ExoPlaybackControlViewBinding::inflate,
                FeedFragmentLayoutBinding::inflate,
                FragmentBlogBinding::inflate,
                ElementSearchCourseItemBinding::inflate,
                FragmentAllCourseBinding::inflate,
                FragmentCategoryCourse2Binding::inflate,
                FragmentCourseDetailBinding::inflate,
                FragmentCourseInstantDoubtsBinding::inflate,
                FragmentCourseQuizBinding::inflate,
                FragmentCustomDoubtExpandedBinding::inflate,
                FragmentCustomDoubtsBinding::inflate,
                FragmentFitappHomeBinding::inflate,
                FragmentGeneralBinding::inflate,
                FragmentFreeCourseBottomBinding::inflate,
                FragmentGoogleDriveCourseDetailBinding::inflate,
                FragmentNewDownloadBinding::inflate,
                FragmentNewTestOverviewBinding::inflate,
                FragmentNewTestPdfLayoutBinding::inflate,
                FragmentNewTestSubjectiveLayoutBinding::inflate,
                FragmentProductInfoBinding::inflate,
                FragmentProfileBinding::inflate,
                FragmentQuizBinding::inflate,
                FragmentQuizCategoryBinding::inflate,
                FragmentQuizListBinding::inflate,
                FragmentSecurityBinding::inflate,
                FragmentStackCourseLayoutBinding::inflate,
                FragmentStudyPassBinding::inflate,
                FragmentSubscriptionCoursesLayoutBinding::inflate,
                FragmentSyllabusBinding::inflate,
                FragmentTelegramTestSeriesBinding::inflate,
                FragmentTelegramTestTitleBinding::inflate,
                FragmentTestFullSolutionBinding::inflate,
                GgtfitGenderSpinnerItemBinding::inflate,
                GgtfitGenderSpinnerItemDropdownBinding::inflate,
                HorizontalHomeStudyMaterialItemBinding::inflate,
                ImageDialogBinding::inflate,
                ImagePickDialogBinding::inflate,
                InstantDoubtsItemLayoutBinding::inflate,
                ItemInstructorBinding::inflate,
                ItemPdfNotesDynamicBinding::inflate,
                ItemLoadingBinding::inflate,
                ItemQuizSolutionBinding::inflate,
                LiveQuizResultLayoutBinding::inflate,
                NewCourseDetailFragmentLayoutBinding::inflate,
                NewHomeCourseItemLayoutBinding::inflate,
                NoDataLayoutBinding::inflate,
                NoNetworkLayoutBinding::inflate,
                PdfRowBinding::inflate,
                PdfViewBinding::inflate,
                PinnedMessageItemBinding::inflate,
                ProfileWithImageFragmentLayoutBinding::inflate,
                QuizAttemptListContentBinding::inflate,
                QuizAttemptListContentNewUiBinding::inflate,
                QuizListContentBinding::inflate,
                RecyclerItemLoadingBinding::inflate,
                ShowPasswordDialogLayoutBinding::inflate,
                StudyMaterialToolbarLayoutBinding::inflate,
                StudyPassItemLayoutBinding::inflate,
                TestOverviewSectionItemLayoutBinding::inflate,
                TestTermsDialogBinding::inflate,
                ToolbarLayoutBinding::inflate,
                TopScorerListItemBinding::inflate,
                CourseEBookLayoutBinding::inflate,
                CoursePriceKickerLayoutBinding::inflate,
                CoursePricingPlansDialogLayoutBinding::inflate,
                CourseUpsellDialogLayoutBinding::inflate,
                DialogPaymentsBinding::inflate,
                FaqItemLayoutBinding::inflate);
        // Each apply builds a fresh view tree and binds its views. The returned binding is dropped
        // because only a thrown exception matters here.
        for (Function<LayoutInflater, ViewBinding> inflate : bindings) {
            // An exception thrown here propagates out of the test method and fails it. Its stack
            // trace runs through the binding class whose layout broke, which tells the maintainer
            // which entry to look at.
            inflate.apply(inflater);
        }
    }
}
