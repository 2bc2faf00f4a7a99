package com.zallario.fapi.wcpredictor.ui;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.zallario.fapi.wcpredictor.Config;
import com.zallario.fapi.wcpredictor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Class that extends BaseActivity and adds all that has to do with ads
 * subclasses of AdsActivity must define onAdIsVisible and onAdIsHided which will ensue behaviour in each case
 */
@SuppressLint("Registered")
public abstract class AdsActivity extends BaseActivity {
    /**
     * The banner ad
     */
    private AdView mAdView;
    /**
     * The ad unit identifier
     */
    private String adMobID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundled ad unit id, replaced by a remote ADMOB_ID; renewAd builds the banner with it.
        adMobID = getResources().getString(R.string.ads_id);
        configViewModel.getStringConfig("ADMOB_ID").observe(this, data -> {
            // A remote ADMOB_ID that differs from the kept id (the bundled id is the fallback
            // when none arrives) re-runs the null-then-value cycle of onActivityChange.
            String remoteID = Config.getValueFromConfig(data, getResources().getString(R.string.ads_id));
            if (!remoteID.equals(adMobID)) {
                adMobID = remoteID;
                onActivityChange();
            }
        });
    }

    /**
     * Request a new ad
     */
    protected void loadAd() {
        // Call only after the layout holding R.id.adView is set, because the observer below
        // dereferences mAdView.
        mAdView = findViewById(R.id.adView);
        configViewModel.getIsAdEnabled().observe(this, data -> {
            // A null comes from onActivityChange. The old banner is swapped for a fresh one, and
            // the value that follows shows or hides it.
            if (data == null) {
                renewAd();
            } else if (data) {
                mAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);
                onAdIsVisible();
            } else {
                mAdView.setVisibility(View.GONE);
                onAdIsHided();
            }
        });
    }

    /**
     * Delete old ad and create a clean one
     */
    private void renewAd() {
        AdView adView = findViewById(R.id.adView);
        if(adView==null){
            return;
        }
        // Both casts assume the banner's parent is a ConstraintLayout. Reusing its params keeps
        // the replacement in the same constrained position.
        ConstraintLayout.LayoutParams adViewParams =
                (ConstraintLayout.LayoutParams) adView.getLayoutParams();
        ConstraintLayout layout = (ConstraintLayout) adView.getParent();
        layout.removeView(adView);
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(adMobID);
        // The same id keeps later findViewById calls and sibling constraints pointing at the new
        // banner.
        mAdView.setId(R.id.adView);
        mAdView.setLayoutParams(adViewParams);
        layout.addView(mAdView);
    }

    /**
     * Check if an ad is needed and display or hide it
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every resume rebuilds the banner and requests a new ad.
        onActivityChange();
    }

    /**
     * Check if an ad is needed and display or hide it
     *
     * @param newConfig the new configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onActivityChange();
    }

    /**
     * Force AdLiveData to change its state from null
     */
    private void onActivityChange() {
        // The order matters. Emitting null first makes observers fire even when the enabled flag
        // has not changed.
        configViewModel.setAdEnabled(null);
        configViewModel.setAdEnabled(configViewModel.isAdsEnabled());
    }

    /**
     * This function is called when an ad is shown
     */
    public abstract void onAdIsVisible();

    /**
     * This function is called when an ad is hidden
     */
    public abstract void onAdIsHided();
}
