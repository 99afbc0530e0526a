/*
 * Holds a category header row and writes the category's name into it; the text view is looked up
 * once in the constructor, so bind only sets text.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items;

import android.view.View;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;

public final class CategoryViewHolder extends BaseViewHolder {
    private final TextView name;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        TextView nameView = itemView.findViewById(R.id.categoryName);
        this.name = nameView;
    }

    public final void bind(CategoryItem item) {
        this.name.setText(item.getName());
    }
}
