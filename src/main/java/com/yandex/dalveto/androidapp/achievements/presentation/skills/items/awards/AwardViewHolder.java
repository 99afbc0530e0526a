package com.yandex.dalveto.androidapp.achievements.presentation.skills.items.awards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.GlideApp;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction;
import com.yandex.dalveto.androidapp.core.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One page of the awards pager: the award's icon and name. A page whose award is being handed
 * plays its pending animation once it is the current page, and reports the award as viewed.
 */
public final class AwardViewHolder {
    private final View itemView;
    private final ImageView imageViewIcon;
    private final TextView textViewName;
    private final Function1<AchievementsSkillsAction.Wish, Unit> wishListener;
    private int adapterPosition;
    private AwardViewModel award;

    public AwardViewHolder(View itemView, Function1<? super AchievementsSkillsAction.Wish, Unit> wishListener, int adapterPosition) {
        this.itemView = itemView;
        this.wishListener = (Function1<AchievementsSkillsAction.Wish, Unit>) wishListener;
        this.adapterPosition = adapterPosition;
        this.imageViewIcon = itemView.findViewById(R.id.imageViewIcon);
        this.textViewName = itemView.findViewById(R.id.textViewName);
    }

    /**
     * Bit 4 of the mask leaves the position at its default, -1: not yet placed in the pager.
     */
    public AwardViewHolder(View itemView, Function1<? super AchievementsSkillsAction.Wish, Unit> wishListener, int adapterPosition, int mask, DefaultConstructorMarker marker) {
        this(itemView, wishListener, (mask & 4) != 0 ? -1 : adapterPosition);
    }

    public final View getItemView() {
        return this.itemView;
    }

    public final AwardViewModel getAward() {
        return this.award;
    }

    public final int getAdapterPosition() {
        return this.adapterPosition;
    }

    public final void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public final void bind(AwardViewModel award) {
        this.award = award;
        ViewUtils.updateText(this.textViewName, award.getName());
        GlideApp.with(this.itemView.getContext()).load(award.getIconUrl()).fitCenter()
                .placeholder(R.drawable.ic_no_achievements).error(R.drawable.ic_no_achievements).into(this.imageViewIcon);
    }

    /**
     * The icon of an award being handed grows into place, and the award counts as viewed.
     */
    public final void runPendingAnimation() {
        AwardViewModel award = this.award;
        if (award == null || !award.getHanding()) {
            return;
        }
        this.imageViewIcon.setScaleX(0f);
        this.imageViewIcon.setScaleY(0f);
        this.imageViewIcon.animate().scaleX(1f).scaleY(1f).start();
        this.wishListener.invoke(new AchievementsSkillsAction.Wish.AwardViewed(award.getAwardId()));
    }

    public final void recycle() {
        this.imageViewIcon.animate().cancel();
        this.imageViewIcon.setScaleX(1f);
        this.imageViewIcon.setScaleY(1f);
        this.award = null;
    }
}
