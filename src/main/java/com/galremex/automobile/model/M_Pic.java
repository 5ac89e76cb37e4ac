/*
 * Pairs a picture's index with its path; picIndex defaults to 0 and picPath to null until their
 * setters run.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_Pic implements Serializable{
    private int picIndex;
    private String picPath;

    public int getPicIndex() {
        return picIndex;
    }

    public void setPicIndex(int picIndex) {
        this.picIndex = picIndex;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
