package com.zallario.fapi.wcpredictor.vo.model.config;

/**
 * The value is stored as text and read back unchanged; a missing value reads as null.
 */
public class AppStringConfig extends BaseConfig implements BaseAbstractConfig<String> {
    @Override
    public String getValue(){
        return value;
    }

    @Override
    public void setValue(String value){
        this.value = value;
    }

}
