/*
 * ScrollView whose scrolling can be switched off. While disabled it neither intercepts touches
 * from its children nor accepts the starting down event, so no new drag can begin.
 * setScrollingEnabled also hides or shows the vertical scrollbar to match.
 */
package com.yandex.dalveto.androidapp.feedback.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

    /**
     * Starts enabled, so the view behaves like a plain ScrollView until locked.
     */
    private boolean scrollable = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, touches are never taken from children, so they receive the whole gesture.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the initial down event is blocked while scrolling is disabled
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            // Later events pass through unchanged, so a drag already under way when scrolling is
            // locked keeps scrolling.
            return super.onTouchEvent(ev);

        }
        // Returning false for the down event means this view receives none of the rest of that
        // gesture.
        return scrollable && super.onTouchEvent(ev);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollable = enabled;
        setVerticalScrollBarEnabled(scrollable);
    }

    public boolean isScrollable() {
        return scrollable;
    }
}
