/*
 * Pairs a module name with an icon resource ID for one cell of the home grid.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * One module entry of the home page grid: its name and icon.
 */
public class M_HomeProject implements Serializable {
    private String name;                //模块名称
    /**
     * A resource ID from R.mipmap; it stays 0 until set, and 0 is not a valid resource.
     */
    private int mipmapId;               //图标资源ID

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMipmapId() {
        return mipmapId;
    }

    public void setMipmapId(int mipmapId) {
        this.mipmapId = mipmapId;
    }
}
