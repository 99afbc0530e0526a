// Replacement for swipe-reveal-layout (the library is not served): a layout whose main view (its second child)
// slides left under a horizontal swipe to reveal the secondary view (its first child) behind its right edge.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    interface OpenListener {
        void onOpenChanged(SwipeRevealLayout layout, boolean opened);
    }

    private final int touchSlop;
    private boolean opened;
    private boolean dragLocked;
    private boolean dragging;
    private float downX;
    private float startOffset;
    private OpenListener openListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    /**
     * The library reads dragEdge and mode from these attributes; this stub ignores them and always
     * slides the main view left.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() >= 2) {
            View secondary = getChildAt(0);
            int width = secondary.getMeasuredWidth();
            int end = right - left - getPaddingRight();
            secondary.layout(end - width, secondary.getTop(), end, secondary.getBottom());
        }
        mainView().setTranslationX(opened ? -revealWidth() : 0);
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animated) {
        settle(true, animated);
    }

    public void close(boolean animated) {
        settle(false, animated);
    }

    public void setLockDrag(boolean locked) {
        dragLocked = locked;
    }

    void setOpenListener(OpenListener listener) {
        openListener = listener;
    }

    private void settle(boolean open, boolean animated) {
        View main = mainView();
        if (main == null) {
            return;
        }
        float target = open ? -revealWidth() : 0;
        if (animated) {
            main.animate().translationX(target).setDuration(200).start();
        } else {
            main.animate().cancel();
            main.setTranslationX(target);
        }
        if (opened != open) {
            opened = open;
            if (openListener != null) {
                openListener.onOpenChanged(this, open);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (dragLocked || getChildCount() < 2) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startOffset = mainView().getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragLocked || getChildCount() < 2) {
            return super.onTouchEvent(event);
        }
        float offset = Math.max(-revealWidth(), Math.min(0, startOffset + event.getX() - downX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startOffset = mainView().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                mainView().setTranslationX(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The library also settles by fling velocity, but this stub settles by distance
                // alone. With a 100 px secondary view, a release at -60 opens the row and a
                // release at -40 closes it.
                settle(offset < -revealWidth() / 2f, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
