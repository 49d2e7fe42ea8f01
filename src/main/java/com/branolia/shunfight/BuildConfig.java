package com.branolia.shunfight;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
