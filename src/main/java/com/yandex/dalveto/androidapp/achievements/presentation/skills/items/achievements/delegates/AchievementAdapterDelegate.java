/*
 * Binds achievement rows for a delegate-based RecyclerView adapter. The delegate claims any
 * AchievementViewModel and inflates the achievement layout into an AchievementViewHolder. On bind
 * it fills the name and icon and wires a click that sends a ShowAchievementDetails wish, carrying
 * the item's id, to the listener passed in.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items.achievements.delegates;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction;
import com.yandex.dalveto.androidapp.core.utils.ViewUtils;

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AchievementAdapterDelegate extends AdapterDelegate {
    private final Function1<AchievementsSkillsAction.Wish, Unit> wishListener;

    public AchievementAdapterDelegate(Function1<? super AchievementsSkillsAction.Wish, Unit> wishListener) {
        super(R.layout.list_item_achievements_skills_achievement);
        // The cast narrows the wildcard type so the listener can be invoked with a Wish; the
        // delegate only ever passes it ShowAchievementDetails values.
        this.wishListener = (Function1<AchievementsSkillsAction.Wish, Unit>) wishListener;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new AchievementViewHolder(itemView);
    }

    @Override
    public boolean isForListItem(Object item) {
        return item instanceof AchievementViewModel;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final Object item, List<?> payloads) {
        AchievementViewHolder vh = (AchievementViewHolder) holder;
        AchievementViewModel model = (AchievementViewModel) item;
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a recycled row reports the id of the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AchievementAdapterDelegate.this.wishListener.invoke(new AchievementsSkillsAction.Wish.ShowAchievementDetails(((AchievementViewModel)item).getId()));
            }
        });
        ViewUtils.updateText(vh.getTextViewName(), model.getName());
        // Glide shows the no-achievements drawable while loading and again if the load fails, and
        // scales the icon to fit inside the view.
        vh.getGlide().load(model.getIconUrl()).fitCenter().placeholder(R.drawable.ic_no_achievements).error(R.drawable
                .ic_no_achievements).into(vh.getImageViewIcon());
    }
}
