/*
 * Pairs a layout with a single resume button. It exposes the root view and forwards the training
 * flag and click listener to that button.
 */
package com.yandex.dalveto.androidapp.tasks.control.view;

import android.view.View;

public class ReservedControlSingle extends BaseControlLayout {

    private final View mLayout;
    private final ResumeButton mResumeButton;

    public ReservedControlSingle(View layout, ResumeButton resumeButton) {
        mLayout = layout;
        mResumeButton = resumeButton;
    }

    @Override
    public View getControls(){
        return mLayout;
    }

    /**
     * Only the resume button receives the training flag; the layout is left unchanged.
     */
    public void setIsTraining(boolean isTraining) {
        mResumeButton.setIsTraining(isTraining);
    }

    public void setResumeButtonListener(View.OnClickListener listener) {
        mResumeButton.setOnClickListener(listener);
    }

}
