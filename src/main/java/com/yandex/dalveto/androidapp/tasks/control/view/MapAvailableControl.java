/*
 * Holds a layout containing a reserve button and a take button. It returns the layout as is and
 * forwards each click listener to the matching button wrapper.
 */
package com.yandex.dalveto.androidapp.tasks.control.view;

import android.view.View;

public class MapAvailableControl extends BaseControlLayout {
    /**
     * The wrappers and layout come from the caller and are kept for the object's lifetime; nothing
     * here creates or inflates views.
     */
    private final ReserveButton mReserveButton;
    private final TakeButton mTakeButton;
    private final View mLayout;

    public MapAvailableControl(View layout, ReserveButton reserveButton, TakeButton takeButton) {
        this.mLayout = layout;
        this.mReserveButton = reserveButton;
        this.mTakeButton = takeButton;
    }

    @Override
    public View getControls(){
        return mLayout;
    }

    public void setReserveButtonListener(View.OnClickListener listener) {
        mReserveButton.setOnClickListener(listener);
    }

    public void setTakeButtonListener(View.OnClickListener listener) {
        mTakeButton.setOnClickListener(listener);
    }
}
