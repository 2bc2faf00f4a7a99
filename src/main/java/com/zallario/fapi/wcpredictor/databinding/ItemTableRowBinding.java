/*
 * Binds one standings row, a TableRowUI, to a ConstraintLayout that holds a command name, a logo
 * and seven number columns including position. setTableRow or setVariable stores the row, sets a
 * dirty bit and requests a rebind. executeBindings then takes and clears the flags under the lock,
 * reads every value from the row, turns the numbers into strings and writes them. The component's
 * FragmentBindingAdapters supply the logo image and the position colour. The inflate and bind
 * methods build the binding from the item_table_row layout.
 */
package com.zallario.fapi.wcpredictor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.binding.FragmentBindingAdapters;
import com.zallario.fapi.wcpredictor.vo.model.TableRow;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.TableRowUI;

public class ItemTableRowBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * All bits are set until invalidateAll replaces them with 2. Bit 0x1 marks a new row and 0x2 a
	 * full refresh, and either one makes executeBindings write every view.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	public final TextView command;
	@NonNull
	public final ImageView commandLogo;
	@NonNull
	public final TextView diff;
	@NonNull
	public final TextView draws;
	@NonNull
	public final TextView losts;
	@NonNull
	public final TextView matches;
	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	public final TextView points;
	@NonNull
	public final TextView position;
	@Nullable
	private TableRowUI mTableRow;
	@NonNull
	public final TextView wins;

	static {
		sIncludes = (ViewDataBinding.IncludedLayouts)null;
		sViewsWithIds = (SparseIntArray)null;
	}

	public ItemTableRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Zero observable fields are registered, which is why onFieldChange always returns false.
		super(bindingComponent, root, 0);
		// Ten slots, one per view. The indices are position 1, logo 2, command 3, matches 4, wins
		// 5, draws 6, losts 7, diff 8 and points 9, which is not the field order above.
		final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
		// Fails while the binding is built if the component is missing, because every
		// executeBindings pass calls getFragmentBindingAdapters on it.
		ensureBindingComponentIsNotNull(FragmentBindingAdapters.class);
		this.command = (TextView) bindings[3];
		this.command.setTag((Object)null);
		this.commandLogo = (ImageView) bindings[2];
		this.commandLogo.setTag((Object)null);
		this.diff = (TextView) bindings[8];
		this.diff.setTag((Object)null);
		this.draws = (TextView) bindings[6];
		this.draws.setTag((Object)null);
		this.losts = (TextView) bindings[7];
		this.losts.setTag((Object)null);
		this.matches = (TextView) bindings[4];
		this.matches.setTag((Object)null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag((Object)null);
		this.points = (TextView) bindings[9];
		this.points.setTag((Object)null);
		this.position = (TextView) bindings[1];
		this.position.setTag((Object)null);
		this.wins = (TextView) bindings[5];
		this.wins.setTag((Object)null);
		setRootTag(root);
		// Setting bit 0x2 makes the first pass fill all views, with zeros, before any row is
		// given.
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only id 5 belongs to this layout, the same id setTableRow reports through
		// notifyPropertyChanged. Any other id returns false and changes nothing.
		if (5 == variableId) {
			setTableRow((TableRowUI) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setTableRow(@Nullable TableRowUI TableRow) {
		this.mTableRow = TableRow;
		synchronized(this) {
			// The bit is set under the same lock that executeBindings uses to read and clear the
			// flags, so it can't be lost in between.
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	@Nullable
	public TableRowUI getTableRow() {
		return mTableRow;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Zeroing right after the copy means a setTableRow call during this pass sets bits
			// again and causes a new pass.
			mDirtyFlags = 0;
		}
		java.lang.String tableRowCommandName = null;
		int tableRowColor = 0;
		// mTableRow is read once, so the whole pass uses a single row object.
		TableRowUI tableRow = mTableRow;
		TableRow tableRowRow = null;
		int tableRowRowGoalsAgainst = 0;
		int tableRowRowGoalsFor = 0;
		int tableRowRowPoints = 0;
		int tableRowRowLosts = 0;
		int tableRowRowDraws = 0;
		int tableRowRowId = 0;
		int tableRowRowPosition = 0;
		int tableRowRowWins = 0;
		int tableRowRowMatchesPlayed = 0;
		java.lang.String stringValueOfTableRowRowPoints = null;
		java.lang.String stringValueOfTableRowRowLosts = null;
		java.lang.String stringValueOfTableRowRowDraws = null;
		java.lang.String stringValueOfTableRowRowPosition = null;
		java.lang.String stringValueOfTableRowRowWins = null;
		java.lang.String stringValueOfTableRowRowMatchesPlayed = null;
		java.lang.String stringValueOfGoalDifference = null;

		if ((dirtyFlags & 0x3L) != 0) {
			// A null TableRowUI leaves the name null, the colour 0 and every number 0. A
			// TableRowUI with a null row still supplies its name and colour, but its numbers read
			// 0.
			if (tableRow != null) {
				tableRowRow = tableRow.row;
				tableRowColor = tableRow.getColor();
				// Looking up the name needs a Context, which comes from the root view.
				tableRowCommandName = tableRow.getCommandName(getRoot().getContext());
			}

			if (tableRowRow != null) {
				tableRowRowGoalsAgainst = tableRowRow.goals_against;
				tableRowRowPoints = tableRowRow.points;
				tableRowRowLosts = tableRowRow.losts;
				tableRowRowDraws = tableRowRow.draws;
				tableRowRowId = tableRowRow.id;
				tableRowRowPosition = tableRowRow.position;
				tableRowRowGoalsFor = tableRowRow.goals_for;
				tableRowRowWins = tableRowRow.wins;
				tableRowRowMatchesPlayed = tableRowRow.matches_played;
			}

			// When no row is present, every number column shows "0".
			stringValueOfTableRowRowPoints = String.valueOf(tableRowRowPoints);
			stringValueOfTableRowRowLosts = String.valueOf(tableRowRowLosts);
			stringValueOfTableRowRowDraws = String.valueOf(tableRowRowDraws);
			stringValueOfTableRowRowPosition = String.valueOf(tableRowRowPosition);
			stringValueOfTableRowRowWins = String.valueOf(tableRowRowWins);
			stringValueOfTableRowRowMatchesPlayed = String.valueOf(tableRowRowMatchesPlayed);
			// The goal difference is computed at bind time. For example, goals_for 12 and
			// goals_against 5 give "7", and 3 and 5 give "-2", with no plus sign added.
			stringValueOfGoalDifference = String.valueOf(tableRowRowGoalsFor - tableRowRowGoalsAgainst);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.command, tableRowCommandName);
			// The logo is chosen by the row id, which is 0 when no row is present.
			this.mBindingComponent.getFragmentBindingAdapters().bindImage(this.commandLogo, tableRowRowId);
			TextViewBindingAdapter.setText(this.diff, stringValueOfGoalDifference);
			TextViewBindingAdapter.setText(this.draws, stringValueOfTableRowRowDraws);
			TextViewBindingAdapter.setText(this.losts, stringValueOfTableRowRowLosts);
			TextViewBindingAdapter.setText(this.matches, stringValueOfTableRowRowMatchesPlayed);
			TextViewBindingAdapter.setText(this.points, stringValueOfTableRowRowPoints);
			TextViewBindingAdapter.setText(this.position, stringValueOfTableRowRowPosition);
			// The position view gets the row's colour through the adapter after its text has been
			// set.
			this.mBindingComponent.getFragmentBindingAdapters().setColor(this.position, tableRowColor);
			TextViewBindingAdapter.setText(this.wins, stringValueOfTableRowRowWins);
		}
	}
	@NonNull
	public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Inflates into the given parent, attaching only when attachToRoot is true.
		return DataBindingUtil.<ItemTableRowBinding>inflate(inflater, R.layout.item_table_row, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and then goes through bind, so the tag check applies.
		return bind(inflater.inflate(R.layout.item_table_row, null, false), bindingComponent);
	}
	@NonNull
	public static ItemTableRowBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemTableRowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The tag names the item_table_row layout. Any other view fails here with a
		// RuntimeException that reports its tag.
		if (!"layout/item_table_row_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemTableRowBinding(bindingComponent, view);
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	/* flag mapping
        flag 0 (0x1L): tableRow
        flag 1 (0x2L): null
    flag mapping end*/
}
