// Stand-in for the circular progress bar of the app's own copy of MaterialProgressBar (that copy is not in the tree):
// the served MaterialProgressBar does the drawing, its circular style, tints, background and intrinsic padding; this
// class adds the names the progress button calls. The served drawables draw their ring at their own width, so the
// stroke width is kept and handed back but does not change the drawing.
package com.yandex.dalveto.androidapp.external.me.zhanghai.android.materialprogressbar;

import android.content.Context;
import android.util.AttributeSet;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class CircularProgressBar extends MaterialProgressBar {

    private float strokeWidth = 4f;

    /**
     * The style is a style resource (determinate or indeterminate), read with no theme attribute.
     */
    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, 0, defStyleRes);
    }

    public boolean isShowProgressBackground() {
        return getShowProgressBackground();
    }

    public boolean isUseIntrinsicPadding() {
        return getUseIntrinsicPadding();
    }

    public int getSupportMin() {
        return getMin();
    }

    public void setSupportMin(int min) {
        setMin(min);
    }

    public void setSupportProgress(int progress, boolean animate) {
        setProgress(progress, animate);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
