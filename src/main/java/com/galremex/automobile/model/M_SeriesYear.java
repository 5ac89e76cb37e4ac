/*
 * Wraps one model year as a string with a getter and setter; the year is never parsed into a
 * number here.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable production year of a car series.
 */
public class M_SeriesYear implements Serializable {
    private String year;                //年款

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
