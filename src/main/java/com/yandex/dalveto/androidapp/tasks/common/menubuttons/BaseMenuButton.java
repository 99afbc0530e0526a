/*
 * An image button styled as a menu action that installs itself as the action view of a menu item.
 * The constructor registers the button as its own click listener, so a concrete subclass must
 * supply onClick.
 */
package com.yandex.dalveto.androidapp.tasks.common.menubuttons;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class BaseMenuButton extends androidx.appcompat.widget.AppCompatImageButton implements View.OnClickListener {

    protected BaseMenuButton(Context context) {
        super(context);

        int padding = context.getResources().getDimensionPixelSize(com.yandex.dalveto.androidapp.R.dimen.XS);

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setPadding(padding, padding, padding, padding);

        setBackgroundResource(com.yandex.dalveto.androidapp.R.drawable.menu_item_background);

        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setOnClickListener(this);
    }

    public void setMenuItem(final MenuItem menuItem) {
        // Forcing the item to always show as an action keeps this button in the bar instead of the
        // overflow menu, where an action view would not appear.
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setActionView(this);
    }
}
