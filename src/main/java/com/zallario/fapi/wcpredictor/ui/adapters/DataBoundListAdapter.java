/*
 * Generic RecyclerView adapter base. Subclasses create the binding, bind an item into it and
 * decide when two items are the same row or have the same content. Each holder wraps one binding,
 * and the item list changes only through replace(), which is meant for the main thread.
 */
package com.zallario.fapi.wcpredictor.ui.adapters;

import android.databinding.ViewDataBinding;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list of items shown through data bindings. replace() diffs the new
 * list against the current one, so only changed rows are rebound.
 */
public abstract class DataBoundListAdapter<T, V extends ViewDataBinding>
        extends RecyclerView.Adapter<DataBoundListAdapter.DataBoundViewHolder> {

    /**
     * Null means there is no list yet; getItemCount then reports 0, so onBindViewHolder is never
     * asked for a position.
     */
    @Nullable
    protected List<T> items;

    @Override
    public final DataBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataBoundViewHolder(createBinding(parent, viewType));
    }

    protected abstract ViewDataBinding createBinding(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(DataBoundViewHolder holder, int position) {
        //noinspection ConstantConditions
        bind(holder.binding, items.get(position), position);
        // Runs the binding now instead of on the next frame, so RecyclerView measures the row with
        // its new values.
        holder.binding.executePendingBindings();
    }

    @MainThread
    public void replace(@Nullable List<T> update) {
        // With no previous list or a null update there is nothing to diff, so the whole list is
        // redrawn; the first replace always takes this path.
        if (items == null || update == null) {
            items = update;
            notifyDataSetChanged();
            return;
        }
        // The diff callbacks read this captured list, not the items field, which changes below.
        final List<T> oldItems = items;
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return update.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return DataBoundListAdapter.this.areItemsTheSame(oldItems.get(oldItemPosition), update.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return DataBoundListAdapter.this.areContentsTheSame(oldItems.get(oldItemPosition), update.get(newItemPosition));
            }
        });
        // items must hold the new list before dispatchUpdatesTo, because the notify calls it makes
        // can rebind rows from it.
        items = update;
        result.dispatchUpdatesTo(this);
    }

    protected abstract void bind(ViewDataBinding binding, T item, int position);

    /**
     * Decides whether two items are the same row; only then is areContentsTheSame asked whether
     * that row needs rebinding.
     */
    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    protected abstract boolean areContentsTheSame(T oldItem, T newItem);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class DataBoundViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        DataBoundViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
