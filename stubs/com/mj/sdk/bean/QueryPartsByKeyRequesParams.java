// Stand-in for the parts catalogue SDK: what a query for parts by keyword asks for.
package com.mj.sdk.bean;

public class QueryPartsByKeyRequesParams {

    public enum QueryMode {
        Manual_Input
    }

    private QueryMode queryMode;
    private String input;
    private boolean secondQuery;
    private boolean parentChild;
    private boolean autoChooseOption;
    private boolean containOperation;
    private CarInfo carInfo;

    public void setQueryMode(QueryMode queryMode) {
        this.queryMode = queryMode;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setSecondQuery(boolean secondQuery) {
        this.secondQuery = secondQuery;
    }

    public void setParentChild(boolean parentChild) {
        this.parentChild = parentChild;
    }

    public void setAutoChooseOption(boolean autoChooseOption) {
        this.autoChooseOption = autoChooseOption;
    }

    public void setContainOperation(boolean containOperation) {
        this.containOperation = containOperation;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }
}
