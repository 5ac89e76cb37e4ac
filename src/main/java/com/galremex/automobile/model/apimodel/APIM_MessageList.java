/*
 * Response model wrapping a list of M_Message entries next to the inherited CommonResult fields;
 * null until setMessageList is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Message;

import java.util.List;

public class APIM_MessageList extends CommonResult {
    private List<M_Message> messageList;

    public List<M_Message> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<M_Message> messageList) {
        this.messageList = messageList;
    }
}
