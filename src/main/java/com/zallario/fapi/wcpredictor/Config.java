/*
 * App-wide settings held in static fields, plus small lookup helpers.
 */
package com.zallario.fapi.wcpredictor;

import com.zallario.fapi.wcpredictor.vo.model.config.BaseAbstractConfig;

import java.util.Locale;

public class Config {
    public static final String default_lang = "en";
    public static boolean noLogos = false;
    /**
     * Update interval in milliseconds: 8 * 1000 = 8000 ms.
     */
    public static int updateTime = 8 * 1000;
    public static int api_version = 1;

    public static String getCurrentLocale() {
        return Locale.getDefault().getLanguage();
    }

    public static <T> T getValueFromConfig(BaseAbstractConfig<T> configObj, T defaultValue) {
        // Falls back only when the config object itself is null; a non-null object's getValue() is
        // returned even if it is null.
        return configObj != null ? configObj.getValue() : defaultValue;
    }
}
