package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import android.util.TypedValue;

/**
 * A drop shadow drawn under an icon: its offset, blur radius and colour, in pixels.
 */
public final class Shadow {
    private static final int USER_PIN_SHADOW_COLOR = 0x40000000;

    private final int x;
    private final int y;
    private final int radius;
    private final int color;

    public Shadow(int x, int y, int radius, int color) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.color = color;
    }

    /**
     * The shadow of the pins a worker puts on a task's map: a soft one, a little below the pin.
     */
    public static Shadow createUserPinShadow(Context context) {
        return new Shadow(0, dp(context, 2), dp(context, 4), USER_PIN_SHADOW_COLOR);
    }

    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getRadius() {
        return radius;
    }

    public int getColor() {
        return color;
    }
}
