/*
 * Frame layout that inflates a count badge into itself, with subclasses supplying the number
 * through getCount.
 */
package com.yandex.dalveto.androidapp.tasks;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;

public abstract class MenuItemCountView extends FrameLayout {

    private final TextView mCountText;

    public MenuItemCountView(final Context context) {
        super(context);
        final View v = inflate(context, R.layout.tasks_count, this);
        mCountText = (TextView) v.findViewById(R.id.text_count);
    }

    /**
     * Nothing in this class calls update, so the badge keeps its layout state until a subclass
     * does. For example, a count of 3 shows "3", while 0 or any negative count hides the text with
     * GONE so it takes no space.
     */
    protected void update() {
        final int count = getCount();
        if (count > 0) {
            mCountText.setText(String.valueOf(count));
            mCountText.setVisibility(View.VISIBLE);
        } else {
            mCountText.setVisibility(View.GONE);
        }
    }

    protected abstract int getCount();

}
