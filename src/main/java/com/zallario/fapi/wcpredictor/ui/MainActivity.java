/*
 * Main screen. After Dagger injection it wires the fab, the round tabs and swipe gestures to the
 * NavigationController and the view models. Rounds arrive through LiveData and become tabs only
 * once, and selecting a tab both navigates and marks that round as current. The options menu is
 * rebuilt whenever the menu ads change, and back presses go to the navigation controller first.
 */
package com.zallario.fapi.wcpredictor.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuItem;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.ui.navigation.NavigationController;
import com.zallario.fapi.wcpredictor.ui.views.CustomTabLayout;
import com.zallario.fapi.wcpredictor.ui.views.SwipeFrameLayout;
import com.zallario.fapi.wcpredictor.viewmodels.ConfigViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.MainActivityViewModel;
import com.zallario.fapi.wcpredictor.vo.model.Round;
import com.zallario.fapi.wcpredictor.vo.model.ui.AdUI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * The one screen: round tabs over the matches (or the group tables), the ads banner and the
 * button that switches between matches and tables.
 */
public class MainActivity extends AdsActivity {
    /**
     * Menu group id for ad entries; within this group each item id is an index into menuAds.
     */
    private static final int MENU_ADS = 1;

    @Inject
    NavigationController navigationController;
    private MainActivityViewModel mainActivityViewModel;
    private CustomTabLayout tabLayout;
    /**
     * Stays empty until the first non-empty rounds list arrives; tab positions index into it.
     */
    private List<Round> rounds = new ArrayList<>();
    private List<AdUI> menuAds = new ArrayList<>();
    private String shareMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so navigationController is already set when the
        // base class runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadAd();
        fab = findViewById(R.id.fab);
        // The fab flips between two states: matches goes to table, and any other state goes back
        // to matches.
        fab.setOnClickListener(v -> configViewModel.setCurrentState(
                configViewModel.getCurrentStateValue() == ConfigViewModel.STATE_MATCHES
                        ? ConfigViewModel.STATE_TABLE : ConfigViewModel.STATE_MATCHES));
        tabLayout = findViewById(R.id.tabs);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab's position equals the round's index, because tabs are added in list order.
                Round round = rounds.get(tab.getPosition());
                navigationController.onTabSelected(round);
                // Runs on every selection, including the initial select() once the tabs are built.
                mainActivityViewModel.setNewCurrentRound(round.id);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        ((SwipeFrameLayout) findViewById(R.id.swipeLayout)).setSwipeCallback(isLeft -> {
            // Swiping left moves to the next tab and swiping right to the previous one; past
            // either end getTabAt returns null and nothing happens.
            TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition() + (isLeft ? 1 : -1));
            if (navigationController.isSingleMatchesView() && tab != null) {
                tab.select();
            }
        });
        mainActivityViewModel = ViewModelProviders.of(this, viewModelFactory).get(MainActivityViewModel.class);
        // The loading screen stays until the rounds are read; then the tabs are built once and
        // navigation starts.
        navigationController.navigateToEmpty();
        mainActivityViewModel.getRounds().observe(this, data -> {
            // Null or empty data is ignored, and so is any emission once tabs exist, so later
            // changes to rounds, such as the current flag set on selection, do not add duplicate
            // tabs.
            if (data == null || data.isEmpty() || !rounds.isEmpty()) {
                return;
            }
            rounds = data;
            int current = 0;
            for (Round round : rounds) {
                // Passing false means adding a tab does not select it, so the listener fires only
                // for the tab chosen below.
                tabLayout.addTab(tabLayout.newTab().setText(round.getRoundName(this)), false);
                // If several rounds are flagged as current, the last one wins; if none is flagged,
                // current stays 0 and the first tab is chosen.
                if (round.isCurrent) {
                    current = tabLayout.getTabCount() - 1;
                }
            }
            // Called before the tab is selected, so it comes before the first
            // navigationController.onTabSelected call.
            navigationController.initLiveData();
            tabLayout.getTabAt(current).select();
        });
        mainActivityViewModel.getMenuAds(getPackageManager()).observe(this, ads -> {
            // A null list becomes an empty one, so onCreateOptionsMenu can always iterate it.
            menuAds = ads != null ? ads : new ArrayList<>();
            invalidateOptionsMenu();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        for (int i = 0; i < menuAds.size(); i++) {
            menu.add(MENU_ADS, i, Menu.NONE, menuAds.get(i).getName());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getGroupId() == MENU_ADS) {
            // The item id is the index into menuAds; for example, the second ad entry has id 1.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + menuAds.get(item.getItemId()).ad.adPackage)));
        } else if (item.getItemId() == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        } else if (item.getItemId() == R.id.action_reset) {
            mainActivityViewModel.resetApplicationData();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // A result of 1 from the navigation controller switches back to the matches view instead
        // of leaving; any other value falls back to the default back behaviour.
        if (navigationController.onBackPressed() == 1) {
            configViewModel.setCurrentState(ConfigViewModel.STATE_MATCHES);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The text of the share intent, which stays null until this is called.
     */
    public void setShareMessage(String message) {
        shareMessage = message;
    }

    /**
     * Shows or hides the round tabs.
     */
    public void onOpenMatchFragmentChangeVisibility(int visibility) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        tabLayout.setVisibility(visibility);
    }

    @Override
    public void onAdIsVisible() {
    }

    @Override
    public void onAdIsHided() {
    }
}
