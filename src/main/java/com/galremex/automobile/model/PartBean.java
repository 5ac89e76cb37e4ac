/*
 * Holds one catalogue part or one recommended shop product, with getters and setters and
 * Parcelable support. writeToParcel writes every field in a fixed order, and the Parcel
 * constructor reads them back in exactly that order. CREATOR is what Android calls to rebuild
 * instances from a Parcel, one at a time or as a sized array. Catalogue fields and recommend-only
 * fields share this one class, so the product fields stay null unless set.
 */
package com.galremex.automobile.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A part of the parts catalogue, or a shop product recommended in its place (recommend).
 * Parcelable, because the part screens pass it in an Intent; the chosen parts are also stored
 * as JSON under the plate number.
 */
public class PartBean implements Parcelable {
    private String partNumber;          //OE号
    private String standardPartName;    //配件名称
    private String partPrice;           //参考价
    private String thumbnailImage;      //配件缩略图
    private String image;               //爆炸图名称，为空时没有爆炸图
    private String partRefOnImage;      //爆炸图上的编号
    /**
     * number starts at 0, so a part not yet chosen reads as none selected.
     */
    private int number;                 //已选数量
    private boolean recommend;          //是否为门店推荐商品
    private String productId;           //商品ID（推荐商品）
    private String productNumber;       //货品编号（推荐商品）
    private String productHelper;       //助记码（推荐商品）
    private String productUnit;         //单位（推荐商品）
    private String qualityType;         //配件品质（推荐商品）
    private String brandQuality;        //品牌（推荐商品）

    /**
     * Leaves every string null, number at 0 and recommend false; code that builds a part field by
     * field starts from here.
     */
    public PartBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. A Parcel carries no field
     * names, so reordering or adding a field on one side only shifts every later read onto the
     * wrong value.
     */
    protected PartBean(Parcel in) {
        partNumber = in.readString();
        standardPartName = in.readString();
        partPrice = in.readString();
        thumbnailImage = in.readString();
        image = in.readString();
        partRefOnImage = in.readString();
        number = in.readInt();
        // recommend travels as one byte, 1 for true and 0 for false, and is read back by testing
        // for non-zero.
        recommend = in.readByte() != 0;
        productId = in.readString();
        productNumber = in.readString();
        productHelper = in.readString();
        productUnit = in.readString();
        qualityType = in.readString();
        brandQuality = in.readString();
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getStandardPartName() {
        return standardPartName;
    }

    public void setStandardPartName(String standardPartName) {
        this.standardPartName = standardPartName;
    }

    public String getPartPrice() {
        return partPrice;
    }

    public void setPartPrice(String partPrice) {
        this.partPrice = partPrice;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPartRefOnImage() {
        return partRefOnImage;
    }

    public void setPartRefOnImage(String partRefOnImage) {
        this.partRefOnImage = partRefOnImage;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getProductHelper() {
        return productHelper;
    }

    public void setProductHelper(String productHelper) {
        this.productHelper = productHelper;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getQualityType() {
        return qualityType;
    }

    public void setQualityType(String qualityType) {
        this.qualityType = qualityType;
    }

    public String getBrandQuality() {
        return brandQuality;
    }

    public void setBrandQuality(String brandQuality) {
        this.brandQuality = brandQuality;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors, which holds because every
        // field is a string, int or byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partNumber);
        dest.writeString(standardPartName);
        dest.writeString(partPrice);
        dest.writeString(thumbnailImage);
        dest.writeString(image);
        dest.writeString(partRefOnImage);
        dest.writeInt(number);
        dest.writeByte((byte) (recommend ? 1 : 0));
        dest.writeString(productId);
        dest.writeString(productNumber);
        dest.writeString(productHelper);
        dest.writeString(productUnit);
        dest.writeString(qualityType);
        dest.writeString(brandQuality);
    }

    /**
     * Android requires a public static CREATOR on a Parcelable; without it the class cannot be
     * read back from an Intent.
     */
    public static final Creator<PartBean> CREATOR = new Creator<PartBean>() {
        @Override
        public PartBean createFromParcel(Parcel in) {
            return new PartBean(in);
        }

        @Override
        public PartBean[] newArray(int size) {
            return new PartBean[size];
        }
    };
}
