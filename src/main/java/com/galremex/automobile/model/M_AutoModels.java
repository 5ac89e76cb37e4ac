/*
 * Holds one car brand's ID, name, logo and first-letter header as Serializable fields.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable car brand. header is not sent by the server: the brand list fills it with the
 * first letter of the name to sort and index the brands.
 */
public class M_AutoModels implements Serializable {
    private String autoModelsOID;       //品牌ID
    private String name;                //品牌名称
    private String pic;                 //品牌logo
    /**
     * Starts null and is set only through setHeader, so the list must fill it before sorting or
     * indexing by it.
     */
    private String header;              //首字母

    public String getAutoModelsOID() {
        return autoModelsOID;
    }

    public void setAutoModelsOID(String autoModelsOID) {
        this.autoModelsOID = autoModelsOID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
