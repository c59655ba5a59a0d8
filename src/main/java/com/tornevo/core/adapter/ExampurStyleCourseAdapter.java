/*
 * Renders a list of course cards in one of two layouts and turns taps on a card's buttons into
 * calls on the hosting activity and a course-list listener. Every row in one adapter uses the same
 * layout, chosen by the all-course flag, so onCreateViewHolder, the holder and onBindViewHolder
 * must agree on that flag. Each bind sets button labels and visibility from the course's paid
 * flag, its price string and whether its id is in the demo-id list. It then attaches click
 * handlers that select the course and open payment, EMI, details or the course itself. Unpaid
 * courses go through paymentOptions, which chooses between a direct payment and a pricing-plan
 * dialog.
 */
package com.tornevo.core.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.databinding.ElementAllCourseExampurBinding;
import com.tornevo.core.databinding.ElementCourseExampurBinding;
import com.tornevo.core.listener.CourseListListener;
import com.tornevo.core.listener.DynamicLinkListener;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ExampurStyleCourseAdapter extends RecyclerView.Adapter<ExampurStyleCourseAdapter.SingleItemRowHolder> {

    public static final String TAG = "CourseAdapter";
    /**
     * View-type keys returned by getItemViewType: 0 selects the all-course layout and 1 the
     * standard card layout.
     */
    private static final int ALL_COURSE = 0;
    private static final int NOT_ALL_COURSE = 1;
    /**
     * Not final, because the category constructor replaces it with a filtered copy. With the other
     * constructor it is the caller's list itself, so changes the caller makes to it appear after
     * updateList.
     */
    private List<CourseModel> courseModelArrayList;
    private final ExampurStyleCourseActivity activity;
    private final CourseListListener courseListListener;
    /**
     * Empty when built through the all-course constructor. The category constructor keeps only
     * courses whose exam category equals this value, ignoring case.
     */
    private final String category;
    /**
     * Fixed for the adapter's lifetime. It picks the layout, the holder's binding and the bind
     * method for every row.
     */
    private final boolean isAllCourse;
    private final DynamicLinkListener dynamicLinkListener;
    /**
     * Checked with contains against each course id. A paid course listed here gets a buy label and
     * the payment dialog instead of opening directly.
     */
    private final List<String> demoCourseIds;

    /**
     * Shows the given list unfiltered, in whichever layout the flag selects. The category stays
     * empty and no filtering runs.
     */
    public ExampurStyleCourseAdapter(
       ExampurStyleCourseActivity activity, CourseListListener courseListListener,
       DynamicLinkListener dynamicLinkListener, List<CourseModel> courseModelArrayList, boolean isAllCourse, List<String> demoCourseIds) {
        this.courseModelArrayList = courseModelArrayList;
        this.activity = activity;
        this.courseListListener = courseListListener;
        this.category = "";
        this.isAllCourse = isAllCourse;
        this.dynamicLinkListener = dynamicLinkListener;
        this.demoCourseIds = demoCourseIds;
    }

    /**
     * Always uses the standard layout and shows only courses of the given category. For example,
     * category "SSC" keeps courses whose exam category is "ssc" or "SSC" and drops the rest.
     */
    public ExampurStyleCourseAdapter(ExampurStyleCourseActivity activity, CourseListListener courseListListener, List<CourseModel> courseModelArrayList, String category, DynamicLinkListener dynamicLinkListener, List<String> demoCourseIds) {
        this.courseModelArrayList = courseModelArrayList;
        this.activity = activity;
        this.courseListListener = courseListListener;
        this.category = category;
        this.isAllCourse = false;
        this.dynamicLinkListener = dynamicLinkListener;
        this.demoCourseIds = demoCourseIds;
        // Runs last, after the category and list are assigned, because the filter reads both.
        filterCourseList();
    }

    @NonNull
    @Override
    public SingleItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType is always the value getItemViewType returned, so this choice depends only on
        // isAllCourse.
        if(viewType==ALL_COURSE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_all_course_exampur, parent, false);
        }
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_course_exampur, parent, false);
        }
        // The same flag tells the holder which binding class to attach, and it must match the
        // layout inflated above.
        return new SingleItemRowHolder(view, isAllCourse);
    }

    @Override
    public int getItemViewType(int position) {
            if(isAllCourse){
                return ALL_COURSE;
            }
            else{
                return NOT_ALL_COURSE;
            }
    }
    @Override
    public void onBindViewHolder(@NonNull final SingleItemRowHolder holder, final int position) {
        // position indexes the current list, which is the filtered copy in category mode.
        final CourseModel singleItem = courseModelArrayList.get(position);
        if (isAllCourse) {
            bindAllCourse(singleItem, holder);
        } else {
            bindNormalCourse(singleItem, holder);
        }
    }

    /**
     * Fills a standard card. Holders built in this mode set only normalBinding, and
     * allCourseBinding is null.
     */
    private void bindNormalCourse(final CourseModel singleItem, SingleItemRowHolder holder) {
        holder.normalBinding.name.setText(singleItem.getCourseName());
        // Shows the price chosen by AppUtil.getOptimalCoursePrice. The all-course row shows the
        // raw price string instead.
        holder.normalBinding.coursePrice.setText(AppUtil.getPriceSymbol(AppUtil.getOptimalCoursePrice(singleItem)));
        holder.normalBinding.feature1.setText(singleItem.getCourseFeature1());
        holder.normalBinding.feature2.setText(singleItem.getCourseFeature2());
        holder.normalBinding.feature3.setText(singleItem.getCourseFeature3());
        holder.normalBinding.feature4.setText(singleItem.getCourseFeature4());
        holder.normalBinding.feature5.setText(singleItem.getCourseFeature5());
        Tools.displayImageOriginal(activity, holder.normalBinding.thumbnail, singleItem.getCourseThumbnail());
        // Visibility is set in both branches because holders are reused for other courses and
        // could keep a previous row's state.
        if(!AppUtil.isNullOrEmpty(singleItem.getSmall_course_logo())) {
            holder.normalBinding.examLogo.setVisibility(View.VISIBLE);
            Tools.displayImageOriginal(activity,holder.normalBinding.examLogo,singleItem.getSmall_course_logo());
        } else {
            holder.normalBinding.examLogo.setVisibility(View.GONE);
        }
        holder.normalBinding.shareLayout.setVisibility(View.GONE);
        // Both GIFs load on every bind. This method sets liveCourse's visibility at its end and
        // leaves livetag as the layout has it.
        Glide.with(activity).asGif().load(R.drawable.live_gif).into(holder.normalBinding.liveCourse);
        Glide.with(activity).asGif().load(R.drawable.newbatch).into(holder.normalBinding.livetag);

        // Example: price "-10" with isPaid "0" shows the free button, while price "0" or isPaid
        // "1" keeps it hidden. The EMI visibility chosen here is overwritten by the paid check
        // below, which hides the EMI button in both branches.
        if ("-10".equals(singleItem.getPrice()) && "0".equals(singleItem.getIsPaid())) {
            holder.normalBinding.free.setVisibility(View.VISIBLE);
            holder.normalBinding.emiButton.setVisibility(View.GONE);
        } else {
            holder.normalBinding.free.setVisibility(View.GONE);
            holder.normalBinding.emiButton.setVisibility(View.VISIBLE);
        }

        // Reset to visible first, because a recycled holder may still carry GONE from a "-3"
        // course bound earlier.
        holder.normalBinding.courseButton.setVisibility(View.VISIBLE);
        // Calls equals on the paid flag directly, so the flag must be non-null here. The click
        // handlers below use the null-tolerant form.
        if (singleItem.getIsPaid().equals("1")) {
            // A paid course whose id is listed is labelled as a purchase and keeps the details
            // link. A tap on it opens the payment dialog instead of the course.
            if (demoCourseIds.contains(singleItem.getId())) {
                // A price of "-3" hides the course button, which is shown above for any other.
                if (singleItem.getPrice().equals("-3")) {
                    holder.normalBinding.courseButton.setVisibility(View.GONE);
                }
                holder.normalBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
                holder.normalBinding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
                holder.normalBinding.viewDetails.setVisibility(View.VISIBLE);
            } else {
                // Any other paid course is labelled as one to view. Its tap opens the course, and
                // the details link is hidden.
                holder.normalBinding.courseButton.setText(activity.getResources().getString(R.string.view_course));
                holder.normalBinding.viewDetails.setVisibility(View.GONE);
            }
            holder.normalBinding.emiButton.setVisibility(View.GONE);
        } else {
            // Unpaid branch: applies the same "-3" rule as above, then a buy label. Its tap goes
            // to paymentOptions.
            holder.normalBinding.emiButton.setVisibility(View.GONE);
            if (singleItem.getPrice().equals("-3")) {
                holder.normalBinding.courseButton.setVisibility(View.GONE);
            }
            holder.normalBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
            holder.normalBinding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
            holder.normalBinding.viewDetails.setVisibility(View.VISIBLE);
        }

        holder.normalBinding.viewDetails.setText(activity.getResources().getString(R.string.view_details));

        // Stores the course for a purchase notification before asking the listener to start the
        // free purchase.
        holder.normalBinding.free.setOnClickListener(view -> {
            AppUtil.saveModelForNotification(activity,new PurchaseNotificationModel(singleItem.getCourseName(), singleItem.getId(), singleItem.getCourseThumbnail(), singleItem.getTest_series_id(), PurchaseType.Course));
            courseListListener.initiateFreeCoursePurchase(singleItem.getId());
        });

        // Opens EmiActivity with the course id passed as the "itemId" extra.
        holder.normalBinding.emiButton.setOnClickListener(view -> {
            Intent intent = new Intent(activity, EmiActivity.class);
            intent.putExtra("itemId", singleItem.getId());
            activity.startActivity(intent);
        });

        // Same routing as the card tap below. A paid, listed course opens the payment dialog, a
        // paid, unlisted course opens the course, and an unpaid course goes through
        // paymentOptions.
        holder.normalBinding.courseButton.setOnClickListener(view -> {
            courseListListener.setSelectedCourse(singleItem);
            if ("1".equals(singleItem.getIsPaid())) {
                if (demoCourseIds.contains(singleItem.getId())) {
                    // Integer.parseInt needs a numeric id, and a non-numeric id throws
                    // NumberFormatException on tap. The literal 1 here stands where the all-course
                    // row passes PurchaseType.Course.getKey().
                    activity.showBottomPaymentDialog(Integer.parseInt(singleItem.getId()), 1, singleItem.getCourseName(), singleItem.getPrice(), activity, 0, 0);
                } else {
                    activity.nextActivity(singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid());
                }
            } else {
                // Also reached for free courses priced "-10", which paymentOptions answers with
                // the invalid-price toast.
                paymentOptions(singleItem);
            }
        });

        // Logs the whole course at error level through Timber, selects it, then asks the activity
        // to show its detail screen.
        holder.normalBinding.viewDetails.setOnClickListener(view -> {
            Timber.e(singleItem.toString());
            courseListListener.setSelectedCourse(singleItem);
            activity.moveToCourseDetailFragment();
        });

        // With a dynamic link listener set, asks it for a "courses" link built from this id and
        // name. share() is reached only when that listener is null.
        holder.normalBinding.shareLayout.setOnClickListener(view -> {
            if (dynamicLinkListener != null) {
                dynamicLinkListener.generateDynamicLink(singleItem.getId(), singleItem.getCourseName(), "courses", null);
            } else {
                share(singleItem);
            }
        });

        // Repeats the course button's routing but saves no notification model, unlike the
        // all-course card, which delegates to its button.
        holder.normalBinding.courseCardview.setOnClickListener(view -> {
            courseListListener.setSelectedCourse(singleItem);
            if ("1".equals(singleItem.getIsPaid())) {
                if (demoCourseIds.contains(singleItem.getId()) ) {
                    activity.showBottomPaymentDialog(Integer.parseInt(singleItem.getId()), 1, singleItem.getCourseName(), singleItem.getPrice(), activity, 0, 0);
                } else {
                    activity.nextActivity(singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid());
                }
            } else {
                paymentOptions(singleItem);
            }
        });

        // A null count hides the live GIF. Otherwise the count must parse as an integer, and only
        // values above zero show it: "3" shows the GIF and "0" hides it.
        if(singleItem.getLiveClassCount()!=null && Integer.parseInt(singleItem.getLiveClassCount())>0){
            holder.normalBinding.liveCourse.setVisibility(View.VISIBLE);
        } else {
            holder.normalBinding.liveCourse.setVisibility(View.GONE);
        }
    }

    /**
     * Fills an all-course card. Holders built in this mode set only allCourseBinding.
     */
    private void bindAllCourse(final CourseModel singleItem, SingleItemRowHolder holder) {
        holder.allCourseBinding.name.setText(singleItem.getCourseName());
        // Shows the raw price string, so a value such as "-10" reaches getPriceSymbol unchanged.
        holder.allCourseBinding.coursePrice.setText(AppUtil.getPriceSymbol(singleItem.getPrice()));
        holder.allCourseBinding.feature1.setText(singleItem.getCourseFeature1());
        holder.allCourseBinding.feature2.setText(singleItem.getCourseFeature2());
        holder.allCourseBinding.feature3.setText(singleItem.getCourseFeature3());
        holder.allCourseBinding.feature4.setText(singleItem.getCourseFeature4());
        holder.allCourseBinding.feature5.setText(singleItem.getCourseFeature5());
        Tools.displayImageOriginal(activity, holder.allCourseBinding.thumbnail, singleItem.getCourseThumbnail());
        if(!AppUtil.isNullOrEmpty(singleItem.getSmall_course_logo())) {
            holder.allCourseBinding.examLogo.setVisibility(View.VISIBLE);
            Tools.displayImageOriginal(activity,holder.allCourseBinding.examLogo,singleItem.getSmall_course_logo());
        }else{
            // With no small logo, the all-course row falls back to the app logo. The normal row
            // hides its logo view.
            Glide.with(activity).load(R.drawable.app_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.allCourseBinding.examLogo);
        }
        holder.allCourseBinding.shareLayout.setVisibility(View.GONE);
        Glide.with(activity).asGif().load(R.drawable.live_gif).into(holder.allCourseBinding.liveCourse);
        Glide.with(activity).asGif().load(R.drawable.newbatch).into(holder.allCourseBinding.livetag);

        // A null or empty gif flag, or "0", hides the new-batch tag, and any other value shows it.
        if(AppUtil.isNullOrEmpty(singleItem.getGifdisplay()) || "0".equals(singleItem.getGifdisplay())){
            holder.allCourseBinding.livetag.setVisibility(View.GONE);
        }else{
            holder.allCourseBinding.livetag.setVisibility(View.VISIBLE);
        }
        // Same free-course rule as the standard card, with the EMI choice again overwritten by the
        // paid check below.
        if ("-10".equals(singleItem.getPrice()) && "0".equals(singleItem.getIsPaid())) {
            holder.allCourseBinding.free.setVisibility(View.VISIBLE);
            holder.allCourseBinding.emiButton.setVisibility(View.GONE);
        } else {
            holder.allCourseBinding.free.setVisibility(View.GONE);
            holder.allCourseBinding.emiButton.setVisibility(View.VISIBLE);
        }

        // Same visibility reset and button rules as the standard card, except that both paid
        // branches set the buy background.
        holder.allCourseBinding.courseButton.setVisibility(View.VISIBLE);
        if (singleItem.getIsPaid().equals("1")) {
            if (demoCourseIds.contains(singleItem.getId())) {
                if (singleItem.getPrice().equals("-3")) {
                    holder.allCourseBinding.courseButton.setVisibility(View.GONE);
                }
                holder.allCourseBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
                holder.allCourseBinding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
                holder.allCourseBinding.viewDetails.setVisibility(View.VISIBLE);
            } else {
                holder.allCourseBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
                holder.allCourseBinding.courseButton.setText(activity.getResources().getString(R.string.view_course));
                holder.allCourseBinding.viewDetails.setVisibility(View.GONE);
            }
            holder.allCourseBinding.emiButton.setVisibility(View.GONE);
        } else {
            holder.allCourseBinding.emiButton.setVisibility(View.GONE);
            if (singleItem.getPrice().equals("-3")) {
                holder.allCourseBinding.courseButton.setVisibility(View.GONE);
            }
            holder.allCourseBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
            holder.allCourseBinding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
            holder.allCourseBinding.viewDetails.setVisibility(View.VISIBLE);
        }

        holder.allCourseBinding.viewDetails.setText(activity.getResources().getString(R.string.view_details));

        holder.allCourseBinding.free.setOnClickListener(view -> {
            AppUtil.saveModelForNotification(activity,new PurchaseNotificationModel(singleItem.getCourseName(), singleItem.getId(), singleItem.getCourseThumbnail(), singleItem.getTest_series_id(), PurchaseType.Course));
            courseListListener.initiateFreeCoursePurchase(singleItem.getId());
        });

        holder.allCourseBinding.emiButton.setOnClickListener(view -> {
            Intent intent = new Intent(activity, EmiActivity.class);
            intent.putExtra("itemId", singleItem.getId());
            activity.startActivity(intent);
        });

        // Unlike the standard card, saves the notification model on every tap, before routing.
        holder.allCourseBinding.courseButton.setOnClickListener(view -> {
            AppUtil.saveModelForNotification(activity,new PurchaseNotificationModel(singleItem.getCourseName(), singleItem.getId(), singleItem.getCourseThumbnail(), singleItem.getTest_series_id(), PurchaseType.Course));
            courseListListener.setSelectedCourse(singleItem);
            if ("1".equals(singleItem.getIsPaid())) {
                if (demoCourseIds.contains(singleItem.getId())) {
                    // Passes PurchaseType.Course.getKey() as the type. The same numeric-id rule
                    // applies as in the standard card.
                    activity.showBottomPaymentDialog(Integer.parseInt(singleItem.getId()), PurchaseType.Course.getKey(), singleItem.getCourseName(), singleItem.getPrice(), activity, 0, 0);
                } else {
                    activity.nextActivity(singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid());
                }
            } else {
                paymentOptions(singleItem);
            }
        });

        holder.allCourseBinding.viewDetails.setOnClickListener(view -> {
            Timber.e(singleItem.toString());
            courseListListener.setSelectedCourse(singleItem);
            activity.moveToCourseDetailFragment();
        });

        holder.allCourseBinding.shareLayout.setOnClickListener(view -> {
            if (dynamicLinkListener != null) {
                dynamicLinkListener.generateDynamicLink(singleItem.getId(), singleItem.getCourseName(), "courses", null);
            } else {
                share(singleItem);
            }
        });

        // Delegates to the course button, so a card tap also saves the notification model and
        // follows the same routing.
        holder.allCourseBinding.courseCardview.setOnClickListener(view -> {
            holder.allCourseBinding.courseButton.callOnClick();
        });

        // Same live-count rule as the standard card: a null or non-positive count hides the GIF.
        if(singleItem.getLiveClassCount()!=null && Integer.parseInt(singleItem.getLiveClassCount())>0){
            holder.allCourseBinding.liveCourse.setVisibility(View.VISIBLE);
        } else {
            holder.allCourseBinding.liveCourse.setVisibility(View.GONE);
        }
    }

    /**
     * Handles unpaid courses. The price string must be an integer, or parseInt throws on tap.
     */
    private void paymentOptions(final CourseModel singleItem) {
        Timber.e(singleItem.toString());
        // Example: "499" with no pricing plans calls proceedToPayment with "-1", and "499" with
        // plans opens the plans dialog. "-10", "-3" and "0" show the invalid-price toast.
        if (Integer.parseInt(singleItem.getPrice()) > 0) {
            if (AppUtil.isNullOrEmpty(singleItem.getPricingPlans())) {
                activity.proceedToPayment(singleItem, "-1");
            } else {
                activity.showPricingPlansDialog(singleItem);
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds only the binding for the adapter's mode and leaves the other field null. The bind
     * methods therefore must read the one that matches isAllCourse.
     */
    public static class SingleItemRowHolder extends RecyclerView.ViewHolder {

        private ElementCourseExampurBinding normalBinding;
        private ElementAllCourseExampurBinding allCourseBinding;
        public SingleItemRowHolder(View itemView, Boolean isAllCourse) {
            super(itemView);
            // The adapter passes its primitive flag, boxed, so this value is never null here.
            if(isAllCourse){
                allCourseBinding = ElementAllCourseExampurBinding.bind(itemView);
            }
            else{
                normalBinding  = ElementCourseExampurBinding.bind(itemView);
            }

        }
    }

    /**
     * Rebinds every row from the current list. It is needed after the caller changes the shared
     * list, and it does not re-run the category filter.
     */
    public void updateList(){
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which is the filtered copy in category mode.
        return courseModelArrayList.size();
    }

    /**
     * Builds a new list instead of removing items in place, so the caller's list is never changed.
     * Calling it again with the same category keeps the same items. With the all-course
     * constructor's empty category it would keep only courses whose category is empty.
     */
    public void filterCourseList(){
        ArrayList<CourseModel> tempList = new ArrayList<>();
        for(CourseModel courseModel: courseModelArrayList){
            if(courseModel.getExamCategory().equalsIgnoreCase(category)){
                tempList.add(courseModel);
            }
        }
        // Swapping the reference does not notify the RecyclerView, so call updateList if this runs
        // after the adapter is attached.
        courseModelArrayList = tempList;
    }

    /**
     * Shares only the course name through the dynamic link listener, and only when one is set.
     */
    private void share(CourseModel course){
        if(dynamicLinkListener != null) {
            dynamicLinkListener.shareWithoutLink(course.getCourseName());
        }
    }
}
