/*
 * Receives horizontal swipes from SwipeFrameLayout; isLeft is true for a leftward swipe.
 */
package com.zallario.fapi.wcpredictor.ui.views;

public interface SwipeCallback {
    void onHorizontalSwipe(boolean isLeft);
}
