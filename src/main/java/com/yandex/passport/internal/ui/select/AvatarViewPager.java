package com.yandex.passport.internal.ui.select;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.yandex.passport.R;

/**
 * {@link android.support.v4.view.ViewPager} that pads its content so that the current avatar is centered.
 */
public class AvatarViewPager extends ViewPager {

    private float centerPosition;

    public AvatarViewPager(Context context) {
        super(context);
    }

    public AvatarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Left padding measured in item widths, e.g. 440 / 200 = 2.2. It holds 0 until the first
     * measure.
     */
    public float getCenterPosition() {
        return centerPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // set center padding
        float itemWidth = getResources().getDimension(R.dimen.passport_account_avatar_size);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Side padding that centers one avatar. For example, width 1080 px and item 200 px give
        // (1080 - 200) / 2 = 440 px on each side.
        int padding = (int) ((width - itemWidth) / 2);
        // Must run before super.onMeasure so the pager measures with this padding.
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // calculate position offset and save it
        centerPosition = padding / itemWidth;
    }
}
