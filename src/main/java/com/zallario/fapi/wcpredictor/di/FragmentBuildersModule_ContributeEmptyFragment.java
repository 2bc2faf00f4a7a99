/*
 * Registers a Dagger subcomponent that injects EmptyFragment. Its builder goes into the fragment
 * injector map under the key EmptyFragment.class, so dagger.android can find the matching injector
 * when that fragment asks to be injected.
 */
package com.zallario.fapi.wcpredictor.di;

import android.support.v4.app.Fragment;

import com.zallario.fapi.wcpredictor.ui.fragments.EmptyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@dagger.Module(subcomponents = FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeEmptyFragment {

    @Subcomponent
    public interface EmptyFragmentSubcomponent extends AndroidInjector<EmptyFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EmptyFragment> {
        }
    }

    /**
     * The private constructor blocks instances, because the module holds only abstract binding
     * declarations.
     */
    private FragmentBuildersModule_ContributeEmptyFragment() {
    }

    /**
     * Binding the subcomponent builder as the factory means each injection creates a new
     * subcomponent for that fragment instance.
     */
    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @FragmentKey(EmptyFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            EmptyFragmentSubcomponent.Builder builder);
}
