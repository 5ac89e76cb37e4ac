// Stand-in for the parts catalogue SDK: the callbacks of a query made by circling a car area.
package com.mj.sdk.view;

public interface OnDrawQueryListener {

    void beforeQueryDraw();

    void onDrawQuerySuccess(String drawResult);

    void onDrawQueryFailure(Exception e);
}
