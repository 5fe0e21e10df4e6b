/*
 * Exposes the JPush message permission name, prefixed with the application id.
 */
package com.galdador.ehealth;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.galdador.ehealth.rbjk.permission.JPUSH_MESSAGE";
  }
}
