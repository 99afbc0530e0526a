/*
 * Pairs a layout with one open-map button. Callers fetch the root view and attach the button's
 * click listener.
 */
package com.yandex.dalveto.androidapp.tasks.control.view;

import android.view.View;

public class OpenMapControl extends BaseControlLayout {

    private final View mLayout;
    private final OpenMapButton mOpenMapButton;

    public OpenMapControl(View layout, OpenMapButton openMapButton) {
        mLayout = layout;
        mOpenMapButton = openMapButton;
    }

    @Override
    public View getControls(){
        return mLayout;
    }

    /**
     * The listener goes to the open-map button only; the layout itself gets none.
     */
    public void setOpenMapButtonListener(View.OnClickListener listener) {
        mOpenMapButton.setOnClickListener(listener);
    }


}
