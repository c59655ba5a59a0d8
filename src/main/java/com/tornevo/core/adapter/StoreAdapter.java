/*
 * Shows a paged list of store products in a RecyclerView, where a null entry in the list stands
 * for a loading row at the end. getItemViewType maps null to type 1 and items to type 0,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only product rows.
 * Product rows open a PDF viewer for the demo and open StoreActivity for the card and buy button.
 * They share through a DynamicLinkListener when one was given, or through AppUtil otherwise.
 * Callers append pages with addData and bracket each load with insertNullData and removeNullData.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.listener.DynamicLinkListener;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * With the first two constructors this is the caller's own list, so changes made on either
     * side are shared; entries may be null as loading markers.
     */
    private final List<ProductDataItem> products;
    private Context context;
    /**
     * Stays null unless the three-argument constructor supplies it; while null, share clicks fall
     * back to AppUtil.share.
     */
    private DynamicLinkListener dynamicLinkListener;

    public StoreAdapter(List<ProductDataItem> products, Context context) {
        this.products = products;
        this.context = context;
        this.dynamicLinkListener = null;
    }

    public StoreAdapter(List<ProductDataItem> products, Context context, DynamicLinkListener dynamicLinkListener) {
        this.products = products;
        this.context = context;
        this.dynamicLinkListener = dynamicLinkListener;
    }

    /**
     * Starts from a new empty list that addData fills; the listener keeps its default null.
     */
    public StoreAdapter(Context context) {
        this.context = context;
        this.products = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the loading marker added by insertNullData.
        if(products.get(position) == null) return 1;
        else return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0) return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.element_store_product, parent, false));
        else return new LoadingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_loading, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to fill; the cast holds because onCreateViewHolder built a
        // ViewHolder for every type-0 row.
        if(getItemViewType(position) == 1) bindLoading();
        else bindData((ViewHolder) holder, position);
    }

    private void bindLoading() {
    }

    private void bindData(ViewHolder holder, int position) {
        holder.text.setText(products.get(position).getTitle());
        String image = products.get(position).getImage();
        Tools.displayImageOriginal(context, holder.image, image);
        // The demo button shows only when AppUtil.isNullOrEmpty finds a demo PDF link on the item.
        holder.demo.setVisibility(AppUtil.isNullOrEmpty(products.get(position).getDemoPdf()) ? View.GONE : View.VISIBLE);
        holder.demo.setOnClickListener(view -> {
            Intent intent=new Intent(context, PdfViewerActivity.class);
            intent.putExtra("title",products.get(position).getTitle());
            intent.putExtra("url",products.get(position).getDemoPdf());
            context.startActivity(intent);
        });

        // The buy button and the whole card open the same StoreActivity screen, with the product
        // passed under "data".
        holder.buy.setOnClickListener(view -> {
            Intent intent = new Intent(context, StoreActivity.class);
            intent.putExtra("data", products.get(position));
            context.startActivity(intent);
        });
        holder.cardLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, StoreActivity.class);
            intent.putExtra("data", products.get(position));
            context.startActivity(intent);
        });
        // With a listener, the product id and title go to generateDynamicLink with the "books"
        // type; without one, the title is shared as plain text.
        holder.shareLayout.setOnClickListener(view -> {
            if (dynamicLinkListener != null) {
                dynamicLinkListener.generateDynamicLink(products.get(position).getId(), products.get(position).getTitle(), "books", null);
            } else {
                share(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return products.size();
    }


    /**
     * Inner rather than static, so the constructor can test the adapter's context to decide
     * whether the share row shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView text;
        private Button buy;
        private Button demo;
        private CardView cardLayout;
        private LinearLayout shareLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.cardLayout);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.title);
            buy = itemView.findViewById(R.id.buyButton);
            demo = itemView.findViewById(R.id.demo);
            shareLayout = itemView.findViewById(R.id.share_layout);
            // The share row is hidden on the study material, teachers and home store screens and
            // left as laid out elsewhere.
            if (context instanceof StudyMaterialActivity){
                shareLayout.setVisibility(View.GONE);
            } else if (context instanceof TeachersActivity){
                shareLayout.setVisibility(View.GONE);
            } else if (context instanceof HomeStoreActivity){
                shareLayout.setVisibility(View.GONE);
            }

        }
    }

    private void share(int position) {
        if (dynamicLinkListener != null) {
            dynamicLinkListener.shareWithoutLink(products.get(position).getTitle());
        } else {
            AppUtil.share(context, products.get(position).getTitle());
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Appends a page and redraws every row; a loading marker still in the list would end up before
     * the new items unless removeNullData ran first.
     */
    public void addData(List<ProductDataItem> data) {
        products.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        products.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends the null marker as the new last row: with 5 products it lands at index 5, the count
     * becomes 6, and notifyItemInserted(5) is sent.
     */
    public void insertNullData() {
        products.add(null);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Expects the marker to be last: with 6 rows, remove(5) drops it, the count falls to 5, and
     * notifyItemRemoved(5) names the old index. On an empty list remove(-1) throws
     * IndexOutOfBoundsException.
     */
    public void removeNullData() {
        products.remove(getItemCount() - 1);
        notifyItemRemoved(getItemCount());
    }
}
