/*
 * Supplies ListAdapter's diff rules by asking the items themselves: sameAs decides identity and
 * exactlyMatches decides content equality.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills;

import androidx.recyclerview.widget.DiffUtil;

import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.AchievementsSkillsItem;

final class AchievementsSkillsItemCallback extends DiffUtil.ItemCallback<AchievementsSkillsItem> {
    private final Object payload = new Object();

    public AchievementsSkillsItemCallback() {
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(AchievementsSkillsItem oldItem, AchievementsSkillsItem newItem) {
        return oldItem.sameAs(newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(AchievementsSkillsItem oldItem, AchievementsSkillsItem newItem) {
        return oldItem.exactlyMatches(newItem);
    }

    /**
     * Returns the same non-null object for every change; a non-null payload lets RecyclerView's
     * default animator update the existing holder in place instead of crossfading a new one. The
     * object carries no data.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public Object getChangePayload(AchievementsSkillsItem oldItem, AchievementsSkillsItem newItem) {
        return this.payload;
    }
}
