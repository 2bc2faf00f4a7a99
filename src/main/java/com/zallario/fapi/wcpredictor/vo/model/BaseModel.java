/*
 * Abstract base declaring isEqualTo, a content comparison that every concrete subclass must
 * implement.
 */
package com.zallario.fapi.wcpredictor.vo.model;

public abstract class BaseModel {
    public abstract boolean isEqualTo(BaseModel that);
}
