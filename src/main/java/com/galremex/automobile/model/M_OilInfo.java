/*
 * Holds the oil data for one maintenance item as a serializable bean: a keep mode, a remark, an
 * oil flag and a quantity as strings, two nested lists, a display flag and an int. Every accessor
 * only reads or writes its own field, so no value is checked, defaulted or converted on the way.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

public class M_OilInfo implements Serializable {

    private String item;
    private String keepMode;    //保养方式（手动：00 ;自动：01)
    private String comment;     //项目备注
    /**
     * Kept as a String, so the three states in the comment are matched as text such as "1", not as
     * numbers.
     */
    private String oilFlag;     //机油标记（-1无用-，0否 ，1是）
    /**
     * No parsing happens here, so code that does arithmetic with it has to convert it and deal
     * with a blank or non-numeric value.
     */
    private String qty;         //机油使用量
    private List<M_Oil> oilAttr;
    private List<M_Product> productList;
    private boolean isShowProduct;
    private int canSpread;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getKeepMode() {
        return keepMode;
    }

    public void setKeepMode(String keepMode) {
        this.keepMode = keepMode;
    }

    /**
     * Returns the stored list reference itself, so a change made through it alters this object's
     * list; it is null until setOilAttr is called.
     */
    public List<M_Oil> getOilAttr() {
        return oilAttr;
    }

    public void setOilAttr(List<M_Oil> oilAttr) {
        this.oilAttr = oilAttr;
    }

    public String getOilFlag() {
        return oilFlag;
    }

    public void setOilFlag(String oilFlag) {
        this.oilFlag = oilFlag;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public List<M_Product> getProductList() {
        return productList;
    }

    public void setProductList(List<M_Product> productList) {
        this.productList = productList;
    }

    /**
     * The field is isShowProduct but the accessors are isShowProduct/setShowProduct, so JavaBeans
     * introspection sees the property "showProduct"; it defaults to false.
     */
    public boolean isShowProduct() {
        return isShowProduct;
    }

    public void setShowProduct(boolean showProduct) {
        isShowProduct = showProduct;
    }

    public int getCanSpread() {
        return canSpread;
    }

    public void setCanSpread(int canSpread) {
        this.canSpread = canSpread;
    }
}
