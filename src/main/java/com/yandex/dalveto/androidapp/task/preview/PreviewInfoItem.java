/*
 * LinearLayout with only the Context and AttributeSet constructor, which is the one the layout
 * inflater calls for views declared in XML.
 */
package com.yandex.dalveto.androidapp.task.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PreviewInfoItem extends LinearLayout {

    public PreviewInfoItem(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
