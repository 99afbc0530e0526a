/*
 * Holds at most one controls view and shows itself only while controls are switched on and a child
 * is present.
 */
package com.yandex.dalveto.androidapp.tasks.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.core.utils.ViewUtils;

public class ControlsContainer extends FrameLayout {

    private boolean showControls = true;

    public ControlsContainer(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both conditions must hold: showControls true with no child gives GONE, and a child with
     * showControls false also gives GONE.
     */
    private void updateVisibility() {
        ViewUtils.updateVisibility(this, showControls && getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void switchShowControls(boolean showControls) {
        this.showControls = showControls;
        updateVisibility();
    }

    /**
     * Replaces any current child with controls. Passing null only clears the container, which then
     * hides itself.
     */
    public void updateControls(View controls) {
        if (getChildCount() > 0) {
            removeAllViews();
        }

        if (controls != null) {
            addView(controls);
        }

        updateVisibility();
    }

}
