/*
 * Holds a filter entry's key and display value, given at construction and replaceable through the
 * setters; the class has no no-argument constructor.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable key and display value of one entry of a filter popup.
 */
public class M_FilterItem implements Serializable {
    private String key;
    private String value;

    /**
     * Either value may be null; nothing here checks them.
     */
    public M_FilterItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
