/*
 * Writes the injected dispatching injector, view model factory and Screen into a BaseActivity.
 * injectMembers takes one instance from each provider, in a fixed order, and hands it to one of
 * three static writers. Those writers are public so that subclass injectors, such as the one for
 * AdsActivity, can set the inherited fields without repeating the assignments. Injection must
 * finish before onCreate, which reads the factory and screen.
 */
package com.zallario.fapi.wcpredictor.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.zallario.fapi.wcpredictor.util.Screen;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<Screen> screenProvider;

    /**
     * Holds the providers only; resolving them is deferred to each injectMembers call, so every
     * activity instance receives whatever the providers return at that time.
     */
    public BaseActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Screen> screenProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.screenProvider = screenProvider;
    }

    public static MembersInjector<BaseActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Screen> screenProvider) {
        return new BaseActivity_MembersInjector(
                dispatchingAndroidInjectorProvider, viewModelFactoryProvider, screenProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectScreen(instance, screenProvider.get());
    }

    public static void injectDispatchingAndroidInjector(
            BaseActivity instance, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        // A direct field write that works only because this class shares the package with
        // BaseActivity, where this field has package access.
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectViewModelFactory(
            BaseActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Replaces any earlier value; calling it twice simply keeps the last Screen given.
     */
    public static void injectScreen(BaseActivity instance, Screen screen) {
        instance.screen = screen;
    }
}
