/*
 * Shows the achievements overview as a RecyclerView list of category headers and achievement rows,
 * which ListAdapter diffs on a background thread whenever a new list is submitted. Each
 * OverviewItem reports its own view type, which onCreateViewHolder maps through ItemType to a
 * layout and holder class. Each item then binds itself into the holder it is given. Only
 * achievement rows receive the selection callback.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items.AchievementViewHolder;
import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items.CategoryViewHolder;
import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items.ItemType;
import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items.OverviewItem;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AchievementsOverviewAdapter extends ListAdapter<OverviewItem, BaseViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Achievement rows call this with a String when selected; category rows never receive it.
     */
    private final Function1<String, Unit> onItemSelectedCallback;

    public AchievementsOverviewAdapter(Function1<? super String, Unit> onItemSelectedCallback) {
        super(Companion.createDiffCallback());
        this.onItemSelectedCallback = (Function1<String, Unit>) onItemSelectedCallback;
    }

    /**
     * True when the row at position is a category header, judged by comparing its view type with
     * ItemType.CATEGORY's id.
     */
    public final boolean isCategoryPosition(int position) {
        return getItemViewType(position) == ItemType.CATEGORY.getId();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        OverviewItem item = getItem(position);
        item.bindViewHolder(holder);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // viewType is the value getItemViewType took from the item; an id that withId cannot map
        // yields null and ends in the IllegalArgumentException below.
        ItemType itemType = ItemType.Companion.withId(viewType);
        if (itemType != null) {
            if (itemType == ItemType.ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement_small, parent, false);
                holder = new AchievementViewHolder(view, this.onItemSelectedCallback);
            } else if (itemType == ItemType.CATEGORY) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement_category, parent, false);
                holder = new CategoryViewHolder(view);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return holder;
        }
        throw new IllegalArgumentException("Unsupported view type: " + viewType);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Rows are matched by sameAs and compared by exactlyMatches. getChangePayload returns a
         * fresh non-null object for every change, so RecyclerView treats updates as partial and
         * can rebind the existing holder in place. That rebind reaches the two-argument
         * onBindViewHolder through the default payload overload.
         */
        private final DiffUtil.ItemCallback<OverviewItem> createDiffCallback() {
            return new DiffUtil.ItemCallback<OverviewItem>() {
                @Override
                public boolean areContentsTheSame(OverviewItem oldItem, OverviewItem newItem) {
                    return oldItem.exactlyMatches(newItem);
                }

                @Override
                public boolean areItemsTheSame(OverviewItem oldItem, OverviewItem newItem) {
                    return oldItem.sameAs(newItem);
                }

                @Override
                public Object getChangePayload(OverviewItem oldItem, OverviewItem newItem) {
                    return new Object();
                }
            };
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
