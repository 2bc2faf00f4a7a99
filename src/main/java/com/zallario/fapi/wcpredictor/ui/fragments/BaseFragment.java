/*
 * Injects each fragment's dependencies as it attaches, and forwards scroll events from its lists
 * to the hosting activity when that activity is a BaseActivity.
 */
package com.zallario.fapi.wcpredictor.ui.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.zallario.fapi.wcpredictor.di.Injectable;
import com.zallario.fapi.wcpredictor.ui.BaseActivity;

import dagger.android.support.AndroidSupportInjection;

/**
 * Fragments are injected when they attach, and hand their list's scrolling to the activity.
 */
public abstract class BaseFragment extends Fragment implements Injectable {

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public void onScroll(RecyclerView recyclerView, int dx, int dy) {
        // If the host is another activity type, or there is no host after detach, nothing happens.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onScroll(recyclerView, dx, dy);
        }
    }
}
