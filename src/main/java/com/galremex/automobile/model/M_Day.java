/*
 * Serializable bean for one day: the day as a String, an appointment count and an int state, all
 * set and read with no checks; both numbers default to 0.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_Day implements Serializable{
	
	private String day;
	private int appointNum;
	private int state;
	
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public int getAppointNum() {
		return appointNum;
	}
	public void setAppointNum(int appointNum) {
		this.appointNum = appointNum;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
}
