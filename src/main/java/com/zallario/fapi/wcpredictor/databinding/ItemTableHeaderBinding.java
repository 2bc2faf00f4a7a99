/*
 * Wraps the item_table_header layout and exposes its six TextViews (matches, wins, draws, losts,
 * diff, points) for direct access; it binds no data. inflate and bind check the root's layout tag
 * and build the binding. The constructor looks up the views by id and schedules one pass.
 * executeBindings only clears the dirty flags, since there are no expressions to evaluate.
 */
package com.zallario.fapi.wcpredictor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallario.fapi.wcpredictor.R;

public class ItemTableHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Every child is found by id rather than by tag, in slots 1 through 6, because none has a
        // binding expression.
        sViewsWithIds.put(R.id.matches, 1);
        sViewsWithIds.put(R.id.wins, 2);
        sViewsWithIds.put(R.id.draws, 3);
        sViewsWithIds.put(R.id.losts, 4);
        sViewsWithIds.put(R.id.diff, 5);
        sViewsWithIds.put(R.id.points, 6);
    }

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
    public final TextView wins;
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTableHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 root, 1 matches, 2 wins, 3 draws, 4 losts, 5 diff, 6 points.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.diff = (TextView) bindings[5];
        this.draws = (TextView) bindings[3];
        this.losts = (TextView) bindings[4];
        this.matches = (TextView) bindings[1];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root had a binding tag to clear; the children found by id keep theirs.
        this.mboundView0.setTag(null);
        this.points = (TextView) bindings[6];
        this.wins = (TextView) bindings[2];
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass, so hasPendingBindings reports true until that pass
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 is the only bit, and it means a full rebind with nothing to
            // evaluate.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since nothing else sets a
            // bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id and stores nothing; the binding declares no variables.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole pass: there are no views to update, but
            // hasPendingBindings becomes false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemTableHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.item_table_header, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_table_header, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTableHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTableHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged with the item_table_header layout marker.
        if (!"layout/item_table_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTableHeaderBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change ever causes a rebind.
        return false;
    }
}
