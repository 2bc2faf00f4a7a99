/*
 * Declares that EmptyFragment, SingleMatchesFragment and SingleTableFragment each get an injector
 * subcomponent, reached through the fragment dispatcher of MainActivity's subcomponent.
 */
package com.zallario.fapi.wcpredictor.di;

import com.zallario.fapi.wcpredictor.ui.fragments.EmptyFragment;
import com.zallario.fapi.wcpredictor.ui.fragments.SingleMatchesFragment;
import com.zallario.fapi.wcpredictor.ui.fragments.SingleTableFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class FragmentBuildersModule {

    /**
     * The subcomponent for EmptyFragment injects no members.
     */
    @ContributesAndroidInjector
    abstract EmptyFragment contributeEmptyFragment();

    @ContributesAndroidInjector
    abstract SingleMatchesFragment contributeSingleMatchesFragment();

    @ContributesAndroidInjector
    abstract SingleTableFragment contributeSingleTableFragment();

}
