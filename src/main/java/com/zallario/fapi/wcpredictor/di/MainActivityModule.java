/*
 * Has Dagger generate a MainActivity injector subcomponent that includes FragmentBuildersModule,
 * so fragment injectors are reachable from it.
 */
package com.zallario.fapi.wcpredictor.di;

import com.zallario.fapi.wcpredictor.ui.MainActivity;

import dagger.android.ContributesAndroidInjector;

@SuppressWarnings("unused")
@dagger.Module
abstract class MainActivityModule {

    @SuppressWarnings("unused")
    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    abstract MainActivity contributeMainActivity();
}
