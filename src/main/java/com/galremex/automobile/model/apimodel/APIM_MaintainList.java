/*
 * Maintenance summary result holding a prompting flag, several integer counts and one M_InterFace
 * object beside the inherited CommonResult fields. Unset counts read 0 and the flag reads false.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_InterFace;

public class APIM_MaintainList extends CommonResult {

    /**
     * Exposed through isPromptings and setPromptings, so JavaBeans-style tools see a property
     * named promptings while the field itself is IsPromptings.
     */
    private boolean IsPromptings;   // //true:保养提醒  false:正常保养   主页图标提示

    /**
     * Each count is a primitive int, so it cannot be null and an unset count looks the same as a
     * real zero.
     */
    private int JustTimeCount;     //当前保养车辆数

    private int JustTimeCount_SH;  //上户件数量

    private int SetTotalCount;   //年检上户件数量

    private int LeftCount;     //到期前30天数据

    private int SetPromptingCount; //用户设置的保养车辆数

    private int SetTotalCountForCar; //保养车辆数

    public boolean isPromptings() {
        return IsPromptings;
    }

    public void setPromptings(boolean promptings) {
        IsPromptings = promptings;
    }

    public int getJustTimeCount() {
        return JustTimeCount;
    }

    public void setJustTimeCount(int justTimeCount) {
        JustTimeCount = justTimeCount;
    }

    public int getSetTotalCount() {
        return SetTotalCount;
    }

    public void setSetTotalCount(int setTotalCount) {
        SetTotalCount = setTotalCount;
    }

    public int getLeftCount() {
        return LeftCount;
    }

    public void setLeftCount(int leftCount) {
        LeftCount = leftCount;
    }


    /**
     * Declared after the accessors above, which changes nothing in Java; it stays null until
     * setInterFaceResult is called.
     */
    private M_InterFace InterFaceResult;

    public M_InterFace getInterFaceResult() {
        return InterFaceResult;
    }

    public void setInterFaceResult(M_InterFace interFaceResult) {
        InterFaceResult = interFaceResult;
    }

    public int getJustTimeCount_SH() {
        return JustTimeCount_SH;
    }

    public void setJustTimeCount_SH(int justTimeCount_SH) {
        JustTimeCount_SH = justTimeCount_SH;
    }

    public int getSetPromptingCount() {
        return SetPromptingCount;
    }

    public void setSetPromptingCount(int setPromptingCount) {
        SetPromptingCount = setPromptingCount;
    }

    public int getSetTotalCountForCar() {
        return SetTotalCountForCar;
    }

    public void setSetTotalCountForCar(int setTotalCountForCar) {
        SetTotalCountForCar = setTotalCountForCar;
    }


}
