/*
 * Pairs a numeric id with a package name, printed as id=package.
 */
package com.zallario.fapi.wcpredictor.vo.network

data class PushApps(val id:Int, val appPackage:String) {
    override fun toString(): String {
        return id.toString()+"="+appPackage
    }
}
