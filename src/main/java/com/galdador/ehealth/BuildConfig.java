package com.galdador.ehealth;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galdador.ehealth.rbjk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "示例应用";
  public static final int VERSION_CODE = 395;
  public static final String VERSION_NAME = "1.1";
}
