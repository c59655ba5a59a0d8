/*
 * Binds CourseModel items to course cards for a CategorizedCourseActivity host and calls that host
 * directly for navigation, payment and the detail fragment. Either constructor swaps the given
 * list for a filtered copy. The copy keeps courses in category and, when subCat is non-empty, only
 * those in that sub-category as well. Each bind sets button labels and visibility from the isPaid
 * and price strings. It shows a struck-through MRP with a discount range when MRP is above a
 * positive price. The row gets either the free button or the view-course button. Click handlers
 * pass the selected course to CourseListListener before asking the host to show details.
 */
package com.tornevo.core.adapter;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.databinding.ElementCourseBinding;
import com.tornevo.core.listener.CourseListListener;
import com.tornevo.core.listener.DynamicLinkListener;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CourseAdapter2 extends RecyclerView.Adapter<CourseAdapter2.SingleItemRowHolder> {
    public static final String TAG = "CourseAdapter2";
    private static final int ALL_COURSE = 0;
    private static final int NOT_ALL_COURSE = 1;
    /**
     * Read by filterCourseList. Because the filter runs over the current, already filtered list,
     * changing this and filtering again can only narrow the list.
     */
    public String subCat = "";
    public DynamicLinkListener dynamicLinkListener;
    private final CategorizedCourseActivity activity;
    private final CourseListListener courseListListener;
    private final boolean isMyCourse;
    private final String category;
    private List<CourseModel> courseModelArrayList;
    private boolean isAllCourse;

    /**
     * subCat is still "" from its field initializer here, so filterCourseList keeps every course in
     * category.
     */
    public CourseAdapter2(CategorizedCourseActivity activity, CourseListListener courseListListener, DynamicLinkListener dynamicLinkListener, List<CourseModel> courseModelArrayList, boolean isMyCourse, String category, boolean isAllCourse) {
        this.courseModelArrayList = courseModelArrayList;
        this.activity = activity;
        this.courseListListener = courseListListener;
        this.isMyCourse = isMyCourse;
        this.category = category;
        this.isAllCourse = false;
        this.dynamicLinkListener = dynamicLinkListener;
        filterCourseList();
    }

    /**
     * subCat must be set before filterCourseList runs, or the sub-category filter is skipped.
     */
    public CourseAdapter2(CategorizedCourseActivity activity, CourseListListener courseListListener, DynamicLinkListener dynamicLinkListener, List<CourseModel> courseModelArrayList, boolean isMyCourse, String category, boolean isAllCourse, String subCat) {
        this.courseModelArrayList = courseModelArrayList;
        this.activity = activity;
        this.courseListListener = courseListListener;
        this.isMyCourse = isMyCourse;
        this.category = category;
        this.isAllCourse = false;
        this.subCat = subCat;
        this.dynamicLinkListener = dynamicLinkListener;
        // filterCourseList runs last because it reads both category and subCat, which are set
        // above.
        filterCourseList();
    }


    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        // The binding is inflated unattached, and the holder keeps it so views are not looked up
        // on each bind.
        return new SingleItemRowHolder(ElementCourseBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        if (isAllCourse) return ALL_COURSE;
        else return NOT_ALL_COURSE;
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, final int position) {
        // position indexes the filtered list built in the constructor.
        CourseModel singleItem = courseModelArrayList.get(position);

        holder.binding.name.setText(singleItem.getCourseName());
        holder.binding.coursePrice.setText(AppUtil.getOptimalCoursePrice(singleItem));
        holder.binding.feature1.setText(singleItem.getCourseFeature1());
        holder.binding.feature2.setText(singleItem.getCourseFeature2());
        holder.binding.feature3.setText(singleItem.getCourseFeature3());
        holder.binding.feature4.setText(singleItem.getCourseFeature4());
        holder.binding.feature5.setText(singleItem.getCourseFeature5());

        Tools.displayImageOriginal(activity, holder.binding.examLogo, singleItem.getExamLogo());

        Tools.displayImageOriginal(activity, holder.binding.thumbnail, singleItem.getCourseThumbnail());
        Glide.with(activity)
                .asGif()
                .load(R.drawable.live_gif)
                .into(holder.binding.liveCourse);
        Glide.with(activity)
                .asGif()
                .load(R.drawable.newbatch)
                .into(holder.binding.livetag);
        if ("-3".equals(singleItem.getPrice()) || "1".equals(singleItem.getIsPaid())) holder.binding.priceLayout.setVisibility(View.GONE);
        else holder.binding.priceLayout.setVisibility(View.VISIBLE);

        // The share button is hidden on every row of this adapter.
        holder.binding.shareLayout.setVisibility(View.GONE);
        // The MRP block appears only when both values parse as positive integers and MRP is
        // larger. For example, MRP "999" with price "499" shows a struck-through 999 and a
        // discount range. MRP is checked for null and empty before parsing, but price must already
        // be numeric.
        if (singleItem.getMrp() != null && !singleItem.getMrp().isEmpty() && !singleItem.getPrice().isEmpty() && Integer.parseInt(singleItem.getMrp()) > Integer.parseInt(singleItem.getPrice()) && Integer.parseInt(singleItem.getMrp()) > 0 && Integer.parseInt(singleItem.getPrice()) > 0 ) {
            if (singleItem.getPrice().equals("-3")) {
                holder.binding.courseButton.setVisibility(View.GONE);
            } else {
                holder.binding.courseButton.setVisibility(View.VISIBLE);
            }
            holder.binding.mrp.setVisibility(View.VISIBLE);
            holder.binding.discountRange.setVisibility(View.VISIBLE);
            StrikethroughSpan spanStrikeThrough = new StrikethroughSpan();
            // Setting the text as SPANNABLE is what lets getText() be cast to Spannable on the
            // next line.
            holder.binding.mrp.setText(singleItem.getMrp(), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) holder.binding.mrp.getText();
            // The strikethrough covers the whole MRP string, from 0 to its length.
            spannable.setSpan(spanStrikeThrough, 0, singleItem.getMrp().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.discountRange.setText(AppUtil.getDiscountRange(singleItem.getMrp(), singleItem.getPrice()));
        } else {
            holder.binding.mrp.setVisibility(View.GONE);
            holder.binding.discountRange.setVisibility(View.GONE);
        }
        holder.binding.viewCourse.setVisibility(View.GONE);
        // courseButton is made visible on every bind. After this, only the unpaid "-3" branch
        // below hides it again.
        holder.binding.courseButton.setVisibility(View.VISIBLE);
        // For example, isPaid "1" shows View Course with no details button. isPaid "0" with price
        // "499" shows Buy Course and View Details.
        if ("1".equals(singleItem.getIsPaid()) || "0".equals(singleItem.getPrice())) {
            holder.binding.courseButton.setText(activity.getResources().getString(R.string.view_course));
            holder.binding.viewDetails.setVisibility(View.GONE);
        } else {
            if (singleItem.getPrice().equals("-3")){
                holder.binding.courseButton.setVisibility(View.GONE);
            }
            holder.binding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
            holder.binding.viewDetails.setVisibility(View.VISIBLE);
        }

        // viewCourse is shown on every row except unpaid rows priced "-10", which show the free
        // button instead. This overrides the GONE set above.
        if ("-10".equals(singleItem.getPrice()) && "0".equals(singleItem.getIsPaid())) {
            holder.binding.free.setVisibility(View.VISIBLE);
            holder.binding.viewCourse.setVisibility(View.GONE);
        } else {
            holder.binding.free.setVisibility(View.GONE);
            holder.binding.viewCourse.setVisibility(View.VISIBLE);
        }

        holder.binding.free.setOnClickListener(view -> {
            AppUtil.saveModelForNotification(activity, new PurchaseNotificationModel(singleItem.getCourseName(), singleItem.getId(), singleItem.getCourseThumbnail(), singleItem.getTest_series_id(), PurchaseType.Course));
            courseListListener.initiateFreeCoursePurchase(singleItem.getId());
        });

        // The host receives the whole item along with its id, test series id and paid flag.
        holder.binding.viewCourse.setOnClickListener(view -> activity.nextActivity(singleItem, singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid()));

        // The course is logged at error level through Timber, then handed to the listener before
        // the host opens the detail fragment.
        holder.binding.viewDetails.setOnClickListener(view -> {
            Timber.e(singleItem.toString());
            courseListListener.setSelectedCourse(singleItem);
            activity.moveToCourseDetailFragment();
        });

        // Unpaid items, including ones labelled View Course because their price is "0", save the
        // notification model and then enter payment.
        holder.binding.courseButton.setOnClickListener(view -> {
            if ("1".equals(singleItem.getIsPaid())) {
                activity.nextActivity(singleItem, singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid());
            } else {
                AppUtil.saveModelForNotification(activity, new PurchaseNotificationModel(singleItem.getCourseName(), singleItem.getId(), singleItem.getCourseThumbnail(), singleItem.getTest_series_id(), PurchaseType.Course));
                if (AppUtil.isNullOrEmpty(singleItem.getPricingPlans())) {
                    // "-1" is passed as the plan argument when the course has no pricing plans.
                    activity.proceedToPayment(singleItem, "-1");
                } else {
                    activity.showPricingPlansDialog(singleItem);
                }
            }
        });

        // Listener on the share button, which this adapter hides on every row.
        holder.binding.shareLayout.setOnClickListener(view -> {
            if(dynamicLinkListener != null)
                dynamicLinkListener.generateDynamicLink(singleItem.getId(), singleItem.getCourseName(), "courses", null);
            else share(position);
        });

        // A card tap opens the course for paid items and the details view for all others, so it
        // never starts payment.
        holder.binding.courseCardview.setOnClickListener(view -> {
            if ("1".equals(singleItem.getIsPaid())) {
                activity.nextActivity(singleItem, singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid());
            } else {
                Timber.e(singleItem.toString());
                courseListListener.setSelectedCourse(singleItem);
                activity.moveToCourseDetailFragment();
            }
        });

        // A non-null liveClassCount must be numeric, or binding throws NumberFormatException.
        if (singleItem.getLiveClassCount() != null && Integer.parseInt(singleItem.getLiveClassCount()) > 0) {
            holder.binding.liveCourse.setVisibility(View.VISIBLE);
        } else {
            holder.binding.liveCourse.setVisibility(View.GONE);
        }
        // A null, empty or "0" gifdisplay hides the new-batch GIF. Any other value shows it.
        if (AppUtil.isNullOrEmpty(singleItem.getGifdisplay()) || singleItem.getGifdisplay().equals("0")) {
            holder.binding.livetag.setVisibility(View.GONE);
        } else
            holder.binding.livetag.setVisibility(View.VISIBLE);
    }

    /**
     * Only redraws the current filtered list. It does not re-run filterCourseList.
     */
    public void updateList() {
        // Rebinds every visible row from the current list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.courseModelArrayList.size();
    }

    /**
     * For example, with category "Banking" and subCat "", every Banking course is kept, ignoring
     * case. With subCat "PO", only Banking courses whose sub-category equals "PO", ignoring case,
     * are kept. getSubCategory is read only when subCat is non-empty, and getExamCategory must not
     * be null.
     */
    public void filterCourseList() {
        ArrayList<CourseModel> tempList = new ArrayList<>();
        for (CourseModel courseModel : courseModelArrayList) {
            if (courseModel.getExamCategory().equalsIgnoreCase(category)) {
                if(!subCat.isEmpty() && courseModel.getSubCategory().equalsIgnoreCase(subCat)) {
                    tempList.add(courseModel);
                }else{
                    if(subCat.isEmpty()) tempList.add(courseModel);
                }
            }
        }
        this.courseModelArrayList = tempList;
    }

    private void share(int pos) {
        // Does nothing when dynamicLinkListener is null.
        if(dynamicLinkListener != null)
            dynamicLinkListener.shareWithoutLink(courseModelArrayList.get(pos).getCourseName());
    }


    /**
     * Static because, unlike CourseAdapter's holder, it reads no adapter state and never changes
     * the card width.
     */
    public static class SingleItemRowHolder extends RecyclerView.ViewHolder {

        private final ElementCourseBinding binding;

        public SingleItemRowHolder(ElementCourseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
