/*
 * Builds UiPresenter instances for injection. get() asks the MainActivity provider for an activity
 * on every call and wraps it in a new presenter, while newUiPresenter skips the provider and takes
 * an activity directly.
 */
package com.zallario.fapi.wcpredictor.ui.common;

import com.zallario.fapi.wcpredictor.ui.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiPresenter_Factory implements Factory<UiPresenter> {
  private final Provider<MainActivity> mainActivityProvider;

  public UiPresenter_Factory(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public UiPresenter get() {
    return new UiPresenter(mainActivityProvider.get());
  }

  public static UiPresenter_Factory create(Provider<MainActivity> mainActivityProvider) {
    return new UiPresenter_Factory(mainActivityProvider);
  }

  public static UiPresenter newUiPresenter(MainActivity activity) {
    return new UiPresenter(activity);
  }
}
