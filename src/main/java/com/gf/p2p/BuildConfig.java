package com.gf.p2p;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.gf.p2ph5cncn.hwyad.hwy";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1011;
  public static final String VERSION_NAME = "1.0.1";
}
