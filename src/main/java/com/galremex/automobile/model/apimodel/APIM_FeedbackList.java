/*
 * Response model wrapping a list of M_Feedback entries next to the inherited CommonResult fields;
 * null until setFeedback is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Feedback;

import java.util.List;

public class APIM_FeedbackList extends CommonResult {

    List<M_Feedback> feedback;

    public List<M_Feedback> getFeedback() {
        return feedback;
    }

    public void setFeedback(List<M_Feedback> feedback) {
        this.feedback = feedback;
    }
}
