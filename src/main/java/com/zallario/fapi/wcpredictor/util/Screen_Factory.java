package com.zallario.fapi.wcpredictor.util;

import dagger.internal.Factory;

/**
 * Builds a new Screen on every get(); the component caches the one it keeps.
 */
public final class Screen_Factory implements Factory<Screen> {
  private static final Screen_Factory INSTANCE = new Screen_Factory();

  @Override
  public Screen get() {
    return new Screen();
  }

  public static Screen_Factory create() {
    return INSTANCE;
  }

  public static Screen newScreen() {
    return new Screen();
  }
}
