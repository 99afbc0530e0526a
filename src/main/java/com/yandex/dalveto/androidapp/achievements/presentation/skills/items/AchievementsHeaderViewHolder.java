/*
 * Binds the header row of the achievements section: a tap on its link area reports a wish to open
 * the achievements screen, and bind shows or hides a show-all group.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction;
import com.yandex.dalveto.androidapp.core.utils.ViewUtils;
import com.yandex.dalveto.androidapp.core.recyclerview.RecyclableViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AchievementsHeaderViewHolder extends RecyclableViewHolder {
    private final View viewLinkArea;
    private final Group groupShowAllAchievements;

    public AchievementsHeaderViewHolder(View itemView, final Function1<? super AchievementsSkillsAction.Wish, Unit> wishListener) {
        super(itemView);
        View linkAreaView = itemView.findViewById(R.id.viewLinkArea);
        this.viewLinkArea = linkAreaView;
        View groupView = itemView.findViewById(R.id.groupShowAllAchievements);
        this.groupShowAllAchievements = (Group) groupView;
        // The listener is set once here, not in bind, so a recycled holder keeps a single click
        // handler, and every tap sends the same singleton wish.
        this.viewLinkArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                wishListener.invoke(AchievementsSkillsAction.Wish.NavigateToAchievementsScreen.INSTANCE);
            }
        });
    }

    public final void bind(boolean showAllAchievements) {
        // The flag passes through the shared visible/gone transformer to get a visibility int,
        // which is applied to the whole constraint group at once.
        ViewUtils.updateVisibility(this.groupShowAllAchievements, ((Number) ViewUtils.getVISIBLE_GONE_TRANSFORMER().invoke(Boolean.valueOf(showAllAchievements))).intValue());
    }
}
