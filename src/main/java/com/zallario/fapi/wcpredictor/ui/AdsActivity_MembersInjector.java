/*
 * Fills the three injected fields that AdsActivity inherits from BaseActivity. It adds no fields
 * of its own, since AdsActivity declares no @Inject members. injectMembers must run before
 * BaseActivity.onCreate, because onCreate uses the injected screen and view model factory right
 * away.
 */
package com.zallario.fapi.wcpredictor.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.zallario.fapi.wcpredictor.util.Screen;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdsActivity_MembersInjector implements MembersInjector<AdsActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<Screen> screenProvider;

    /**
     * Stores the three providers without calling them, so nothing is resolved until injectMembers
     * runs.
     */
    public AdsActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Screen> screenProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.screenProvider = screenProvider;
    }

    public static MembersInjector<AdsActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Screen> screenProvider) {
        return new AdsActivity_MembersInjector(
                dispatchingAndroidInjectorProvider, viewModelFactoryProvider, screenProvider);
    }

    @Override
    public void injectMembers(AdsActivity instance) {
        // Delegates to the static writers of BaseActivity_MembersInjector so both injectors set
        // the fields the same way. Each get() is called once per injected instance, in the same
        // order as the base injector.
        BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
                instance, dispatchingAndroidInjectorProvider.get());
        BaseActivity_MembersInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
        BaseActivity_MembersInjector.injectScreen(instance, screenProvider.get());
    }
}
