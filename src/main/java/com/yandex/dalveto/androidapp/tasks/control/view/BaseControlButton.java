/*
 * Base for button wrappers: subclasses supply the Android Button, and the final setter routes
 * click listeners to it.
 */
package com.yandex.dalveto.androidapp.tasks.control.view;

import android.view.View;
import android.widget.Button;

public abstract class BaseControlButton {

    protected abstract Button getButtonView();

    public final void setOnClickListener(View.OnClickListener listener) {
        getButtonView().setOnClickListener(listener);
    }

}
