/*
 * Member detail result bundling three independent objects, an M_Member, an M_User and an M_Gift,
 * each set separately; any of them is null when its setter was never called, so readers should
 * check each one.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Gift;
import com.galremex.automobile.model.M_Member;
import com.galremex.automobile.model.M_User;

public class APIM_MemberInfo extends CommonResult {
    private M_Member memberInfo;  //会员信息
    private M_User userInfo;      //基本信息
    private M_Gift giftInfo;      //开卡礼品

    public M_Member getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(M_Member memberInfo) {
        this.memberInfo = memberInfo;
    }

    public M_User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(M_User userInfo) {
        this.userInfo = userInfo;
    }

    public M_Gift getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(M_Gift giftInfo) {
        this.giftInfo = giftInfo;
    }
}
