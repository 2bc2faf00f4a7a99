/*
 * Typed getter and setter contract that the config subclasses implement over their stored string
 * value.
 */
package com.zallario.fapi.wcpredictor.vo.model.config;

public interface BaseAbstractConfig <ConfigType> {
    ConfigType getValue ();

    void setValue (ConfigType value);
}
