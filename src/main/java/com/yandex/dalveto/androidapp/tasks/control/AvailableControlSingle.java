/*
 * Wraps an inflated layout with a single take button. Callers can fetch the root view and set the
 * button's training mode and click handler.
 */
package com.yandex.dalveto.androidapp.tasks.control;

import android.view.View;

import com.yandex.dalveto.androidapp.tasks.control.view.BaseControlLayout;
import com.yandex.dalveto.androidapp.tasks.control.view.TakeButton;

public class AvailableControlSingle extends BaseControlLayout {

    private final View mLayout;
    private final TakeButton mTakeButton;

    public AvailableControlSingle(View layout, TakeButton takeButton) {
        mLayout = layout;
        mTakeButton = takeButton;
    }

    @Override
    public View getControls(){
        return mLayout;
    }

    /**
     * Passes the training flag straight to the take button; this class keeps no state of its own.
     */
    public void setIsTraining(boolean isTraining) {
        mTakeButton.setIsTraining(isTraining);
    }

    public void setTakeButtonListener(View.OnClickListener listener) {
        mTakeButton.setOnClickListener(listener);
    }

}
