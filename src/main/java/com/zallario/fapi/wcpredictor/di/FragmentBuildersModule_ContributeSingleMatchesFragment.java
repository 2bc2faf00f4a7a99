/*
 * Registers a Dagger subcomponent that injects SingleMatchesFragment and adds its builder to the
 * fragment injector multibinding map. The entry is keyed by SingleMatchesFragment.class, and
 * dagger.android uses that key to pick this injector when the fragment is attached.
 */
package com.zallario.fapi.wcpredictor.di;

import android.support.v4.app.Fragment;

import com.zallario.fapi.wcpredictor.ui.fragments.SingleMatchesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@dagger.Module(subcomponents = FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSingleMatchesFragment {

    @Subcomponent
    public interface SingleMatchesFragmentSubcomponent extends AndroidInjector<SingleMatchesFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SingleMatchesFragment> {
        }
    }

    private FragmentBuildersModule_ContributeSingleMatchesFragment() {
    }

    /**
     * The IntoMap entry makes a build-time error if another binding uses the same
     * SingleMatchesFragment key.
     */
    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @FragmentKey(SingleMatchesFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            SingleMatchesFragmentSubcomponent.Builder builder);
}
