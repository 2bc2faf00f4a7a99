/*
 * Holds one push message with localized titles and bodies, target apps, a language filter, ids and
 * an optional image key or link. The canReceive checks decide whether this device shows it; the
 * getters pick locale-matched text and build a scaled icon.
 */
package com.zallario.fapi.wcpredictor.vo.network

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.zallario.fapi.wcpredictor.Config
import com.zallario.fapi.wcpredictor.R
import com.zallario.fapi.wcpredictor.util.Functions

data class PushPayload(val t:List<PushLang>, private val m:List<PushLang>, private val apps:List<PushApps>, private val allowedLanguages:List<String>, val mId:Int, val mW:Int,
                       val tId:Int, val img:String?, val url:String?) {

    // Only the installed listed app with the lowest id (or a higher id than this app) should show the push
    fun canReceivePushApp(context: Context):Boolean {
        // -1 means not found. E.g. ids 1 and 3 are both installed and this app is 3: the lowest is
        // 1, 1 >= 3 fails, so the result is false.
        var lowestWorkingId = -1
        var thisId = -1
        for (app in apps) {
            if (lowestWorkingId == -1 || lowestWorkingId > app.id) {
                // Installation is queried only for ids below the current lowest.
                if (Functions.isAppInstalled(context.packageManager, app.appPackage)) {
                    lowestWorkingId = app.id
                }
            }
            if (app.appPackage == context.packageName) {
                thisId = app.id
            }
        }
        // An unlisted package leaves thisId at -1.
        return if (lowestWorkingId == -1 || lowestWorkingId >= thisId) {
            true
        } else
            false
    }

    fun canReceivePushLanguage(): Boolean {
        // An empty list allows every locale; otherwise the locale must equal one entry exactly.
        if (allowedLanguages.isNotEmpty()) {
            val locale = Config.getCurrentLocale()
            var contains = false

            for (language in allowedLanguages) {
                if (language == locale) {
                    contains = true
                }
            }

            if (!contains) {
                return false
            }
        }

        return true
    }

    fun getTitle(context: Context):String {
        return getTranslatedValue(context, t)
    }

    fun getMessage(context: Context):String {
        return getTranslatedValue(context, m)
    }

    fun isImageURL():Boolean {
        if (img != null && img.isNotEmpty())
            return img.contains("http://") || img.contains("https://")

        return false
    }

    fun getBitmapIcon(context:Context): Bitmap? {
        if (isImageURL() || img == null || img.isEmpty())
            return null

        // Only the keys "ball" and "icon" map to bundled images; any other key gives null.
        val imageResource: Bitmap?

        when(img) {
            "ball" -> imageResource = BitmapFactory.decodeResource(context.resources, R.drawable.push_ball)
            "icon" -> imageResource = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            else -> imageResource = null
        }

        if (imageResource != null) {
            val scaleFactor = Functions.getImageFactor(context.resources)
            // Sizes are multiplied then truncated, so 100x100 with factor 1.5 becomes 150x150,
            // unfiltered.
            return Bitmap.createScaledBitmap(imageResource, (imageResource.width * scaleFactor).toInt(), (imageResource.height * scaleFactor).toInt(), false)
        } else {
            return null
        }
    }

    private fun getTranslatedValue(context: Context, from:List<PushLang>):String {
        var text = ""

        val locale = Config.getCurrentLocale()

        // An exact locale match wins; otherwise the last "en" entry is the fallback, else the text
        // stays empty. E.g. locale "de" with [en=Hi, fr=Salut] gives "Hi".
        for (pushLang in from) {
            if (locale == pushLang.l) {
                text = pushLang.m
                break
            } else {
                if ("en" == pushLang.l)
                    text = pushLang.m
            }
        }

        // The placeholder APP_NAME is swapped for the app's own name resource.
        if (text == "APP_NAME")
            text = context.resources.getString(R.string.APP_NAME)

        return text
    }

    override fun toString(): String {
        return "PushPayload(t=$t, m=$m, apps=$apps, allowedLanguages=$allowedLanguages, mId=$mId, mW=$mW, tId=$tId, img=$img, url=$url)"
    }


}
