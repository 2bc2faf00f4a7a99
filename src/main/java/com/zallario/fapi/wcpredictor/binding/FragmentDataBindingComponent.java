/*
 * Supplies data binding with the FragmentBindingAdapters for one fragment. The adapter is created
 * once in the constructor, and that same instance is returned on every getFragmentBindingAdapters
 * call.
 */
package com.zallario.fapi.wcpredictor.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.app.Fragment;

/**
 * A Data Binding Component implementation for fragments.
 */
public class FragmentDataBindingComponent implements DataBindingComponent {
    private final FragmentBindingAdapters adapter;

    public FragmentDataBindingComponent(Fragment fragment) {
        this.adapter = new FragmentBindingAdapters(fragment);
    }

    @Override
    public FragmentBindingAdapters getFragmentBindingAdapters() {
        return adapter;
    }
}
