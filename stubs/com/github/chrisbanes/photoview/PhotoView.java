// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView), which no registry here serves: an
// ImageView the code loads the full-size image into, without the pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
