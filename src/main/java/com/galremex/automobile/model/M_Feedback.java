/*
 * Holds the name and value pair of one feedback choice as a Serializable object, with no checks on
 * either.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable feedback choice of a reminder record: the name is shown, the value is sent.
 */
public class M_Feedback implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
