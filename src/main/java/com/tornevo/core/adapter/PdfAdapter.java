/*
 * Displays a list of StudyModel items in one of two row layouts, chosen per item by
 * getItemViewType: items with a non-empty image use the product card, the rest use the plain PDF
 * row. onCreateViewHolder inflates the matching binding, and onBindViewHolder works out the type
 * again before casting the holder and calling its bindData. Both layouts use the free and
 * purchased status to choose between a view action, which opens PdfViewerActivity with title, url
 * and save_flag extras, and a buy action, which reaches StudyMaterialActivity's payment dialog
 * only when that activity is the context. A demo button opens the item's demo PDF when it has one.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.databinding.ElementPdfBinding;
import com.tornevo.core.databinding.ElementPdfProductBinding;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.utils.AppUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import timber.log.Timber;

public class PdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two values returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int ITEM_TYPE_PRODUCT = 1;
    public static final int ITEM_TYPE_PDF = 0;
    private Context context;
    /**
     * Kept as the reference the caller passes in, and never modified here.
     */
    private List<StudyModel> studyModelList;

        public PdfAdapter(Context context, List<StudyModel> studyModelList) {
        this.context = context;
        this.studyModelList = studyModelList;
    }

    /**
     * An inner class rather than a static one, so its bind code can reach the adapter's context.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private ElementPdfProductBinding binding;

        public ProductViewHolder(@NonNull ElementPdfProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the title, the image (loaded by Glide with all disk caching enabled) and a
         * rupee-prefixed price, then picks which action buttons are visible.
         */
        public void bindData(StudyModel studyModel) {
            binding.title.setText(studyModel.getTitle());
            Glide.with(context).load(studyModel.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image);
            binding.price.setText("₹ " + studyModel.getPrice());
            // Comparing against the literal "1" means a null status simply counts as not free or
            // not purchased. A free item shows view; a paid, purchased item shows view; a paid
            // item not yet purchased shows buy.
            if ("1".equals(studyModel.getFreeStatus())){
                binding.buy.setVisibility(View.GONE);
                binding.view.setVisibility(View.VISIBLE);
            }else{
                if ("1".equals(studyModel.getPurchasedStatus())) {
                    binding.buy.setVisibility(View.GONE);
                    binding.view.setVisibility(View.VISIBLE);
                }else {
                    binding.buy.setVisibility(View.VISIBLE);
                    binding.view.setVisibility(View.GONE);
                }
            }
            binding.view.setOnClickListener(v -> {
                Intent intent = new Intent(context, PdfViewerActivity.class);
                intent.putExtra("title", studyModel.getTitle());
                intent.putExtra("url", studyModel.getPdfLink());
                intent.putExtra("save_flag", studyModel.getSaveFlag());
                context.startActivity(intent);
            });
            // Acts only when the free status parses to something other than 1 and the context is
            // StudyMaterialActivity; the whole model is passed on along with its parsed id and
            // title.
            binding.buy.setOnClickListener(v -> {
                if (1 != Integer.parseInt(studyModel.getFreeStatus())) {
                    if (context instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity) context).showBottomPaymentDialog(Integer.parseInt(studyModel.getId()),
                                2,
                                studyModel.getTitle(), studyModel);
                    }
                }
            });

            // The demo button appears only when a demo link exists, and it opens that demo link
            // instead of the full PDF link.
            binding.demo.setVisibility(AppUtil.isNullOrEmpty(studyModel.getDemoPdf()) ? View.GONE : View.VISIBLE);
            binding.demo.setOnClickListener(view -> {
                Intent intent = new Intent(context, PdfViewerActivity.class);
                intent.putExtra("title", studyModel.getTitle());
                intent.putExtra("url", studyModel.getDemoPdf());
                intent.putExtra("save_flag", studyModel.getSaveFlag());
                context.startActivity(intent);
            });
        }
    }

    public class PdfViewHolder extends RecyclerView.ViewHolder {
        private ElementPdfBinding binding;
        public PdfViewHolder(@NonNull ElementPdfBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The position is passed in only to alternate the row background, white for even positions
         * and grey for odd ones.
         */
        public void bindData(StudyModel studyModel, int position) {
            switch(position % 2) {
                case 0: {
                    binding.studyItemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    break;
                }
                case 1: {
                    binding.studyItemLayout.setBackgroundColor(context.getResources().getColor(R.color.background_list_grey));
                    break;
                }
            }
            binding.studyItemName.setText(studyModel.getTitle());
            binding.studyItemName.setSelected(true);
            // Only null is checked here, not emptiness; for a non-null status both values are
            // parsed as integers, and purchased status is parsed only when free status is not 1.
            if (null != studyModel.getFreeStatus()) {
                if (1 == Integer.parseInt(studyModel.getFreeStatus()) || 1 == Integer.parseInt(studyModel.getPurchasedStatus())) {
                    binding.studyItemViewBtn.setText(context.getResources().getString(R.string.view_pdf));
                    binding.studyItemViewBtn.setOnClickListener(view -> {
                        binding.studyItemViewBtn.setEnabled(false);
                        // The view button is disabled for 2500 ms after a tap to block repeated
                        // launches of the viewer.
                        new Handler().postDelayed(() -> binding.studyItemViewBtn.setEnabled(true), 2500);
                        Intent intent = new Intent(context, PdfViewerActivity.class);
                        intent.putExtra("title", studyModel.getTitle());
                        intent.putExtra("url", studyModel.getPdfLink());
                        intent.putExtra("save_flag", studyModel.getSaveFlag());
                        context.startActivity(intent);
                    });
                    binding.studyItemBuyBtn.setVisibility(View.GONE);
                } else {
                    String price = studyModel.getPrice();
                    // Paid rows show the rs string followed by a space and the price, and make the
                    // buy button visible.
                    binding.studyItemViewBtn.setText(context.getResources().getString(R.string.rs) + " " + price);
                    binding.studyItemBuyBtn.setVisibility(View.VISIBLE);
                }
            } else {
                binding.studyItemViewBtn.setText(context.getResources().getString(R.string.view_pdf));
                binding.studyItemViewBtn.setOnClickListener(view -> {
                    binding.studyItemViewBtn.setEnabled(false);
                    new Handler().postDelayed(() -> binding.studyItemViewBtn.setEnabled(true), 2500);
                    Intent intent = new Intent(context, PdfViewerActivity.class);
                    intent.putExtra("title", studyModel.getTitle());
                    intent.putExtra("url", studyModel.getPdfLink());
                    intent.putExtra("save_flag", studyModel.getSaveFlag());
                    context.startActivity(intent);
                });
                binding.studyItemBuyBtn.setVisibility(View.GONE);
            }
            // The buy tap reaches the payment dialog only for a non-free item whose context is
            // StudyMaterialActivity.
            binding.studyItemBuyBtn.setOnClickListener(view -> {
                if (1 != Integer.parseInt(studyModel.getFreeStatus())) {
                    if (context instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity) context).showBottomPaymentDialog(Integer.parseInt(studyModel.getId()),
                                2,
                                studyModel.getTitle(),
                                studyModel);
                    }
                }
            });
            binding.demo.setVisibility(AppUtil.isNullOrEmpty(studyModel.getDemoPdf()) ? View.GONE : View.VISIBLE);
            // The demo intent in this layout carries only the title and url extras, with no
            // save_flag.
            binding.demo.setOnClickListener(view -> {
                Intent intent = new Intent(context, PdfViewerActivity.class);
                intent.putExtra("title", studyModel.getTitle());
                intent.putExtra("url", studyModel.getDemoPdf());
                context.startActivity(intent);
            });
            // When demo and buy are both visible, the buy button is given new RelativeLayout
            // parameters: sized from the dp80 and dp25 dimension resources, aligned to the
            // parent's start, placed below studyItemLinear and given a dp5 top margin.
            if (binding.demo.getVisibility() == View.VISIBLE && binding.studyItemBuyBtn.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        context.getResources().getDimensionPixelSize(R.dimen.dp80),
                        context.getResources().getDimensionPixelSize(R.dimen.dp25));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                layoutParams.addRule(RelativeLayout.BELOW, binding.studyItemLinear.getId());
                layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp5);
                binding.studyItemBuyBtn.setLayoutParams(layoutParams);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than the two constants falls back to the PDF row.
        if (viewType == ITEM_TYPE_PRODUCT) {
            return new ProductViewHolder(ElementPdfProductBinding.inflate(inflater, parent, false));
        } else if (viewType == ITEM_TYPE_PDF) {
            return new PdfViewHolder(ElementPdfBinding.inflate(inflater, parent, false));
        } else {
            return new PdfViewHolder(ElementPdfBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A non-empty image link alone decides that an item gets the product card.
        if (!AppUtil.isNullOrEmpty(studyModelList.get(position).getImage())) {
            return ITEM_TYPE_PRODUCT;
        } else {
            return ITEM_TYPE_PDF;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the same position, so the cast matches the holder that
        // onCreateViewHolder built for it, as long as the list has not changed in between.
        int itemType = getItemViewType(position);
        // Every bound item is logged at error level through Timber.
        Timber.e(studyModelList.get(position).toString());
        if (itemType == ITEM_TYPE_PRODUCT) {
            ((ProductViewHolder) holder).bindData(studyModelList.get(position));
        } else if (itemType == ITEM_TYPE_PDF) {
            ((PdfViewHolder) holder).bindData(studyModelList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return studyModelList.size();
    }
}
