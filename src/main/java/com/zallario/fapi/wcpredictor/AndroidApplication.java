/*
 * Builds the Dagger component when the application starts and injects the application itself, so
 * activityInjector() can hand each activity the dispatching injector that the component filled in.
 */
package com.zallario.fapi.wcpredictor;

import android.app.Activity;
import android.app.Application;

import com.zallario.fapi.wcpredictor.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

/**
 * Builds the dependency graph at start and hands each activity its injector.
 */
public class AndroidApplication extends Application implements HasActivityInjector {
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, dispatchingAndroidInjector is null, and activityInjector() would
        // return null to any activity that asks.
        DaggerAppComponent.builder().application(this).build().inject(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }
}
