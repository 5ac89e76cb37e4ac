/*
 * Holds two string constants naming calls the Java side makes into a web page.
 */
package com.galremex.automobile.config;

public class H5NativeAPIs {

    public static final String ANDROID_BACK_FROM_NATIVE = "ANDROID_BACK_FROM_NATIVE";//java调用页面上close();


    public static final String SET_DATE_FROM_NATIVE = "SET_DATE_FROM_NATIVE";//java调用页面上setDays(个数);
}
