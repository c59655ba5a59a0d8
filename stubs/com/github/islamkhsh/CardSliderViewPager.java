// Stand-in for com.github.islamkhsh.CardSliderViewPager (CardSlider), which no registry here serves: a ViewPager
// for the card slider layout. The code only inflates it and hides its layout, so it adds nothing to the pager.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CardSliderViewPager extends ViewPager {
    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
