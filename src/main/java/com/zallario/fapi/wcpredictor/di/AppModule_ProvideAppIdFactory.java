/*
 * Dagger factory for the named app id. get boxes the int from AppModule.provideAppId into an
 * Integer for the Factory interface, and the static proxy returns the primitive. No null check is
 * needed because an int cannot be null.
 */
package com.zallario.fapi.wcpredictor.di;

import dagger.internal.Factory;

public final class AppModule_ProvideAppIdFactory implements Factory<Integer> {
  private final AppModule module;
  public AppModule_ProvideAppIdFactory(AppModule module) {
    this.module = module;
  }
  @Override
  public Integer get() {
    return Integer.valueOf(module.provideAppId());
  }
  public static AppModule_ProvideAppIdFactory create(AppModule module) {
    return new AppModule_ProvideAppIdFactory(module);
  }
  public static int proxyProvideAppId(AppModule instance) {
    return instance.provideAppId();
  }
}
