// Stand-in for the parts catalogue SDK: the vehicle a catalogue query is about.
package com.mj.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarInfo implements Parcelable {

    private String brand;
    private String body;
    private String vinCode;
    private String optionCode;
    private String country;
    private String maker;
    private String vehicleChn;
    private String carGrade;
    private String minPrice;
    private String maxPrice;
    private String prefix;

    public CarInfo() {
    }

    protected CarInfo(Parcel in) {
        brand = in.readString();
        body = in.readString();
        vinCode = in.readString();
        optionCode = in.readString();
        country = in.readString();
        maker = in.readString();
        vehicleChn = in.readString();
        carGrade = in.readString();
        minPrice = in.readString();
        maxPrice = in.readString();
        prefix = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brand);
        dest.writeString(body);
        dest.writeString(vinCode);
        dest.writeString(optionCode);
        dest.writeString(country);
        dest.writeString(maker);
        dest.writeString(vehicleChn);
        dest.writeString(carGrade);
        dest.writeString(minPrice);
        dest.writeString(maxPrice);
        dest.writeString(prefix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarInfo> CREATOR = new Creator<CarInfo>() {
        @Override
        public CarInfo createFromParcel(Parcel in) {
            return new CarInfo(in);
        }

        @Override
        public CarInfo[] newArray(int size) {
            return new CarInfo[size];
        }
    };

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public void setVehicleChn(String vehicleChn) {
        this.vehicleChn = vehicleChn;
    }

    public void setCarGrade(String carGrade) {
        this.carGrade = carGrade;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
