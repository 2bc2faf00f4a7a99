/*
 * Dagger module that supplies app-wide singletons: a Retrofit WebService, Firebase Analytics,
 * default SharedPreferences, the Room database, the DAOs taken from it, and a named integer app
 * id. Every provider that takes Application gets the instance bound in the component builder. All
 * DAO providers take the one AppDatabase, so the DAOs share a single database. It also includes
 * ViewModelModule's bindings.
 */
package com.zallario.fapi.wcpredictor.di;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.api.WebService;
import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.db.dao.AdDao;
import com.zallario.fapi.wcpredictor.db.dao.CommandDao;
import com.zallario.fapi.wcpredictor.db.dao.FixtureDao;
import com.zallario.fapi.wcpredictor.db.dao.GroupDao;
import com.zallario.fapi.wcpredictor.db.dao.IncrementDao;
import com.zallario.fapi.wcpredictor.db.dao.RoundDao;
import com.zallario.fapi.wcpredictor.db.dao.TableDao;
import com.zallario.fapi.wcpredictor.db.dao.TableRowDao;
import com.zallario.fapi.wcpredictor.db.dao.config.AppConfigDao;
import com.zallario.fapi.wcpredictor.db.dao.names.AdsNamesDao;
import com.zallario.fapi.wcpredictor.util.LiveDataCallAdapterFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module(
        includes = {
                ViewModelModule.class
        }
)
class AppModule {

    @Singleton
    @Provides
    WebService provideWebService(Application application) {
        // With zero idle connections kept and a one-nanosecond keep-alive, connections are in
        // effect not reused between requests.
        ConnectionPool pool = new ConnectionPool(0, 1, TimeUnit.NANOSECONDS);
        // Reads and connects each give up after 5 seconds. retryOnConnectionFailure lets OkHttp
        // retry after some connection failures.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .connectionPool(pool)
                .retryOnConnectionFailure(true);
        OkHttpClient client = builder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(application.getResources().getString(R.string.api_domain))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
        return retrofit.create(WebService.class);
    }

    @Singleton
    @Provides
    FirebaseAnalytics provideAnalytics(Application application) {
        // The application context is passed so the instance is not tied to any shorter-lived
        // context.
        return FirebaseAnalytics.getInstance(application.getApplicationContext());
    }

    @Singleton
    @Provides
    SharedPreferences provideSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
    }

    @Singleton
    @Provides
    AppDatabase provideDb(Application app) {
        // The database is stored in the file app_database.db. Upgrades from version 1 go through
        // AppDatabase.MIGRATION_1_2, and onCreateCallback is registered for Room's database
        // lifecycle callbacks.
        return Room.databaseBuilder(app, AppDatabase.class, "app_database.db")
                .addMigrations(AppDatabase.MIGRATION_1_2)
                .addCallback(AppDatabase.onCreateCallback)
                .build();
    }


    // Each DAO is taken from the singleton AppDatabase and is itself scoped as a singleton.
    @Singleton @Provides IncrementDao provideIncrementDao(AppDatabase db) { return db.getIncrementDao(); }
    @Singleton @Provides AppConfigDao provideAppConfigDao(AppDatabase db) { return db.getAppConfigDao(); }

    @Singleton @Provides GroupDao provideGroupDao(AppDatabase db) { return db.getGroupDao(); }
    @Singleton @Provides RoundDao provideRoundDao(AppDatabase db) { return db.getRoundDao(); }
    @Singleton @Provides FixtureDao provideFixtureDao(AppDatabase db) { return db.getFixtureDao(); }

    @Singleton @Provides TableDao provideTableDao(AppDatabase db) { return db.getTableDao(); }
    @Singleton @Provides TableRowDao provideTableRowDao(AppDatabase db) { return db.getTableRowDao(); }

    @Singleton @Provides CommandDao provideCommandDao(AppDatabase db) { return db.getCommandDao(); }

    @Singleton @Provides AdDao provideAdDao(AppDatabase db) { return db.getAdDao(); }
    @Singleton @Provides AdsNamesDao provideAdsNamesDao(AppDatabase db) { return db.getAdsNamesDao(); }

    @Singleton
    @Provides
    @Named("app_id")
    int provideAppId() {
        // This fixed value is injected wherever an int qualified with @Named("app_id") is
        // requested.
        return 36;
    }

}
