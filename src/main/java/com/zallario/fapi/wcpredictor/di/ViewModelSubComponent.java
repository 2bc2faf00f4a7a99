/*
 * Dagger subcomponent whose builder takes no inputs and that exposes a GlobalViewModel built from
 * the parent graph's bindings.
 */
package com.zallario.fapi.wcpredictor.di;

import com.zallario.fapi.wcpredictor.viewmodels.GlobalViewModel;

import dagger.Subcomponent;

@SuppressWarnings("unused")
@Subcomponent
public interface ViewModelSubComponent {

    @SuppressWarnings("unused")
    @Subcomponent.Builder
    interface Builder {

        ViewModelSubComponent build();
    }

    GlobalViewModel globalViewModel();
}
