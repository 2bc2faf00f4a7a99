/*
 * Turns a mixed list of IsMatchRow items into views by supplying the inflation, binding and diff
 * hooks that DataBoundListAdapter declares. The view type from getItemViewType drives both
 * inflation and binding, so an item's getType() must agree with its runtime class: DayNameUI for
 * DAY and MatchRowUI for MATCH. Otherwise the casts in bind and in the diff methods throw. Clicks
 * on a match row pass the MatchRowUI currently bound to that row to the RowClickCallback.
 */
package com.zallario.fapi.wcpredictor.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.databinding.ItemDayBinding;
import com.zallario.fapi.wcpredictor.databinding.ItemMatchBinding;
import com.zallario.fapi.wcpredictor.util.Objects;
import com.zallario.fapi.wcpredictor.vo.model.ui.match.DayNameUI;
import com.zallario.fapi.wcpredictor.vo.model.ui.match.IsMatchRow;
import com.zallario.fapi.wcpredictor.vo.model.ui.match.MatchRowUI;

/**
 * One list mixes day-name rows and match rows. Each item's getType() chooses the layout at creation
 * and the binding setter in bind().
 */
public class MatchRowAdapter extends DataBoundListAdapter<IsMatchRow, ItemMatchBinding> {
    private final DataBindingComponent dataBindingComponent;
    /**
     * May be null. The match click listener checks it before calling.
     */
    private final RowClickCallback rowClickCallback;
    private final LayoutInflater inflater;

    public interface RowClickCallback {
        void onElementClick(MatchRowUI match);
    }


    public MatchRowAdapter(DataBindingComponent dataBindingComponent,
                           Context context,
                           RowClickCallback rowClickCallback) {
        this.dataBindingComponent = dataBindingComponent;
        // The inflater is built once from the given context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.rowClickCallback = rowClickCallback;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Stays null for any view type other than DAY or MATCH, and that null is returned.
        ViewDataBinding binding = null;
        if (viewType == IsMatchRow.DAY) {
            ItemDayBinding itemDayBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_day,
                    parent,
                    false,
                    dataBindingComponent);
            binding = itemDayBinding;
        }
        if (viewType == IsMatchRow.MATCH) {
            ItemMatchBinding itemMatchBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_match,
                    parent,
                    false,
                    dataBindingComponent);
            // The listener reads the binding's match when the click happens, not when the view is
            // created, so a recycled view reports whatever item was last bound to it. A click
            // before any bind finds null and is ignored.
            itemMatchBinding.getRoot().setOnClickListener(v -> {
                MatchRowUI match = itemMatchBinding.getMatch();
                if (match != null && rowClickCallback != null) {
                    rowClickCallback.onElementClick(match);
                }
            });
            binding = itemMatchBinding;
        }

        return binding;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items, or a negative position, this falls back to the day row.
        if (items != null && items.size() > 0 && position >= 0) {
            return items.get(position).getType();
        } else {
            // return day as default row
            return IsMatchRow.DAY;
        }
    }


    @Override
    protected void bind(ViewDataBinding binding, IsMatchRow item, int position) {
        // Branches on the view type of the position, which comes from the same item's getType().
        // The binding was inflated for that same type, so the cast matches the binding's class.
        if (getItemViewType(position) == IsMatchRow.MATCH) {
            ((ItemMatchBinding) binding).setMatch((MatchRowUI) item);
        } else if (getItemViewType(position) == IsMatchRow.DAY) {
            ((ItemDayBinding) binding).setDay((DayNameUI) item);
        }
    }

    @Override
    protected boolean areItemsTheSame(IsMatchRow oldItem, IsMatchRow newItem) {
        // Rows of different types are never the same item. Two day rows are the same when their
        // day names are equal. Two match rows are the same when their match ids are equal, e.g. id
        // 12 before and after a score update.
        if ( oldItem.getType() == newItem.getType() ) {
            if ( oldItem.getType() == IsMatchRow.DAY ) {
                DayNameUI oldContent = (DayNameUI) oldItem;
                DayNameUI newContent = (DayNameUI) newItem;
                return  Objects.equals(oldContent.getDayName(), newContent.getDayName());
            } else { // match
                MatchRowUI oldContent = (MatchRowUI) oldItem;
                MatchRowUI newContent = (MatchRowUI) newItem;
                return  (oldContent.match.id == newContent.match.id);
            }
        } else {
            return false;
        }
    }

    @Override
    protected boolean areContentsTheSame(IsMatchRow oldItem, IsMatchRow newItem) {
        if ( oldItem.getType() == newItem.getType() ) {
            // Day rows always report equal content, so a day row whose name matched is not redrawn
            // by the diff.
            if ( (oldItem.getType() == IsMatchRow.DAY) && (newItem.getType() == IsMatchRow.DAY) ) {
                return true; // day is same if is same type
            } else if ( (oldItem.getType() == IsMatchRow.MATCH) && (newItem.getType() == IsMatchRow.MATCH) ){
                MatchRowUI oldContent = (MatchRowUI) oldItem;
                MatchRowUI newContent = (MatchRowUI) newItem;
                // Match content covers both teams, both scores, lc_p and vc_p. A change in any one
                // of them marks the row changed so it is rebound, e.g. a local score going from 1
                // to 2 under the same match id.
                return  ( (oldContent.match.local_command == newContent.match.local_command) &&
                        (oldContent.match.visitor_command == newContent.match.visitor_command) &&
                        (oldContent.match.local_score == newContent.match.local_score) &&
                        (oldContent.match.visitor_score == newContent.match.visitor_score) &&
                        (oldContent.match.lc_p == newContent.match.lc_p) &&
                        (oldContent.match.vc_p == newContent.match.vc_p)
                );
            } else {
                // Reached only when the shared type is neither DAY nor MATCH.
                return false;
            }
        } else {
            return false;
        }
    }

}
