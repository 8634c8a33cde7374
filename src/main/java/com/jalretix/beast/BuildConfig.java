package com.jalretix.beast;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
