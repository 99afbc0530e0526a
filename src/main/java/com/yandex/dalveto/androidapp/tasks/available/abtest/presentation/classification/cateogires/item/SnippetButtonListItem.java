/*
 * Supplies a list row that shows only empty space, plus the factory that creates its view holder.
 * The row and its factory return the same layout id as view type, which is how the adapter matches
 * them. The row binds nothing, and the factory ignores the interaction listener it is given.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.item;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.core.recyclerview.ListItem;
import com.yandex.dalveto.androidapp.core.recyclerview.SpaceViewHolder;
import com.yandex.dalveto.androidapp.core.recyclerview.ViewHolderFactory;
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.ProjectCategoriesAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnippetButtonListItem extends ListItem {

    public static final Factory Factory = new Factory();

    public SnippetButtonListItem() {
    }

    /**
     * Must stay equal to Factory.getViewType so the adapter finds this factory for rows of this
     * kind.
     */
    public int getViewType() {
        return R.layout.list_item_snippet_button_space;
    }

    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // A space item has nothing to bind.
    }

    /**
     * Every instance is equal to every other, since the row carries no data, so list diffing
     * treats any two as the same item.
     */
    public boolean equals(Object obj) {
        return obj instanceof SnippetButtonListItem;
    }

    /**
     * A constant per class keeps hashCode consistent with equals, which makes all instances equal.
     */
    public int hashCode() {
        return SnippetButtonListItem.class.hashCode();
    }

    public static final class Factory extends ViewHolderFactory<ProjectCategoriesAction.UserInteraction, RecyclerView.ViewHolder> {

        private Factory() {
        }

        public int getViewType() {
            return R.layout.list_item_snippet_button_space;
        }

        public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, Function1<? super ProjectCategoriesAction.UserInteraction, Unit> listener) {
            Context context = viewGroup.getContext();
            // The listener is unused because the holder only reserves space; the dimension
            // resource is passed through for SpaceViewHolder to use.
            return new SpaceViewHolder(context, R.dimen.max_snippet_button_height);
        }
    }
}
