package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the interface of com.android.databinding:viewbinding, which is not served:
 * ViewDataBinding of the data-binding library implements it.
 */
public interface ViewBinding {
    View getRoot();
}
