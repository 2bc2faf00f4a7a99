/*
 * The constructor registers a lifecycle callback on the fragment's manager. When that fragment's
 * view is destroyed, the callback nulls the held value and unregisters itself, so get returns null
 * from then on.
 */
package com.zallario.fapi.wcpredictor.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Holds a value for as long as the fragment's view lives, and drops it when the view is destroyed.
 */
public class AutoClearedValue<T> {
    private T value;

    public AutoClearedValue(Fragment fragment, T value) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // With false, only fragments of this manager are reported, not nested children. The
        // fragment must already have a manager, so construct this after the fragment is added.
        fragmentManager.registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                        if (f == fragment) {
                            AutoClearedValue.this.value = null;
                            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                        }
                    }
                }, false);
        this.value = value;
    }

    public T get() {
        return value;
    }
}
