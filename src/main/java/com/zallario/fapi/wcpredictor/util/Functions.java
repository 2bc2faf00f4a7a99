package com.zallario.fapi.wcpredictor.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.vo.model.BaseModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class Functions {

    /**
     * Width and height of the screen in pixels.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static void runLayoutAnimation(RecyclerView recyclerView) {
        recyclerView.setLayoutAnimation(new LayoutAnimationController(
                AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.fade_in)));
        recyclerView.scheduleLayoutAnimation();
    }

    public static List<String> getInstalledAppsPackage(PackageManager packageManager) {
        List<String> packages = new ArrayList<>();
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            packages.add(info.packageName);
        }
        return packages;
    }

    public static boolean isAppInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Scale of bundled images for this screen: its density.
     */
    public static float getImageFactor(Resources resources) {
        return resources.getDisplayMetrics().density;
    }

    /**
     * Server files and push payloads come as Base64 of UTF-8 JSON. Null when the text isn't that.
     */
    public static String decodeResponse(String response) {
        if (response == null) {
            return null;
        }
        try {
            return new String(Base64.decode(response, Base64.DEFAULT), Charset.forName("UTF-8"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The type rawClass&lt;parameterClass&gt;, for example BaseData&lt;Ad&gt;.
     */
    public static Type getType(Class rawClass, Class parameterClass) {
        return TypeToken.getParameterized(rawClass, parameterClass).getType();
    }

    /**
     * The class given as type argument number index to the generic superclass of actualClass.
     */
    public static Class getGenericParameterClass(Class actualClass, int index) {
        ParameterizedType type = (ParameterizedType) actualClass.getGenericSuperclass();
        return (Class) type.getActualTypeArguments()[index];
    }

    /**
     * New items that no old item equals.
     */
    public static <T> List<T> getToInsertList(List<T> oldList, List<T> newList) {
        List<T> result = new ArrayList<>();
        for (T item : newList) {
            if (!oldList.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * New items that equal an old item whose content differs.
     */
    public static <T> List<T> getToUpdateList(List<T> oldList, List<T> newList) {
        List<T> result = new ArrayList<>();
        for (T item : newList) {
            int index = oldList.indexOf(item);
            if (index >= 0 && !((BaseModel) item).isEqualTo((BaseModel) oldList.get(index))) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Old items that no new item equals.
     */
    public static <T> List<T> getToDeleteList(List<T> oldList, List<T> newList) {
        return getToInsertList(newList, oldList);
    }

    /**
     * 0 when the text is no whole number.
     */
    public static int getIntFromString(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
