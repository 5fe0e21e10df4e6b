/*
 * Serializable pair of a CLIM_KY key and an image path, both strings, with plain getters and
 * setters.
 */
package com.galdador.model;

import java.io.Serializable;

public class TClaimImage implements Serializable {
    private String CLIM_KY, IMG_PATH;

    public String getCLIM_KY() { return CLIM_KY; } public void setCLIM_KY(String v) { CLIM_KY = v; }
    public String getIMG_PATH() { return IMG_PATH; } public void setIMG_PATH(String v) { IMG_PATH = v; }
}
