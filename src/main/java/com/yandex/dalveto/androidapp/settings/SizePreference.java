/*
 * Abstract settings row that shows a size title and one button, while subclasses read the stored
 * size, save it and redraw it. On attach, the row wires the button with itself as click listener,
 * shows the stored size and then calls actualizeInfo.
 */
package com.yandex.dalveto.androidapp.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;

public abstract class SizePreference extends LinearLayout implements View.OnClickListener {

    private TextView title;
    private Button clear;

    protected SizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attachToRoot set to true puts the layout's views inside this
        // LinearLayout, which is where findViewById looks for them later.
        LayoutInflater.from(context).inflate(R.layout.settings_size_preference, this, true);
    }

    protected abstract long getSizeFromPrefs();

    protected abstract void putSizeToPrefs(long size);

    protected abstract void updateSizeView(long size);

    protected abstract void updateView(long size);

    protected abstract void actualizeInfo();

    /**
     * Stores first and then redraws, so the view shows the value just saved.
     */
    protected void changeSize(long sizeInBytes) {
        this.putSizeToPrefs(sizeInBytes);
        updateView(sizeInBytes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // title and clear stay null until this point, so the set* helpers below need the view to
        // be attached first.
        title = this.findViewById(R.id.size_title);
        clear = this.findViewById(R.id.size_clear);

        setButtonAction(this);
        updateView(getSizeFromPrefs());
        actualizeInfo();
    }

    protected void setButtonAction(OnClickListener runOnClick) {
        clear.setOnClickListener(runOnClick);
    }

    protected void setButtonEnabled(boolean enabled) {
        clear.setEnabled(enabled);
    }

    protected void setButtonText(CharSequence text) {
        clear.setText(text);
    }

    protected void setText(CharSequence text) {
        title.setText(text);
    }

}
