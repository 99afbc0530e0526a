/*
 * Displays a list of ListItem objects in a RecyclerView. It chooses one of three view holder
 * factories by view type and passes the user interaction listener into each holder it creates.
 * Items bind themselves, so the adapter only routes positions to items and view types to
 * factories. List diffing is delegated to ListAdapter through a ListItemCallback.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.core.recyclerview.ListItem;
import com.yandex.dalveto.androidapp.core.recyclerview.ListItemCallback;
import com.yandex.dalveto.androidapp.core.recyclerview.ViewHolderFactory;
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.item.CheckableHeaderListItem;
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.item.ProjectCategoryListItem;
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.item.SnippetButtonListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProjectCategoriesAdapter extends ListAdapter<ListItem, RecyclerView.ViewHolder> {

    /**
     * Callback through which the created view holders report UserInteraction actions.
     */
    private final Function1<ProjectCategoriesAction.UserInteraction, Unit> userInteractionListener;

    public ProjectCategoriesAdapter(
            Function1<? super ProjectCategoriesAction.UserInteraction, Unit> userInteractionListener
    ) {
        // ListItemCallback drives ListAdapter's diffing when a new list is submitted. The listener
        // is then cast from its wildcard type to the exact type that is passed to
        // ViewHolderFactory.
        super(new ListItemCallback());
        //noinspection unchecked
        this.userInteractionListener = (Function1<ProjectCategoriesAction.UserInteraction, Unit>) userInteractionListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item reports its own view type. That value must equal the getViewType of one of the
        // three factories checked in onCreateViewHolder.
        return getItem(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getItem(position).bindViewHolder(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderFactory viewHolderFactory;
        // Compares the view type against each factory's view type in turn. An item type not listed
        // here makes creation throw IllegalArgumentException, so a new item kind needs a new
        // branch.
        if (viewType == ProjectCategoryListItem.Factory.getViewType()) {
            viewHolderFactory = ProjectCategoryListItem.Factory;
        } else if (viewType == CheckableHeaderListItem.Factory.getViewType()) {
            viewHolderFactory = CheckableHeaderListItem.Factory;
        } else if (viewType == SnippetButtonListItem.Factory.getViewType()) {
            viewHolderFactory = SnippetButtonListItem.Factory;
        } else {
            throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
        // Every holder receives the same listener, so interactions from all three item kinds
        // arrive at one callback.
        return viewHolderFactory.createViewHolder(parent, userInteractionListener);
    }
}
