/*
 * Registers a Dagger subcomponent that injects SingleTableFragment. Its builder is placed in the
 * fragment injector map under SingleTableFragment.class, which is how dagger.android finds the
 * right injector for that fragment.
 */
package com.zallario.fapi.wcpredictor.di;

import android.support.v4.app.Fragment;

import com.zallario.fapi.wcpredictor.ui.fragments.SingleTableFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@dagger.Module(subcomponents = FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSingleTableFragment {

    @Subcomponent
    public interface SingleTableFragmentSubcomponent extends AndroidInjector<SingleTableFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SingleTableFragment> {
        }
    }

    private FragmentBuildersModule_ContributeSingleTableFragment() {
    }

    /**
     * The subcomponent builder acts as the AndroidInjector factory, so each injected fragment
     * instance gets its own subcomponent.
     */
    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @FragmentKey(SingleTableFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            SingleTableFragmentSubcomponent.Builder builder);
}
