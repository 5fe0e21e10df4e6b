/*
 * Serializable holder of one string, SYSV_KY, with a getter and setter.
 */
package com.galdador.model;

import java.io.Serializable;

public class TLogInfo implements Serializable {
    private String SYSV_KY;

    public String getSYSV_KY() { return SYSV_KY; } public void setSYSV_KY(String v) { SYSV_KY = v; }
}
