/*
 * Shows course cards in a RecyclerView. Each row comes from element_plans and shows the name,
 * price, teacher and thumbnail, plus a button whose label depends on the paid flag and the price.
 * Taps on purchased courses open the course content. Taps on other courses hand the course to the
 * CourseListListener, then open the course detail or a payment flow that branches on study
 * material, course book or plain price. The runtime type of the host Activity decides whether
 * MainActivity or CourseActivity methods are called, and the two payment methods mirror each
 * other. The category constructor filters the list once at construction.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.constant.BharatXConstants;
import com.tornevo.core.fragment.BookOrderDetailFragment;
import com.tornevo.core.listener.CourseListListener;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FitAppCourseAdapter extends RecyclerView.Adapter<FitAppCourseAdapter.SingleItemRowHolder> {
    public static final String TAG = "CourseAdapter";
    /**
     * View type values returned by getItemViewType. onCreateViewHolder inflates the same layout
     * for both, so the type only keeps the two modes in separate recycling pools.
     */
    private static final int ALL_COURSE = 0;
    private static final int NOT_ALL_COURSE = 1;
    /**
     * Starts as the caller's list, so in-place changes by the caller show after updateList.
     * filterCourseList swaps in a new list, and after that the caller's list no longer feeds the
     * adapter.
     */
    private List<CourseModel> courseModelArrayList;
    private Context context;
    private boolean isHorizontal;
    private boolean isCategory;
    private CourseCategoryItem category;
    /**
     * Drives the view type and, in SingleItemRowHolder, whether the instructor line is shown.
     */
    private boolean isAllCourse;
    /**
     * Written by every holder created in horizontal mode, each time with the current display
     * width.
     */
    private int screenWidth;
    /**
     * Host screen. Click handlers test it with instanceof, so a null or other Activity makes the
     * host-specific branches do nothing.
     */
    private Activity activity;
    private CourseListListener courseListListener;

    /**
     * Sets only context and list: the flags stay false, and listener and activity stay null.
     */
    public FitAppCourseAdapter(Context context, List<CourseModel> courseModelArrayList) {
        this.context = context;
        this.courseModelArrayList = courseModelArrayList;
    }

    public FitAppCourseAdapter(Context context, CourseListListener courseListListener, List<CourseModel> courseModelArrayList,
                               boolean isHorizontal, boolean isAllCourse, Activity activity) {
        this.courseModelArrayList = courseModelArrayList;
        this.context = context;
        this.courseListListener = courseListListener;
        this.isHorizontal = isHorizontal;
        this.category = null;
        this.isAllCourse = isAllCourse;
        this.activity = activity;
    }

    public FitAppCourseAdapter(Context context, CourseListListener courseListListener, List<CourseModel> courseModelArrayList,
                               boolean isHorizontal, boolean isAllCourse, Activity activity, boolean isCategory) {
        this.courseModelArrayList = courseModelArrayList;
        this.context = context;
        this.courseListListener = courseListListener;
        this.isHorizontal = isHorizontal;
        this.category = null;
        this.isAllCourse = isAllCourse;
        this.activity = activity;
        this.isCategory = isCategory;
    }

    /**
     * No isAllCourse argument, so it stays false: rows use NOT_ALL_COURSE and hide the instructor.
     */
    public FitAppCourseAdapter(Context context, CourseListListener courseListListener,
                               List<CourseModel> courseModelArrayList, boolean isHorizontal) {
        this.courseModelArrayList = courseModelArrayList;
        this.context = context;
        this.courseListListener = courseListListener;
        this.isHorizontal = isHorizontal;
        this.category = null;
    }

    /**
     * The fields are assigned before filterCourseList, because the filter walks
     * courseModelArrayList. category is dereferenced for each course, so it must be non-null
     * whenever the list has items.
     */
    public FitAppCourseAdapter(Context context, CourseListListener courseListListener, List<CourseModel> courseModelArrayList,
                               boolean isHorizontal, CourseCategoryItem category, boolean isAllCourse, Activity activity) {
        this.courseModelArrayList = courseModelArrayList;
        this.context = context;
        this.courseListListener = courseListListener;
        this.isHorizontal = isHorizontal;
        this.category = category;
        this.isAllCourse = isAllCourse;
        this.activity = activity;
        this.isCategory = false;

        filterCourseList(category);
    }


    @Override
    public FitAppCourseAdapter.SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // One layout serves both view types; only recycling pools differ.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.element_plans, viewGroup, false);
        return new FitAppCourseAdapter.SingleItemRowHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        return isAllCourse ? ALL_COURSE : NOT_ALL_COURSE;
    }

    @Override
    public void onBindViewHolder(final FitAppCourseAdapter.SingleItemRowHolder holder, final int position) {
        // Position indexes the current list, which is the filtered one when the category
        // constructor was used.
        CourseModel courseModel = courseModelArrayList.get(position);
        holder.name.setText(courseModel.getCourseName());
        // String.valueOf turns a null paid flag into "null", so such a course shows its price.
        // Only "1" hides the price and the currency label.
        if ("1".equals(String.valueOf(courseModel.getIsPaid()))) {
            holder.price.setVisibility(View.GONE);
            holder.rs.setVisibility(View.GONE);
        } else {
            holder.rs.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
        }
        // The price text is set even when hidden, so a recycled row never keeps another course's
        // price.
        holder.price.setText(courseModel.getPrice());
        holder.instructor.setText(courseModel.getTeacherName());
        Tools.displayImageOriginal(context, holder.thumbnail, courseModel.getCourseThumbnail());

        // A purchased course, or one priced "0", is labelled as viewable. Any other price gets the
        // buy label, and "-3" hides the button.
        holder.buyNow.setVisibility(View.VISIBLE);
        // The button was made visible just above because a recycled row may have been hidden by an
        // earlier "-3" course. The paid check wins: a paid course priced "-3" still shows "view
        // course".
        if ("1".equals(courseModel.getIsPaid()) || "0".equals(courseModel.getPrice())) {
            holder.buyNow.setText(context.getResources().getString(R.string.view_course));
        } else {
            // A "-3" course still gets the buy label, but the button is gone, so only the row tap
            // reaches it.
            if (courseModel.getPrice().equals("-3")) {
                holder.buyNow.setVisibility(View.GONE);
            }
            holder.buyNow.setText(context.getResources().getString(R.string.buy_now));
        }

        // Purchased courses go to the host's nextActivity with id, test series id and paid flag.
        // Any other course goes to the payment options for that host type.
        holder.buyNow.setOnClickListener(view -> {
            Timber.e(courseModel.toString());
            if ("1".equals(courseModel.getIsPaid())) {
                if (this.activity instanceof MainActivity) {
                    ((MainActivity) this.activity).nextActivity(courseModel.getId(), courseModel.getTest_series_id(), String.valueOf(courseModel.getIsPaid()));
                } else if (this.activity instanceof CourseActivity) {
                    ((CourseActivity) this.activity).nextActivity(courseModel.getId(), courseModel.getTest_series_id(), String.valueOf(courseModel.getIsPaid()));
                }
            } else {
                // The selection is stored before the payment UI opens, so the host's dialogs and
                // popups can read the chosen course from the listener.
                courseListListener.setSelectedCourse(courseModel);
                if (this.activity instanceof MainActivity) {
                    mainActivityPaymentOptions(courseModel);
                } else if (this.activity instanceof CourseActivity) {
                    courseActivityPaymentOptions(courseModel);
                }
            }
        });

        // Row tap: a purchased course opens MyCourseActivity directly. Any other course is stored
        // as selected and the host switches to its course detail fragment.
        holder.content.setOnClickListener(view -> {
            Timber.e(courseModel.toString());
            if (courseModel.getIsPaid().equals("1")) {
                Intent intent = new Intent(context, MyCourseActivity.class);
                // Extra keys "courseid", "testid" and "isPurchased" are what MyCourseActivity
                // receives. Renaming them here breaks that handoff.
                intent.putExtra("courseid", courseModel.getId());
                intent.putExtra("testid", courseModel.getTest_series_id());
                intent.putExtra("isPurchased", courseModel.getIsPaid());
                context.startActivity(intent);
            } else {
                courseListListener.setSelectedCourse(courseModel);
                if (this.activity instanceof MainActivity) {
                    ((MainActivity) this.activity).moveToCourseDetailFragment();
                } else if (this.activity instanceof CourseActivity) {
                    ((CourseActivity) this.activity).moveToCourseDetailFragment();
                }
            }
        });
    }

    /**
     * Branches are checked in order, so a course with both study material and a book only takes
     * the study-material path. Compulsory study material skips the choice popup and opens payment
     * for the integer sum of price and study material discount price, e.g. "499" + "100" gives
     * "599". Non-numeric values there throw NumberFormatException.
     */
    private void courseActivityPaymentOptions(CourseModel singleItem) {
        if (AppUtil.isStudyMaterialPresent(singleItem)) {
            // The null check comes first because a course may have study material without a
            // compulsory flag; such a course goes to the e-book popup.
            if (singleItem.getStudyMaterialCompulsory() != null && singleItem.getStudyMaterialCompulsory().equals("1")) {
                ((CourseActivity) this.activity).setIsStudyMaterialSelected(1);
                ((CourseActivity) this.activity)
                        .showBottomPaymentDialog(Integer.parseInt(singleItem.getId()), 1,
                                singleItem.getCourseName(), String.valueOf(Integer.parseInt(singleItem.getPrice()) +
                                        Integer.parseInt(singleItem.getStudyMaterial().getDiscountPrice())), activity, 1, 0);
            } else {
                ((CourseActivity) this.activity).showEBookSelectionPopup(singleItem);
            }
        } else if (AppUtil.isCourseBookPresent(singleItem)) {
            // A compulsory book skips the book popup and opens BookOrderDetailFragment with the
            // book already selected. The amount comes from AppUtil.getPriceWithCourseBook instead
            // of the sum used for study material.
            if (singleItem.getBookCompulsory() != null && singleItem.getBookCompulsory().equals("1")) {
                ((CourseActivity) this.activity).setIsBookSelected(1);
                // These Bundle keys are the fragment's inputs; "activity" names the host so the
                // order flow knows which screen it runs in.
                Bundle args = new Bundle();
                args.putInt("id", Integer.parseInt(singleItem.getId()));
                args.putInt("itemType", 1);
                args.putInt("isBookSelected", 1);
                args.putString("courseName", singleItem.getCourseName());
                args.putString("amount", AppUtil.getPriceWithCourseBook(singleItem));
                args.putString("activity", "CourseActivity");
                BookOrderDetailFragment bookOrderDetailFragment = new BookOrderDetailFragment();
                bookOrderDetailFragment.setArguments(args);
                ((CourseActivity) this.activity).moveToNextFragment(bookOrderDetailFragment);
            } else {
                ((CourseActivity) this.activity).showNormalBookSelectionPopup(singleItem);
            }
        } else {
            ((CourseActivity) this.activity).showBottomPaymentDialog(Integer.parseInt(singleItem.getId()),
                    1, singleItem.getCourseName(), BharatXConstants.INSTANCE.enablePayment(singleItem.getInstallmentAmount()) ? "EMI - " + singleItem.getInstallmentAmount() : singleItem.getPrice(), (Activity) context, 0, 0);
        }
    }

    /**
     * Same decision tree as courseActivityPaymentOptions, with MainActivity casts. The only data
     * difference is the "activity" argument value "MainActivity".
     */
    private void mainActivityPaymentOptions(CourseModel singleItem) {
        if (AppUtil.isStudyMaterialPresent(singleItem)) {
            if (singleItem.getStudyMaterialCompulsory() != null && singleItem.getStudyMaterialCompulsory().equals("1")) {
                ((MainActivity) this.activity).setIsStudyMaterialSelected(1);
                ((MainActivity) this.activity)
                        .showBottomPaymentDialog(Integer.parseInt(singleItem.getId()), 1,
                                singleItem.getCourseName(), String.valueOf(Integer.parseInt(singleItem.getPrice()) +
                                        Integer.parseInt(singleItem.getStudyMaterial().getDiscountPrice())), activity, 1, 0);
            } else {
                ((MainActivity) this.activity).showEBookSelectionPopup(singleItem);
            }
        } else if (AppUtil.isCourseBookPresent(singleItem)) {
            if (singleItem.getBookCompulsory() != null && singleItem.getBookCompulsory().equals("1")) {
                ((MainActivity) this.activity).setIsBookSelected(1);
                Bundle args = new Bundle();
                args.putInt("id", Integer.parseInt(singleItem.getId()));
                args.putInt("itemType", 1);
                args.putInt("isBookSelected", 1);
                args.putString("courseName", singleItem.getCourseName());
                args.putString("amount", AppUtil.getPriceWithCourseBook(singleItem));
                // Tells BookOrderDetailFragment that MainActivity is the host, mirroring
                // "CourseActivity" in the other branch.
                args.putString("activity", "MainActivity");
                BookOrderDetailFragment bookOrderDetailFragment = new BookOrderDetailFragment();
                bookOrderDetailFragment.setArguments(args);
                ((MainActivity) this.activity).moveToNextFragment(bookOrderDetailFragment);
            } else {
                ((MainActivity) this.activity).showNormalBookSelectionPopup(singleItem);
            }
        } else {
            ((MainActivity) this.activity).showBottomPaymentDialog(Integer.parseInt(singleItem.getId()),
                    1, singleItem.getCourseName(), BharatXConstants.INSTANCE.enablePayment(singleItem.getInstallmentAmount()) ? "EMI - " + singleItem.getInstallmentAmount() : singleItem.getPrice(),
                    (Activity) context, 0, 0);
        }
    }

    /**
     * Full refresh without diff. Needed after the caller changes the shared list in place, or
     * after filterCourseList runs outside the constructor, since the filter itself does not
     * notify.
     */
    public void updateList() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courseModelArrayList.size();
    }

    /**
     * Keeps a course when its categories contain the category id, or when its exam category
     * matches ignoring case. An empty categories list leaves only the exam-category test. Example:
     * categories [5, 9] with id 9 is kept; categories [] and exam "SSC" vs "ssc" is kept. It
     * filters the current list, so a second call narrows the first result instead of starting from
     * the full list.
     */
    public void filterCourseList(CourseCategoryItem category) {
        List<CourseModel> courseModels = new ArrayList<>();
        for (CourseModel courseModel : courseModelArrayList) {
            if (!courseModel.getCategories().isEmpty()) {
                if (courseModel.getCategories().contains(category.getId())) {
                    courseModels.add(courseModel);
                } else if (courseModel.getExamCategory().equalsIgnoreCase(category.getExamCategory())) {
                    courseModels.add(courseModel);
                }
            } else {
                if (courseModel.getExamCategory().equalsIgnoreCase(category.getExamCategory())) {
                    courseModels.add(courseModel);
                }
            }
        }
        // The field now points at a new list, detached from the caller's.
        courseModelArrayList = courseModels;
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        private TextView rs;
        private LinearLayout content;
        private Button buyNow;
        private ImageView thumbnail;
        private TextView instructor;
        private TextView name;
        private TextView price;

        public SingleItemRowHolder(final View view) {
            super(view);
            this.rs = view.findViewById(R.id.rs);
            this.content = view.findViewById(R.id.main_layout);
            this.buyNow = view.findViewById(R.id.buy_now);
            this.thumbnail = view.findViewById(R.id.image);
            this.instructor = view.findViewById(R.id.instructor);
            this.name = view.findViewById(R.id.name);
            this.price = view.findViewById(R.id.price);
            // Sets the name selected; a TextView with marquee ellipsizing scrolls only while
            // selected.
            this.name.setSelected(true);

            // Horizontal mode requires the context to be a MainActivity (it is cast) and content's
            // params to be FrameLayout.LayoutParams. Each card is screen width / 1.45, e.g. 1080
            // px gives 744.8, truncated to 744, so part of the next card peeks in.
            if (isHorizontal) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((MainActivity) context)
                        .getWindowManager()
                        .getDefaultDisplay()
                        .getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;

                double width = screenWidth / 1.45;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) content.getLayoutParams();
                layoutParams.width = (int) width;
                content.setLayoutParams(layoutParams);
            }
            // Set once per holder and never reset in onBindViewHolder; that holds because
            // isAllCourse is fixed for the adapter's life.
            if (!isAllCourse)
                instructor.setVisibility(View.GONE);

        }
    }
}
