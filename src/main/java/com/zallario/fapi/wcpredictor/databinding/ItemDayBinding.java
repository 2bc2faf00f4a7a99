/*
 * Binds the item_day layout to one DayNameUI value and writes its day name into a TextView; the
 * ImageView is exposed but not bound. inflate and bind verify the root tag and build the binding,
 * and the constructor finds the views and schedules a full rebind. setDay, called directly or
 * through setVariable with id 1, stores the value and sets dirty bit 0x1. executeBindings takes
 * the bits under the lock and pushes the text.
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
import com.zallario.fapi.wcpredictor.vo.model.ui.match.DayNameUI;

public class ItemDayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // imageView has no binding expression, so it is found by its id and placed in slot 2
        // rather than through a layout tag.
        sViewsWithIds.put(R.id.imageView, 2);
    }

    @NonNull
    public final TextView dayName;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private DayNameUI mDay;

    public ItemDayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the root layout, 1 dayName found by its tag, 2 imageView found by its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dayName = (TextView) bindings[1];
        this.dayName.setTag(null);
        // No setTag(null) here, because this view was matched by id and carries no binding tag to
        // clear.
        this.imageView = (ImageView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass; with mDay still null, that pass sets
        // the day name text to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; executeBindings treats it the same as a day change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the day variable
        if (1 == variableId) {
            // A value that is not a DayNameUI throws ClassCastException; null is accepted and
            // clears the text on the next pass.
            setDay((DayNameUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDay(@Nullable DayNameUI Day) {
        this.mDay = Day;
        // Locked so this bit can't be lost between executeBindings reading the flags and resetting
        // them to zero.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the day id 1, then schedules executeBindings to refresh the
        // text.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public DayNameUI getDay() {
        return mDay;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take and clear the dirty bits in one atomic step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DayNameUI day = mDay;
        java.lang.String dayDayName = null;

        // Either the day bit 0x1 or the full-rebind bit 0x2 triggers a refresh; with a null day
        // the name stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (day != null) {
                // read day.dayName
                dayDayName = day.getDayName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Written only when a bit in 0x3 was set, so a pass with nothing dirty does not reset
            // the text.
            TextViewBindingAdapter.setText(this.dayName, dayDayName);
        }
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemDayBinding) DataBindingUtil.inflate(inflater, R.layout.item_day, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.item_day, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged with the item_day layout marker, and puts the tag it found
        // in the exception message.
        if (!"layout/item_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDayBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so field changes never apply.
        return false;
    }
}
