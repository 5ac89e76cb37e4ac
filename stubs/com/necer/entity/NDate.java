// Stand-in for the NCalendar library: the date a calendar reports.
package com.necer.entity;

import java.util.Locale;

public class NDate {
    /**
     * Only the day; the library's NDate also carries lunar and holiday data.
     */
    public final LocalDate localDate;

    public NDate(LocalDate localDate) {
        this.localDate = localDate;
    }

    /** A day without time of day; prints as yyyy-MM-dd. Month counts from 1. */
    public static final class LocalDate {
        public final int year;
        public final int month;
        public final int day;

        public LocalDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
        }
    }
}
