/*
 * Serializable holder of one int, XHNum; the field is package-private, not private.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_Common implements Serializable {
	
	int XHNum;
	
	public int getXHNum() {
		return XHNum;
	}

	public void setXHNum(int XHNum) {
		this.XHNum = XHNum;
	}
}
