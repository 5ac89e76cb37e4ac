/*
 * Holds a work reminder type as a name and value string pair with getters and setters only. Both
 * start null, and nothing here ties one to the other.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable work reminder type: the name is shown, the value is sent.
 */
public class M_WorkRemindType implements Serializable {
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
