/*
 * Names an organisation by an id, a second OID and a display name. Declaring the two-argument
 * constructor removes Java's implicit no-argument one, so the empty constructor is written out for
 * code that creates instances empty and fills them through setters.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_Organize implements Serializable{
    private String organizeID;
    private String organizeOID;
    private String organizeName;

    public String getOrganizeID() {
        return organizeID;
    }

    public void setOrganizeID(String organizeID) {
        this.organizeID = organizeID;
    }

    public String getOrganizeOID() {
        return organizeOID;
    }

    public void setOrganizeOID(String organizeOID) {
        this.organizeOID = organizeOID;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public M_Organize(){}
    /**
     * Sets only the id and the name; organizeOID stays null until setOrganizeOID is called.
     */
    public M_Organize(String organizeID, String organizeName){

        this.organizeID = organizeID;
        this.organizeName = organizeName;
    }
}
