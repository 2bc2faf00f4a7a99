/*
 * Shows the shared data_list layout only in its loading state, and reports the EMPTY_FRAGMENT type
 * with no screen name. The loading flag is set when the view is created and whenever the fragment
 * is shown, and is cleared while it is hidden.
 */
package com.zallario.fapi.wcpredictor.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.databinding.DataListBinding;
import com.zallario.fapi.wcpredictor.util.AutoClearedValue;

public class EmptyFragment extends FragmentWithType {

	AutoClearedValue<DataListBinding> binding;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		DataListBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.data_list, container, false);
		this.binding = new AutoClearedValue<>(this, dataBinding);

		this.binding.get().setIsLoading(true);

		return dataBinding.getRoot();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// binding stays null until onCreateView runs, and its value is checked as well, so a
		// hidden-state change without a view does nothing.
		if (this.binding != null && this.binding.get() != null) {
			if (hidden) {
				this.binding.get().setIsLoading(false);
			} else {
				this.binding.get().setIsLoading(true);
			}
		}
	}

	@Override
	public String getScreenName() {
		return null;
	}

	@Override
	public int getType() {
		return EMPTY_FRAGMENT;
	}
}
