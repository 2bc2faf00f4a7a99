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
import com.zallario.fapi.wcpredictor.vo.model.ui.table.IsTableRow;

/**
 * Item decoration, which draws a divider line under the team rows of a table list
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    /**
     * The line height in pixels. For example, 1dp at density 2.0 gives 2, and at density 1.5 the
     * int cast truncates it to 1.
     */
    private int mHeightPx;

    public DividerDecoration(Context context, @ColorInt int dividerColor, float dividerHeightDp) {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(dividerColor);
        mHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeightDp, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Defaults to the grey color resource and a 1dp line.
     */
    public DividerDecoration(Context context) {
        this(context, ResourcesCompat.getColor(context.getResources(), R.color.grey, null), 1f);
    }

    /**
     * Reserves space below team rows only; onDraw paints into exactly that gap.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int type = parent.getAdapter().getItemViewType(position);
        if (type == IsTableRow.ROW) {
            outRect.set(0, 0, 0, mHeightPx);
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
            if (type != IsTableRow.ROW) {
                continue;
            }

            // Spans the child's width from its bottom edge down by the reserved height.
            canvas.drawRect(view.getLeft(), view
                            .getBottom(), view.getRight(),
                    view.getBottom() + mHeightPx, mPaint);
        }
    }
}
