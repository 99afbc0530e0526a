/*
 * Builds one clickable row view by inflating the button_item_child layout, then putting the given
 * text and click listener on its view with id button.
 */
package com.yandex.dalveto.androidapp.task.preview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;

public class ButtonInfoItemFactory {
    public static View create(
            final Context context,
            final String buttonText,
            final View.OnClickListener onClickListener
    ) {
        // The null parent means the root's own layout attributes are not applied here, so the
        // container that adds this view sets its layout parameters.
        final View view = LayoutInflater.from(context).inflate(R.layout.button_item_child, null);
        final TextView button = (TextView) view.findViewById(R.id.button);

        setUp(button, buttonText, onClickListener);

        return view;
    }

    /**
     * Touches only the button, not the rest of the inflated row.
     */
    private static void setUp(
            final TextView button,
            final String buttonText,
            final View.OnClickListener onClickListener
    ) {
        button.setText(buttonText);
        button.setOnClickListener(onClickListener);
    }

}
