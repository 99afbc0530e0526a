/*
 * Binds a list of achievement items to ViewPager pages: each page is inflated on demand from a
 * layout, filled with name, HTML description and icon, and added to the container. The inflated
 * view also serves as the page key, so isViewFromObject compares it with the view and destroyItem
 * removes it from the container.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.yandex.dalveto.androidapp.GlideApp;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.achievements.presentation.details.AchievementExtendedItem;
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

import java.util.List;

public final class AchievementsPagerAdapter extends PagerAdapter {
    private final Context context;

    private final List<AchievementExtendedItem> items;

    public AchievementsPagerAdapter(@NonNull Context context, @NonNull List<AchievementExtendedItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view.equals(obj);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false, so the view is added to the container only once, explicitly,
        // further down.
        View layout = inflater.inflate(R.layout.achievement_pager_item, container, false);
        AchievementExtendedItem item = items.get(position);

        ((TextView) layout.findViewById(R.id.achievementName)).setText(item.getOverviewData().getName());
        ((TextView) layout.findViewById(R.id.achievementDescription)).setText(DalvetoTextUtils.fromHtml(item.getDescription()));
        // Runs after setText so that links in the already-converted HTML text become clickable.
        me.saket.bettermovementmethod.BetterLinkMovementMethod.linkifyHtml((TextView) layout.findViewById(R.id.achievementDescription));
        // The same drawable serves as the placeholder while loading and as the fallback when the
        // URL fails to load.
        GlideApp.with(context)
            .load(item.getOverviewData().getIconUrl())
            .fitCenter()
            .placeholder(R.drawable.ic_no_achievements)
            .error(R.drawable.ic_no_achievements)
            .into((ImageView) layout.findViewById(R.id.achievementImage));

        container.addView(layout);

        // The returned view is the page key that is later passed to isViewFromObject and
        // destroyItem.
        return layout;
    }
}
