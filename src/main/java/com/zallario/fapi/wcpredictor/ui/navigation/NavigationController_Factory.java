/*
 * Builds NavigationController instances for Dagger. get constructs one from the activity provider
 * and then sets its presenter from the second provider, so the presenter is present by the time
 * get returns but not during the constructor. Each get call draws from both providers and returns
 * a new instance.
 */
package com.zallario.fapi.wcpredictor.ui.navigation;

import com.zallario.fapi.wcpredictor.ui.MainActivity;
import com.zallario.fapi.wcpredictor.ui.common.UiPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationController_Factory implements Factory<NavigationController> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<UiPresenter> presenterProvider;

  public NavigationController_Factory(
      Provider<MainActivity> mainActivityProvider, Provider<UiPresenter> presenterProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NavigationController get() {
    NavigationController instance = newNavigationController(mainActivityProvider.get());
    NavigationController_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static NavigationController_Factory create(
      Provider<MainActivity> mainActivityProvider, Provider<UiPresenter> presenterProvider) {
    return new NavigationController_Factory(mainActivityProvider, presenterProvider);
  }

  /**
   * Kept in the same package because the constructor is package-private.
   */
  public static NavigationController newNavigationController(MainActivity activity) {
    return new NavigationController(activity);
  }
}
