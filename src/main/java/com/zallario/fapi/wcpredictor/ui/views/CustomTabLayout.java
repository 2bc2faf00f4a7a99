/*
 * Tab layout whose minimum scrollable tab width is a fixed share of the screen width. Each
 * constructor computes it after the TabLayout constructor has run and writes it into TabLayout's
 * private field by reflection, overriding the library's own value. If the field is absent or not
 * accessible, the stack trace is printed and the default stays.
 */
package com.zallario.fapi.wcpredictor.ui.views;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.util.Functions;

import java.lang.reflect.Field;

public class CustomTabLayout extends TabLayout {

    private static final String SCROLLABLE_TAB_MIN_WIDTH = "mScrollableTabMinWidth";
    private static final int WIDTH_INDEX = 0;

    public CustomTabLayout(Context context) {
        super(context);
        initTabMinWidth();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabMinWidth();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabMinWidth();
    }


    private void initTabMinWidth() {

        // Integer division truncates: a 1080-pixel width with a min_tabs_count of 4 gives 270, and
        // with 7 gives 154; a count of 0 would throw ArithmeticException.
        int tabMinWidth = Functions.getScreenSize(getContext())[WIDTH_INDEX] / getContext().getResources().getInteger(R.integer.min_tabs_count);

        try {
            Field field = TabLayout.class.getDeclaredField(SCROLLABLE_TAB_MIN_WIDTH);
            field.setAccessible(true);
            field.set(this, tabMinWidth);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
