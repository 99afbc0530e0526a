/*
 * Binds the skills section header: a tap on its link area reports a wish to open the sort dialog,
 * and bind sets whether the sort controls show and which sort order text they display.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction;
import com.yandex.dalveto.androidapp.core.utils.ViewUtils;
import com.yandex.dalveto.androidapp.core.recyclerview.RecyclableViewHolder;
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkillsHeaderViewHolder extends RecyclableViewHolder {
    private final Group groupShowSortSkills;
    private final View viewLinkArea;
    private final TextView textViewSortSkills;

    public SkillsHeaderViewHolder(View itemView, final Function1<? super AchievementsSkillsAction.Wish, Unit> wishListener) {
        super(itemView);
        View linkAreaView = itemView.findViewById(R.id.viewLinkArea);
        this.viewLinkArea = linkAreaView;
        View groupView = itemView.findViewById(R.id.groupShowSortSkills);
        this.groupShowSortSkills = (Group) groupView;
        View sortSkillsView = itemView.findViewById(R.id.textViewSortSkills);
        this.textViewSortSkills = (TextView) sortSkillsView;
        // The click is wired once in the constructor, so a rebind never adds a second handler.
        this.viewLinkArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                wishListener.invoke(AchievementsSkillsAction.Wish.ShowSkillsSortDialog.INSTANCE);
            }
        });
    }

    public final void bind(boolean showSortSkills, SkillsSortOrder sortOrder) {
        // The flag goes through the shared visible/gone transformer and is applied to the whole
        // group, so all sort controls show or hide together.
        ViewUtils.updateVisibility(this.groupShowSortSkills, ((Number) ViewUtils.getVISIBLE_GONE_TRANSFORMER().invoke(Boolean.valueOf(showSortSkills))).intValue());
        TextView textViewSortSkills = this.textViewSortSkills;
        View itemView = this.itemView;
        // Each sort order carries its own string resource id, so the label is looked up from the
        // order itself rather than chosen here, and it is refreshed on every bind even when the
        // group is hidden.
        String string = itemView.getResources().getString(sortOrder.getTextResId());
        ViewUtils.updateText(textViewSortSkills, string);
    }
}
