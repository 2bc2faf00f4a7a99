/*
 * Reads and writes a config row's string value as a Boolean.
 */
package com.zallario.fapi.wcpredictor.vo.model.config;

public class AppBooleanConfig extends BaseConfig implements BaseAbstractConfig<Boolean> {
    @Override
    public Boolean getValue(){
        // Any text other than "true", in any letter case, reads as false, and so does null.
        return Boolean.valueOf(value);
    }

    @Override
    public void setValue(Boolean value){
        this.value = String.valueOf(value);
    }

}
