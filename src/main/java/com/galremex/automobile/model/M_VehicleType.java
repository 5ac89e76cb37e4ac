/*
 * Holds one licence class name with its checked flag. The only constructor requires the name, and
 * select starts false, so every new entry begins unchecked until setSelect(true) is called.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable driving licence class with its checked state in the class list.
 */
public class M_VehicleType implements Serializable {
    private String typeName;            //准驾车型
    private boolean select;             //是否选中

    public M_VehicleType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
