/*
 * Pairs a car series ID with its name as a serializable bean with plain accessors; both fields are
 * null until set.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_AutoModelsSeries implements Serializable {
    private String carSeriesID;
    private String name;

    public String getCarSeriesID() {
        return carSeriesID;
    }

    public void setCarSeriesID(String carSeriesID) {
        this.carSeriesID = carSeriesID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
