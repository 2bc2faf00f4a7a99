/*
 * Supplies a WebService by passing the Android Application, fetched from appProvider on each get,
 * to AppModule.provideWebService, and throws if that yields null.
 */
package com.zallario.fapi.wcpredictor.di;

import android.app.Application;

import com.zallario.fapi.wcpredictor.api.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWebServiceFactory implements Factory<WebService> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideWebServiceFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Nothing is memoized here, so each call reruns provideWebService with the Application that
   * appProvider currently returns.
   */
  @Override
  public WebService get() {
    return Preconditions.checkNotNull(
        module.provideWebService(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideWebServiceFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideWebServiceFactory(module, appProvider);
  }

  /**
   * Serves callers that already hold the module and Application; a null service still triggers the
   * checkNotNull exception.
   */
  public static WebService proxyProvideWebService(AppModule instance, Application app) {
    return Preconditions.checkNotNull(
        instance.provideWebService(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
