/*
 * Sets the activity's bar title and share message. The constructor reads the app name as the
 * default for both and pushes the default share message straight away. initLiveData then keeps the
 * share message in step with the config view model, falling back to the default when the observed
 * value is null or empty.
 */
package com.zallario.fapi.wcpredictor.ui.common;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.ui.MainActivity;

import javax.inject.Inject;

public class UiPresenter {

    private MainActivity activity;
    /**
     * Static, so each new instance overwrites the defaults for every instance.
     */
    private static String defaultBarTitle;
    private static String defaultShareMessage;

    @Inject
    UiPresenter(MainActivity activity) {
        this.activity = activity;


        // Initialize default values

        // Bar
        defaultBarTitle = activity.getResources().getString(R.string.APP_NAME);

        // Share message
        defaultShareMessage = activity.getResources().getString(R.string.APP_NAME);
        setShareMessage(defaultShareMessage);

    }



    public void initLiveData() {
        activity.getConfigViewModel().getCurrentShareMessage().observe(activity, (shareMessage) -> {
            if ( (shareMessage != null) && !shareMessage.isEmpty() ) {
                setShareMessage(shareMessage);
            } else {
                setShareMessage(defaultShareMessage);
            }
        });
    }

    public void setBarLayoutTitle(String title) {
        // Do not change the title to the default one in split view
        if (! (activity.isSplitView() && defaultBarTitle.equals(title))) {
            activity.setAppTitle(title);
        }
    }

    public void setDefaultBarLayoutTitle() {
        setBarLayoutTitle(defaultBarTitle);
    }

    private void setShareMessage(String message) {
        activity.setShareMessage(message);
    }


}
