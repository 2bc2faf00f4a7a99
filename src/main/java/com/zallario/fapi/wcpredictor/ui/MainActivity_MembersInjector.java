/*
 * Fills the injectable fields of a MainActivity from four stored providers. Nothing is resolved
 * when the injector is built. Each injectMembers call asks each provider once for a value. The
 * first three values go to the BaseActivity injector's static setters, and the navigation
 * controller is assigned directly.
 */
package com.zallario.fapi.wcpredictor.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.zallario.fapi.wcpredictor.ui.navigation.NavigationController;
import com.zallario.fapi.wcpredictor.util.Screen;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Screen> screenProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Screen> screenProvider,
      Provider<NavigationController> navigationControllerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.screenProvider = screenProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  /**
   * Only wraps the constructor. The providers are kept unresolved until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Screen> screenProvider,
      Provider<NavigationController> navigationControllerProvider) {
    return new MainActivity_MembersInjector(
        dispatchingAndroidInjectorProvider,
        viewModelFactoryProvider,
        screenProvider,
        navigationControllerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields declared on BaseActivity are set through that injector's static helpers, so
    // MainActivity reuses the base setup and adds only the navigation controller itself.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectScreen(instance, screenProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * Static, so a NavigationController already in hand can be assigned to an activity without a
   * provider. The field is written as given, with no null check.
   */
  public static void injectNavigationController(
      MainActivity instance, NavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
