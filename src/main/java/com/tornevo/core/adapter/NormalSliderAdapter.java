/*
 * Supplies the pages of an image slider from a list of slider models. Each page is built in code
 * as a bare ImageView and filled by Glide from the model's image. The page count follows the list,
 * and binding reads the list by position, so positions must stay within the list.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.tornevo.core.model.SliderModel;

import java.util.List;

/**
 * The banner slider's pages: one image a banner, loaded from its address. The study-pass screen
 * passes true as the last argument; the pages look the same.
 */
public class NormalSliderAdapter extends SliderViewAdapter<NormalSliderAdapter.SliderHolder> {

    private final Activity activity;
    private final List<? extends SliderModel> sliderList;

    public NormalSliderAdapter(Activity activity, List<? extends SliderModel> sliderList, boolean studyPass) {
        this.activity = activity;
        this.sliderList = sliderList;
    }

    @Override
    public SliderHolder onCreateViewHolder(ViewGroup parent) {
        // Built in code with no layout file. MATCH_PARENT on both sides makes the image fill the
        // slider page, and CENTER_CROP scales it to cover the page, cropping any overflow.
        ImageView image = new ImageView(activity);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new SliderHolder(image);
    }

    @Override
    public void onBindViewHolder(SliderHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes ImageView holders.
        // Glide.with(activity) ties the load to the activity's lifecycle.
        Glide.with(activity).load(sliderList.get(position).getImage()).into((ImageView) holder.itemView);
    }

    @Override
    public int getCount() {
        return sliderList.size();
    }

    static class SliderHolder extends SliderViewAdapter.ViewHolder {
        SliderHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
