/*
 * Wraps a reply as an int status, a message and an untyped Results object, which callers must cast
 * to the type they expect; unset fields read 0 or null.
 */
package com.galremex.automobile.model.apimodel;

import java.io.Serializable;

public class IMResult implements Serializable {

    private int Status;
    private Object Results;
    private String Message;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public Object getResults() {
        return Results;
    }

    public void setResults(Object results) {
        Results = results;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
