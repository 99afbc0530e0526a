/*
 * A two-state button whose background must be a TransitionDrawable. Each click plays the
 * transition forward or back over COLOR_SWITCH_DURATION milliseconds, flips isChecked and reports
 * the name and new state to the listener. updateState sets the state from code by simulating a
 * click, so the listener hears those changes too.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public class SwitchableButton extends AppCompatButton {

    private static final int COLOR_SWITCH_DURATION = 200;

    private TransitionDrawable transitionDrawable;

    private boolean isChecked;

    @Nullable
    private SwitchableButtonToggleListener listener;

    @Nullable
    private String name;

    public SwitchableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // It starts unchecked, so the first click plays the transition forward.
        this.isChecked = false;
        setupView();
    }

    private void setupView() {
        // Throws ClassCastException unless the background given in the layout attributes is a
        // TransitionDrawable.
        transitionDrawable = (TransitionDrawable) getBackground();
        setOnClickListener(v -> {

            if (!isChecked) {
                transitionDrawable.startTransition(COLOR_SWITCH_DURATION);
            } else {
                transitionDrawable.reverseTransition(COLOR_SWITCH_DURATION);
            }

            isChecked = !isChecked;

            if (listener != null) {
                // The name is null if setupName was never called.
                listener.onToggle(name, isChecked);
            }
        });
    }

    public void setOnSwitchableButtonToggleListener(SwitchableButtonToggleListener switchableButtonToggleListener) {
        listener = switchableButtonToggleListener;
    }

    public void setupName(String name) {
        this.name = name;
    }

    /**
     * Returns a snapshot that later toggles do not change.
     */
    public NameStatePair getNameStatePair() {
        return new NameStatePair(name, isChecked());
    }

    public void updateState(boolean needCheckedState) {
        // When the button is already in the requested state nothing happens. Otherwise
        // performClick runs the click listener, which animates the background and notifies the
        // listener.
        if (isChecked != needCheckedState) {
            performClick();
        }
    }

    private boolean isChecked() {
        return isChecked;
    }

    public String getName() {
        return name;
    }

    public static class NameStatePair {
        private final String name;
        private final boolean state;

        public NameStatePair(String name, boolean state) {
            this.name = name;
            this.state = state;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return state;
        }
    }

    public interface SwitchableButtonToggleListener {
        void onToggle(String name, boolean isChecked);
    }
}
