package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable model for one engine displacement option, an ID plus its text label.
 */
public class M_SeriesDisplacement implements Serializable {

    /**
     * Displacement : 1.6T
     */

    private String displacementID;
    /**
     * Text label such as "1.6T", kept as text, not a number.
     */
    private String displacement;

    public String getDisplacementID() {
        return displacementID;
    }

    public void setDisplacementID(String displacementID) {
        this.displacementID = displacementID;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }
}
