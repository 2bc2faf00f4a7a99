/*
 * Binds a nullable table-name string to a row made of a ConstraintLayout root and one TextView.
 * setTableName or setVariable stores the value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock, then writes the
 * text and the root's visibility. The static inflate and bind methods build the binding from the
 * item_table_name layout, and bind rejects any view whose tag does not name that layout.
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
import android.widget.TextView;

import com.zallario.fapi.wcpredictor.R;

public class ItemTableNameBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2. Bit 0x1 marks a
     * new table name and 0x2 a full refresh, and executeBindings writes the views when either is
     * set.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mTableName;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    static {
        sIncludes = (ViewDataBinding.IncludedLayouts)null;
        sViewsWithIds = (SparseIntArray)null;
    }

    public ItemTableNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of observable fields, zero here, so onFieldChange never
        // has anything to handle.
        super(bindingComponent, root, 0);
        // Fills a two-slot array from the inflated tree: slot 0 is the root layout and slot 1 the
        // text view. Both tags are then reset to null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object)null);
        setRootTag(root);
        // Setting bit 0x2 makes the first pass write both views even before any name is given.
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
        // Only id 4 belongs to this layout, the same id setTableName reports through
        // notifyPropertyChanged. Any other id leaves the state untouched and returns false.
        if (4 == variableId) {
            setTableName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTableName(@Nullable String TableName) {
        this.mTableName = TableName;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears mDirtyFlags in one
            // locked step, so this bit can't be lost between that read and that clear.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public String getTableName() {
        return mTableName;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing in one locked step means a setter that runs during this
            // pass sets bits again and causes another pass, rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tableNameJavaLangStringNull = null;
        boolean tableNameJavaLangStringIsEmpty = false;

        tableNameJavaLangStringNull = mTableName;

        // The root's visibility stays 0 unless the name is empty. For example, "" gives 8, while
        // null or "A" give 0, because null skips the isEmpty check.
        int tableNameJavaLangStringIsEmptyInt0Int8 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (tableNameJavaLangStringNull != null) {
                tableNameJavaLangStringIsEmpty = tableNameJavaLangStringNull.isEmpty();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tableNameJavaLangStringIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // an empty table name hides the whole row (View.GONE)
            if (tableNameJavaLangStringIsEmpty) {
                tableNameJavaLangStringIsEmptyInt0Int8 = 8;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView0.setVisibility(tableNameJavaLangStringIsEmptyInt0Int8);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, tableNameJavaLangStringNull);
        }
    }
    @NonNull
    public static ItemTableNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTableNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTableNameBinding>inflate(inflater, R.layout.item_table_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTableNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTableNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout-tag check below
        // applies here too.
        return bind(inflater.inflate(R.layout.item_table_name, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTableNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTableNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the item_table_name layout. A view from any other layout fails here with a
        // RuntimeException that reports the tag it found.
        if (!"layout/item_table_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTableNameBinding(bindingComponent, view);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
	/* flag mapping
        flag 0 (0x1L): tableName
        flag 1 (0x2L): null
        flag 2 (0x4L): tableName.empty() ? View.GONE : View.VISIBLE == false
        flag 3 (0x8L): tableName.empty() ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
