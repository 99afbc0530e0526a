/*
 * Builds a row of two texts that shows a price and its range, and gives both texts a positive
 * money color when the item is marked as within bounds. The static create inflates the row from a
 * layout, and the constructor runs during that inflation to find the two child text views. setItem
 * then copies the values out of the nested DynamicItem holder through its static accessors.
 */
package com.yandex.dalveto.androidapp.tasks.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yandex.dalveto.androidapp.R;

public class DynamicPricingInfoItem extends LinearLayout {

    private final TextView name;
    private final TextView value;

    public DynamicPricingInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true, so the children go straight into this LinearLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.dynamic_item_children, this, true);

        name = findViewById(R.id.field_name);
        value = findViewById(R.id.field_value);
    }

    public static DynamicPricingInfoItem create(ViewGroup parent, Context context, DynamicItem item) {
        // The cast only works if the root element of this layout is this class. Passing false for
        // attachToRoot leaves adding the row to parent to the caller.
        final DynamicPricingInfoItem dynamicItem = (DynamicPricingInfoItem) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dynamic_item_layout, parent, false);
        dynamicItem.setItem(context, item);

        return dynamicItem;
    }

    private void setItem(Context context, @NonNull DynamicItem item) {
        // The price goes into the view held in name, and the range goes into the one held in
        // value.
        name.setText(DynamicItem.getPrice(item));
        value.setText(DynamicItem.getRange(item));

        // There is no else branch, so an item outside bounds keeps whatever text color the layout
        // gives it.
        if (DynamicItem.isItemInBounds(item)) {
            final int color = ContextCompat.getColor(context, R.color.money_positive);
            name.setTextColor(color);
            value.setTextColor(color);
        }
    }

    /**
     * Immutable holder for one row's texts and its bounds flag, read by setItem through the static
     * accessors below.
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

        static boolean isItemInBounds(DynamicItem item) {
            return item.isInBounds();
        }

        static String getPrice(DynamicItem item) {
            return item.price;
        }

        static String getRange(DynamicItem item) {
            return item.range;
        }
    }
}
