/*
 * Lists the match rows of the current round and lets the user enter a predicted score for a match
 * in a dialog. onActivityCreated obtains the two view models and calls load, which sets up the
 * list and adapter and then calls loadView; loadView subscribes once to the current round and to
 * the current rows. Each new round id is stored in currentRound and passed to updateInfo, which
 * requests that round's rows; they come back through the rows observer into the adapter. The
 * hidden state gates both the requests and scroll forwarding, and score edits go back to the
 * matches view model.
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.binding.FragmentDataBindingComponent;
import com.zallario.fapi.wcpredictor.databinding.DataListBinding;
import com.zallario.fapi.wcpredictor.ui.adapters.MatchRowAdapter;
import com.zallario.fapi.wcpredictor.util.AutoClearedValue;
import com.zallario.fapi.wcpredictor.util.Functions;
import com.zallario.fapi.wcpredictor.viewmodels.ConfigViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.MatchesViewModel;
import com.zallario.fapi.wcpredictor.vo.model.Round;
import com.zallario.fapi.wcpredictor.vo.model.ui.match.IsMatchRow;
import com.zallario.fapi.wcpredictor.vo.model.ui.match.MatchRowUI;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SingleMatchesFragment extends FragmentWithType implements MatchRowAdapter.RowClickCallback {

	DataBindingComponent dataBindingComponent = new FragmentDataBindingComponent(this);
	AutoClearedValue<DataListBinding> binding;
	AutoClearedValue<MatchRowAdapter> adapter;
	@Inject
	ViewModelProvider.Factory viewModelFactory;
	private ConfigViewModel configViewModel;
	private MatchesViewModel matchesViewModel;
	/**
	 * Id of the last round received from the config view model; 0 means none has arrived yet, or
	 * the last one was null.
	 */
	private int currentRound = 0;
	/**
	 * The round whose rows were last requested, so a round chosen while hidden is requested when
	 * the fragment is shown again.
	 */
	private int requestedRound = 0;
	/**
	 * Maps a running key to a round id; it is rebuilt for every new round, so it holds at most
	 * that round's id.
	 */
	private SparseIntArray weeks = new SparseIntArray();
	/**
	 * Set by the first loadView call so the observers are registered only once; resetValues clears
	 * it.
	 */
	private boolean _wasLoaded = false;
	/**
	 * Follows the hidden state; while it is false, updateInfo sends no request and scroll events
	 * are not forwarded to onScroll.
	 */
	private boolean isVisible = false;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Timber.d(getClass().getCanonicalName() + ": @onCreateView called:" + getDebugID());

		DataListBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.data_list, container, false);
		this.binding = new AutoClearedValue<>(this, dataBinding);
		this.binding.get().setIsLoading(false);
		return dataBinding.getRoot();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.isVisible = true;

		// Both view models come from the injected factory, so viewModelFactory must already be set
		// at this point.
		matchesViewModel = ViewModelProviders.of(this, viewModelFactory).get(MatchesViewModel.class);

		configViewModel = ViewModelProviders.of(this, viewModelFactory).get(ConfigViewModel.class);

		Timber.d(getClass().getCanonicalName() + ": @onActivityCreated called:" + getDebugID());

		load();
	}

	/**
	 * Returns the fragment to its first-use state, so the next loadView registers the observers
	 * again and any round counts as new.
	 */
	private void resetValues() {
		currentRound = 0;
		requestedRound = 0;
		_wasLoaded = false;
		isVisible = false;
	}

	private void load() {

		// Scroll events reach onScroll only while isVisible is true.
		binding.get().dataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				if (isVisible) {
					onScroll(recyclerView, dx, dy);
				}
			}
		});

		int largePadding = getResources().getDimensionPixelOffset(R.dimen.size5);

		binding.get().dataList.setPadding(binding.get().dataList.getPaddingLeft(), largePadding, binding.get().dataList.getPaddingRight(), largePadding);

		MatchRowAdapter rowAdapter = new MatchRowAdapter(dataBindingComponent, getContext(), this);
		this.adapter = new AutoClearedValue<>(this, rowAdapter);
		binding.get().dataList.setAdapter(rowAdapter);
		RecyclerView.ItemAnimator itemAnimator = binding.get().dataList.getItemAnimator();

		// Turning off change animations redraws changed rows without the default cross-fade.
		if (itemAnimator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}

		loadView();
	}

	private void loadView() {

		Timber.d("@loadView called:" + getDebugID() + "; _wasLoaded = " + _wasLoaded);

		// The observers are bound to this fragment as lifecycle owner, so a second call would
		// register them twice; the flag prevents that.
		if (_wasLoaded) return;
		_wasLoaded = true;

		// The loading state stays on until the first non-empty row list arrives through observer.
		binding.get().setIsLoading(true);

		// observer is a field initialised with the instance, so it already exists here even though
		// it is declared further down.
		matchesViewModel.getCurrentRows().observe(this, observer);

		configViewModel.getCurrentRound().observe(this, new Observer<Round>() {
			@Override
			public void onChanged(@Nullable Round round) {

				if (round != null) {

					Timber.d("@onCurrentRoundCall:" + getDebugID() + "; roundID=" + String.valueOf(round.id));

					// A repeated emission of the same round id is ignored, so rows are requested
					// only when the round changes; for example 0 then 3 requests round 3, and a
					// second 3 does nothing.
					if (round.id != currentRound) {
						currentRound = round.id;

						// weeks is recreated here, so getNextKey returns 0 and the new round is
						// stored under key 0.
						weeks = new SparseIntArray();

						// A round id of 0 or less is not stored, but updateInfo still runs with
						// it.
						if (currentRound > 0) {
							weeks.put(getNextKey(), currentRound);
						}
						updateInfo();
					}
				} else {
					// With no round, the fragment forgets the current one and shows an empty list
					// in the loading state, so the next non-null round counts as new.
					currentRound = 0;
					adapter.get().replace(Collections.emptyList());
					binding.get().setIsLoading(true);
				}
			}
		});
	}

	/**
	 * Both branches give weeks.size(), which is 0 for an empty array.
	 */
	private int getNextKey() {
		return weeks.size() > 0 ? weeks.size() : 0;
	}

	/**
	 * Receives the rows requested by updateInfo. A non-empty list replaces the adapter content
	 * and, the first time after a request, ends the loading state and runs the layout animation; a
	 * null or empty list clears the adapter and leaves the loading flag unchanged.
	 */
	private Observer<List<IsMatchRow>> observer = new Observer<List<IsMatchRow>>() {
		@Override
		public void onChanged(@Nullable List<IsMatchRow> isMatchRows) {
			if (isMatchRows != null && isMatchRows.size() > 0) {
				adapter.get().replace(isMatchRows);
				if (binding.get().getIsLoading()) {
					binding.get().setIsLoading(false);
					Functions.runLayoutAnimation(binding.get().dataList);
				}
			} else {
				adapter.get().replace(Collections.emptyList());
			}
		}
	};

	public void updateInfo() {

		// Does nothing while hidden. currentRound has already been updated by the caller, and
		// onHiddenChanged requests it once the fragment is shown.
		if (!isVisible) {
			return;
		}

		// Clears the old round's rows and scrolls to the top before the request, so the previous
		// round is not shown while the new rows load.
		adapter.get().replace(Collections.emptyList());
		binding.get().dataList.scrollToPosition(0);
		binding.get().setIsLoading(true);
		Bundle args = new Bundle();
		args.putInt("round", this.currentRound);
		requestedRound = this.currentRound;
		// The return value is not used; the rows reach the adapter through observer, which watches
		// getCurrentRows.
		matchesViewModel.getRowsById(args);
	}

	@Override
	public void onElementClick(MatchRowUI obj) {
		showGoalPickerDialog(obj);
		Timber.d("RowClicked:" + obj.getLocalCommandName(getContext()) + " - " + obj.getVisitorCommandName(getContext()));
	}

	private String getDebugID() {
		return this + ": ";
	}

	@Override
	public void onStop() {
		super.onStop();
		Timber.d("@onStop called:" + getDebugID());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Timber.d("@onDestroyView called:" + getDebugID());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Timber.d("@onDestroy called:" + getDebugID());
		// Clearing the state on destroy lets a reused instance register its observers and request
		// rows again.
		resetValues();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		Timber.d("@onDetach called:" + getDebugID());
		resetValues();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Timber.d("@onHiddenChanged called:" + getDebugID() + "; hidden=" + String.valueOf(hidden));
		// isVisible tracks the hidden state. Shown again, it reloads only a round that changed
		// while hidden.
		this.isVisible = !hidden;
		// Example: round 3 was requested, the fragment is hidden, and round 4 arrives; updateInfo
		// returns early, then on show 4 != 3 triggers the request. If it is shown with round 3
		// still current, 3 == 3 and nothing is reloaded.
		if (isVisible && currentRound > 0 && currentRound != requestedRound) {
			updateInfo();
		}
	}

	/**
	 * Builds and shows the score dialog for one match: OK passes all four picker values to
	 * acceptGoals, the neutral button resets the match through resetGoals, and cancel does
	 * nothing.
	 */
	private void showGoalPickerDialog(final MatchRowUI obj) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		final View dialogView = inflater.inflate(R.layout.dialog_goal_picker, null);
		TextView title = dialogView.findViewById(R.id.dialog_title);
		title.setText(obj.getMatchTitle(getContext()));
		final NumberPicker localPicker = dialogView.findViewById(R.id.local_picker);
		final NumberPicker visitorPicker = dialogView.findViewById(R.id.visitor_picker);
		final NumberPicker localPenaltyPicker = dialogView.findViewById(R.id.lc_p_picker);
		final NumberPicker visitorPenaltyPicker = dialogView.findViewById(R.id.vc_p_picker);


		// Only rounds above 3 get penalty handling: the penalty pickers are shown while both score
		// pickers hold the same value, so 1:1 shows them and 2:1 hides them.
		if (obj.match.round > 3) {
			localPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
				if (newVal == visitorPicker.getValue()) {
					dialogView.findViewById(R.id.penalties_layout).setVisibility(View.VISIBLE);
				} else {
					dialogView.findViewById(R.id.penalties_layout).setVisibility(View.GONE);
				}
			});

			visitorPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
				if (newVal == localPicker.getValue()) {
					dialogView.findViewById(R.id.penalties_layout).setVisibility(View.VISIBLE);
				} else {
					dialogView.findViewById(R.id.penalties_layout).setVisibility(View.GONE);
				}
			});

			// The starting visibility follows the stored scores; two unset scores of -1 count as
			// equal, which matches the 0:0 the pickers then show.
			if (obj.getLocalScore() == obj.getVisitorScore()) {
				dialogView.findViewById(R.id.penalties_layout).setVisibility(View.VISIBLE);
			} else {
				dialogView.findViewById(R.id.penalties_layout).setVisibility(View.GONE);
			}
		}


		builder.setView(dialogView)
			.setNeutralButton(R.string.reset_game, (dialog, id) -> resetGoals(obj))
		.setPositiveButton(android.R.string.ok, (dialog, id) -> acceptGoals(obj, localPicker.getValue(), visitorPicker.getValue(), localPenaltyPicker.getValue(), visitorPenaltyPicker.getValue()))
		.setNegativeButton(android.R.string.cancel, (dialog, id) -> {});

		// The range is set before the values, and NumberPicker keeps a value within min and max,
		// so no score above 20 can be entered.
		localPicker.setMinValue(0);
		visitorPicker.setMinValue(0);
		localPenaltyPicker.setMinValue(0);
		visitorPenaltyPicker.setMinValue(0);

		localPicker.setMaxValue(20);
		visitorPicker.setMaxValue(20);
		localPenaltyPicker.setMaxValue(20);
		visitorPenaltyPicker.setMaxValue(20);

		// A stored negative score, such as the -1 written by resetGoals, starts the picker at 0.
		localPicker.setValue(obj.getLocalScore() >= 0 ? obj.getLocalScore() : 0);
		visitorPicker.setValue(obj.getVisitorScore() >= 0 ? obj.getVisitorScore() : 0);
		localPenaltyPicker.setValue(obj.match.lc_p >= 0 ? obj.match.lc_p : 0);
		visitorPenaltyPicker.setValue(obj.match.vc_p >= 0 ? obj.match.vc_p : 0);

		AlertDialog dialog = builder.create();

		// The dialog buttons exist only once the dialog is shown, so their colour is set in the
		// show listener.
		dialog.setOnShowListener(dialogInterface -> {
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.league_color));
			dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.league_color));
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.league_color));
		});

		// The animation style is written into the window attributes before show is called.
		final Window dialogWindow = dialog.getWindow();
		final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.windowAnimations = R.style.DialogAnimation;
		dialog.show();

	}

	private void acceptGoals(MatchRowUI obj, int localGoals, int visitorGoals, int localPenGoals, int visitorPenGoals) {
		Timber.d(obj.getMatchTitle(getContext()) + " = " + localGoals + " : " + visitorGoals);
		// Sends the match id with all four picker values; the penalty values are sent whether or
		// not the penalty pickers were visible.
		this.matchesViewModel.setNewGoals(obj.match.id, localGoals, visitorGoals, localPenGoals, visitorPenGoals);
	}

	private void resetGoals(MatchRowUI obj) {
		Timber.d("%s = resetGoals", obj.getMatchTitle(getContext()));
		// A reset writes -1 for both scores and 0 for both penalty counts; the dialog shows such
		// scores as 0.
		this.matchesViewModel.setNewGoals(obj.match.id, -1, -1, 0, 0);
	}

	@Override
	public String getScreenName() {
		return "SingleMatches";
	}

	@Override
	public int getType() {
		return SINGLE_WEEK_MATCHES;
	}
}
