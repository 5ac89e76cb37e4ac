// Stand-in for the ImagePicker library: one picked or shown image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;      // file name
    public String path;      // local file path or image URL
    public long size;        // bytes
    public String mimeType;
    public long addTime;     // when it was picked, ms
}
