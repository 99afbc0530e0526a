/*
 * Shows a PopupWindow next to an anchor view, placed by a bit mask that holds one horizontal and
 * one vertical alignment, plus pixel offsets. The Builder collects the mask, offsets, content view
 * and elevation, splits the mask with Position's two masks and passes the parts to init. On each
 * show call, the content is measured and the anchor's screen position is read. Each axis is then
 * placed by resolveLocation with a coefficient from Position, and the result goes to
 * showAtLocation.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.CompareUtils;

public class DalvetoPopup extends PopupWindow {

    /**
     * Vertical part of the Builder's mask (position & VERTICAL_MASK), turned into a coefficient
     * only when the popup is shown; horizontalPosition holds the horizontal part the same way.
     */
    private int verticalPosition;
    private int horizontalPosition;
    /**
     * Pixel offsets added on each axis after alignment; both default to 0 in the Builder.
     */
    private int offsetX;
    private int offsetY;

    private DalvetoPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }


    /**
     * Recomputed on every show, so the popup follows the anchor's current screen position and the
     * content's current size.
     */
    private Point calcPosition(View anchor) {
        // Measuring must come first: the content has not been laid out yet, so its measured width
        // and height are only valid after this call.
        measureContentView();
        Point anchorLocation = getLocation(anchor);

        int locationX = resolveLocation(anchorLocation.x, anchor.getWidth(),
                getContentView().getMeasuredWidth(), horizontalPosition, offsetX);

        int locationY = resolveLocation(anchorLocation.y, anchor.getHeight(),
                getContentView().getMeasuredHeight(), verticalPosition, offsetY);

        return new Point(locationX, locationY);
    }

    private Point getLocation(View anchor) {
        final int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);

        return new Point(anchorLocation[0], anchorLocation[1]);
    }


    private void init(Context context, int verticalPosition, int horizontalPosition, int offsetX, int offsetY, float elevation) {
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_window_background));
        setAnimationStyle(R.style.PopupAnimation);
        // PopupWindow has setElevation only from API 21, so on older versions the elevation is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(elevation);
        }

        this.verticalPosition = verticalPosition;
        this.horizontalPosition = horizontalPosition;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    private void measureContentView() {
        View contentView = getContentView();
        // UNSPECIFIED in both directions lets the content report the size it wants, with no limit
        // from a parent.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    // Shifts the popup along one axis by a share of the size difference between anchor and popup
    private int resolveLocation(int anchorLocation, int anchorSize, int popupSize, int popupLocation, int offset) {
        // Example with anchor x=100, width 40, popup width 100: coefficient 1 gives 100 + (40-100)
        // = 40, so the popup's right edge meets the anchor's right edge at 140; 0.5 gives 70
        // (centered); 0 gives 100 (left edges aligned). The int cast drops any fraction, so 69.5
        // would become 69.
        final float coefficient = Position.resolveRelativeCoefficient(popupLocation);
        return (int) (anchorLocation + offset + (anchorSize - popupSize) * coefficient);
    }

    public void show(View anchor) {
        Point popupPos = calcPosition(anchor);
        // With NO_GRAVITY, x and y are used as the popup's top-left corner; the anchor only
        // supplies the window to attach to.
        showAtLocation(anchor, Gravity.NO_GRAVITY, popupPos.x, popupPos.y);
    }

    public static class Builder {

        /**
         * Horizontal and vertical flags from Position, combined with OR; left at 0, both axes fall
         * to coefficient 0, which aligns the popup's left and top edges with the anchor's.
         */
        private int position;
        private int offsetX;
        private int offsetY;
        private View view;
        /**
         * -1f marks an elevation the caller never set; build replaces it with the
         * default_popup_elevation dimension.
         */
        private float elevation = -1f;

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

        public Builder setContentView(View view) {
            this.view = view;
            return this;
        }

        public Builder setElevation(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public DalvetoPopup build(Context context) {

            // The content view must have been set before build, since show measures it;
            // WRAP_CONTENT makes the popup size itself to that content.
            DalvetoPopup popup = new DalvetoPopup(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (CompareUtils.equalsWithDelta(elevation, -1f)) {
                elevation = context.getResources().getDimensionPixelSize(R.dimen.default_popup_elevation);
            }
            // Example: TOP | RIGHT = 0x0F splits into vertical 0x08 (coefficient 1) and horizontal
            // 0x07 (coefficient 0).
            popup.init(context, position & Position.VERTICAL_MASK, position & Position.HORIZONTAL_MASK,
                    offsetX, offsetY, elevation);

            return popup;

        }

    }

    public static class Position {
        private Position() {}

        /**
         * Horizontal values fit in the low three bits and vertical ones in bits 3 to 5, so one of
         * each can be ORed together and recovered with the masks; RIGHT and BOTTOM equal their
         * masks.
         */
        public static final int LEFT = 0x00000001;
        public static final int RIGHT = 0x00000007;
        public static final int TOP = 0x00000008;
        public static final int BOTTOM = 0x00000038;
        public static final int HORIZONTAL_MASK = 0x00000007;
        public static final int VERTICAL_MASK = 0x00000038;
        public static final int CENTER_VERTICAL = 0x00000018;
        public static final int CENTER_HORIZONTAL = 0x00000003;
        public static final int CENTER = CENTER_VERTICAL | CENTER_HORIZONTAL;

        /**
         * Values not listed get 0f, just as RIGHT and BOTTOM do; this includes 0 and masked values
         * that match no constant, such as 0x05.
         */
        private static float resolveRelativeCoefficient(int gravity) {
            switch (gravity) {
                case LEFT:
                case TOP:
                    return 1f;

                case CENTER_VERTICAL:
                case CENTER_HORIZONTAL:
                    return 0.5f;

                case RIGHT:
                case BOTTOM:
                default:
                    return 0f;

            }
        }
    }
}
