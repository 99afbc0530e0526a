/*
 * Bottom-sheet behavior whose touch dragging can be switched off: while setDraggableState(false)
 * is in effect, touch interception, touch handling and nested-scroll start all return false
 * without reaching the base behavior, so the sheet ignores drags.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class DisengageableBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Starts true, so the sheet behaves like a plain BottomSheetBehavior until switched off.
     */
    private boolean isDraggable = true;
    public DisengageableBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // The short-circuit means the base class sees no events at all while disabled, not just a
        // refused result.
        return isDraggable && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull V child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target,
                                       int axes,
                                       int type) {
        return isDraggable && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return isDraggable && super.onTouchEvent(parent, child, event);
    }

    public void setDraggableState(boolean state) {
        isDraggable = state;
    }
}
