/*
 * Row view that shows one dynamic pricing entry in two text fields, both tinted with the positive
 * money color when the entry is in bounds. The constructor inflates the two text views into this
 * layout. create inflates a row whose layout root must be this class and fills it from a
 * DynamicItem.
 */
package com.yandex.dalveto.androidapp.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.dalveto.androidapp.R;

public class DynamicPricingInfoItem extends LinearLayout {
    private final TextView name;
    private final TextView value;


    public DynamicPricingInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dynamic_item_children, this, true);
        name = (TextView) findViewById(R.id.field_name);
        value = (TextView) findViewById(R.id.field_value);
    }

    public static DynamicPricingInfoItem create(ViewGroup parent, Context context, DynamicItem info) {
        // The cast requires dynamic_item_layout's root to be this class. The parent supplies
        // layout params, but the row is not attached to it.
        DynamicPricingInfoItem view = (DynamicPricingInfoItem) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dynamic_item_layout, parent, false);
        view.setItem(context, info);
        return view;
    }

    private void setItem(Context context, DynamicItem item) {
        // The price goes into the name field and the range into the value field.
        name.setText(item.price);
        value.setText(item.range);
        // Entries that are out of bounds keep the layout's default text color.
        if (item.isInBounds) {
            int textColor = ContextCompat.getColor(context, R.color.money_positive);
            name.setTextColor(textColor);
            value.setTextColor(textColor);
        }
    }

    /**
     * Immutable holder for one pricing entry's display strings and its in-bounds flag; the
     * enclosing view reads the fields directly.
     */
    public static class DynamicItem {

        private final String price;
        private final String range;
        private final boolean isInBounds;

        public DynamicItem(String price, String range, boolean isInBounds) {
            this.price = price;
            this.range = range;
            this.isInBounds = isInBounds;
        }

        public boolean isInBounds() {
            return isInBounds;
        }

    }

}
