package com.zallario.fapi.wcpredictor.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.zallario.fapi.wcpredictor.R;

/**
 * Item decoration, which draws a divider line under list items of view type 2
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * mHeightDp holds pixels, not dp. For example, 1dp at density 2.0 gives 2, and at density 1.5
     * the int cast truncates it to 1.
     */
    private final Paint mPaint;
    private int mHeightDp;

    public DividerDecoration(Context context, @ColorInt int dividerColor, float dividerHeightDp) {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(dividerColor);
        mHeightDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeightDp, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Defaults to the grey color resource and a 1dp line.
     */
    public DividerDecoration(Context context) {
        this(context, ResourcesCompat.getColor(context.getResources(), R.color.grey, null), 1f);
    }

    /**
     * Reserves space below type 2 items only; onDraw paints into exactly that gap.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int type = parent.getAdapter().getItemViewType(position);
        if (type == 2) {
            outRect.set(0, 0, 0, mHeightDp);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            int type = parent.getAdapter().getItemViewType(position);
            if (type != 2) {
                continue;
            }

            // Spans the child's width from its bottom edge down by the reserved height.
            canvas.drawRect(view.getLeft(), view
                            .getBottom(), view.getRight(),
                    view.getBottom() + mHeightDp, mPaint);
        }
    }
}
