/*
 * Shows a PopupWindow at screen coordinates computed from an anchor view and a packed position
 * bitmask. The Builder splits the mask into vertical and horizontal parts with Position's masks
 * and passes them, the offsets and the elevation to init. show then measures the content at its
 * natural size, reads the anchor's on-screen location and places the popup with showAtLocation.
 * Instances exist only through the Builder, so init always runs before show.
 */
package com.yandex.dalveto.androidapp.common.popup;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.CompareUtils;

public class DalvetoPopup extends PopupWindow {

    private int verticalPosition;
    private int horizontalPosition;
    private int offsetX;
    private int offsetY;

    /**
     * Outside-touchable plus focusable, together with a non-null background drawable, let a touch
     * outside the window dismiss it.
     */
    private void init(
            Context context,
            int verticalPosition,
            int horizontalPosition,
            int offsetX,
            int offsetY,
            float elevation) {
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_window_background));
        setAnimationStyle(R.style.PopupAnimation);
        setElevation(elevation);

        this.verticalPosition = verticalPosition;
        this.horizontalPosition = horizontalPosition;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * A WRAP_CONTENT popup has not been laid out before it is shown, so measuring with UNSPECIFIED
     * specs is needed for getMeasuredWidth and getMeasuredHeight to hold the content's natural
     * size rather than 0.
     */
    private void measureContentView() {
        getContentView().measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    private Point getLocation(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }

    /**
     * Example on the x axis: anchor at 100, width 200, content 80, offset 10. LEFT (coefficient 1)
     * gives 100 + 10 + 1 * 120 = 230, putting the popup's right edge at the anchor's right edge
     * plus offset. RIGHT (0) gives 110, aligning left edges. CENTER_HORIZONTAL (0.5) gives 170.
     * The float result is truncated toward zero by the cast.
     */
    private int resolveLocation(
            int anchorLocation,
            int anchorSize,
            int contentSize,
            int relativePosition,
            int offset) {
        return (int) (anchorLocation + offset + Position.resolveRelativeCoefficient(relativePosition) * (anchorSize - contentSize));
    }

    private Point calcPosition(View anchor) {
        measureContentView();
        Point anchorLocation = getLocation(anchor);

        int xPos = resolveLocation(
                anchorLocation.x,
                anchor.getWidth(),
                getContentView().getMeasuredWidth(),
                horizontalPosition,
                offsetX);
        int yPos = resolveLocation(
                anchorLocation.y,
                anchor.getHeight(),
                getContentView().getMeasuredHeight(),
                verticalPosition,
                offsetY);

        return new Point(xPos, yPos);
    }

    public void show(View anchor) {
        Point position = calcPosition(anchor);
        showAtLocation(anchor, Gravity.NO_GRAVITY, position.x, position.y);
    }

    private DalvetoPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public static class Position {
        private Position() {
        }

        /**
         * Horizontal values fit inside HORIZONTAL_MASK (0x07) and vertical ones inside
         * VERTICAL_MASK (0x38), so one horizontal and one vertical value can be OR-ed together and
         * split apart again.
         */
        public static final int LEFT = 0x01;

        public static final int RIGHT = 0x07;

        public static final int HORIZONTAL_MASK = 0x07;

        public static final int CENTER_HORIZONTAL = 0x03;

        /**
         * Equals CENTER_VERTICAL | CENTER_HORIZONTAL (0x18 | 0x03), so masking yields 0x18 and
         * 0x03 and a coefficient of 0.5 on both axes.
         */
        public static final int CENTER = 0x1B;

        public static final int TOP = 0x08;

        public static final int BOTTOM = 0x38;

        public static final int VERTICAL_MASK = 0x38;

        public static final int CENTER_VERTICAL = 0x18;

        /**
         * One switch serves both axes because no horizontal value equals a vertical one. Any other
         * value, including 0 from an unset position, falls through with coefficient 0.
         */
        private static float resolveRelativeCoefficient(int position) {
            float coefficient = 0f;
            switch (position) {
                case Position.LEFT:
                    coefficient = 1f;
                    break;

                case Position.RIGHT:
                    coefficient = 0f;
                    break;

                case Position.CENTER_HORIZONTAL:
                    coefficient = 0.5f;
                    break;

                case Position.TOP:
                    coefficient = 1f;
                    break;

                case Position.BOTTOM:
                    coefficient = 0f;
                    break;

                case Position.CENTER_VERTICAL:
                    coefficient = 0.5f;
                    break;

            }

            return coefficient;
        }
    }

    public static class Builder {
        private View view;
        private int position;
        private int offsetX;
        private int offsetY;
        /**
         * -1 means "not set"; build replaces it with the default_popup_elevation dimension.
         */
        private float elevation = -1f;

        public Builder setContentView(View view) {
            this.view = view;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setElevation(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public DalvetoPopup build(Context context) {
            DalvetoPopup result = new DalvetoPopup(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (CompareUtils.equalsWithDelta(elevation, -1f)) {
                // The resolved value is stored back into the builder, so later build calls reuse
                // it instead of re-reading the resource.
                elevation = context.getResources().getDimensionPixelSize(R.dimen.default_popup_elevation);
            }
            // Example: LEFT | BOTTOM = 0x39 splits into 0x38 (vertical) and 0x01 (horizontal).
            result.init(context, position & Position.VERTICAL_MASK,
                    position &Position.HORIZONTAL_MASK, offsetX, offsetY, elevation);
            return result;
        }

    }
}
