/*
 * Collects label and click-action pairs in insertion order and turns them into a vertical
 * LinearLayout with one inflated TextView per item, where clicking an item runs only that item's
 * Runnable. Each build call creates fresh views, and an empty builder yields an empty layout.
 */
package com.yandex.dalveto.androidapp.common.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;

import java.util.LinkedList;
import java.util.List;

public class PopupContentViewBuilder {
    private final List<PopupItem> items = new LinkedList<>();

    public PopupContentViewBuilder addItem(String name, Runnable onClick) {
        items.add(new PopupItem(name, onClick));
        return this;
    }

    public View build(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        for (PopupItem item : items) {
            // The cast requires popup_menu_item's root to be a TextView. With a null parent, the
            // root's layout_ attributes are not applied, so addView gives it the LinearLayout's
            // default params.
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.popup_menu_item, null);
            textView.setText(item.name);
            textView.setOnClickListener(view -> item.onClick.run());
            linearLayout.addView(textView);
        }
        return linearLayout;
    }

    private static class PopupItem {
        private final String name;
        private final Runnable onClick;

        private PopupItem(String name, Runnable onClick) {
            this.name = name;
            this.onClick = onClick;
        }

    }
}
