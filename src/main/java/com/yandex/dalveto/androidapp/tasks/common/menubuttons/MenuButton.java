/*
 * A square toolbar image button. Its size and padding come from dimension resources, and it has a
 * menu item background and fit-center scaling. setMenuItem installs it as the always-shown action
 * view of a menu item.
 */
package com.yandex.dalveto.androidapp.tasks.common.menubuttons;

import android.content.Context;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.yandex.dalveto.androidapp.R;

public class MenuButton extends AppCompatImageView {

    public MenuButton(final Context context) {
        super(context);
        final int padding = context.getResources().getDimensionPixelSize(R.dimen.toolbar_button_padding);
        final int side = context.getResources().getDimensionPixelSize(R.dimen.toolbar_button_size);
        setLayoutParams(new LinearLayout.LayoutParams(side, side));
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.menu_item_background);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setMenuItem(final MenuItem mapItem) {
        // SHOW_AS_ACTION_ALWAYS keeps the item in the bar rather than the overflow menu, so this
        // view is what the user sees and taps.
        mapItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mapItem.setActionView(this);
    }
}
