/*
 * Frame layout that watches every touch passing through it for horizontal swipes and reports each
 * completed left or right swipe to an optional SwipeCallback. A Swipe detector created in every
 * constructor sees each event first. Its listener maps swiped-left to true and swiped-right to
 * false, and ignores vertical swipes and in-progress movement.
 */
package com.zallario.fapi.wcpredictor.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.github.pwittchen.swipe.library.rx2.Swipe;
import com.github.pwittchen.swipe.library.rx2.SwipeListener;

public class SwipeFrameLayout extends FrameLayout {

    private static final int SWIPED_THRESHOLD = 400;
    private Swipe swipe;
    private SwipeCallback swipeCallback;

    public SwipeFrameLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public SwipeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        swipe = new Swipe(20, SWIPED_THRESHOLD);
        swipe.setListener(new SwipeListener() {
            @Override
            public void onSwipingLeft(MotionEvent event) {
            }

            @Override
            public boolean onSwipedLeft(MotionEvent event) {
                isHorizontalSwiped(true);
                return false;
            }

            @Override
            public void onSwipingRight(MotionEvent event) {
            }

            @Override
            public boolean onSwipedRight(MotionEvent event) {
                isHorizontalSwiped(false);
                return false;
            }

            @Override
            public void onSwipingUp(MotionEvent event) {
            }

            @Override
            public boolean onSwipedUp(MotionEvent event) {
                return false;
            }

            @Override
            public void onSwipingDown(MotionEvent event) {
            }

            @Override
            public boolean onSwipedDown(MotionEvent event) {
                return false;
            }
        });
    }

    public void setSwipeCallback(SwipeCallback swipeCallback) {
        this.swipeCallback = swipeCallback;
    }

    /**
     * With no callback set, swipes are dropped; being public, it can also be called directly to
     * report a swipe by hand.
     */
    public void isHorizontalSwiped(boolean left){
        if(this.swipeCallback != null){
            this.swipeCallback.onHorizontalSwipe(left);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector only observes: the event still goes through normal dispatch and that result
        // is returned, so children keep receiving and consuming touches while swipes are detected
        // alongside.
        swipe.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
