/*
 * Lists articles by title with a derived view count, passes a tapped row's item to a registered
 * listener, and shares an article's title and PDF link. Binding calls setViews, which derives the
 * count from the days elapsed since a fixed start date and from the row's id. Sharing reads the
 * occurrence label and the activity, which only the four-argument constructor sets. It also first
 * requires storage permission and asks the activity for it otherwise.
 */
package com.tornevo.core.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.utils.AppUtil;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.ViewHold> {

    private Context context;
    private List<CaModel> list;
    private OnViewPdfClickListener onViewPdfClickListener;
    /**
     * Compared case-insensitively with "Daily" to pick the share wording; any other value uses the
     * monthly wording.
     */
    private String occurance;
    private Activity activity;

    public BlogAdapter(Context ctx, List<CaModel> list) {
        context = ctx;
        this.list = list;
    }

    public BlogAdapter(Context ctx, List<CaModel> list, String occurance, Activity activity) {
        this.context = ctx;
        this.list = list;
        this.occurance = occurance;
        this.activity = activity;
    }

    @NotNull
    @Override
    public ViewHold onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.element_blog, parent, false);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHold(v);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHold holder, int position) {
        CaModel model = list.get(position);
        holder.name.setText(model.getTitle());
        setViews(holder, position, model);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnViewPdfClickListener(OnViewPdfClickListener onViewPdfClickListener) {
        this.onViewPdfClickListener = onViewPdfClickListener;
    }

    /**
     * Even positions grow by 2245 per day and odd ones by 2276, then the row's id is added: with
     * 10 days and id "7", an even row shows 22457. The cap test uses the count before the id is
     * added, so an even row shows the cap string once dateDiff reaches 45, since 45 × 2245 =
     * 101025.
     */
    public void setViews(ViewHold holder, int position, CaModel uploadCurrent) {
        final Date defaultDate = Calendar.getInstance().getTime();
        Date startDate;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            startDate = simpleDateFormat.parse("01/06/2020");

        } catch (ParseException e) {
            // If parsing fails, the start date falls back to the current time.
            startDate = defaultDate;
            e.printStackTrace();
        }

        final Date today = Calendar.getInstance().getTime();
        long days = AppUtil.dateDiff(startDate, today);

        long viewCount;
        if (position % 2 == 0) {
            viewCount = days * 2245;
        } else {
            viewCount = days * 2276;
        }
        // The id must be numeric text, otherwise Long.parseLong throws NumberFormatException
        // during binding.
        long finalViewCount = viewCount + Long.parseLong(uploadCurrent.getId());
        System.out.println(viewCount);
        if (viewCount >= 100000) {
            holder.viewCount.setText(R.string.view_cap);
        } else {
            holder.viewCount.setText(String.valueOf(finalViewCount));
        }
    }

    class ViewHold extends RecyclerView.ViewHolder {
        TextView name, buttonName, viewCount;
        LinearLayout layout, btnViewPdf;
        LinearLayout shareLayout;


        ViewHold(@NotNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.ca_item_name);
            layout = itemView.findViewById(R.id.ca_study_item_layout);
            btnViewPdf = itemView.findViewById(R.id.btn_view_pdf);
            viewCount = itemView.findViewById(R.id.view_count);
            shareLayout = itemView.findViewById(R.id.share_layout);
            // The row is disabled for 2500 ms to drop repeated taps, and the re-enable is posted
            // through a Handler on the current thread's looper. The listener runs only when one is
            // registered and the holder still has a position. NO_POSITION means the row was
            // removed or is being laid out.
            layout.setOnClickListener(view -> {
                layout.setEnabled(false);
                new Handler().postDelayed(() -> layout.setEnabled(true), 2500);
                if (onViewPdfClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onViewPdfClickListener.onViewClick(list.get(getAdapterPosition()));
                }
            });

            shareLayout.setOnClickListener(view -> {
                // Without the permission, a tap only requests it and shares nothing, so the user
                // must tap again once it is granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    String articleText;
                    if (occurance.equalsIgnoreCase("Daily"))
                        articleText = context.getResources().getString(R.string.daily_article_l, "Example Academy");
                    else
                        articleText = context.getResources().getString(R.string.monthly_article_l);

                    // The text puts the label and the quoted title on one line, then the PDF link,
                    // then the download line.
                    String shareText = articleText + " \"" + list.get(getAdapterPosition()).getTitle() + "\" " + "\n" +
                            list.get(getAdapterPosition()).getPdfLink() + "\n" +
                            context.getResources().getString(R.string.download_the);
                    Timber.e("Link - %s", list.get(getAdapterPosition()).getPdfLink());
                    Timber.e("text - %s", shareText);
                    AppUtil.share(context, shareText);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
                }
            });
        }
    }

    public interface OnViewPdfClickListener {
        void onViewClick(CaModel uploadCurrent);
    }
}
