/*
 * Holds app-wide UI configuration, each part exposed as LiveData: an ads flag stored inverted in
 * SharedPreferences, the current screen state, the share message and the current round. It also
 * reads config rows from AppConfigDao. The LiveData holders are static, so every instance reads
 * and writes the same values, and those values outlive any one instance. Each setter pushes a
 * value only when it differs from the current one, so observers are not notified of repeats.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.SharedPreferences;

import com.zallario.fapi.wcpredictor.db.dao.config.AppConfigDao;
import com.zallario.fapi.wcpredictor.util.Objects;
import com.zallario.fapi.wcpredictor.vo.model.Round;
import com.zallario.fapi.wcpredictor.vo.model.config.AppBooleanConfig;
import com.zallario.fapi.wcpredictor.vo.model.config.AppIntConfig;
import com.zallario.fapi.wcpredictor.vo.model.config.AppStringConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ConfigViewModel extends ViewModel {
    /**
     * The first constructor seeds this from preferences; later instances see a non-null value and
     * keep it.
     */
    private static final MutableLiveData<Boolean> isAdEnabled = new MutableLiveData<>();
    public static final int STATE_MATCHES = 1;
    public static final int STATE_TABLE = 2;
    private static final MutableLiveData<Integer> currentState = new MutableLiveData<>();
    private static final MutableLiveData<String> currentShareMessage = new MutableLiveData<>();
    private static final MutableLiveData<Round> currentRound = new MutableLiveData<>();
    /**
     * The preference under this key stores the opposite of the ads flag: true means ads are off,
     * and a missing key means they are on.
     */
    private static final String AdsKey = "AD_DISABLED";

    private final AppConfigDao appConfigDao;
    private final SharedPreferences sharedPreferences;

    @Inject
    ConfigViewModel(AppConfigDao appConfigDao,
            SharedPreferences sharedPreferences) {

        Timber.d("@ConfigViewModel constructor");
        this.appConfigDao = appConfigDao;
        this.sharedPreferences = sharedPreferences;
        if(isAdEnabled.getValue() == null) {
            isAdEnabled.setValue(this.isAdsEnabled());
        }
        if(currentState.getValue() == null) {
            currentState.setValue(STATE_MATCHES);
        }
    }

    public LiveData<AppStringConfig> getStringConfig(String key) {
        return appConfigDao.getStringConfig(key);
    }
    public LiveData<AppBooleanConfig> getBooleanConfig(String key) {
        return appConfigDao.getBoolConfig(key);
    }
    public LiveData<AppIntConfig> getIntConfig(String key) {
        return appConfigDao.getIntConfig(key);
    }

    public void  changeAdsConfig(boolean enabled) {
        // Compares against the stored preference rather than the LiveData, so a call that matches
        // preferences writes nothing and leaves the LiveData as it is.
        if(isAdsEnabled() != enabled) {
            // it's like 'not operation'
            sharedPreferences.edit().putBoolean(AdsKey, !enabled).apply();
            this.setAdEnabled(enabled);

        }
    }
    public boolean isAdsEnabled() {
        boolean result = false;
        // If the key holds a non-boolean, getBoolean throws ClassCastException and the key is
        // removed, so later reads fall back to ads enabled, while this call returns the initial
        // false.
        try {
            result = !sharedPreferences.getBoolean(AdsKey, false);
        } catch (ClassCastException ex) {
            // if cast is fail we will remove this key from pref
            sharedPreferences.edit().remove(AdsKey).apply();
        }
        return result;
    }
    public void setAdEnabled(Boolean isAdEnabled) {
        ConfigViewModel.isAdEnabled.setValue(isAdEnabled);
    }
    public MutableLiveData<Boolean> getIsAdEnabled() {
        return isAdEnabled;
    }

    public void setCurrentState(int state) {
        // Unboxes the stored Integer, which the constructor's seeding with STATE_MATCHES keeps
        // non-null.
        if(state != getCurrentStateValue()) {
            currentState.setValue(state);
        }
    }
    public MutableLiveData<Integer> getCurrentState() {
        return currentState;
    }
    public Integer getCurrentStateValue() {
        return currentState.getValue();
    }

    public void setCurrentShareMessage(String shareMessage) {
        // A null message reads as "", so setting "" while nothing is set counts as no change and
        // the value stays null.
        if(!getCurrentShareMessageValue().equals(shareMessage)) {
            currentShareMessage.setValue(shareMessage);
        }
    }
    public MutableLiveData<String> getCurrentShareMessage() {
        return currentShareMessage;
    }
    public String getCurrentShareMessageValue() {
        return (currentShareMessage.getValue() == null) ? "" : currentShareMessage.getValue();
    }

    public void setCurrentRound(Round round) {
        if(!Objects.equals(round, getCurrentRoundValue())) {
            currentRound.setValue(round);
        }
    }
    public MutableLiveData<Round> getCurrentRound() {
        return currentRound;
    }
    public Round getCurrentRoundValue() {
        return currentRound.getValue();
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Timber.d("@onCleared called");
    }
}
