/*
 * Binds the data_list layout to a single isLoading flag, which switches between a progress bar and
 * a RecyclerView. inflate and bind check the root's layout tag and then build the binding, and the
 * constructor pulls out three views and schedules a first rebind. setIsLoading, called directly or
 * through setVariable with id 2, stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes the dirty bits and applies the two visibilities; the methods read
 * and write mDirtyFlags inside synchronized(this).
 */
package com.zallario.fapi.wcpredictor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zallario.fapi.wcpredictor.R;

public class DataListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView dataList;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    private boolean mIsLoading;

    public DataListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills three slots: 0 is the root ConstraintLayout, 1 the progress bar and 2 the list;
        // with no id map, all three are found through their layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dataList = (RecyclerView) bindings[2];
        this.dataList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass, so the views
        // show the default isLoading of false: list visible, spinner gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means rebind everything; assigning instead of OR-ing drops any pending 0x1,
            // since the full pass covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is waiting; executeBindings resets the flags to 0, so
        // this turns false once the views catch up.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the isLoading variable
        if (2 == variableId) {
            // The cast unboxes, so for id 2 a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setIsLoading((boolean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        // Locking keeps this bit from being lost between executeBindings reading the flags and
        // resetting them to zero.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the isLoading id 2, then schedules executeBindings to apply the
        // new visibility.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public boolean getIsLoading() {
        return mIsLoading;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step; a setter call after this sets a fresh bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        int progressBarVisibility = 0;
        int dataListVisibility = 0;

        // Mask 0x3 covers the isLoading bit 0x1 and the full-rebind bit 0x2; for example, after
        // setIsLoading(true) the flags are 0x1, giving progress bar VISIBLE and list GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            // the progress bar replaces the list while loading
            progressBarVisibility = isLoading ? View.VISIBLE : View.GONE;
            dataListVisibility = isLoading ? View.GONE : View.VISIBLE;
        }
        // Views are touched only when one of the two bits was set, so a pass with nothing dirty
        // leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.dataList.setVisibility(dataListVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    @NonNull
    public static DataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (DataListBinding) DataBindingUtil.inflate(inflater, R.layout.data_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DataListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.data_list, null, false), bindingComponent);
    }

    @NonNull
    public static DataListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the data_list layout marker; a view from another layout, or one
        // whose tag was replaced, fails here before any cast.
        if (!"layout/data_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DataListBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so no field change needs a rebind.
        return false;
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
