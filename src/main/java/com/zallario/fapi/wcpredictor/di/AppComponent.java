/*
 * Root Dagger component with singleton scope, built from the Android injection modules plus the
 * app's own modules. Its builder needs the Application bound before build, and inject fills the
 * injected fields of AndroidApplication.
 */
package com.zallario.fapi.wcpredictor.di;

import android.app.Application;

import com.zallario.fapi.wcpredictor.AndroidApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AndroidInjectionModule.class,
                AppModule.class,
                MainActivityModule.class,
                AndroidSupportInjectionModule.class
        }
)
public interface AppComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        AppComponent.Builder application(Application application);

        AppComponent build();
    }

    void inject(AndroidApplication app);
}
