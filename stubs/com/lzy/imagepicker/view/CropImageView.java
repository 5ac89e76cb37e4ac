// Stand-in for the ImagePicker library's crop view: only the crop-frame shape the picker settings take.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
