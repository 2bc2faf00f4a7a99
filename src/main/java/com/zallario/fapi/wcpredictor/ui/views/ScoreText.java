/*
 * Score display that slides the old value out and the new one in when the score changes.
 * setScoreText skips unchanged values, blanks negatives and arms the animations only after the
 * first value is shown. A freshly bound or reattached view therefore shows its score without
 * sliding. The inner factory builds the bold, centered TextViews the switcher flips between,
 * styled from the same XML attributes.
 */
package com.zallario.fapi.wcpredictor.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zallario.fapi.wcpredictor.R;

public class ScoreText extends TextSwitcher {

    /**
     * -2 marks a view that has shown no score since creation or since its window went GONE; -1 and
     * other negatives display as blank.
     */
    private int currentScore = -2;

    public ScoreText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs.getStyleAttribute() throws on null attrs, so this view can only be built with
        // attributes, as during inflation.
        setFactory(new MyTextSwitcherFactory(context, attrs, attrs.getStyleAttribute()));
    }

    public void setScoreText(int score){
        if(score != currentScore){
            String scoreText = score < 0? "": String.valueOf(score);
            setText(scoreText);
            // setText has already run, so the first value appears instantly; only later changes
            // use these slide animations.
            if(currentScore == -2){//new view
                setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down1));
                setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down2));
            }
            currentScore = score;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Clearing the animations and resetting the sentinel makes the first value after the view
        // returns appear without sliding.
        if(visibility == View.GONE){
            setInAnimation(null);
            setOutAnimation(null);
            currentScore = -2;
        }
    }

    private class MyTextSwitcherFactory implements ViewSwitcher.ViewFactory {

        private final Context context;
        private final AttributeSet attrs;
        private final int style;

        MyTextSwitcherFactory(Context context, AttributeSet attrs, int style) {
            this.context = context;
            this.attrs = attrs;
            this.style = style;
        }


        @Override
        public View makeView() {
            TextView myText = new TextView(context, attrs, style);
            myText.setTypeface(null, Typeface.BOLD);
            myText.setGravity(Gravity.CENTER);
            myText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return myText;
        }
    }
}
