package com.zallario.fapi.wcpredictor.di;

import android.app.Activity;

import com.zallario.fapi.wcpredictor.ui.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the MainActivity injector subcomponent with Dagger; its fragments' injectors come from
 * FragmentBuildersModule. The class holds only abstract bindings and has a private constructor, so
 * it is never instantiated.
 */
@SuppressWarnings("unused")
@dagger.Module(subcomponents = MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class MainActivityModule_ContributeMainActivity {

    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }

    private MainActivityModule_ContributeMainActivity() {
    }

    /**
     * Keys the builder by activity class. A second binding with the same key fails the graph.
     */
    @SuppressWarnings("unused")
    @Binds
    @IntoMap
    @ActivityKey(MainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            MainActivitySubcomponent.Builder builder);
}
