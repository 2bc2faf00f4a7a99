/*
 * Turns a list of IsTableRow items into a standings table through the DataBoundListAdapter hooks.
 * getItemViewType picks one of three layouts per row. bind fills name rows and team rows, while
 * the header row is inflated but given no data. A team row has two click targets. Tapping the
 * position cell shows the row's description as a toast, and tapping elsewhere sends the bound
 * TableRowUI to the RowClickCallback. The adapter keeps the last toast so a new one replaces it
 * instead of queuing behind it.
 */
package com.zallario.fapi.wcpredictor.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.databinding.ItemTableNameBinding;
import com.zallario.fapi.wcpredictor.databinding.ItemTableRowBinding;
import com.zallario.fapi.wcpredictor.util.Objects;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.IsTableRow;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.TableNameUI;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.TableRowUI;

/**
 * A table list with three row types: the table name, the column header and a team row.
 */
public class TableRowAdapter extends DataBoundListAdapter<IsTableRow, ItemTableRowBinding> {
    private final DataBindingComponent dataBindingComponent;
    /**
     * May be null. The team row's root listener checks it before calling.
     */
    private final RowClickCallback rowClickCallback;
    private final LayoutInflater inflater;
    /**
     * Kept for building toasts, since Toast.makeText needs a Context rather than the inflater.
     */
    private final Context context;
    /**
     * Last toast shown, or null before the first. It is held only so the next toast can cancel it.
     */
    private Toast mCurrentToast;

    public interface RowClickCallback {
        void onElementClick(TableRowUI table);
    }

    public TableRowAdapter(DataBindingComponent dataBindingComponent,
                          Context context,
                          RowClickCallback rowClickCallback) {
        this.dataBindingComponent = dataBindingComponent;
        this.inflater = LayoutInflater.from(context);
        this.rowClickCallback = rowClickCallback;
        this.context = context;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Stays null for any type other than NAME, TH or ROW, and that null is returned.
        ViewDataBinding binding = null;
        if (viewType == IsTableRow.NAME) {
            ItemTableNameBinding itemTableNameBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_table_name,
                    parent,
                    false,
                    dataBindingComponent);
            binding = itemTableNameBinding;
        } else if (viewType == IsTableRow.TH) {
            // The header layout gets no data, and bind() has no branch for it.
            binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_table_header,
                    parent,
                    false,
                    dataBindingComponent);
        }else if (viewType == IsTableRow.ROW) {
            ItemTableRowBinding itemTableRowBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_table_row,
                    parent,
                    false,
                    dataBindingComponent);
            // The position view has its own listener, so taps on it show the description instead
            // of reaching the root listener. A null or empty description shows nothing.
            itemTableRowBinding.position.setOnClickListener((v)-> {
                TableRowUI tableRowUI = itemTableRowBinding.getTableRow();
                String description = tableRowUI.description;
                if ( (description != null) && !description.isEmpty() ) {
                    showToast(description);
                }
            });
            // Reads the bound row at click time, so a recycled view reports its latest item. A
            // null row or a null callback makes the tap do nothing.
            itemTableRowBinding.getRoot().setOnClickListener(v -> {
                TableRowUI tableRowUI = itemTableRowBinding.getTableRow();
                if (tableRowUI != null && rowClickCallback != null) {
                    rowClickCallback.onElementClick(tableRowUI);
                }
            });
            binding = itemTableRowBinding;
        }

        return binding;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items, or a negative position, this falls back to the header.
        if (items != null && items.size() > 0 && position >=0) {
            IsTableRow item = items.get(position);
            return item.getType();
        } else {
            // return header as default row
            return IsTableRow.TH;
        }
    }

    /**
     * Cancelling the previous toast first means quick taps on several position cells show only the
     * latest text. For example, tapping two rows one after the other replaces the first
     * description with the second instead of waiting for LENGTH_LONG to run out.
     */
    private void showToast(String text) {
        if(mCurrentToast != null){
            mCurrentToast.cancel();
        }
        mCurrentToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        mCurrentToast.show();
    }


    @Override
    protected void bind(ViewDataBinding binding, IsTableRow item, int position) {
        // Header rows match neither branch and stay unbound. A name row receives only its name
        // string, not the whole item.
        if (getItemViewType(position) == IsTableRow.ROW) {
            ((ItemTableRowBinding) binding).setTableRow((TableRowUI) item);
        } else if (getItemViewType(position) == IsTableRow.NAME) {
            ((ItemTableNameBinding) binding).setTableName(((TableNameUI) item).name);
        }
    }

    @Override
    protected boolean areItemsTheSame(IsTableRow oldItem, IsTableRow newItem) {
        // Different types never match, and any two header rows count as the same item. Name rows
        // match on name. Team rows need both row id and table_id equal, so the same id in two
        // tables, e.g. id 5 in table 1 and in table 2, counts as two items.
        if ( oldItem.getType() == newItem.getType() ) {
            if (oldItem.getType() == IsTableRow.TH) {
                return true;
            } else if (oldItem.getType() == IsTableRow.NAME) {
                TableNameUI oldContent = (TableNameUI) oldItem;
                TableNameUI newContent = (TableNameUI) newItem;
                return Objects.equals(oldContent.name, newContent.name);
            } else { // team row
                TableRowUI oldContent = (TableRowUI) oldItem;
                TableRowUI newContent = (TableRowUI) newItem;
                return ( (oldContent.row.id == newContent.row.id) && (oldContent.row.table_id == newContent.row.table_id) );
            }
        } else {
            return false;
        }
    }

    @Override
    protected boolean areContentsTheSame(IsTableRow oldItem, IsTableRow newItem) {
        if ( oldItem.getType() == newItem.getType() ) {
            // Name rows and header rows always report equal content. A name row's only field, its
            // name, is already its identity test.
            if ( (oldItem.getType() == IsTableRow.NAME) && (newItem.getType() == IsTableRow.NAME) ) {
                return true; // table name is same if is same type
            } if ( (oldItem.getType() == IsTableRow.TH) && (newItem.getType() == IsTableRow.TH) ) {
                return true; // header row is same if is same type
            } else if ( (oldItem.getType() == IsTableRow.ROW) && (newItem.getType() == IsTableRow.ROW) ){
                TableRowUI oldContent = (TableRowUI) oldItem;
                TableRowUI newContent = (TableRowUI) newItem;
                // A team row counts as changed when its position, its description or any of its
                // seven stat fields differs. For example, points going from 3 to 4 rebinds that
                // row. The id fields are compared only in areItemsTheSame.
                return  ( (oldContent.row.position == newContent.row.position) &&
                        (Objects.equals(oldContent.description, newContent.description)) &&
                        (oldContent.row.matches_played == newContent.row.matches_played) &&
                        (oldContent.row.wins == newContent.row.wins) &&
                        (oldContent.row.draws == newContent.row.draws) &&
                        (oldContent.row.losts == newContent.row.losts) &&
                        (oldContent.row.goals_for == newContent.row.goals_for) &&
                        (oldContent.row.goals_against == newContent.row.goals_against) &&
                        (oldContent.row.points == newContent.row.points)
                );
            } else {
                // Reached only when the shared type is none of NAME, TH and ROW.
                return false;
            }
        } else {
            return false;
        }
    }

}
