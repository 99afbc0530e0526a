/*
 * Holds a reserved-task layout with resume and get-directions buttons. The root view is returned
 * unchanged, and listeners are forwarded to each button wrapper.
 */
package com.yandex.dalveto.androidapp.tasks.control.view;

import android.view.View;

public class MapReservedControl extends BaseControlLayout {
    private final View layout;
    private final ResumeButton resumeButton;
    private final GetDirectionsButton getDirectionsButton;

    /**
     * The constructor only stores the three references and does no wiring, so both buttons have no
     * listener until the setters run.
     */
    public MapReservedControl(View layout, final ResumeButton resumeButton, final GetDirectionsButton getDirectionsButton) {
        this.layout = layout;
        this.resumeButton = resumeButton;
        this.getDirectionsButton = getDirectionsButton;
    }

    @Override
    public View getControls(){
        return layout;
    }

    public void setGetDirectionsButtonListener(View.OnClickListener listener) {
        getDirectionsButton.setOnClickListener(listener);

    }

    public void setResumeButtonListener(View.OnClickListener listener) {
        resumeButton.setOnClickListener(listener);
    }
}
