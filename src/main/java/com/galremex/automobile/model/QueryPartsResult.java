/*
 * Carries the answer of a parts query as a code, a message to show and the list of parts, with
 * getters and setters and no logic.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of a parts catalogue query; code "0000" means the parts were found.
 */
public class QueryPartsResult implements Serializable {
    /**
     * code is a string, so a success test must compare the text exactly; "0" does not equal
     * "0000".
     */
    private String code;                //返回码
    private String toastMessage;        //提示信息
    private List<PartBean> partList;    //配件列表

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToastMessage() {
        return toastMessage;
    }

    public void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
    }

    public List<PartBean> getPartList() {
        return partList;
    }

    public void setPartList(List<PartBean> partList) {
        this.partList = partList;
    }
}
