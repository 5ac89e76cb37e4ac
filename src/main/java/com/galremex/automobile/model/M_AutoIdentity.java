/*
 * Holds an agreement-unit or discount-card entry as four text fields; per the class comment, the
 * unit list uses the first two and the card list uses all four. Each field starts as "" and has a
 * plain getter and setter.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * 1.协议单位列表--AutoIdentityDOID、AgreementName；
 2.优惠卡列表---AutoIdentityDOID、AgreementName，  AgreementM_FK，     PreferentialM_FK；
 */
public class M_AutoIdentity implements Serializable{

    /**
     * Field names start with a capital letter, so the setters assign them by bare name without
     * this; each parameter differs only in case.
     */
    private String AutoIdentityDOID ="";
    private String AgreementName = "";
    private String AgreementM_FK="";
    private String PreferentialM_FK ="";

    public String getAutoIdentityDOID() {
        return AutoIdentityDOID;
    }

    /**
     * Stores the value as given with no check, so null can replace the "" default.
     */
    public void setAutoIdentityDOID(String autoIdentityDOID) {
        AutoIdentityDOID = autoIdentityDOID;
    }

    public String getAgreementName() {
        return AgreementName;
    }

    public void setAgreementName(String agreementName) {
        AgreementName = agreementName;
    }

    public String getAgreementM_FK() {
        return AgreementM_FK;
    }

    public void setAgreementM_FK(String agreementM_FK) {
        AgreementM_FK = agreementM_FK;
    }

    public String getPreferentialM_FK() {
        return PreferentialM_FK;
    }

    public void setPreferentialM_FK(String preferentialM_FK) {
        PreferentialM_FK = preferentialM_FK;
    }
}
