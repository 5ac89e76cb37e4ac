package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable model for one refusal reason, an ID and a display name, passed between screens as a
 * plain value holder.
 */
public class M_RefuseReason implements Serializable {

    /**
     * RefuseReasonName : 客户没空
     */

    private String refuseReasonID;
    private String refuseReasonName;

    public String getRefuseReasonName() {
        return refuseReasonName;
    }

    public void setRefuseReasonName(String refuseReasonName) {
        this.refuseReasonName = refuseReasonName;
    }

    public String getRefuseReasonID() {
        return refuseReasonID;
    }

    public void setRefuseReasonID(String refuseReasonID) {
        this.refuseReasonID = refuseReasonID;
    }

}
