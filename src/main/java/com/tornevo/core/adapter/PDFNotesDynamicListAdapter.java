/*
 * Shows PDF notes as a list that only grows through addData and empties through clearData, both of
 * which send matching insert or remove notifications. Each row gets an alternating background and
 * the note's title. If the note is free or purchased, or has no free status, the row's main button
 * opens PdfViewerActivity. Otherwise the button shows the price and a buy button appears. The buy
 * button asks the hosting activity, either PDFDynamicCategoryActivity or PDFNotesDynamicActivity,
 * to show its payment dialog; any other context makes the tap do nothing.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.constant.BharatXConstants;
import com.tornevo.core.databinding.ItemPdfNotesDynamicBinding;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class PDFNotesDynamicListAdapter extends RecyclerView.Adapter<PDFNotesDynamicListAdapter.ViewHolder> {
    private final Context context;
    /**
     * Owned by the adapter and starts empty; it is changed only in addData and clearData, so the
     * notify ranges there always match its contents.
     */
    private final List<PDFNotesDynamicListDataModel> list;

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPdfNotesDynamicBinding binding;
        public ViewHolder(@NonNull ItemPdfNotesDynamicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public PDFNotesDynamicListAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(ItemPdfNotesDynamicBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PDFNotesDynamicListDataModel item = list.get(position);
        // The colour is set on every bind because holders are recycled: position 3 gives 3 % 2 = 1
        // and a grey row, position 4 a white one.
        switch (position % 2) {
            case 0: {
                holder.binding.pdfNoteDynamicMainLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
            }
            case 1: {
                holder.binding.pdfNoteDynamicMainLayout.setBackgroundColor(context.getResources().getColor(R.color.background_list_grey));
                break;
            }
        }
        holder.binding.pdfNoteDynamicItemName.setText(item.getTitle());
        // Selecting the title is what lets a TextView with marquee ellipsize scroll.
        holder.binding.pdfNoteDynamicItemName.setSelected(true);

        // A null or empty free status sends the row to the else branch, which is viewable.
        // Otherwise the status is parsed as an integer, and purchased status is parsed only when
        // free status is not 1, because || short-circuits; a non-numeric value throws
        // NumberFormatException.
        if (!AppUtil.isNullOrEmpty(item.getFreeStatus())) {
            if (1 == Integer.parseInt(item.getFreeStatus()) || 1 == Integer.parseInt(item.getPurchasedStatus())) {
                holder.binding.pdfNoteDynamicItemViewButton.setText(context.getResources().getString(R.string.view_pdf));
                holder.binding.pdfNoteDynamicItemViewButton.setOnClickListener(view -> {
                    // The button stays disabled for 2500 ms after a tap, so rapid taps cannot
                    // start several viewer activities.
                    holder.binding.pdfNoteDynamicItemViewButton.setEnabled(false);
                    new Handler().postDelayed(() -> holder.binding.pdfNoteDynamicItemViewButton.setEnabled(true), 2500);
                    Intent intent = new Intent(context, PdfViewerActivity.class);
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("url", item.getPdfLink());
                    intent.putExtra("save_flag", item.getSaveFlag());
                    context.startActivity(intent);
                });
                holder.binding.pdfNoteDynamicItemBuyButton.setVisibility(View.GONE);
            } else {
                String price = item.getPrice();
                // The label is the rs string, a space and the price, so a price of "199" becomes
                // "<rs> 199".
                holder.binding.pdfNoteDynamicItemViewButton.setText(String.format("%s %s", context.getResources().getString(R.string.rs), price));
                // A recycled holder may still carry the viewer listener from a free row; clearing
                // it keeps a paid row from opening the PDF.
                holder.binding.pdfNoteDynamicItemViewButton.setOnClickListener(null);
                holder.binding.pdfNoteDynamicItemBuyButton.setVisibility(View.VISIBLE);
            }

        } else {
            holder.binding.pdfNoteDynamicItemViewButton.setText(context.getResources().getString(R.string.view_pdf));
            holder.binding.pdfNoteDynamicItemViewButton.setOnClickListener(view -> {
                holder.binding.pdfNoteDynamicItemViewButton.setEnabled(false);
                new Handler().postDelayed(() -> holder.binding.pdfNoteDynamicItemViewButton.setEnabled(true), 2500);
                Intent intent = new Intent(context, PdfViewerActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("url", item.getPdfLink());
                intent.putExtra("save_flag", item.getSaveFlag());
                context.startActivity(intent);
            });
            holder.binding.pdfNoteDynamicItemBuyButton.setVisibility(View.GONE);
        }

        // This listener is set on every row, but its button is visible only in the paid branch.
        // The label passed to the dialog is "EMI - " plus the installment amount when
        // enablePayment accepts that amount, otherwise the plain price.
        holder.binding.pdfNoteDynamicItemBuyButton.setOnClickListener(view -> {
            if (1 != Integer.parseInt(item.getFreeStatus())) {
                if (context instanceof PDFDynamicCategoryActivity) {
                    ((PDFDynamicCategoryActivity) context).showBottomPaymentDialog(Integer.parseInt(item.getId()),
                            PurchaseType.DynamicNotes.getKey(),
                            item.getTitle(),
                            BharatXConstants.INSTANCE.enablePayment(item.getInstallmentAmount()) ? "EMI - " + item.getInstallmentAmount() : item.getPrice());
                } else if (context instanceof PDFNotesDynamicActivity) {
                    ((PDFNotesDynamicActivity) context).showBottomPaymentDialog(Integer.parseInt(item.getId()),
                            PurchaseType.DynamicNotes.getKey(),
                            item.getTitle(),
                            BharatXConstants.INSTANCE.enablePayment(item.getInstallmentAmount()) ? "EMI - " + item.getInstallmentAmount() : item.getPrice());
                }

            }
        });
    }

    /**
     * The parameter shadows the field. Items are appended after the current count, so 10 existing
     * items plus 5 new ones are reported as inserted at positions 10 to 14.
     */
    public void addData(List<PDFNotesDynamicListDataModel> list) {
        int positionStart = getItemCount();
        this.list.addAll(list);
        notifyItemRangeInserted(positionStart, list.size());
    }

    /**
     * The size is read before clearing so the removal range covers every old row.
     */
    public void clearData() {
        int size = getItemCount();
        this.list.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
