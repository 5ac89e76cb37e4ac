/*
 * Holds the extras of one push message as Serializable fields: reminder ID, kind, content, time,
 * message type and chat group.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable extras of a push message. A non-blank remindID marks a work reminder, which is
 * handed on to WorkRemindReceiver as the "extras" extra.
 */
public class M_Extras implements Serializable {
    private String remindID;            //提醒ID
    /**
     * Any kind other than 1 counts as a work reminder, including the 0 of a field that was never
     * set.
     */
    private int kind;                   //提醒类型 1 客户提醒记录 其他 工作提醒
    private String content;             //提醒内容
    private String time;                //提醒时间
    private String messageType;         //消息类型
    /**
     * The field name keeps its capital G; only the accessors, getGroupId and setGroupId, use
     * normal Java case.
     */
    private String GroupId;             //聊天群组ID

    public String getRemindID() {
        return remindID;
    }

    public void setRemindID(String remindID) {
        this.remindID = remindID;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        this.GroupId = groupId;
    }
}
