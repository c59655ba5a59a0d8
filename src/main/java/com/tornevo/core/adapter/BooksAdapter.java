/*
 * Shows books with a title, an optional cover and one button whose role depends on whether the
 * book is free or bought. Readable books open in PdfViewerActivity when the link ends in ".pdf"
 * and through a generic view intent otherwise. Other books show their price and open the host
 * activity's payment dialog.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.databinding.ElementBookWebBinding;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;

import java.util.List;

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.SingleItemRowHolder> {

    private List<StudyModel> bookList;
    private Activity activity;

    public BooksAdapter(Activity activity, List<StudyModel> bookList) {
        this.activity = activity;
        this.bookList = bookList;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        return new SingleItemRowHolder(ElementBookWebBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, int i) {
        final StudyModel single_book = bookList.get(i);
        // Every bind resets the button text, and both branches below set the click listener, so a
        // recycled holder never keeps another book's state.
        holder.binding.button.setText(activity.getResources().getString(R.string.buy_now));
        holder.binding.title.setText(single_book.getTitle());
        // Without an image the cover view is hidden, so it cannot go on showing a recycled
        // holder's picture.
        if (AppUtil.isNullOrEmpty(single_book.getImage())) {
            holder.binding.image.setVisibility(View.GONE);
        } else {
            holder.binding.image.setVisibility(View.VISIBLE);
            Tools.displayImageOriginal(activity, holder.binding.image, single_book.getImage());
        }
        // A value of 1 in either status field unlocks viewing; status text that is not numeric
        // makes Integer.parseInt throw during binding.
        if (Integer.parseInt(single_book.getFreeStatus()) == 1 || Integer.parseInt(single_book.getPurchasedStatus()) == 1) {
            if (single_book.getPdfLink().endsWith(".pdf"))
                holder.binding.button.setText(activity.getResources().getString(R.string.view_pdf));
            else
                holder.binding.button.setText(activity.getResources().getString(R.string.view));
            holder.binding.button.setOnClickListener(view -> {
                if (single_book.getPdfLink().endsWith(".pdf")) {
                    // The button is disabled for 2500 ms so that repeated taps do not start the
                    // viewer twice.
                    holder.binding.button.setEnabled(false);
                    new Handler().postDelayed(() -> holder.binding.button.setEnabled(true), 2500);
                    Intent intent = new Intent(activity, PdfViewerActivity.class);
                    intent.putExtra("title", single_book.getTitle());
                    intent.putExtra("url", single_book.getPdfLink());
                    intent.putExtra("save_flag", single_book.getSaveFlag());
                    activity.startActivity(intent);
                } else {
                    // Non-PDF links go to whichever app handles the URI with ACTION_VIEW; if no
                    // app does, startActivity throws ActivityNotFoundException.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(single_book.getPdfLink())));
                }
            });
        } else {
            String price = single_book.getPrice();
            holder.binding.button.setText(activity.getResources().getString(R.string.rs) + " " + price);
            holder.binding.button.setOnClickListener(v -> {
                if (Integer.parseInt(single_book.getFreeStatus()) != 1) {
                    // The payment dialog exists only on StudyMaterialActivity, so in any other
                    // host the price button does nothing.
                    if (activity instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity) activity).showBottomPaymentDialog(Integer.parseInt(single_book.getId()), 2, single_book.getTitle(), single_book);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }


    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        private ElementBookWebBinding binding;

        public SingleItemRowHolder(ElementBookWebBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }

}
