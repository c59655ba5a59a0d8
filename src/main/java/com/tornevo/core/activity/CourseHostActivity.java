package com.tornevo.core.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.CourseViewModel;

/**
 * Base of the screens that list courses (the course adapters call these members on their host):
 * a purchased course opens in MyCourseActivity, any other on the course detail screen
 * (CourseExploreActivity), where its purchase runs.
 */
public class CourseHostActivity extends CustomAppCompatActivity {
    private ProgressDialog pleaseWaitDialog;

    public void showPleaseWaitDialog() {
        pleaseWaitDialog = ProgressDialog.show(this, null, getString(R.string.please_wait));
    }

    public void dismissPleaseWaitDialog() {
        if (pleaseWaitDialog != null && pleaseWaitDialog.isShowing()) pleaseWaitDialog.dismiss();
    }

    /** Opens the course as purchased; only a course whose isPaid is "1" is opened. */
    public void nextActivity(String courseId, String testSeriesId, String isPaid) {
        if ("1".equals(isPaid)) nextActivity(courseId, testSeriesId);
    }

    /** Opens a course that the caller has found purchased (or a scanned code has unlocked). */
    public void nextActivity(String courseId, String testSeriesId) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", "1");
        startActivity(intent);
    }

    /** A purchased course opens as purchased; any other is selected and explored. */
    public void nextActivity(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        if ("1".equals(isPaid)) {
            nextActivity(courseId, testSeriesId);
        } else {
            new ViewModelProvider(this).get(CourseViewModel.class).setSelectedCourse(course);
            moveToCourseDetailFragment();
        }
    }

    /** Shows the selected course's details (CourseViewModel keeps the selection). */
    public void moveToCourseDetailFragment() {
        startActivity(new Intent(this, CourseExploreActivity.class).putExtra("isPurchased", "0"));
    }

    /** Buys the course on the chosen pricing plan ("-1" for none): the detail screen takes the payment. */
    public void proceedToPayment(CourseModel course, String pricingPlanId) {
        AppUtil.getAppPreferences(this).edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricingPlanId).apply();
        new ViewModelProvider(this).get(CourseViewModel.class).setSelectedCourse(course);
        moveToCourseDetailFragment();
    }

    /** The plans are chosen on the detail screen. */
    public void showPricingPlansDialog(CourseModel course) {
        new ViewModelProvider(this).get(CourseViewModel.class).setSelectedCourse(course);
        moveToCourseDetailFragment();
    }

    /** Pays for the selected course (the caller selects it first) on the detail screen. */
    public void showBottomPaymentDialog(int itemId, int itemType, String title, String price, Activity activity, int isStudyMaterialSelected, int isBookSelected) {
        moveToCourseDetailFragment();
    }

    /** Shows the fragment in the screen's frame, Back returning to what was there. */
    public void moveToNextFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).addToBackStack(null).commit();
    }


    // FitApp course cards: a course's study material and book add-ons.
    /** Whether the study material or the book goes with the course being bought (1) or not (0). */
    protected int isStudyMaterialSelected, isBookSelected;


    public void setIsStudyMaterialSelected(int selected) {
        isStudyMaterialSelected = selected;
    }


    public void setIsBookSelected(int selected) {
        isBookSelected = selected;
    }


    /** An optional study material is offered on the detail screen, with the course. */
    public void showEBookSelectionPopup(CourseModel course) {
        moveToCourseDetailFragment();
    }


    /** An optional book is offered on the detail screen, with the course. */
    public void showNormalBookSelectionPopup(CourseModel course) {
        moveToCourseDetailFragment();
    }
}
