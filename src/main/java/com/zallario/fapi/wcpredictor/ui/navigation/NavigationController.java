/*
 * Keeps the activity's fragment containers in step with the config view model's current state.
 * initLiveData subscribes to that state, and each non-null value runs checkNavigation, which picks
 * the tablet or phone path from isSplitView. Fragments are created once per type, cached in a
 * SparseArray, and afterwards hidden and shown rather than replaced. The current-type fields
 * record what each container shows; they drive both the skip checks and which fragments
 * hideFragments spares.
 */
package com.zallario.fapi.wcpredictor.ui.navigation;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.ui.MainActivity;
import com.zallario.fapi.wcpredictor.ui.common.UiPresenter;
import com.zallario.fapi.wcpredictor.ui.fragments.EmptyFragment;
import com.zallario.fapi.wcpredictor.ui.fragments.FragmentWithType;
import com.zallario.fapi.wcpredictor.ui.fragments.SingleMatchesFragment;
import com.zallario.fapi.wcpredictor.ui.fragments.SingleTableFragment;
import com.zallario.fapi.wcpredictor.viewmodels.ConfigViewModel;
import com.zallario.fapi.wcpredictor.vo.model.Round;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Drives which fragments occupy the left and right containers. On a split view the matches list
 * sits left and the table right; otherwise one screen at a time is chosen from the config state.
 */
public class NavigationController {

    private final MainActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerIdLeft;
    private final int containerIdRight;
    /**
     * Type shown in the left container, written together with currentFragmentLeft; the phone path
     * and onBackPressed compare against it, and it starts at 0 before any navigation.
     */
    private int currentFragment;
    private int currentFragmentLeft;
    private int currentFragmentRight;

    /**
     * Cache of created fragments keyed 0, 1, 2 by getNextKey; entries are only ever added, and a
     * type is created only when missing, so each type appears at most once.
     */
    private SparseArray<FragmentWithType> fragments;

    /**
     * Field-injected after the constructor has run, so it is still null inside the constructor and
     * may be used only from initLiveData onward.
     */
    @Inject
    UiPresenter presenter;

    @Inject
    NavigationController(MainActivity activity){
        this.activity = activity;
        containerIdLeft = R.id.fragmentContainer;
        containerIdRight = R.id.fragmentContainerRight;
        fragmentManager = activity.getSupportFragmentManager();
        fragments = new SparseArray<>();
        currentFragment = 0;
    }

    /**
     * Call only after injection. The observer is bound to the activity's lifecycle; null states
     * are skipped, and every other emission, including a repeat of the same state, re-runs
     * checkNavigation.
     */
    public void initLiveData() {
        presenter.initLiveData();
        activity.getConfigViewModel().getCurrentState().observe(activity, currentState -> {
            if(currentState != null){
                checkNavigation();
            }
        });
    }

    /**
     * True only while the left container shows the matches.
     */
    public boolean isSingleMatchesView(){
        return currentFragmentLeft == FragmentWithType.SINGLE_WEEK_MATCHES;
    }

    public void onTabSelected(Round round) {
        activity.getConfigViewModel().setCurrentRound(round);
    }

    /**
     * Goes through the cache, so repeated calls reuse one EmptyFragment; on the left, every
     * visible fragment is hidden except one whose type the right container shows.
     */
    public void navigateToEmpty() {
        navigateTo(getFragmentWithType(FragmentWithType.EMPTY_FRAGMENT), containerIdLeft);
    }

    /**
     * Returns the cached fragment of this type, or creates and caches one for the empty, table and
     * matches types. Any other type returns null.
     */
    private FragmentWithType getFragmentWithType(int fragmentType) {
        FragmentWithType resFragment = null;
        // The scan is linear by type because keys follow creation order, not fragment types.
        for(int i = 0; i < fragments.size(); i++){
            int key = fragments.keyAt(i);
            FragmentWithType currentFragment = fragments.get(key);
            if (currentFragment != null && fragmentType == currentFragment.getType()){
                resFragment = currentFragment;
                break;
            }
        }
        if(resFragment == null){
            // A new fragment is only cached here; it reaches the FragmentManager only in
            // navigateTo.
            switch (fragmentType){
                case FragmentWithType.EMPTY_FRAGMENT:
                    resFragment = new EmptyFragment();
                    fragments.put(getNextKey(), resFragment);
                    break;
                case FragmentWithType.SINGLE_TABLE:
                    resFragment = new SingleTableFragment();
                    fragments.put(getNextKey(), resFragment);
                    break;
                case FragmentWithType.SINGLE_WEEK_MATCHES:
                    resFragment = new SingleMatchesFragment();
                    fragments.put(getNextKey(), resFragment);
                    break;
            }
        }
        return resFragment;
    }

    /**
     * Returns the current size, so keys run 0, 1, 2 in creation order, and since nothing is
     * removed the key is always free; for example, with empty and matches cached, the table gets
     * key 2.
     */
    private int getNextKey(){
        return fragments.size() > 0? fragments.size(): 0;
    }

    /**
     * Hides every added, visible fragment whose type differs from what the other container shows.
     * Example: on a tablet with the table on the right, navigating left hides the empty screen but
     * keeps the table.
     */
    private FragmentTransaction hideFragments(FragmentTransaction fragmentTransaction, int containerId) {
        int cFragm = 0;
        if(containerId == containerIdLeft){
            cFragm = currentFragmentRight;
        }
        else if(containerId == containerIdRight){
            cFragm = currentFragmentLeft;
        }
        for(int i = 0; i < fragments.size(); i++){
            int id = fragments.keyAt(i);
            FragmentWithType fragment = fragments.get(id);
            if(fragment.getType() != cFragm && fragment.isAdded() && fragment.isVisible()){
                fragmentTransaction.hide(fragment);
            }
        }
        return fragmentTransaction;
    }

    /**
     * Flushing first lets isAdded() see earlier commits, so an existing fragment is shown rather
     * than added twice. The empty screen sets no screen name.
     */
    private void navigateTo(FragmentWithType fragment, int containerId) {
        fragmentManager.executePendingTransactions();
        Timber.d("NavigateTo:%s", fragment.getType());
        if(fragment.getType() != FragmentWithType.EMPTY_FRAGMENT){
            activity.setScreenName(fragment.getScreenName(), fragment.getClass().getCanonicalName());
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                R.anim.fade_in, R.anim.fade_out);
        // The target itself may be hidden here if already visible; the show below re-shows it in
        // the same transaction.
        transaction = hideFragments(transaction, containerId);
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment);
        } else {
            transaction.show(fragment);
        }
        // The type is recorded before commit, so the next call's hide pass and skip checks already
        // see it.
        if(containerId == containerIdLeft) {
            currentFragment = fragment.getType();
            currentFragmentLeft = fragment.getType();
        }
        else if(containerId == containerIdRight){
            currentFragmentRight = fragment.getType();
        }
        // Allowing state loss lets the LiveData callback commit even after the activity has saved
        // its state; the flush afterwards applies the change synchronously.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    private void checkNavigation(){
        if(activity.isSplitView()){
            checkNavigationForTablets();
        }
        else{
            checkNavigationForPhones();
        }
    }

    /**
     * Each pane is navigated only if it does not already show its type, so repeated emissions
     * change nothing. The left pane goes first, so the right pane's hide pass then spares the
     * matches.
     */
    private void checkNavigationForTablets(){
        if (currentFragmentLeft != FragmentWithType.SINGLE_WEEK_MATCHES) {
            navigateTo(getFragmentWithType(FragmentWithType.SINGLE_WEEK_MATCHES), containerIdLeft);
        }
        if(currentFragmentRight != FragmentWithType.SINGLE_TABLE){
            navigateTo(getFragmentWithType(FragmentWithType.SINGLE_TABLE), containerIdRight);
        }
    }

    /**
     * The share message is cleared on every state change, even when no screen change follows.
     * The matches state maps to the matches screen and the table state to the tables; any other
     * state leaves the screen unchanged.
     */
    private void checkNavigationForPhones(){
        activity.getConfigViewModel().setCurrentShareMessage("");
        int currentState = activity.getConfigViewModel().getCurrentStateValue();
        // 0 marks a state that maps to no screen; the > 0 test below then skips all work.
        int newFragmentId = 0;
        switch (currentState){
            case ConfigViewModel.STATE_MATCHES:
                newFragmentId = FragmentWithType.SINGLE_WEEK_MATCHES;
                break;
            case ConfigViewModel.STATE_TABLE:
                newFragmentId = FragmentWithType.SINGLE_TABLE;
                break;
        }
        if(newFragmentId > 0 && currentFragment != newFragmentId){
            boolean prevScreenIsTables = false;
            boolean prevScreenIsMatches = false;
            if(currentFragment == FragmentWithType.SINGLE_WEEK_MATCHES){
                prevScreenIsMatches = true;
            }
            if(currentFragment == FragmentWithType.SINGLE_TABLE){
                prevScreenIsTables = true;
            }
            // Leaving tables shows the round tabs again; leaving matches hides them.
            if(prevScreenIsTables){
                activity.onOpenMatchFragmentChangeVisibility(View.VISIBLE);
            }
            else if(prevScreenIsMatches) {
                activity.onOpenMatchFragmentChangeVisibility(View.GONE);
            }
            // Tab visibility changes before the fragment switch and the bar title after it.
            navigateTo(getFragmentWithType(newFragmentId), containerIdLeft);
            if(currentState == ConfigViewModel.STATE_MATCHES){
                navigateToMatches();
            }
            else{
                navigateToTables();
            }
        }
    }

    private void navigateToMatches() {
        presenter.setDefaultBarLayoutTitle();
    }

    private void navigateToTables() {
        presenter.setBarLayoutTitle(activity.getResources().getString(R.string.Groups));
    }

    /**
     * Returns 1 only on a non-split layout while the table is current, otherwise 0; the caller
     * gives these codes their meaning.
     */
    public int onBackPressed(){
        if(!activity.isSplitView() && (currentFragment == FragmentWithType.SINGLE_TABLE || currentFragmentRight == FragmentWithType.SINGLE_TABLE)){
            return 1;
        }
        return 0;
    }
}
