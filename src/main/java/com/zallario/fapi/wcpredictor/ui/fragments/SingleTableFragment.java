/*
 * Shows a single table as a divided list of rows from TablesViewModel. onActivityCreated gets the
 * view model and calls load, which sets up the list once per view and then calls loadView.
 * loadView observes the current rows and requests them with an empty Bundle. Rows reach the
 * adapter through observer, and the hidden state toggles the loading flag.
 */
package com.zallario.fapi.wcpredictor.ui.fragments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.binding.FragmentDataBindingComponent;
import com.zallario.fapi.wcpredictor.databinding.DataListBinding;
import com.zallario.fapi.wcpredictor.ui.adapters.TableRowAdapter;
import com.zallario.fapi.wcpredictor.ui.utils.DividerDecoration;
import com.zallario.fapi.wcpredictor.util.AutoClearedValue;
import com.zallario.fapi.wcpredictor.util.Functions;
import com.zallario.fapi.wcpredictor.viewmodels.TablesViewModel;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.IsTableRow;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.TableRowUI;

import java.util.List;

import javax.inject.Inject;

public class SingleTableFragment extends FragmentWithType implements TableRowAdapter.RowClickCallback {

	@Inject
	ViewModelProvider.Factory viewModelFactory;
	DataBindingComponent dataBindingComponent = new FragmentDataBindingComponent(this);
	AutoClearedValue<DataListBinding> binding;
	AutoClearedValue<TableRowAdapter> adapter;
	private TablesViewModel tablesViewModel;
	private SparseIntArray rounds = new SparseIntArray();

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		DataListBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.data_list, container, false);
		this.binding = new AutoClearedValue<>(this, dataBinding);
		// The loading state stays on until observer receives the first non-empty table list.
		this.binding.get().setIsLoading(true);
		return dataBinding.getRoot();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		this.tablesViewModel = ViewModelProviders.of(this, viewModelFactory).get(TablesViewModel.class);

		load();
	}

	private void load() {
		// A view that already has an adapter is not set up again, so a repeated call adds no
		// second listener, adapter or divider.
		if (binding.get().dataList == null || binding.get().dataList.getAdapter() != null) {
			return;
		}

		binding.get().dataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Unlike the match list, scroll events are forwarded whether or not the fragment
				// is hidden.
				onScroll(recyclerView, dx, dy);
			}
		});


		TableRowAdapter rowAdapter = new TableRowAdapter(dataBindingComponent, getContext(), this);
		this.adapter = new AutoClearedValue<>(this, rowAdapter);
		binding.get().dataList.setAdapter(rowAdapter);

		RecyclerView.ItemAnimator itemAnimator = binding.get().dataList.getItemAnimator();
		// Disabling change animations avoids the default cross-fade when rows are replaced.
		if (itemAnimator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}

		DividerDecoration decor = new DividerDecoration(getContext());
		binding.get().dataList.addItemDecoration(decor);

		loadView();
	}

	private void loadView() {

		this.tablesViewModel.getCurrentRows().observe(this, observer);

		// The Bundle carries no keys; the rows arrive through observer, not as a return value.
		this.tablesViewModel.getRowsById(new Bundle());
	}

	/**
	 * A non-empty list replaces the adapter content and, while loading, ends the loading state and
	 * runs the layout animation once; a null or empty list is passed to replace as null.
	 */
	private Observer<List<IsTableRow>> observer = new Observer<List<IsTableRow>>() {
		@Override
		public void onChanged(@Nullable List<IsTableRow> tables) {
			if (tables != null && tables.size() > 0) {
				adapter.get().replace(tables);
				if (binding.get().getIsLoading()) {
					binding.get().setIsLoading(false);
					Functions.runLayoutAnimation(binding.get().dataList);
				}
			} else {
				adapter.get().replace(null);
			}
		}
	};

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// Hiding sets the loading flag and showing clears it, the reverse of EmptyFragment;
		// binding is null until onCreateView runs, so it is checked first.
		if (this.binding != null && this.binding.get() != null) {
			if (hidden) {
				this.binding.get().setIsLoading(true);
			} else {
				this.binding.get().setIsLoading(false);

			}
		}
	}

	@Override
	public void onElementClick(TableRowUI obj) {

	}

	@Override
	public String getScreenName() {
		return "Tables";
	}

	@Override
	public int getType() {
		return SINGLE_TABLE;
	}
}
