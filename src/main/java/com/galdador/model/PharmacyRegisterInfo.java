/*
 * Serializable pair of a state string and an int key; until set, the string reads null and the key
 * reads 0.
 */
package com.galdador.model;

import java.io.Serializable;

public class PharmacyRegisterInfo implements Serializable {
    private String YFZF_REGISTR_STATE;
    private int YFZF_USER_KY;

    public String getYFZF_REGISTR_STATE() { return YFZF_REGISTR_STATE; } public void setYFZF_REGISTR_STATE(String v) { YFZF_REGISTR_STATE = v; }
    public int getYFZF_USER_KY() { return YFZF_USER_KY; } public void setYFZF_USER_KY(int v) { YFZF_USER_KY = v; }
}
