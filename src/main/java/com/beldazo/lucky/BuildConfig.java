package com.beldazo.lucky;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.beldazo.lucky";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gododo";
  public static final int VERSION_CODE = 65;
  public static final String VERSION_NAME = "1.0.63";
  public static final String CHANNEL = "gododo";
}
