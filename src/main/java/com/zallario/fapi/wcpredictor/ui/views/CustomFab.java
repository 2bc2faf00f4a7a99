/*
 * Floating action button that reports its own show and hide calls to one optional listener of the
 * library's OnVisibilityChangedListener type. Only the no-argument show and hide are intercepted,
 * so calls to the overloads that take a listener do not notify this one.
 */
package com.zallario.fapi.wcpredictor.ui.views;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

public class CustomFab extends FloatingActionButton {

    private OnVisibilityChangedListener visibilityChangedListener;

    public CustomFab(Context context) {
        super(context);
    }

    public CustomFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnVisibilityChangedListener getVisibilityChangedListener() {
        return visibilityChangedListener;
    }

    public void setVisibilityChangedListener(OnVisibilityChangedListener visibilityChangedListener) {
        this.visibilityChangedListener = visibilityChangedListener;
    }

    @Override
    public void show() {
        super.show();
        // Notifies right after super.show() returns, which can be before any show animation ends;
        // nothing is sent when no listener is set.
        if(visibilityChangedListener != null){
            visibilityChangedListener.onShown(this);
        }
    }

    @Override
    public void hide() {
        super.hide();
        if(visibilityChangedListener != null){
            visibilityChangedListener.onHidden(this);
        }
    }
}
