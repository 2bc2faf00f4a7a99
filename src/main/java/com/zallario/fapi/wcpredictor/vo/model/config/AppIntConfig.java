/*
 * Reads and writes a config row's string value as an Integer.
 */
package com.zallario.fapi.wcpredictor.vo.model.config;

public class AppIntConfig extends BaseConfig implements BaseAbstractConfig<Integer> {

    @Override
    public Integer getValue(){
        // Non-numeric or null text throws NumberFormatException here.
        return Integer.valueOf(value);
    }

    @Override
    public void setValue(Integer value){
        this.value = String.valueOf(value);
    }

}
