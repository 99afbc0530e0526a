/*
 * Binds one skill row: the same integer value drives both the progress bar and its numeric label,
 * shown next to the skill name and the requester name.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.core.utils.ViewUtils;
import com.yandex.dalveto.androidapp.core.recyclerview.RecyclableViewHolder;

public final class SkillViewHolder extends RecyclableViewHolder {
    private final ProgressBar progressValue;
    private final TextView textViewName;
    private final TextView textViewRequesterName;
    private final TextView textViewValue;

    public SkillViewHolder(View itemView) {
        super(itemView);
        View progressView = itemView.findViewById(R.id.progressValue);
        this.progressValue = (ProgressBar) progressView;
        View valueView = itemView.findViewById(R.id.textViewValue);
        this.textViewValue = (TextView) valueView;
        View nameView = itemView.findViewById(R.id.textViewName);
        this.textViewName = (TextView) nameView;
        View requesterNameView = itemView.findViewById(R.id.textViewRequesterName);
        this.textViewRequesterName = (TextView) requesterNameView;
    }

    public final void bind(AchievementsSkillsItem.Skill skill) {
        // The bar clamps the value to its own range, while the label shows the value unchanged; a
        // value of 73 gives a bar at 73 and the text 73.
        this.progressValue.setProgress(skill.getValue());
        ViewUtils.updateText(this.textViewValue, String.valueOf(skill.getValue()));
        // Name and requester name come straight from the model, with no formatting.
        ViewUtils.updateText(this.textViewName, skill.getName());
        ViewUtils.updateText(this.textViewRequesterName, skill.getRequesterName());
    }
}
