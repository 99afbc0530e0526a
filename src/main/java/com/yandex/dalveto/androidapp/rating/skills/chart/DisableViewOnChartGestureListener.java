/*
 * Switches a view off while a chart gesture is in progress: the gesture-start callback disables it
 * and the gesture-end callback enables it again. Only these two callbacks touch the view, so it
 * stays disabled from a start until the next end.
 */
package com.yandex.dalveto.androidapp.rating.skills.chart;

import android.view.MotionEvent;
import android.view.View;

import com.a.a.a.j.b_2;
import com.a.a.a.j.c_2;

/**
 * Disables view when chart gesture starts and enables it back when gesture ends.
 */
public class DisableViewOnChartGestureListener implements c_2 {

    /**
     * View whose enabled flag is toggled, held for the listener's whole lifetime.
     */
    private final View mViewToDisable;

    public DisableViewOnChartGestureListener(View viewToDisable) {
        this.mViewToDisable = viewToDisable;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, b_2.a_2 lastPerformedGesture) {
        mViewToDisable.setEnabled(false);
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, b_2.a_2 lastPerformedGesture) {
        mViewToDisable.setEnabled(true);
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }
}
