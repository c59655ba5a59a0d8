/*
 * Lists a teacher's courses as cards inside TeacherDetailsActivity, each with the name, five
 * feature lines, thumbnail, exam logo and an animated live badge. The button and the card body
 * branch on the course's paid flag: a paid course goes to activity.nextActivity. The button sends
 * an unpaid course to the payment dialog. The card instead hands it to the
 * TeacherCourseListListener and then moves the activity to its detail fragment. The caller's list
 * is kept by reference, so the caller edits it and calls updateList to redraw.
 */
package com.tornevo.core.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.listener.TeacherCourseListListener;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.utils.Tools;
import com.bumptech.glide.Glide;

import java.util.List;

import timber.log.Timber;

public class TeacherCourseAdapter extends RecyclerView.Adapter<TeacherCourseAdapter.SingleItemRowHolder> {
    public String subCat = "";
    public static final String TAG = "TeacherCourseAdapter";
    private List<TeacherPaidCourseModel> courseModelArrayList;
    private Context context;
    private TeacherCourseListListener courseListListener;
    private boolean isMyCourse;
    private String category;
    private boolean isAllCourse;
    private LoginManager loginManager;
    /**
     * Used for images, strings, permissions and every navigation call, in place of the plain
     * context.
     */
    private TeacherDetailsActivity activity;

    /**
     * Both values come only from isAllCourse, so every row in one adapter has the same view type.
     */
    private static final int ALL_COURSE = 0;
    private static final int NOT_ALL_COURSE = 1;

    public TeacherCourseAdapter(Context mContext,
                                TeacherCourseListListener courseListListener,
                                List<TeacherPaidCourseModel> courseModelArrayList,
                                boolean isMyCourse,
                                boolean isAllCourse,
                                TeacherDetailsActivity activity) {
        this.courseModelArrayList = courseModelArrayList;
        this.context = mContext;
        this.courseListListener = courseListListener;
        this.isMyCourse = isMyCourse;
        this.category = "";
        this.isAllCourse = isAllCourse;
        this.loginManager = new LoginManager(context);
        this.activity = activity;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate element_course, so the view type does not change how a row looks.
        if (viewType == ALL_COURSE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_course, parent, false);
            return new SingleItemRowHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_course, parent, false);
        return new SingleItemRowHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (isAllCourse) return ALL_COURSE;
        return NOT_ALL_COURSE;
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, final int position) {
        TeacherPaidCourseModel singleItem = courseModelArrayList.get(position);
        holder.name.setText(singleItem.getCourseName());
        holder.feature1.setText(singleItem.getCourseFeature1());
        holder.feature2.setText(singleItem.getCourseFeature2());
        holder.feature3.setText(singleItem.getCourseFeature3());
        holder.feature4.setText(singleItem.getCourseFeature4());
        holder.feature5.setText(singleItem.getCourseFeature5());

        // Images load through the activity rather than the context passed in, and every card plays
        // the bundled live_gif as an animation.
        Tools.displayImageOriginal(activity, holder.thumbnail, singleItem.getCourseThumbnail());
        Tools.displayImageOriginal(activity, holder.examLogo, singleItem.getExamLogo());
        Glide.with(activity).asGif()
                .load(R.drawable.live_gif)
                .into(holder.liveCourse);
        // The buy text and the details link appear only when the course is unpaid and its price is
        // not the string "0". For example, isPaid 0 with price "499" gives buy, while isPaid 0
        // with price "0" or isPaid 1 gives view with details hidden.
        if (1 != singleItem.getIsPaid() && !"0".equals(singleItem.getPrice())) {
            holder.courseButton.setText(activity.getResources().getString(R.string.buy_course));
            holder.viewDetails.setVisibility(View.VISIBLE);
        } else {
            holder.courseButton.setText(activity.getResources().getString(R.string.view_course));
            holder.viewDetails.setVisibility(View.GONE);
        }

        holder.courseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The paid flag is turned into a string and matched to "1", so only the value 1
                // counts as paid.
                if ("1".equals(String.valueOf(singleItem.getIsPaid()))) {
                    activity.nextActivity(singleItem.getId(), singleItem.getTestSeriesId());
                } else {
                    // The course id is parsed as an int for the payment dialog, so a non-numeric
                    // id throws NumberFormatException here.
                    activity.showBottomPaymentDialog(Integer.parseInt(singleItem.getId()), 1, singleItem.getCourseName(), singleItem, activity);
                }
            }
        });

        holder.viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.e(singleItem.toString());
                // Stores the course on the listener first, then asks the activity for the detail
                // fragment; the card click below does the same for unpaid courses.
                courseListListener.setSelectedPaidCourse(singleItem);
                activity.moveToCourseDetailFragment();
            }
        });

        holder.shareCourse.setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                String course = courseModelArrayList.get(position).getCourseName();
                String shareText = context.getResources().getString(R.string.course_get) + " \""+course+"\" " + context.getResources().getString(R.string.course_get_from, "Sample Academy") + "\n" + context.getResources().getString(R.string.download_the);
                AppUtil.share(context, shareText);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
            }
        });

        // Unlike the button, tapping the card never opens the payment dialog: unpaid courses go to
        // the detail fragment instead.
        holder.courseCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(String.valueOf(singleItem.getIsPaid()))) {
                    activity.nextActivity(singleItem.getId(), singleItem.getTestSeriesId());
                } else {
                    Timber.e(singleItem.toString());
                    courseListListener.setSelectedPaidCourse(singleItem);
                    activity.moveToCourseDetailFragment();
                }
            }
        });
    }

    /**
     * Redraws every row after the caller has changed the shared list.
     */
    public void updateList() {
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return courseModelArrayList.size();
    }

    /**
     * Inner class whose fields onBindViewHolder reads directly.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        private CardView courseCardView;
        private ImageView thumbnail, examLogo, liveCourse;
        private TextView name,viewDetails, courseButton, feature1, feature2, feature3, feature4, feature5;
        private LinearLayout shareCourse;

        public SingleItemRowHolder(View view) {
            super(view);

            this.courseCardView = view.findViewById(R.id.course_cardview);
            this.thumbnail = view.findViewById(R.id.thumbnail);
            this.liveCourse = view.findViewById(R.id.live_course);
            this.name = view.findViewById(R.id.name);
            this.viewDetails = view.findViewById(R.id.view_details);
            this.feature1 = view.findViewById(R.id.feature_1);
            this.feature2 = view.findViewById(R.id.feature_2);
            this.feature3 = view.findViewById(R.id.feature_3);
            this.feature4 = view.findViewById(R.id.feature_4);
            this.feature5 = view.findViewById(R.id.feature_5);
            this.examLogo = view.findViewById(R.id.exam_logo);
            this.courseButton = view.findViewById(R.id.course_button);
            this.shareCourse = view.findViewById(R.id.share_layout);
            // The share row is hidden in every card, whatever screen hosts the adapter.
            shareCourse.setVisibility(View.GONE);
        }
    }
}
