/*
 * Binds an onClick layout attribute to a Runnable that runs on every click of the view.
 */
package com.zallario.fapi.wcpredictor.binding;

import android.databinding.BindingAdapter;
import android.view.View;

/**
 * Static binding adapters.
 */
public class BindingAdapters {

    @BindingAdapter(value = "onClick")
    public static void bindOnClick(View view, final Runnable callback) {
        view.setOnClickListener(v -> callback.run());
    }
}
