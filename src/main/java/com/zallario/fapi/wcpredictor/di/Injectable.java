package com.zallario.fapi.wcpredictor.di;

/**
 * All objects that are going to be injected by dependency injection should implement this marker interface.
 */
public interface Injectable {
}
