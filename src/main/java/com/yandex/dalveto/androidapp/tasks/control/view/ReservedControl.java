/*
 * Holds a reserved-task layout with a resume button and an instructions button. Callers set each
 * button's listener and flag, then fetch the unchanged root view.
 */
package com.yandex.dalveto.androidapp.tasks.control.view;

import android.view.View;

public class ReservedControl extends BaseControlLayout {

    private final View mLayout;
    private final ResumeButton mResumeButton;
    private final InstructionsButton mInstructionsButton;

    public ReservedControl(View layout, ResumeButton resumeButton, InstructionsButton instructionsButton) {
        mLayout = layout;
        mResumeButton = resumeButton;
        mInstructionsButton = instructionsButton;
    }

    @Override
    public View getControls() {
        return mLayout;
    }

    /**
     * Forwards the flag to the instructions button wrapper; callers pass it from the pool's
     * lightweight data.
     */
    public void setHasInstructions(boolean hasInstructions) {
        mInstructionsButton.setHasInstructions(hasInstructions);
    }

    public void setInstructionsButtonListener(View.OnClickListener listener) {
        mInstructionsButton.setOnClickListener(listener);
    }

    /**
     * The training flag is applied to the resume button only, not to the instructions button or
     * the layout.
     */
    public void setIsTraining(boolean isTraining) {
        mResumeButton.setIsTraining(isTraining);
    }

    public void setResumeButtonListener(View.OnClickListener listener) {
        mResumeButton.setOnClickListener(listener);
    }

}
