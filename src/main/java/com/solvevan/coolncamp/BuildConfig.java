package com.solvevan.coolncamp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solvevan.coolncamp.happyhouse";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "happyhouse";
  public static final int VERSION_CODE = 1658137703;
  public static final String VERSION_NAME = "3.1.5";
}
