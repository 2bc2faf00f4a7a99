/*
 * Dagger map key annotation that lets ViewModel bindings be collected into one map, keyed by the
 * ViewModel class given in value.
 */
package com.zallario.fapi.wcpredictor.di;

import android.arch.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MapKey
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@interface ViewModelKey {

    /**
     * Only ViewModel subclasses are accepted as keys.
     */
    Class<? extends ViewModel> value();
}
