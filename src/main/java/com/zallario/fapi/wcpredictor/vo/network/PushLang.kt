/*
 * Pairs a language code with its text, printed as code=text.
 */
package com.zallario.fapi.wcpredictor.vo.network

data class PushLang(val l:String, val m:String) {
    override fun toString(): String {
        return l+"="+m
    }
}
