/*
 * Wraps the list of maintenance proposals returned by the interface, as a Serializable object.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable answer of the maintenance proposal interface.
 */
public class M_InterFace implements Serializable {
    /**
     * Null until set, so check it before reading.
     */
    private List<M_OilInfo> maintainList;//保养建议列表

    public List<M_OilInfo> getMaintainList() {
        return maintainList;
    }

    public void setMaintainList(List<M_OilInfo> maintainList) {
        this.maintainList = maintainList;
    }
}
