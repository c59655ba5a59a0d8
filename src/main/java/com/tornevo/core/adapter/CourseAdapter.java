/*
 * Binds a list of CourseModel items to course cards in a RecyclerView and routes card clicks back
 * to the hosting Activity. The isPaid and price strings of each item decide which labels and
 * buttons show. Navigation, detail and payment calls are made by checking the host with instanceof
 * against CourseActivity, MainActivity and UpTeacherDetailsActivity, and calling whichever one
 * matches. The four constructors fill different subsets of fields. Only the category constructor
 * filters at construction, and it swaps the list for a new filtered ArrayList. Before a screen is
 * opened or a listener is called, the course is handed on through CourseListListener or saved in
 * app preferences.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.databinding.ElementCourseBinding;
import com.tornevo.core.listener.CourseListListener;
import com.tornevo.core.listener.DynamicLinkListener;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.SingleItemRowHolder> {
    public static final String TAG = "CourseAdapter";
    /**
     * Both view types come back from getItemViewType, but onCreateViewHolder inflates
     * element_course for either one.
     */
    private static final int ALL_COURSE = 0;
    private static final int NOT_ALL_COURSE = 1;
    private final Activity activity;
    private final CourseListListener courseListListener;
    /**
     * Read at click time by the share button and by share(). When this is null, sharing falls back
     * to AppUtil.share.
     */
    private DynamicLinkListener dynamicLinkListener;
    private final boolean isAllCourse;
    /**
     * Not final because filterCourseList replaces it with a new filtered list. The caller's list
     * object is left as it was.
     */
    private List<CourseModel> courseModelArrayList;
    private String category;
    /**
     * When true, rows that are paid or priced "0" or "-3" hide courseButton. The details paths
     * also open SliderCourseActivity instead of the detail fragment.
     */
    private boolean courseSubscription = false;
    /**
     * Read only in the SingleItemRowHolder constructor, where it narrows each card.
     */
    private boolean isHorizontal;


    /**
     * Leaves category null and does not filter. A later call to filterCourseList on this adapter
     * would keep nothing, since equalsIgnoreCase(null) is false.
     */
    public CourseAdapter(Activity activity, CourseListListener courseListListener, List<CourseModel> courseModelArrayList, DynamicLinkListener dynamicLinkListener, boolean isHorizontal) {
        this.courseModelArrayList = courseModelArrayList;
        this.activity = activity;
        this.courseListListener = courseListListener;
        this.isAllCourse = false;
        this.dynamicLinkListener = dynamicLinkListener;
        this.isHorizontal = isHorizontal;
    }
    
    /**
     * Filters at once by category, ignoring case. For example, category "ssc" keeps courses whose
     * exam category is "SSC" or "Ssc" and drops all others.
     */
    public CourseAdapter(Activity activity, CourseListListener courseListListener, List<CourseModel> courseModelArrayList, String category, DynamicLinkListener dynamicLinkListener, boolean courseSubscription) {
        this.courseModelArrayList = courseModelArrayList;
        this.activity = activity;
        this.courseListListener = courseListListener;
        this.category = category;
        this.isAllCourse = false;
        this.dynamicLinkListener = dynamicLinkListener;
        this.isHorizontal = false;
        this.courseSubscription = courseSubscription;
        // Must run after category is assigned above, because the filter compares every course
        // against it.
        filterCourseList();
    }

    /**
     * Sets category to "" but does not filter. If filterCourseList were called on it, only courses
     * with an empty exam category would remain.
     */
    public CourseAdapter(Activity activity, CourseListListener courseListListener, List<CourseModel> courseModelArrayList, boolean isAllCourse, DynamicLinkListener dynamicLinkListener, boolean courseSubscription) {
        this.courseModelArrayList = courseModelArrayList;
        this.activity = activity;
        this.courseListListener = courseListListener;
        this.dynamicLinkListener = dynamicLinkListener;
        this.category = "";
        this.courseSubscription = courseSubscription;
        this.isAllCourse = isAllCourse;
    }

    /**
     * isMyCourse is stored as isHorizontal. dynamicLinkListener stays null here, so sharing goes
     * through share(), which shares the course name as plain text.
     */
    public CourseAdapter(Activity activity, CourseListListener courseListListener, List<CourseModel> courseModelArrayList, boolean isMyCourse, boolean isAllCourse) {
        this.courseModelArrayList = courseModelArrayList;
        this.activity = activity;
        this.courseListListener = courseListListener;
        this.isHorizontal = isMyCourse;
        this.category = "";
        this.isAllCourse = isAllCourse;

    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves attaching the row to RecyclerView, which adds item views itself.
        View v = inflater.inflate(R.layout.element_course, parent, false);
        return new SingleItemRowHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        if (isAllCourse) return ALL_COURSE;
        else return NOT_ALL_COURSE;
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, final int position) {
        // position indexes the current, possibly filtered list, not the list the caller passed in.
        CourseModel singleItem = courseModelArrayList.get(position);

        holder.binding.name.setText(singleItem.getCourseName());
        // Selecting the name lets a marquee ellipsize scroll, because TextView only runs a marquee
        // on a selected view.
        holder.binding.name.setSelected(true);
        holder.binding.coursePrice.setText(AppUtil.getOptimalCoursePrice(singleItem));
        holder.binding.feature1.setText(singleItem.getCourseFeature1());
        holder.binding.feature2.setText(singleItem.getCourseFeature2());
        holder.binding.feature3.setText(singleItem.getCourseFeature3());
        holder.binding.feature4.setText(singleItem.getCourseFeature4());
        holder.binding.feature5.setText(singleItem.getCourseFeature5());

        // The installment button shows only when getShowEmiPay() is exactly 1.
        holder.binding.courseInstallment.setVisibility(singleItem.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.courseInstallment.setOnClickListener(view -> {
            // Stores the whole item as JSON under COURSE_INSTALLMENT_MODEL before starting
            // CourseInstallmentActivity. paymentOptions writes null to the same key.
            AppUtil.getAppPreferences(activity).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(singleItem)).apply();
            activity.startActivity(new Intent(activity, CourseInstallmentActivity.class));
        });
        if ("1".equals(singleItem.getIsPaid())) holder.binding.courseInstallment.setText("Show Installment");
        else holder.binding.courseInstallment.setText("Buy with Installment");

        // The price block is hidden for price "-3" and for paid items, and shown otherwise.
        if ("-3".equals(singleItem.getPrice()) || "1".equals(singleItem.getIsPaid())) holder.binding.priceLayout.setVisibility(View.GONE);
        else holder.binding.priceLayout.setVisibility(View.VISIBLE);

        holder.binding.teacherLayout.setVisibility(View.GONE);
        Tools.displayImageOriginal(activity, holder.binding.thumbnail, singleItem.getCourseThumbnail());
        Tools.displayImageOriginal(activity, holder.binding.examLogo, singleItem.getExamLogo());
        // Both GIFs are loaded on every bind. Their visibility is set further down from
        // liveClassCount and gifdisplay.
        Glide.with(activity)
                .asGif()
                .load(R.drawable.live_gif)
                .into(holder.binding.liveCourse);
        Glide.with(activity)
                .asGif()
                .load(R.drawable.newbatch)
                .into(holder.binding.livetag);
        holder.binding.viewCourse.setVisibility(View.GONE);
        // The free button needs both price "-10" and isPaid "0". A paid item with price "-10" does
        // not show it.
        if ("-10".equals(singleItem.getPrice()) && "0".equals(singleItem.getIsPaid())) holder.binding.free.setVisibility(View.VISIBLE);
        else holder.binding.free.setVisibility(View.GONE);

        // For example, isPaid "0" with price "499" takes the else branch, which shows Buy Course
        // and View Details. isPaid "0" with price "0" shows View Course and hides View Details.
        if ("1".equals(singleItem.getIsPaid()) || "0".equals(singleItem.getPrice()) || singleItem.getPrice().equals("-3")) {
            holder.binding.courseButton.setVisibility(courseSubscription ? View.GONE : View.VISIBLE);
            holder.binding.courseButton.setText(activity.getResources().getString(R.string.view_course));
            holder.binding.viewDetails.setVisibility(View.GONE);
        } else {
            holder.binding.courseButton.setVisibility(View.VISIBLE);
            holder.binding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
            holder.binding.viewDetails.setVisibility(View.VISIBLE);
        }

        // Clicking goes by isPaid alone. An unpaid row labelled View Course because its price is
        // "0" still goes to paymentOptions. A paid row on any other host type does nothing.
        holder.binding.courseButton.setOnClickListener(view -> {
            if ("1".equals(singleItem.getIsPaid())) {
                if (activity instanceof CourseActivity)
                    ((CourseActivity) activity).nextActivity(singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid());
                else if (activity instanceof MainActivity)
                    ((MainActivity) activity).nextActivity(singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid());
                else if (activity instanceof UpTeacherDetailsActivity)
                    ((UpTeacherDetailsActivity) activity).nextActivity(singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid());
            } else paymentOptions(singleItem);
        });

        // The notification model is saved before the listener starts the free purchase.
        holder.binding.free.setOnClickListener(view -> {
            AppUtil.saveModelForNotification(activity, new PurchaseNotificationModel(singleItem.getCourseName(), singleItem.getId(), singleItem.getCourseThumbnail(), singleItem.getTest_series_id(), PurchaseType.Course));
            courseListListener.initiateFreeCoursePurchase(singleItem.getId());
        });

        holder.binding.viewCourse.setOnClickListener(view -> {
            if (activity instanceof CourseActivity)
                ((CourseActivity) activity).nextActivity(singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid());
            else if (activity instanceof MainActivity)
                ((MainActivity) activity).nextActivity(singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid());
        });

        holder.binding.viewDetails.setOnClickListener(view -> {
            if (courseSubscription) {
                moveToSliderCourse(singleItem);
            } else {
                moveToCourseDetailFragment(singleItem);
            }
        });

        // position is captured at bind time and passed to share() when no dynamic link listener is
        // set.
        holder.binding.shareLayout.setOnClickListener(view -> {
            if(dynamicLinkListener != null)
                dynamicLinkListener.generateDynamicLink(singleItem.getId(), singleItem.getCourseName(), "courses", null);
            else share(position);
        });

        // For paid items this matches courseButton. Unpaid items go to the details view instead of
        // payment, so the card itself never opens payment.
        holder.binding.courseCardview.setOnClickListener(view -> {
            if ("1".equals(singleItem.getIsPaid())) {

                if(activity instanceof CourseActivity)
                    ((CourseActivity)activity).nextActivity(singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid());
                else if(activity instanceof MainActivity)
                    ((MainActivity)activity).nextActivity(singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid());
                else if(activity instanceof UpTeacherDetailsActivity)
                    ((UpTeacherDetailsActivity)activity).nextActivity(singleItem.getId(), singleItem.getTest_series_id(), singleItem.getIsPaid());

            } else {
                if (courseSubscription) {
                    moveToSliderCourse(singleItem);
                } else {
                    moveToCourseDetailFragment(singleItem);
                }
            }
        });

        // A non-null liveClassCount must be numeric, or Integer.parseInt throws
        // NumberFormatException during binding.
        if (singleItem.getLiveClassCount() != null && Integer.parseInt(singleItem.getLiveClassCount()) > 0) {
            holder.binding.liveCourse.setVisibility(View.VISIBLE);
        } else {
            holder.binding.liveCourse.setVisibility(View.GONE);
        }
        // A null, empty or "0" gifdisplay hides livetag.
        if (AppUtil.isNullOrEmpty(singleItem.getGifdisplay()) || singleItem.getGifdisplay().equals("0")) {
            holder.binding.livetag.setVisibility(View.GONE);
        } else holder.binding.livetag.setVisibility(View.VISIBLE);
        // The share button is shown on every row of this adapter.
        holder.binding.shareLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fires the card's click listener set in onBindViewHolder, so the paid or unpaid routing runs
     * as if the card were tapped.
     */
    private static void performCourseCardClick(SingleItemRowHolder holder, View view) {
        holder.binding.courseCardview.callOnClick();
    }


    private void moveToSliderCourse(CourseModel singleItem) {
        final Intent i = new Intent(activity, SliderCourseActivity.class);
        // Only the course id travels as the "id" extra.
        i.putExtra("id", singleItem.getId());
        activity.startActivity(i);
    }

    private void moveToCourseDetailFragment(CourseModel singleItem) {
        // The listener gets the selected course before the host switches fragments. On any other
        // host type the selection is still stored, but no fragment change happens.
        courseListListener.setSelectedCourse(singleItem);
        if (activity instanceof CourseActivity) {
            ((CourseActivity) activity).moveToCourseDetailFragment();
        } else if (activity instanceof MainActivity)
            ((MainActivity) activity).moveToCourseDetailFragment();
        else if (activity instanceof UpTeacherDetailsActivity)
            ((UpTeacherDetailsActivity) activity).moveToCourseDetailFragment();
    }

    private void paymentOptions(CourseModel singleItem) {
        // Both writes happen before the price check, so they still take place when the
        // invalid-price toast is shown.
        AppUtil.getAppPreferences(activity).edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
        AppUtil.saveModelForNotification(activity, new PurchaseNotificationModel(singleItem.getCourseName(), singleItem.getId(), singleItem.getCourseThumbnail(), singleItem.getTest_series_id(), PurchaseType.Course));
        // For example, unpaid price "-3" makes the toast: that row shows View Course, but a click
        // lands here and -3 < 0. Price must parse as an integer, or this throws.
        if (Integer.parseInt(singleItem.getPrice()) < 0 && "0".equals(singleItem.getIsPaid())) {
            Toast.makeText(activity, activity.getResources().getString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
        } else {
            if (activity instanceof CourseActivity) {
                courseActivityPayment(singleItem);
            } else if (activity instanceof MainActivity) {
                mainActivityPayment(singleItem);
            } else if (activity instanceof UpTeacherDetailsActivity) {
                ((UpTeacherDetailsActivity) activity).showBottomPaymentDialog(Integer.parseInt(singleItem.getId()), PurchaseType.Course.getKey(), singleItem.getCourseName(), singleItem.getPrice(), activity, 0, 0);
            }
        }
    }

    private void mainActivityPayment(CourseModel singleItem) {
        // With no pricing plans, payment proceeds directly with "-1" as the plan argument.
        // Otherwise the host's plan dialog opens.
        if (AppUtil.isNullOrEmpty(singleItem.getPricingPlans())) {
            ((MainActivity) activity).proceedToPayment(singleItem, "-1");
        } else {
            ((MainActivity) activity).showPricingPlansDialog(singleItem);
        }
    }
    
    private void courseActivityPayment(CourseModel singleItem) {
        // Same branching as mainActivityPayment, but cast to CourseActivity.
        if (AppUtil.isNullOrEmpty(singleItem.getPricingPlans())) {
            ((CourseActivity) activity).proceedToPayment(singleItem, "-1");
        } else {
            ((CourseActivity) activity).showPricingPlansDialog(singleItem);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which after filtering is the filtered copy.
        return this.courseModelArrayList.size();
    }


    /**
     * Every course must have a non-null exam category, or the comparison throws. This does not
     * call notifyDataSetChanged, so a caller filtering an attached adapter must notify it.
     */
    public void filterCourseList() {
        ArrayList<CourseModel> tempList = new ArrayList<>();
        for (CourseModel courseModel : courseModelArrayList) {
            if (courseModel.getExamCategory().equalsIgnoreCase(category)) {
                tempList.add(courseModel);
            }
        }
        this.courseModelArrayList = tempList;
    }

    /**
     * The share button reaches here only when dynamicLinkListener is null, so from there the
     * AppUtil.share branch runs.
     */
    private void share(int pos) {
        if(dynamicLinkListener != null)
            dynamicLinkListener.shareWithoutLink(courseModelArrayList.get(pos).getCourseName());
        else AppUtil.share(activity, courseModelArrayList.get(pos).getCourseName());
    }


    /**
     * Non-static because the constructor reads the outer adapter's isHorizontal and activity.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        private final ElementCourseBinding binding;

        public SingleItemRowHolder(View view) {
            super(view);
            binding = ElementCourseBinding.bind(view);
            // Horizontal lists show cards narrower than the screen so the next one peeks in
            if (isHorizontal) {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // For example, a 1080-pixel-wide screen gives 1080 / 1.45 = 744.8, which is
                // truncated to 744 px for the card width.
                double width = metrics.widthPixels / 1.45;
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.courseCardview.getLayoutParams();
                params.width = (int) width;
                binding.courseCardview.setLayoutParams(params);
            }
        }
    }
}
