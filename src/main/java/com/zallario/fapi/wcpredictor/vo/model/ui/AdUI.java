/*
 * Room relation result that pairs an Ad with every AdName row whose adId equals the ad's id, for
 * display. getName picks a localized name; equals compares the ad and the name count, and
 * isEqualTo compares the ad's columns.
 */
package com.zallario.fapi.wcpredictor.vo.model.ui;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Relation;

import com.zallario.fapi.wcpredictor.Config;
import com.zallario.fapi.wcpredictor.vo.model.BaseModel;
import com.zallario.fapi.wcpredictor.vo.model.ad.Ad;
import com.zallario.fapi.wcpredictor.vo.model.names.AdName;

import java.util.List;

public class AdUI extends BaseModel {
    @Embedded
    public Ad ad;

    @Relation(parentColumn = "id", entityColumn = "adId")
    public List<AdName> adNames;

    /**
     * An exact match on the current locale wins and stops the loop; otherwise the first "en" name
     * is kept, and with neither the result is an empty string. For example, names [en, de] with
     * locale "de" give the German one.
     */
    public String getName() {
        String rtxt = "";
        for (AdName item : adNames){
            if(item.iso_code.equals(Config.getCurrentLocale())){
                rtxt = item.name;
                break;
            }else if(rtxt.isEmpty() && item.iso_code.equals("en")){
                rtxt = item.name;
            }
        }
        return rtxt;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this)
            return true;

        if(!(obj instanceof AdUI))
            return false;

        AdUI adUI = (AdUI)obj;
        return ad.equals(adUI.ad)
                && adNames.size() == adUI.adNames.size();
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        return model == this
                || model instanceof AdUI
                && ad.isEqualTo(((AdUI) model).ad);
    }
}
