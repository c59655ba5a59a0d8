// Stand-in for com.smarteist.autoimageslider.SliderAnimations (Android Image Slider), which no registry here
// serves: the page transitions the code names. SIMPLETRANSFORMATION is the ViewPager's plain slide.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
