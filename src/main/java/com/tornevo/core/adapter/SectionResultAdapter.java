/*
 * Shows per-section test results in a RecyclerView list, one row per SectionOverviewEntity in the
 * list given to the constructor. onCreateViewHolder inflates element_section_result and wraps it
 * in ViewHolder. onBindViewHolder then picks a binder by holder type. bindItem fills in section
 * and answer times and the question counts. bindNewUIItem fills in counts out of a total, the
 * score, the accuracy and a compact time. Both time formatters split a count of seconds into
 * hours, minutes and seconds and leave out leading zero units.
 */
package com.tornevo.core.adapter;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.databinding.ElementSectionResultBinding;
import com.tornevo.core.databinding.TestOverviewSectionItemLayoutBinding;
import com.tornevo.core.model.SectionOverviewEntity;
import com.tornevo.core.utils.AppUtil;

import java.util.ArrayList;

public class SectionResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied: item count and binding read the caller's list directly, so
     * the caller's changes appear only after a notify call on the adapter.
     */
    private final ArrayList<SectionOverviewEntity> adapterList;

    public SectionResultAdapter(ArrayList<SectionOverviewEntity> adapterList) {
        this.adapterList = adapterList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_section_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        SectionOverviewEntity entity = adapterList.get(position);
        // Any holder that isn't a ViewHolder is cast to NewUIViewHolder, so every holder this
        // adapter receives must be one of the two nested types.
        if (holder instanceof ViewHolder) {
            bindItem((ViewHolder) holder, entity);
        } else {
            bindNewUIItem((NewUIViewHolder) holder, entity);
        }

    }

    private void bindNewUIItem(NewUIViewHolder holder, SectionOverviewEntity singleItem) {
        // Total is the sum of all three counts. For example, 7 correct, 2 incorrect and 1
        // unattempted give 10, so the row shows "7/10" and "2/10" with the "/10" part coloured
        // red.
        int totalQuestion = singleItem.getCorrect() + singleItem.getIncorrect() + singleItem.getUnattempted();
        holder.binding.sectionTitle.setText(singleItem.getSectionName());
        holder.binding.right.setText(getSpannableString(singleItem.getCorrect() + "/" + totalQuestion, "/" + totalQuestion, holder.binding.getRoot().getResources()));
        holder.binding.wrong.setText(getSpannableString(singleItem.getIncorrect() + "/" + totalQuestion, "/" + totalQuestion, holder.binding.getRoot().getResources()));
        holder.binding.score.setText(String.valueOf(singleItem.getScore()));
        holder.binding.time.setText(getTimeStringTrimmed(singleItem.getTotalTimeConsumed()));
        // The correct>0 check also keeps the divisor non-zero, since correct+incorrect is then at
        // least 1. Unattempted questions are left out: 7 correct and 3 incorrect give 700/10 =
        // 70.0 whatever the unattempted count. Zero correct shows 0.0 even when there are wrong
        // answers.
        double accuracy = singleItem.getCorrect()>0 ? ((double) (singleItem.getCorrect() * 100) / (singleItem.getCorrect() + singleItem.getIncorrect())) : 0.0;
        accuracy = AppUtil.truncate(accuracy);
        holder.binding.accuracy.setText(accuracy + "%");
    }

    private void bindItem(ViewHolder holder, SectionOverviewEntity singleItem) {
        holder.binding.title.setText(singleItem.getSectionName());
        // Each time value is a count of seconds, formatted with the spaced units of getTimeString.
        holder.binding.sectionTotalTime.setText(getTimeString(singleItem.getTotalTimeConsumed()));
        holder.binding.correctTime.setText(getTimeString(singleItem.getCorrectAnswerTimeConsumed()));
        holder.binding.incorrectTime.setText(getTimeString(singleItem.getWrongAnswerTimeConsumed()));
        holder.binding.unattemptTime.setText(getTimeString(singleItem.getUnAttemptedAnswerTimeConsumed()));
        // Appending "" turns the int into text; passing a bare int to TextView.setText would be
        // read as a string resource id.
        holder.binding.correctQuestion.setText(singleItem.getCorrect()+"");
        holder.binding.wrongQuestion.setText(singleItem.getIncorrect()+"");
        holder.binding.unattemptQuestion.setText(singleItem.getUnattempted()+"");
    }

    /**
     * Colours the first occurrence of part inside wholeString. Part must occur in it, because
     * indexOf returns -1 otherwise and setSpan rejects a negative start. With "7/10" and "/10" the
     * span covers indices 1 to 4.
     */
    public SpannableString getSpannableString(String wholeString, String part, Resources resources) {
        SpannableString spannable = new SpannableString(wholeString);
        int firstIndex = spannable.toString().indexOf(part);
        spannable.setSpan(new ForegroundColorSpan(resources.getColor(R.color.red)), firstIndex, firstIndex + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Splits seconds with integer division, so 3725 gives 1 hr, 2 min, 5 sec. Once there are
     * hours, minutes are shown even when zero, so 3605 gives "1 hr 0 min 5 sec". Below an hour,
     * minutes appear only if non-zero: 125 gives "2 min 5 sec" and 45 gives "45 sec".
     */
    public String getTimeString(long timeSecond) {
        long hour = timeSecond / 3600;
        long minute = (timeSecond % 3600) / 60;
        long second = timeSecond % 60;
        if (hour > 0)
            return hour + " hr " + minute + " min " +second + " sec";
        else if (minute > 0)
            return minute + " min " + second +" sec";
        else
            return second + " sec";
    }

    /**
     * Same split as getTimeString, but with single-letter units and no spaces: 3725 gives
     * "1h2m5s", 125 gives "2m5s" and 45 gives "45s".
     */
    public String getTimeStringTrimmed(long timeSecond) {
        long hour = timeSecond / 3600;
        long minute = (timeSecond % 3600) / 60;
        long second = timeSecond % 60;
        if (hour > 0) return hour + "h" + minute + "m" + second + "s";
        else if (minute > 0) return minute + "m" + second + "s";
        else return second + "s";
    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ElementSectionResultBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ElementSectionResultBinding.bind(itemView);
        }
    }

    public static class NewUIViewHolder extends RecyclerView.ViewHolder {

        private final TestOverviewSectionItemLayoutBinding binding;

        public NewUIViewHolder(View itemView) {
            super(itemView);
            binding = TestOverviewSectionItemLayoutBinding.bind(itemView);
        }
    }

}
