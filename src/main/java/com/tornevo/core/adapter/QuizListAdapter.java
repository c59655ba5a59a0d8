/*
 * Shows a paged list of quizzes in a RecyclerView, where a null entry in the list stands for a
 * loading row at the end. The host adds pages with appendData and shows or removes the loading row
 * with addNullItem and removeNullItem. For each quiz row, bindList compares the current time with
 * the quiz start and end to either enable the row or show a status line. It also wires taps to
 * both listeners, and setAttempts fills in an attempt counter.
 */
package com.tornevo.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.databinding.QuizListContentBinding;
import com.tornevo.core.databinding.RecyclerItemLoadingBinding;
import com.tornevo.core.listener.QuizListListener;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.utils.AppUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class QuizListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list shared by all rows; a null entry is a loading placeholder, which
     * getItemViewType maps to view type 1.
     */
    private final List<QuizTitleModel> quizList;
    private final Listener listener;
    private final QuizListListener quizListListener;
    /**
     * One parser, reused on every bind, turns the start and end strings into milliseconds through
     * AppUtil.getMSFromDate; the pattern uses a 12-hour hour field and a zone suffix.
     */
    private final SimpleDateFormat format;

    public QuizListAdapter(QuizListListener quizListListener, Listener listener) {
        this.quizListListener = quizListListener;
        this.listener = listener;
        this.quizList = new ArrayList<>();
        format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss z");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is a quiz row and any other value a loading row, matching getItemViewType.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_list_content, parent, false);
            return new QuizListAdapter.QuizListHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_loading, parent, false);
            return new QuizListAdapter.LoadingViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind, so only quiz rows are filled.
        if (holder instanceof QuizListHolder) {
            bindList((QuizListHolder) holder, position);
        }
    }

    private void bindList(QuizListHolder holder, int position) {
        QuizTitleModel model = quizList.get(position);

        holder.binding.quizTitle.setText(model.getTitle());
        holder.binding.quizAttempt.setText(AppUtil.getString(R.string.attempt));
        holder.binding.quizQuestionCount.setText(model.getTotalquestion());
        long timeStart = AppUtil.getMSFromDate(model.getDateTimeStart(), format);
        long timeEnd = AppUtil.getMSFromDate(model.getDateTimeEnd(), format);
        long currentTime = System.currentTimeMillis();

        // A row counts as live when now lies between start and end, when start equals end, or when
        // start is after end and now has passed start. Example: start 1000, end 500 and now 1200
        // is live through the third test.
        if ((currentTime >= timeStart && currentTime <= timeEnd) || (timeStart == timeEnd)
                || (currentTime >= timeStart && (timeStart > timeEnd))) {
            holder.binding.quizStatus.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);
            holder.binding.attemptLayout.setVisibility(View.VISIBLE);
        } else if (AppUtil.isFuture(model.getDateTimeStart())) {
            holder.binding.quizStatus.setVisibility(View.VISIBLE);
            holder.binding.quizStatus.setText(AppUtil.getString(R.string.quiz_will_go_live_at) + " " +model.getDateTimeStart());
            holder.itemView.setEnabled(false);
            holder.binding.attemptLayout.setVisibility(View.GONE);
        } else if (AppUtil.isDatePassed(model.getDateTimeEnd()) && timeStart <= timeEnd) {
            holder.binding.quizStatus.setVisibility(View.VISIBLE);
            holder.binding.quizStatus.setText(AppUtil.getString(R.string.test_has_ended));
            holder.itemView.setEnabled(false);
            holder.binding.attemptLayout.setVisibility(View.GONE);
        }

        // A tap on the row and a tap on the attempt label both call quizTitleOnClick. checkattempt
        // is parsed as an int, so a non-numeric value throws NumberFormatException, and a value of
        // 1 relabels the button to reattempt.
        holder.itemView.setOnClickListener(view -> {
            listener.quizTitleOnClick(model);
            if (Integer.parseInt(model.getCheckattempt()) == 1)
                holder.binding.quizAttempt.setText(AppUtil.getString(R.string.reattempt));
        });
        // The attempt label also records a lead and sets the current quiz on quizListListener, and
        // both calls run before the shared click callback.
        holder.binding.quizAttempt.setOnClickListener(view -> {
            Timber.e("QuizTitleModel : %s", model.toString());
            quizListListener.insertLead(model);
            quizListListener.setCurrentQuizModel(model);
            listener.quizTitleOnClick(model);
            if (Integer.parseInt(model.getCheckattempt()) == 1)
                holder.binding.quizAttempt.setText(AppUtil.getString(R.string.reattempt));
        });
        setAttempts(holder, position, model);
    }

    @Override
    public int getItemCount() {
        return quizList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (quizList.get(position) == null) ? 1 : 0;
    }

    /**
     * Assumes the list is not empty and its last entry is the placeholder; after removal the size
     * equals the old last index, which is the position passed to notifyItemRemoved.
     */
    public void removeNullItem() {
        quizList.remove(this.quizList.size() - 1);
        notifyItemRemoved(this.quizList.size());
    }

    /**
     * Appends a placeholder and notifies at its index, size minus one, so one loading row appears
     * at the bottom.
     */
    public void addNullItem() {
        quizList.add(null);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Adds the page after any existing entries, including a placeholder still at the end, and
     * redraws every row.
     */
    public void appendData(List<QuizTitleModel> addList) {
        this.quizList.addAll(addList);
        notifyDataSetChanged();
    }

    /**
     * Derives the displayed attempt count. The AppUtil.dateDiff result between a fixed parsed date
     * and now is multiplied by 2245 at even positions or 2276 at odd ones, and then the quiz id is
     * added. Example: diff 10 at position 0 gives 22450, and id 7 makes it 22457. Once the product
     * alone reaches 100000, the view_cap string is shown instead.
     */
    public void setAttempts(QuizListHolder holder, int position, QuizTitleModel singleItem) {
        Date firstDate = Calendar.getInstance().getTime();
        // If parsing fails, firstDate stays at the current time, so the difference is taken from
        // now to now.
        try {
            firstDate = new SimpleDateFormat("dd/MM/yyyy").parse("01/06/2020");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date secondDate = Calendar.getInstance().getTime();
        long diff = AppUtil.dateDiff(firstDate, secondDate);
        long atCount = diff * ((position % 2 == 0) ? 2245 : 2276);
        // getId must hold a decimal long, or Long.parseLong throws.
        long totalAtCount = atCount + Long.parseLong(singleItem.getId());
        if (atCount >= 100000) {
            holder.binding.attemptCount.setText(R.string.view_cap);
        } else {
            holder.binding.attemptCount.setText(String.valueOf(totalAtCount));
        }
    }

    /**
     * Holder for the loading row; its binding is created only to bind the layout and is not kept.
     */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            RecyclerItemLoadingBinding.bind(itemView);
        }
    }

    public static class QuizListHolder extends RecyclerView.ViewHolder {
        private final QuizListContentBinding binding;

        public QuizListHolder(View itemView) {
            super(itemView);
            binding = QuizListContentBinding.bind(itemView);
        }
    }

    /**
     * Host callback for opening a quiz, invoked by both tap paths in bindList.
     */
    public interface Listener {
        void quizTitleOnClick(QuizTitleModel model);
    }
}
