// Stand-in for the IM UI kit: shared values.
package com.tencent.qcloud.uikit.config;

public class Constants {

    public static String USER_ID; // 当前 im 用户 id
}
