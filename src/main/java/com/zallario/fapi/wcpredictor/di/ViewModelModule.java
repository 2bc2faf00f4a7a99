/*
 * Contributes each ViewModel implementation to a single Dagger multibound map, keyed by its own
 * class through ViewModelKey. It also binds ViewModelFactory as the app's
 * ViewModelProvider.Factory. Dagger builds the map at compile time from these declarations, and
 * each concrete ViewModel is created through its injectable constructor.
 */
package com.zallario.fapi.wcpredictor.di;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.zallario.fapi.wcpredictor.viewmodels.AnalyticsViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.ConfigViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.FCMViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.GlobalViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.MainActivityViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.MatchesViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.TablesViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.ViewModelFactory;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@dagger.Module
abstract class ViewModelModule {

    /**
     * Each IntoMap method returns the base ViewModel type so that its entry lands in the shared
     * map. Two methods with the same key would cause a duplicate-key build error, and a concrete
     * class without an injectable constructor would fail the build.
     */
    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @ViewModelKey(AnalyticsViewModel.class)
    abstract ViewModel bindAnalyticsViewModel(AnalyticsViewModel analyticsViewModel);

    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @ViewModelKey(ConfigViewModel.class)
    abstract ViewModel bindConfigViewModel(ConfigViewModel configViewModel);

    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @ViewModelKey(FCMViewModel.class)
    abstract ViewModel bindFCMViewModel(FCMViewModel fcmViewModel);

    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @ViewModelKey(GlobalViewModel.class)
    abstract ViewModel bindGlobalViewModel(GlobalViewModel globalViewModel);

    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @ViewModelKey(MainActivityViewModel.class)
    abstract ViewModel bindMainActivityViewModel(MainActivityViewModel mainActivityViewModel);

    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @ViewModelKey(MatchesViewModel.class)
    abstract ViewModel bindMatchesViewModel(MatchesViewModel matchesViewModel);

    /**
     * The key class and the parameter type must match, or the map would return a different
     * ViewModel than the one requested.
     */
    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @ViewModelKey(TablesViewModel.class)
    abstract ViewModel bindTablesViewModel(TablesViewModel tablesViewModel);

    /**
     * This is not IntoMap: it is the single binding for ViewModelProvider.Factory, so any code
     * that asks for the factory interface receives ViewModelFactory.
     */
    @SuppressWarnings("unused")
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);
}
