/*
 * Sets NavigationController's field-injected presenter. injectMembers takes one presenter from the
 * provider per call and passes it to injectPresenter, which the factory also calls directly; the
 * plain field write works because both classes share the package and the field is package-private.
 */
package com.zallario.fapi.wcpredictor.ui.navigation;

import com.zallario.fapi.wcpredictor.ui.common.UiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationController_MembersInjector
    implements MembersInjector<NavigationController> {
  private final Provider<UiPresenter> presenterProvider;

  public NavigationController_MembersInjector(Provider<UiPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavigationController> create(
      Provider<UiPresenter> presenterProvider) {
    return new NavigationController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavigationController instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NavigationController instance, UiPresenter presenter) {
    instance.presenter = presenter;
  }
}
