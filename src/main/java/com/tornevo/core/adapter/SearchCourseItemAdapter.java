/*
 * Displays course search results as cards with a title, a label that depends on whether the course
 * is paid, an optional expiry line and a thumbnail. Tapping a card hands the course to whichever
 * known host activity the adapter was built with, each through its own method and arguments. The
 * view details label just replays the card tap. The list comes from the constructor and is read by
 * position on every bind and tap.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.databinding.ElementSearchCourseItemBinding;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;

import java.util.List;

public class SearchCourseItemAdapter extends RecyclerView.Adapter<SearchCourseItemAdapter.SingleItemRowHolder> {
    private final Activity activity;
    /**
     * Held by reference from the constructor; this adapter never changes it.
     */
    private final List<CourseModel> courseModelList;

    public SearchCourseItemAdapter(Activity activity, List<CourseModel> courseModelList) {
        this.activity = activity;
        this.courseModelList = courseModelList;
    }

    @NonNull
    @Override
    public SearchCourseItemAdapter.SingleItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity rather than with the parent's context.
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new SingleItemRowHolder(ElementSearchCourseItemBinding.inflate(inflater, parent , false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull SearchCourseItemAdapter.SingleItemRowHolder holder, final int position) {
        holder.binding.title.setText(courseModelList.get(position).getCourseName());
        // Selecting the title lets it scroll as a marquee, if the layout sets that ellipsize mode.
        holder.binding.title.setSelected(true);
        // Only the string 1 counts as paid here; any other value, null included, gets the plain
        // View Details text.
        if ("1".equals(courseModelList.get(position).getIsPaid()))
            holder.binding.viewDetails.setText(activity.getResources().getString(R.string.view_course));
        else holder.binding.viewDetails.setText("View Details");
        String expiryDate = courseModelList.get(position).getExpiryDate();
        // A null or empty expiry hides the date line, so a recycled row does not keep an old date.
        if (expiryDate != null && !expiryDate.isEmpty()) {
            holder.binding.date.setVisibility(View.VISIBLE);
            holder.binding.date.setText(setExpiryDate(expiryDate));
        } else {
            holder.binding.date.setVisibility(View.GONE);
        }
        Tools.displayImageOriginal(activity, holder.binding.image, courseModelList.get(position).getCourseThumbnail());

        // The host type decides the call. The types are checked in this order and the first match
        // wins; if the activity is none of them, the tap does nothing. QRScannerActivity gets no
        // paid flag, and ExampurStyleCourseActivity gets no model.
        holder.binding.card.setOnClickListener(view -> {
            if (activity instanceof CourseActivity)
                ((CourseActivity) activity).nextActivity(courseModelList.get(position), courseModelList.get(position).getId(), courseModelList.get(position).getTest_series_id(), courseModelList.get(position).getIsPaid());
            else if (activity instanceof ExampurStyleCourseActivity)
                ((ExampurStyleCourseActivity) activity).nextActivity(courseModelList.get(position).getId(), courseModelList.get(position).getTest_series_id(), courseModelList.get(position).getIsPaid());
            else if (activity instanceof QRScannerActivity)
                ((QRScannerActivity) activity).nextActivity(courseModelList.get(position).getId(), courseModelList.get(position).getTest_series_id());
            else if (activity instanceof SearchActivity) {
                ((SearchActivity) activity).setSelectedCourse(courseModelList.get(position));
                // SearchActivity always stores the selected course first. Then 1 opens the paid
                // flow, 0 opens the detail fragment, and any other value stops after the
                // selection.
                if ("1".equals(courseModelList.get(position).getIsPaid())) {
                    ((SearchActivity) activity).paidCourseActivity(courseModelList.get(position).getId(), courseModelList.get(position).getTest_series_id(), courseModelList.get(position).getIsPaid());
                } else if ("0".equals(courseModelList.get(position).getIsPaid())) {
                    ((SearchActivity) activity).moveToCourseDetailFragment();
                }
            } else if (activity instanceof MainActivity) {
                ((MainActivity) activity).nextActivity(courseModelList.get(position), courseModelList.get(position).getId(), courseModelList.get(position).getTest_series_id(), courseModelList.get(position).getIsPaid());
            } else if (activity instanceof MyPurchaseActivity)
                ((MyPurchaseActivity) activity).nextActivity(courseModelList.get(position), courseModelList.get(position).getId(), courseModelList.get(position).getTest_series_id(), courseModelList.get(position).getIsPaid());
        });

        // Forwards to the card so that both taps follow one dispatch path.
        holder.binding.viewDetails.setOnClickListener(view -> holder.binding.card.callOnClick());

    }

    /**
     * Returns Validity till exam when AppUtil.expiryIsMoreThan2Years holds for the string;
     * otherwise it returns the date, formatted by AppUtil, after an Expiry Date label.
     */
    private String setExpiryDate(String expDate) {
        if (AppUtil.expiryIsMoreThan2Years(expDate)) return "Validity till exam";
        else
            return String.format("Expiry Date: %s", AppUtil.getExpiryFormattedDate(expDate));
    }

    @Override
    public int getItemCount() {
        return courseModelList.size();
    }


    /**
     * The holder keeps the binding for direct view access during binds.
     */
    public static class SingleItemRowHolder extends RecyclerView.ViewHolder {
        private final ElementSearchCourseItemBinding binding;

        public SingleItemRowHolder(ElementSearchCourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
