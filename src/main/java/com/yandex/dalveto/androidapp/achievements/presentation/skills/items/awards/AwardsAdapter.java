/*
 * Feeds award pages to a ViewPager and reuses view holders instead of inflating a new page each
 * time. instantiateItem takes a holder from the pool or inflates one, stores its position, binds
 * the award at that position, adds its view and tracks it as live. destroyItem reverses these
 * steps and returns the holder to the pool. The holder itself is the page key, and
 * isViewFromObject matches it to its view. setItems only replaces the list, so the pager also
 * needs notifyDataSetChanged; getItemPosition then moves or drops live pages by award equality.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items.awards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AwardsAdapter extends PagerAdapter {
    private final Function1<AchievementsSkillsAction.Wish, Unit> wishListener;
    private final List<AwardViewHolder> instantiatedItems;
    private final AwardViewHolderPool viewHolderPool;
    /**
     * getItems returns this list itself, so changes made through it skip setItems.
     */
    private final List<AwardViewModel> _items;

    public AwardsAdapter(Function1<? super AchievementsSkillsAction.Wish, Unit> wishListener) {
        this.wishListener = (Function1<AchievementsSkillsAction.Wish, Unit>)wishListener;
        this.instantiatedItems = new ArrayList<AwardViewHolder>();
        this.viewHolderPool = new AwardViewHolderPool();
        this._items = new ArrayList<AwardViewModel>();
    }

    private final void onBindViewHolder(AwardViewHolder viewHolder, int position) {
        viewHolder.bind(this._items.get(position));
    }

    private final AwardViewHolder onCreateViewHolder(ViewGroup parent) {
        View it = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_achievements_skills_award, parent, false);
        // Uses the holder's default value for its third constructor argument
        AwardViewHolder viewHolder = new AwardViewHolder(it, this.wishListener, 0, 4, null);
        return viewHolder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        AwardViewHolder viewHolder = (AwardViewHolder)obj;
        viewHolder.recycle();
        // -2 is never a valid page index, so a pooled holder carries no position until
        // instantiateItem sets one.
        viewHolder.setAdapterPosition(-2);
        container.removeView(viewHolder.getItemView());
        // Removing the holder before pooling it keeps it from being both live and pooled at once.
        this.instantiatedItems.remove(obj);
        this.viewHolderPool.put(viewHolder);
    }

    @Override
    public int getCount() {
        return this._items.size();
    }

    public final AwardViewModel getItem(int index) {
        return this._items.get(index);
    }

    @Override
    public int getItemPosition(Object object) {
        AwardViewHolder viewHolder = (AwardViewHolder)object;
        // Relies on AwardViewModel equality. A missing award returns POSITION_NONE, so the
        // pager destroys that page. An unmoved award returns POSITION_UNCHANGED. Otherwise
        // the new index is returned.
        int newPos = this._items.indexOf(viewHolder.getAward());
        if (newPos == -1) {
            return POSITION_NONE;
        }
        if (newPos == viewHolder.getAdapterPosition()) {
            return POSITION_UNCHANGED;
        }
        // Storing the new index keeps getViewHolderOrNull and notifyContentChanged in step with
        // the new order. For example, a holder at 2 whose award now sits at index 0 is moved to 0,
        // and 0 is returned.
        viewHolder.setAdapterPosition(newPos);
        return newPos;
    }

    public final List<AwardViewModel> getItems() {
        return this._items;
    }

    /**
     * Scans the live holders and returns the first one whose stored position equals position, or
     * null if that page is not instantiated.
     */
    public final AwardViewHolder getViewHolderOrNull(final int position) {
        Iterator iterator = this.instantiatedItems.iterator();

        Object result;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                if (((AwardViewHolder)element).getAdapterPosition() != position) {
                    continue;
                }

                result = element;
                break;
            }

            result = null;
            break;
        }

        return (AwardViewHolder)result;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AwardViewHolder pooled = this.viewHolderPool.optGet();
        if (pooled == null) {
            pooled = this.onCreateViewHolder(container);
        }

        AwardViewHolder viewHolder = pooled;
        viewHolder.setAdapterPosition(position);
        this.onBindViewHolder(viewHolder, position);
        container.addView(viewHolder.getItemView());
        // Tracking the holder lets getViewHolderOrNull and notifyContentChanged reach pages that
        // are currently attached.
        this.instantiatedItems.add(viewHolder);
        return viewHolder;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return ((AwardViewHolder)obj).getItemView() == view;
    }

    public final void notifyContentChanged() {
        Iterator iterator = this.instantiatedItems.iterator();

        while(iterator.hasNext()) {
            AwardViewHolder holder = (AwardViewHolder)iterator.next();
            // Rebinds each live page from the current list by its stored position. If the list has
            // shrunk below a stored position, get throws IndexOutOfBoundsException.
            holder.bind(this._items.get(holder.getAdapterPosition()));
        }
    }

    public final void setItems(List<AwardViewModel> value) {
        // Copies the elements in, so later changes to the caller's list do not reach the adapter;
        // the pager is not notified here.
        this._items.clear();
        this._items.addAll(value);
    }
}
