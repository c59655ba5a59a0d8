package com.tornevo.core.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The checked-in bindings whose views come from the stand-ins in stubs/ (slider, card slider, PDF view,
 * web and math views) inflate their layouts in the app's themed activity and find every view they bind.
 */
@RunWith(RobolectricTestRunner.class)
public class StubViewBindingsInflateTest {

    @Test
    public void bindingsWithStandInViewsInflate() {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertNotNull(ActivityTestBinding.inflate(inflater).testQuestionMaths);
        assertNotNull(CardTypeSliderLayoutBinding.inflate(inflater).cardSlider);
        assertNotNull(ElementOptionsBinding.inflate(inflater).text);
        assertNotNull(FragmentQuizBinding.inflate(inflater).questionText);
        assertNotNull(FragmentStudyPassBinding.inflate(inflater).cardSliderLayout.indicator);
        assertNotNull(FragmentTestFullSolutionBinding.inflate(inflater).solutionTextMaths);
        assertNotNull(InstantDoubtsItemLayoutBinding.inflate(inflater).question);
        assertNotNull(ItemQuizSolutionBinding.inflate(inflater).solutionText);
        assertNotNull(PdfViewBinding.inflate(inflater).pdfView);
        assertNotNull(QuizAttemptListContentBinding.inflate(inflater).questionSolution);
        assertNotNull(QuizAttemptListContentNewUiBinding.inflate(inflater).attemptCard);
    }
}
