/*
 * Floating action button that sets its own map icon at construction, so layouts need not give one.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.util.AttributeSet;

import com.yandex.dalveto.androidapp.R;

public class MapActionButton extends FloatingActionButton {

    public MapActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.icon_map);
    }

}
