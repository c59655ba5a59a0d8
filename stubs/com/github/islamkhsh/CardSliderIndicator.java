// Stand-in for com.github.islamkhsh.CardSliderIndicator (CardSlider), which no registry here serves: the row
// under the card slider. The code only inflates it and hides its layout, so it is a plain LinearLayout.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardSliderIndicator extends LinearLayout {
    public CardSliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
