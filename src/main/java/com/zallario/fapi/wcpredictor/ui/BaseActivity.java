/*
 * Sets up every screen of the app. onCreate reads whether the device is a tablet and locks phones
 * to portrait. It then measures the screen and builds the config, FCM, analytics and global view
 * models from the injected factory, so the injected fields must already be set when it runs.
 * Remote "updateTime" and "noLogos" values are copied into static Config fields. Each global data
 * emission calls the onRefreshCall hook, and the FCM token is saved under the package name.
 * onScroll follows a list's first visible row and slides the subclass-supplied fab off screen or
 * back through hideFloatingButton.
 */
package com.zallario.fapi.wcpredictor.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zallario.fapi.wcpredictor.Config;
import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.ui.views.CustomFab;
import com.zallario.fapi.wcpredictor.util.Screen;
import com.zallario.fapi.wcpredictor.viewmodels.AnalyticsViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.ConfigViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.FCMViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.GlobalViewModel;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressLint("Registered")
public abstract class BaseActivity extends AppCompatActivity implements HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    @Inject
    protected ViewModelProvider.Factory viewModelFactory;
    @Inject
    protected Screen screen;
    protected CustomFab fab;
    private boolean floatingHidden;
    protected boolean isSplitView = false;
    private boolean scrollUpdated;
    private int prevPosition;
    private int prevTop;
    private final AccelerateDecelerateInterpolator floatingInterpolator = new AccelerateDecelerateInterpolator();
    protected AnalyticsViewModel analyticsViewModel;
    protected FCMViewModel fcmViewModel;
    protected ConfigViewModel configViewModel;
    protected GlobalViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag comes from a resource qualifier, and isSplitView() returns it, so subclasses
        // can switch layouts without checking sizes themselves.
        isSplitView = getResources().getBoolean(R.bool.isTablet);
        if (!isSplitView()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        screen.calculate(this, true);
        configViewModel = ViewModelProviders.of(this, viewModelFactory).get(ConfigViewModel.class);
        // Each emission overwrites the static value for the whole process, using
        // getValueFromConfig with the data and the current static value.
        configViewModel.getIntConfig("updateTime").observe(this, data -> Config.updateTime = Config.getValueFromConfig(data, Config.updateTime));
        configViewModel.getBooleanConfig("noLogos").observe(this, data -> Config.noLogos = Config.getValueFromConfig(data, Config.noLogos));
        fcmViewModel = ViewModelProviders.of(this, viewModelFactory).get(FCMViewModel.class);
        analyticsViewModel = ViewModelProviders.of(this, viewModelFactory).get(AnalyticsViewModel.class);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GlobalViewModel.class);
        observeGlobalViewModel();
        fcmViewModel.saveToken(getPackageName());
    }

    public boolean isSplitView() {
        return isSplitView;
    }

    public void logEvent(String name, Bundle params) {
        analyticsViewModel.logEvent(name, params);
    }

    public void setScreenName(String screenName, String classOverride) {
        analyticsViewModel.setScreenName(this, screenName, classOverride);
    }

    protected void observeGlobalViewModel() {
        // Observation is only set up when the view model exposes data, so a null getData() leaves
        // onRefreshCall uncalled.
        if (viewModel.getData() != null) {
            viewModel.getData().observe(this, data -> {
                onRefreshCall();
                Timber.i(getClass().getCanonicalName());
            });
        }
    }

    /**
     * Empty hook that subclasses override to reload after a global data change.
     */
    protected void onRefreshCall() {
    }

    public void setAppTitle(String title) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }
    }

    public CustomFab getFab() {
        return fab;
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    public ConfigViewModel getConfigViewModel() {
        return configViewModel;
    }

    public void onScroll(RecyclerView recyclerView, int dx, int dy) {
        // Without a fab assigned by a subclass, there is nothing to animate and no scroll state is
        // recorded.
        if (fab == null) {
            return;
        }
        // The cast requires every list passed here to use a LinearLayoutManager, or it throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        // An empty list reports NO_POSITION, which is treated as the first row.
        if (position == RecyclerView.NO_POSITION) {
            position = 0;
        }
        // While the fab is GONE, prevPosition and prevTop stop updating, so the first scroll after
        // it returns compares against older values.
        if (fab.getVisibility() != View.GONE) {
            int top;
            boolean changed;
            boolean show;
            View topView = recyclerView.getChildAt(0);
            if (topView != null) {
                top = topView.getTop();
            } else {
                top = 0;
            }
            // Within the same row, a top moving from 0 to -20 gives delta 20, marking a change
            // with show true. A 1 px jitter is ignored. Moving from row 3 to row 5 also gives show
            // true, and moving back gives false.
            if (prevPosition == position) {
                int delta = prevTop - top;
                changed = Math.abs(delta) > 1;
                show = top < prevTop;
            } else {
                changed = true;
                show = position > prevPosition;
            }
            // scrollUpdated is false on the first call, so that call only records a baseline and
            // never animates.
            if (changed && scrollUpdated) {
                // show is passed as the hide flag: true slides the button down and out, false
                // brings it back.
                hideFloatingButton(show);
            }
            prevPosition = position;
            prevTop = top;
            scrollUpdated = true;
        }
    }

    private void hideFloatingButton(boolean hide) {
        // Repeated requests for the current state return early, which avoids restarting the
        // animation on every scroll event.
        if (floatingHidden == hide || fab == null) {
            return;
        }
        CoordinatorLayout.LayoutParams lparams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        int marginBottom = lparams.bottomMargin;
        floatingHidden = hide;
        // With a bottom margin of 16 and a height of 56, the fab moves down 72 px, just past the
        // bottom edge. A target of 0 restores it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(fab, "translationY", floatingHidden ? marginBottom + fab.getHeight() : 0).setDuration(300L);
        animator.setInterpolator(floatingInterpolator);
        // The hidden button is made unclickable so taps cannot reach it while it is off screen.
        fab.setClickable(!hide);
        animator.start();
    }
}
