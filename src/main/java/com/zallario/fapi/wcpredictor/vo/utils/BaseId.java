/*
 * Holds a single public integer id, defaulting to zero.
 */
package com.zallario.fapi.wcpredictor.vo.utils;

public class BaseId {
    public int baseId;
}
