/*
 * Decides for each touch whether the bottom sheet or the views under it take the gesture. The
 * decision uses the sheet state, where the touch falls relative to the child's map container and
 * arrow views, and two flags that record where the current gesture began. Both touch callbacks set
 * the flags on ACTION_DOWN, test their rules in order, clear the flags on UP or CANCEL and fall
 * back to the superclass. Hit tests compare raw screen coordinates with each view's global visible
 * rectangle.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.dalveto.androidapp.R;

/**
 * Bottom sheet behavior that lets touches inside the map container pass through
 * while the sheet is expanded, except drags started at the arrow.
 */
public class InterceptionBehavior extends BottomSheetBehavior<View> {

    /**
     * Set on an ACTION_DOWN that lands on the arrow, and cleared only by an ACTION_UP or ACTION_CANCEL.
     */
    private boolean atArrowStartedActionRunning = false;

    /**
     * Set on an ACTION_DOWN that lands inside the map container, and cleared only by an ACTION_UP or ACTION_CANCEL.
     */
    private boolean insideMapStartedActionRunning = false;

    /**
     * This is the constructor CoordinatorLayout uses when the behavior is named in a layout
     * attribute.
     */
    public InterceptionBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        // The flags are updated before the rules, so the ACTION_DOWN itself already counts as
        // started on the arrow or in the map.
        resolveIsActionStartedInsideArrow(event, child);
        resolveIsActionStartedInsideMap(event, child);

        // An expanded sheet passes a touch inside the map and off the arrow to the map by
        // returning false. A move from a gesture begun on the arrow fails this rule and goes on to
        // the later rules.
        if (currentStateIs(STATE_EXPANDED) && tapInsideMap(child, event) && tapOutsideView(getArrow(child), event) && notDraggingActionStartedAtArrow(event)) {
            resetFlagsIfUp(event);
            return false;
        } else if (currentStateIs(STATE_EXPANDED) && tapOutsideMap(child, event) && !actionStartedAtMap(event)) {
            resetFlagsIfUp(event);
            return true;
        } else if (currentStateIs(STATE_COLLAPSED) && tapOutsideMap(child, event) && draggingActionStartedAtArrow(event)) {
            resetFlagsIfUp(event);
            return true;
        } else {
            // The flags are cleared before super, so the next gesture starts with none set.
            resetFlagsIfUp(event);
            return super.onInterceptTouchEvent(parent, child, event);
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        // The two expanded rules repeat here, but there is no collapsed rule, so a collapsed
        // sheet's touches always reach super.
        resolveIsActionStartedInsideArrow(event, child);
        resolveIsActionStartedInsideMap(event, child);

        if (currentStateIs(STATE_EXPANDED) && tapInsideMap(child, event) && tapOutsideView(getArrow(child), event) && notDraggingActionStartedAtArrow(event)) {
            resetFlagsIfUp(event);
            return false;
        } else if (currentStateIs(STATE_EXPANDED) && tapOutsideMap(child, event) && !actionStartedAtMap(event)) {
            resetFlagsIfUp(event);
            return true;
        } else {
            resetFlagsIfUp(event);
            return super.onTouchEvent(parent, child, event);
        }
    }

    private boolean currentStateIs(@State int state) {
        return getState() == state;
    }

    private boolean actionStartedAtMap(MotionEvent event) {
        return insideMapStartedActionRunning;
    }

    private boolean notDraggingActionStartedAtArrow(MotionEvent event) {
        return !draggingActionStartedAtArrow(event);
    }

    private boolean draggingActionStartedAtArrow(MotionEvent event) {
        // Only ACTION_MOVE counts, so a DOWN or UP on the arrow is never treated as a drag.
        return event.getAction() == MotionEvent.ACTION_MOVE && atArrowStartedActionRunning;
    }

    private void resolveIsActionStartedInsideArrow(MotionEvent event, View child) {
        if (startActionInsideArrow(child, event)) {
            atArrowStartedActionRunning = true;
        }
    }

    private void resolveIsActionStartedInsideMap(MotionEvent event, View child) {
        if (startActionInside(child, event)) {
            insideMapStartedActionRunning = true;
        }
    }

    private void resetFlagsIfUp(MotionEvent event) {
        // The flags persist through MOVE events. Callers clear them after the rules, so the final
        // UP still sees where its gesture began.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            atArrowStartedActionRunning = false;
            insideMapStartedActionRunning = false;
        }
    }

    private boolean startActionInside(View parent, MotionEvent event) {
        // getAction() matches only a first-finger ACTION_DOWN; a second pointer going down does
        // not set a flag.
        return event.getAction() == MotionEvent.ACTION_DOWN && tapInsideMap(parent, event);
    }

    private boolean startActionInsideArrow(View parent, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_DOWN && tapInsideView(getArrow(parent), event);
    }

    private boolean tapInsideView(View view, MotionEvent event) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        return bounds.contains((int) event.getRawX(), (int) event.getRawY());
    }

    private boolean tapOutsideView(View view, MotionEvent event) {
        return !tapInsideView(view, event);
    }

    private boolean tapInsideMap(View parent, MotionEvent event) {
        // Precondition: the child must contain views with these ids, since findViewById returning
        // null would fail in tapInsideView.
        return tapInsideView(parent.findViewById(R.id.map_view_container), event);
    }

    private boolean tapOutsideMap(View parent, MotionEvent event) {
        return !tapInsideMap(parent, event);

    }

    private View getArrow(View parent) {
        return parent.findViewById(R.id.arrow);
    }
}
