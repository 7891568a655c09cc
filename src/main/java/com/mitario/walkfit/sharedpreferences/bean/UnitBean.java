/*
 * Serializable holder for three unit-preference flags with plain getters and setters. Each flag is
 * read and written on its own, and toString prints all three.
 */
package com.mitario.walkfit.sharedpreferences.bean;

import java.io.Serializable;

public class UnitBean implements Serializable {

    /**
     * All three flags default to true, so a new bean reports isTempC, isUnitCN and isWeightCN as
     * set until a setter clears them.
     */
    private boolean isTempC = true;
    private boolean isUnitCN = true;
    private boolean isWeightCN = true;

    public boolean isTempC() {
        return isTempC;
    }

    public void setTempC(boolean tempC) {
        isTempC = tempC;
    }

    public boolean isUnitCN() {
        return isUnitCN;
    }


    public void setUnitCN(boolean unitCN) {
        isUnitCN = unitCN;
    }

    public boolean isWeightCN() {
        return isWeightCN;
    }

    public void setWeightCN(boolean weightCN) {
        isWeightCN = weightCN;
    }

    @Override
    public String toString() {
        return "UnitBean{" +
                "isTempC=" + isTempC +
                ", isUnitCN=" + isUnitCN +
                ", isWeightCN=" + isWeightCN +
                '}';
    }
}
