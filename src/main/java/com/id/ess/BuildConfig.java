package com.id.ess;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.amouage.as.ess";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ESSAmouageAS";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String MPUNCH_URL = "http://203.0.113.20:8765/mpunchservice/";
  public static final String SERVER_URL = "http://203.0.113.20:8315/hrms-service/";
  public static final String WEBVIEW_URL = "https://hrms.example:8443/OMESSMobileApp/";
}
