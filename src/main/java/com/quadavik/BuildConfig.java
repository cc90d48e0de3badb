package com.quadavik;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quadavik";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20510257;
  public static final String VERSION_NAME = "3.0.0(257)";
  public static final boolean RELEASE_ENV = true;
  public static final String QIWI_SERVER = "https://api.example/";
}
