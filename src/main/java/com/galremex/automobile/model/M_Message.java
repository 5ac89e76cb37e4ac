/*
 * Carries one message-list entry as plain fields with getters and setters and no logic, and
 * nothing here checks a value. It is Serializable without a declared serialVersionUID, so its
 * stream ID follows the class shape, and changing the fields stops earlier serialized instances
 * from being read back.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable message of the message list.
 */
public class M_Message implements Serializable {
    private int messageType;            //消息类型，决定点击后打开的页面
    private String infoID;              //消息关联的单据ID
    /**
     * An int field left unset reads 0, which matches none of the three icon codes; isSkip left
     * unset also reads 0 and so means no jump.
     */
    private int iconType;               //图标 1 勾 2 叉 3 叹号
    private int isSkip;                 //是否跳转详情 0 不跳转 1 跳转
    private String contentText;         //消息内容
    private String addDatatime;         //消息时间

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getInfoID() {
        return infoID;
    }

    public void setInfoID(String infoID) {
        this.infoID = infoID;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public int getIsSkip() {
        return isSkip;
    }

    public void setIsSkip(int isSkip) {
        this.isSkip = isSkip;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getAddDatatime() {
        return addDatatime;
    }

    public void setAddDatatime(String addDatatime) {
        this.addDatatime = addDatatime;
    }
}
