/*
 * Builds the application's object graph. initialize wires providers for the database and its DAOs,
 * the executors, the web service, the repositories and the view models, then gathers seven
 * view-model providers into the map behind one shared ViewModelFactory. inject(AndroidApplication)
 * gives the application a dispatcher that maps MainActivity to a new subcomponent builder. Each
 * MainActivity subcomponent injects its activity with a fragment dispatcher, the shared
 * ViewModelFactory, the shared Screen and a new NavigationController. The subcomponents for the
 * matches and table fragments give those fragments the same factory. A component is obtained only
 * through builder(), and build() requires an Application to have been set.
 */
package com.zallario.fapi.wcpredictor.di;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.zallario.fapi.wcpredictor.AndroidApplication;
import com.zallario.fapi.wcpredictor.AndroidApplication_MembersInjector;
import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.AppExecutors_Factory;
import com.zallario.fapi.wcpredictor.api.WebService;
import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.db.dao.AdDao;
import com.zallario.fapi.wcpredictor.db.dao.FixtureDao;
import com.zallario.fapi.wcpredictor.db.dao.IncrementDao;
import com.zallario.fapi.wcpredictor.db.dao.RoundDao;
import com.zallario.fapi.wcpredictor.db.dao.TableDao;
import com.zallario.fapi.wcpredictor.db.dao.TableRowDao;
import com.zallario.fapi.wcpredictor.db.dao.config.AppConfigDao;
import com.zallario.fapi.wcpredictor.db.dao.names.AdsNamesDao;
import com.zallario.fapi.wcpredictor.repository.DataRepo_Factory;
import com.zallario.fapi.wcpredictor.repository.GlobalIncrementsRepo;
import com.zallario.fapi.wcpredictor.repository.GlobalIncrementsRepo_Factory;
import com.zallario.fapi.wcpredictor.repository.IncrementRepo;
import com.zallario.fapi.wcpredictor.repository.IncrementRepo_Factory;
import com.zallario.fapi.wcpredictor.ui.BaseActivity_MembersInjector;
import com.zallario.fapi.wcpredictor.ui.MainActivity;
import com.zallario.fapi.wcpredictor.ui.MainActivity_MembersInjector;
import com.zallario.fapi.wcpredictor.ui.common.UiPresenter;
import com.zallario.fapi.wcpredictor.ui.common.UiPresenter_Factory;
import com.zallario.fapi.wcpredictor.ui.fragments.EmptyFragment;
import com.zallario.fapi.wcpredictor.ui.fragments.SingleMatchesFragment;
import com.zallario.fapi.wcpredictor.ui.fragments.SingleMatchesFragment_MembersInjector;
import com.zallario.fapi.wcpredictor.ui.fragments.SingleTableFragment;
import com.zallario.fapi.wcpredictor.ui.fragments.SingleTableFragment_MembersInjector;
import com.zallario.fapi.wcpredictor.ui.navigation.NavigationController;
import com.zallario.fapi.wcpredictor.ui.navigation.NavigationController_Factory;
import com.zallario.fapi.wcpredictor.ui.navigation.NavigationController_MembersInjector;
import com.zallario.fapi.wcpredictor.util.Screen;
import com.zallario.fapi.wcpredictor.util.Screen_Factory;
import com.zallario.fapi.wcpredictor.viewmodels.AnalyticsViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.AnalyticsViewModel_Factory;
import com.zallario.fapi.wcpredictor.viewmodels.ConfigViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.ConfigViewModel_Factory;
import com.zallario.fapi.wcpredictor.viewmodels.FCMViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.FCMViewModel_Factory;
import com.zallario.fapi.wcpredictor.viewmodels.GlobalViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.GlobalViewModel_Factory;
import com.zallario.fapi.wcpredictor.viewmodels.MainActivityViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.MainActivityViewModel_Factory;
import com.zallario.fapi.wcpredictor.viewmodels.MatchesViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.MatchesViewModel_Factory;
import com.zallario.fapi.wcpredictor.viewmodels.TablesViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.TablesViewModel_Factory;
import com.zallario.fapi.wcpredictor.viewmodels.ViewModelFactory;
import com.zallario.fapi.wcpredictor.viewmodels.ViewModelFactory_Factory;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * initialize assigns each provider field once. Fields wrapped with DoubleCheck.provider create
 * their object on the first get() and return that same object afterwards. The four fields typed as
 * *_Factory are not wrapped, so they build a new instance on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns a new MainActivitySubcomponentBuilder on each get(), so every MainActivity injection
   * starts a subcomponent of its own.
   */
  private Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppDatabase> provideDbProvider;

  private Provider<IncrementDao> provideIncrementDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<WebService> provideWebServiceProvider;

  private Provider<GlobalIncrementsRepo> globalIncrementsRepoProvider;

  /**
   * Its only consumer here is incrementRepoProvider. Like the other repositories it is cached, so
   * a single instance is shared.
   */
  private Provider dataRepoProvider;

  private Provider<AppConfigDao> provideAppConfigDaoProvider;

  private Provider<AdDao> provideAdDaoProvider;

  private Provider<AdsNamesDao> provideAdsNamesDaoProvider;

  /**
   * One cached Integer, shared by incrementRepoProvider and globalViewModelProvider.
   */
  private Provider<Integer> provideAppIdProvider;

  private Provider<IncrementRepo> incrementRepoProvider;

  /**
   * This provider is not wrapped in DoubleCheck, so each lookup through the view-model map yields
   * a new GlobalViewModel.
   */
  private GlobalViewModel_Factory globalViewModelProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * ConfigViewModel, AnalyticsViewModel and FCMViewModel are cached with DoubleCheck. Every
   * request for them through the map therefore returns one instance per class for the whole life
   * of the component.
   */
  private Provider<ConfigViewModel> configViewModelProvider;

  private Provider<FirebaseAnalytics> provideAnalyticsProvider;

  private Provider<AnalyticsViewModel> analyticsViewModelProvider;

  private Provider<Screen> screenProvider;

  private Provider<FCMViewModel> fCMViewModelProvider;

  private Provider<RoundDao> provideRoundDaoProvider;

  private Provider<FixtureDao> provideFixtureDaoProvider;

  private Provider<TableRowDao> provideTableRowDaoProvider;

  /**
   * Uncached like globalViewModelProvider, so each get() builds a new MainActivityViewModel.
   */
  private MainActivityViewModel_Factory mainActivityViewModelProvider;

  private Provider<TableDao> provideTableDaoProvider;

  private TablesViewModel_Factory tablesViewModelProvider;

  private MatchesViewModel_Factory matchesViewModelProvider;

  /**
   * Keyed by view-model class and built once in initialize with seven entries. The values are the
   * providers themselves, so whether an entry is shared or rebuilt on each request depends on that
   * entry's provider.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * All wiring happens here, when the component is built. Objects behind DoubleCheck providers are
   * still not created until something first asks for them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Because the constructor is private, this is the only way to obtain a component. Call
   * application(...) before build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A single-entry map that binds MainActivity to its subcomponent-builder provider. Java generics
   * are invariant, so the builder provider is cast through the raw Provider type to fit the map's
   * value type.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return Collections
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
  }

  /**
   * Builds a new dispatcher from that map on every call. The dispatcher looks up the class of the
   * activity being injected, and only MainActivity has an entry here.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * The order of assignments matters. Each create() call receives the provider fields as they are
   * at that moment, so a provider must be assigned before any line that passes it on. For example,
   * provideDbProvider is set before the eight DAO providers that read it; moving one of those DAO
   * lines above it would hand them a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    // Wraps the Application given to the builder, and every get() returns that same object. It
    // feeds the database, web service, shared preferences and analytics providers, and the Main,
    // Tables and Matches view models.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Cached, so the whole component shares one AppDatabase. Each DAO provider below obtains its
    // DAO from that database.
    this.provideDbProvider =
        DoubleCheck.provider(AppModule_ProvideDbFactory.create(builder.appModule, applicationProvider));
    this.provideIncrementDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideIncrementDaoFactory.create(builder.appModule, provideDbProvider));
    // One cached AppExecutors serves both repositories and the Global, MainActivity and Matches
    // view models.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideWebServiceProvider =
        DoubleCheck.provider(AppModule_ProvideWebServiceFactory.create(builder.appModule, applicationProvider));
    // This repository and dataRepoProvider receive the same three cached dependencies, so they
    // share one executor set, one web service and one IncrementDao.
    this.globalIncrementsRepoProvider =
        DoubleCheck.provider(
            GlobalIncrementsRepo_Factory.create(
                appExecutorsProvider, provideWebServiceProvider, provideIncrementDaoProvider));
    this.dataRepoProvider =
        DoubleCheck.provider(
            DataRepo_Factory.create(
                appExecutorsProvider, provideWebServiceProvider, provideIncrementDaoProvider));
    this.provideAppConfigDaoProvider =
        DoubleCheck.provider(AppModule_ProvideAppConfigDaoFactory.create(builder.appModule, provideDbProvider));
    this.provideAdDaoProvider =
        DoubleCheck.provider(AppModule_ProvideAdDaoFactory.create(builder.appModule, provideDbProvider));
    this.provideAdsNamesDaoProvider =
        DoubleCheck.provider(AppModule_ProvideAdsNamesDaoFactory.create(builder.appModule, provideDbProvider));
    this.provideAppIdProvider = DoubleCheck.provider(AppModule_ProvideAppIdFactory.create(builder.appModule));
    // Depends on dataRepoProvider, three DAO providers and the app id, so all five must be
    // assigned above this line.
    this.incrementRepoProvider =
        DoubleCheck.provider(
            IncrementRepo_Factory.create(
                dataRepoProvider,
                provideAppConfigDaoProvider,
                provideAdDaoProvider,
                provideAdsNamesDaoProvider,
                provideAppIdProvider));
    // Left uncached: each get() builds a new GlobalViewModel, although every dependency passed to
    // it is a cached, shared object.
    this.globalViewModelProvider =
        GlobalViewModel_Factory.create(
            provideIncrementDaoProvider,
            appExecutorsProvider,
            globalIncrementsRepoProvider,
            incrementRepoProvider,
            provideAppIdProvider);
    // One cached SharedPreferences is shared by ConfigViewModel and FCMViewModel.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, applicationProvider));
    this.configViewModelProvider =
        DoubleCheck.provider(
            ConfigViewModel_Factory.create(provideAppConfigDaoProvider, provideSharedPreferencesProvider));
    this.provideAnalyticsProvider =
        DoubleCheck.provider(
            AppModule_ProvideAnalyticsFactory.create(builder.appModule, applicationProvider));
    this.analyticsViewModelProvider =
        DoubleCheck.provider(AnalyticsViewModel_Factory.create(provideAnalyticsProvider));
    // A single Screen is shared by FCMViewModel and by every injected MainActivity.
    this.screenProvider = DoubleCheck.provider(Screen_Factory.create());
    this.fCMViewModelProvider =
        DoubleCheck.provider(
            FCMViewModel_Factory.create(
                provideWebServiceProvider, screenProvider, provideSharedPreferencesProvider));
    this.provideRoundDaoProvider =
        DoubleCheck.provider(AppModule_ProvideRoundDaoFactory.create(builder.appModule, provideDbProvider));
    this.provideFixtureDaoProvider =
        DoubleCheck.provider(AppModule_ProvideFixtureDaoFactory.create(builder.appModule, provideDbProvider));
    this.provideTableRowDaoProvider =
        DoubleCheck.provider(AppModule_ProvideTableRowDaoFactory.create(builder.appModule, provideDbProvider));
    // Uncached, so each request builds a new MainActivityViewModel. It reuses the shared AdDao,
    // RoundDao, FixtureDao and TableRowDao.
    this.mainActivityViewModelProvider =
        MainActivityViewModel_Factory.create(
            applicationProvider,
            appExecutorsProvider,
            provideAdDaoProvider,
            provideRoundDaoProvider,
            provideFixtureDaoProvider,
            provideTableRowDaoProvider);
    this.provideTableDaoProvider =
        DoubleCheck.provider(AppModule_ProvideTableDaoFactory.create(builder.appModule, provideDbProvider));
    // TablesViewModel and MatchesViewModel are also uncached, so each request builds a new
    // instance over the shared DAOs.
    this.tablesViewModelProvider =
        TablesViewModel_Factory.create(applicationProvider, provideTableDaoProvider);
    this.matchesViewModelProvider =
        MatchesViewModel_Factory.create(
            applicationProvider,
            appExecutorsProvider,
            provideFixtureDaoProvider,
            provideTableRowDaoProvider);
    // The builder is sized for seven entries, one for each put call. Each provider is cast to raw
    // Provider because its declared type does not match Provider<ViewModel> under invariant
    // generics.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7)
            .put(GlobalViewModel.class, (Provider) globalViewModelProvider)
            .put(ConfigViewModel.class, (Provider) configViewModelProvider)
            .put(AnalyticsViewModel.class, (Provider) analyticsViewModelProvider)
            .put(FCMViewModel.class, (Provider) fCMViewModelProvider)
            .put(MainActivityViewModel.class, (Provider) mainActivityViewModelProvider)
            .put(TablesViewModel.class, (Provider) tablesViewModelProvider)
            .put(MatchesViewModel.class, (Provider) matchesViewModelProvider)
            .build();
    // It receives the map provider rather than a finished map. The factory itself is cached, so
    // MainActivity, SingleMatchesFragment and SingleTableFragment all receive the same
    // ViewModelFactory instance.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(AndroidApplication androidApplication) {
    injectAndroidApplication(androidApplication);
  }

  /**
   * Sets the application's activity dispatcher and nothing else, then returns the same instance it
   * was given.
   */
  private AndroidApplication injectAndroidApplication(AndroidApplication instance) {
    AndroidApplication_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * seedInstance must be called with a non-null MainActivity before build(). A null argument fails
   * at once in Preconditions.checkNotNull, and skipping the call makes build() throw
   * IllegalStateException.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Serves one MainActivity, which it keeps as seedInstance, and reuses the outer component's
   * cached providers. The view-model factory and Screen are therefore shared across activities,
   * while presenters and navigation controllers are created on each call.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent.Builder>
        emptyFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent.Builder>
        singleMatchesFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent.Builder>
        singleTableFragmentSubcomponentBuilderProvider;

    private MainActivity seedInstance;

    @SuppressWarnings("unchecked")
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Three entries, one per fragment type. Like the activity map, it is rebuilt on every call and
     * casts its providers to raw Provider to fit the value type.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
              .put(EmptyFragment.class, (Provider) emptyFragmentSubcomponentBuilderProvider)
              .put(
                  SingleMatchesFragment.class,
                  (Provider) singleMatchesFragmentSubcomponentBuilderProvider)
              .put(
                  SingleTableFragment.class, (Provider) singleTableFragmentSubcomponentBuilderProvider)
              .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Creates a new UiPresenter for the seed activity on every call; it is not cached.
     */
    private UiPresenter getUiPresenter() {
      return UiPresenter_Factory.newUiPresenter(seedInstance);
    }

    /**
     * Creates a NavigationController for the seed activity and then injects a new UiPresenter into
     * it, so each controller has a presenter of its own.
     */
    private NavigationController getNavigationController() {
      return injectNavigationController(
          NavigationController_Factory.newNavigationController(seedInstance));
    }

    /**
     * Copying builder.seedInstance here is what lets getUiPresenter and getNavigationController
     * reach the activity later. Each fragment builder provider returns a new builder on every
     * get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.emptyFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent.Builder
                get() {
              return new EmptyFragmentSubcomponentBuilder();
            }
          };
      this.singleMatchesFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent.Builder
                get() {
              return new SingleMatchesFragmentSubcomponentBuilder();
            }
          };
      this.singleTableFragmentSubcomponentBuilderProvider =
          new Provider<FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent.Builder
                get() {
              return new SingleTableFragmentSubcomponentBuilder();
            }
          };
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private NavigationController injectNavigationController(
        NavigationController instance) {
      NavigationController_MembersInjector.injectPresenter(instance, getUiPresenter());
      return instance;
    }

    /**
     * Sets four members in this order: the fragment dispatcher, the shared ViewModelFactory, the
     * shared Screen, and then a newly built NavigationController whose presenter is already
     * injected.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectScreen(instance, screenProvider.get());
      MainActivity_MembersInjector.injectNavigationController(instance, getNavigationController());
      return instance;
    }

    /**
     * Same contract as the activity builder: build() throws IllegalStateException until
     * seedInstance has received a non-null EmptyFragment.
     */
    private final class EmptyFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent.Builder {
      private EmptyFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EmptyFragment.class.getCanonicalName() + " must be set");
        }
        return new EmptyFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EmptyFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * inject has an empty body, so an EmptyFragment receives no members from this component.
     */
    private final class EmptyFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent {
      @SuppressWarnings("unused")
      private EmptyFragmentSubcomponentImpl(EmptyFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EmptyFragment fragment) {}
    }

    /**
     * build() throws IllegalStateException until seedInstance has received a non-null
     * SingleMatchesFragment, and a null argument fails in Preconditions.checkNotNull.
     */
    private final class SingleMatchesFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent.Builder {
      private SingleMatchesFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SingleMatchesFragment.class.getCanonicalName() + " must be set");
        }
        return new SingleMatchesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SingleMatchesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class SingleMatchesFragmentSubcomponentImpl
        implements
            FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent {
      @SuppressWarnings("unused")
      private SingleMatchesFragmentSubcomponentImpl(SingleMatchesFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SingleMatchesFragment fragment) {
        injectSingleMatchesFragment(fragment);
      }

      /**
       * Injects only the ViewModelFactory, the same cached instance that MainActivity receives.
       */
      private SingleMatchesFragment injectSingleMatchesFragment(SingleMatchesFragment instance) {
        SingleMatchesFragment_MembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same contract as the other builders: build() refuses to run until a non-null
     * SingleTableFragment has been seeded.
     */
    private final class SingleTableFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent.Builder {
      private SingleTableFragment seedInstance;

      @Override
      public FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SingleTableFragment.class.getCanonicalName() + " must be set");
        }
        return new SingleTableFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SingleTableFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class SingleTableFragmentSubcomponentImpl
        implements
            FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent {
      @SuppressWarnings("unused")
      private SingleTableFragmentSubcomponentImpl(SingleTableFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SingleTableFragment fragment) {
        injectSingleTableFragment(fragment);
      }

      /**
       * Injects only the shared ViewModelFactory, just as the matches fragment does.
       */
      private SingleTableFragment injectSingleTableFragment(SingleTableFragment instance) {
        SingleTableFragment_MembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * build() supplies a new AppModule when none was set but requires an Application. Passing null
   * to application(...) fails at that call through Preconditions.checkNotNull rather than later in
   * build().
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    private Builder() {}

    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
