// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper), which no registry here
// serves. The code uses only its Guidelines option; with no cropping engine there is no crop view.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        ON
    }
}
