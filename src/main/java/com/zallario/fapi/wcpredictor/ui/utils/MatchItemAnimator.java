/*
 * Item animator that always lets RecyclerView reuse the same ViewHolder for change animations, so
 * updated rows rebind in place rather than cross-fading between holders.
 */
package com.zallario.fapi.wcpredictor.ui.utils;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

public class MatchItemAnimator extends DefaultItemAnimator {
    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        return true;
    }
}
