/*
 * A ListView that measures itself against an almost unbounded height, so it reports the full
 * height of all its rows. It then stores that height in its layout params, letting the parent size
 * it without scrolling.
 */
package com.yandex.dalveto.androidapp.tasks.dynamicpricing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * List view that measures itself to the full height of its content.
 */
public class DynamicPricingListView extends ListView {
    public DynamicPricingListView(Context context) {
        super(context);
    }

    public DynamicPricingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicPricingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits the 30-bit size field of a
        // MeasureSpec. With AT_MOST the list measures all its rows instead of clamping to the
        // parent's height.
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Writing the measured height into the layout params keeps the full content height for the
        // parent's next layout pass.
        params.height = getMeasuredHeight();
    }
}
