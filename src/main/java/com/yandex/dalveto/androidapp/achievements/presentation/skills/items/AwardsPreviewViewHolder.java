/*
 * Shows a pager of award cards with a paging indicator, a next/clear button and a close icon, and
 * reports closing as wishes. bind checks whether the new data is the same set of awards by id. If
 * it is, only page contents are refreshed; otherwise the pager is reset to page 0 and rebuilt.
 * Pending card animations run when the page changes or when the shared observable notifies. The
 * observer is registered in bind and removed in recycle, and the pageSelectedByUser flag keeps the
 * programmatic reset from triggering an animation.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills.items;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.awards.AwardViewHolder;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.awards.AwardViewModel;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.awards.AwardsAdapter;
import com.yandex.dalveto.androidapp.common.ExtendedPagingIndicator;
import com.yandex.dalveto.androidapp.core.utils.ViewUtils;
import com.yandex.dalveto.androidapp.core.recyclerview.RecyclableViewHolder;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AwardsPreviewViewHolder extends RecyclableViewHolder {
    private final AwardsAdapter awardsAdapter;
    private final Button buttonShowNext;
    private final ImageView imageViewClose;
    private final ExtendedPagingIndicator pagingIndicator;
    /**
     * Supplied by the owner; while this holder is bound, its notifications run the current card's
     * pending animation.
     */
    private final Observable runPendingAnimationsObservable;
    private final Observer runPendingAnimationsObserver;
    /**
     * False only between a programmatic page reset and the onPageSelected call that the reset
     * causes.
     */
    private boolean pageSelectedByUser;
    private final ViewPager viewPagerAwards;
    private final Function1<AchievementsSkillsAction.Wish, Unit> wishListener;

    public AwardsPreviewViewHolder(View itemView, Function1<? super AchievementsSkillsAction.Wish, Unit> wishListener, Observable runPendingAnimationsObservable) {
        super(itemView);
        this.wishListener = (Function1<AchievementsSkillsAction.Wish, Unit>) wishListener;
        this.runPendingAnimationsObservable = runPendingAnimationsObservable;
        View viewPagerView = itemView.findViewById(R.id.viewPagerAwards);
        this.viewPagerAwards = (ViewPager) viewPagerView;
        View pagingIndicatorView = itemView.findViewById(R.id.pagingIndicator);
        this.pagingIndicator = (ExtendedPagingIndicator) pagingIndicatorView;
        View buttonView = itemView.findViewById(R.id.buttonShowNext);
        this.buttonShowNext = (Button) buttonView;
        View closeView = itemView.findViewById(R.id.imageViewClose);
        this.imageViewClose = (ImageView) closeView;
        this.awardsAdapter = new AwardsAdapter(this.wishListener);
        this.runPendingAnimationsObserver = new Observer() {
            @Override
            public final void update(Observable observable, Object arg) {
                AwardsPreviewViewHolder.this.runPendingAnimations();
            }
        };
        // Starts true so that the first page change after construction counts as user driven.
        this.pageSelectedByUser = true;
        this.viewPagerAwards.setAdapter(this.awardsAdapter);
        this.viewPagerAwards.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AwardsPreviewViewHolder.this.pagingIndicator.toPosition(position);
                AwardsPreviewViewHolder.this.setShowNextButtonText(position);
                // A swipe or the next button runs the animation, while a reset swallows one
                // callback and re-arms the flag for later page changes.
                if (AwardsPreviewViewHolder.this.pageSelectedByUser) {
                    AwardsPreviewViewHolder.this.runPendingAnimations();
                } else {
                    AwardsPreviewViewHolder.this.pageSelectedByUser = true;
                }
            }
        });
        this.pagingIndicator.setInitPosition(0);
        this.buttonShowNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int currentItem = AwardsPreviewViewHolder.this.viewPagerAwards.getCurrentItem();
                // With three awards the button moves from page 0 to 1 and from 1 to 2; on page 2
                // it reports AwardsClosed(false), marking the close as not manual.
                if (currentItem < AwardsPreviewViewHolder.this.awardsAdapter.getCount() - 1) {
                    AwardsPreviewViewHolder.this.viewPagerAwards.setCurrentItem(currentItem + 1, true);
                } else {
                    AwardsPreviewViewHolder.this.notifyAwardsClosed(false);
                }
            }
        });
        this.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The close icon reports the same wish with closedManually set to true.
                AwardsPreviewViewHolder.this.notifyAwardsClosed(true);
            }
        });
    }

    /**
     * Only ids and their order count, so equal ids with changed fields still compare as the same
     * list, which sends bind to the lighter content refresh.
     */
    private final boolean areListsTheSame(List<AwardViewModel> list, List<AwardViewModel> otherList) {
        if (list.size() != otherList.size()) {
            return false;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (!Intrinsics.areEqual(list.get(i).getAwardId(), otherList.get(i).getAwardId())) {
                return false;
            }
        }
        return true;
    }

    private final void notifyAwardsClosed(boolean closedManually) {
        this.wishListener.invoke(new AchievementsSkillsAction.Wish.AwardsClosed(closedManually));
    }

    private final void onContentChanged(List<AwardViewModel> list) {
        // Page count and current position stay as they are, so the user keeps their place while
        // the cards update.
        this.awardsAdapter.setItems(list);
        this.awardsAdapter.notifyContentChanged();
    }

    /**
     * Runs when the award ids differ; the pager, the indicator and the button label are all
     * rebuilt from the new list.
     */
    private final void onDataSetChanged(List<AwardViewModel> list) {
        if (this.viewPagerAwards.getCurrentItem() != 0) {
            // the reset to the first page is not a user swipe, so its animation is skipped once
            this.pageSelectedByUser = false;
            this.viewPagerAwards.setCurrentItem(0, false);
        }
        this.awardsAdapter.setItems(list);
        this.awardsAdapter.notifyDataSetChanged();
        this.pagingIndicator.setPageCount(list.size());
        // The indicator and the label read the pager position after any reset, so they match page
        // 0 or the unchanged page.
        this.pagingIndicator.toPosition(this.viewPagerAwards.getCurrentItem());
        setShowNextButtonText(this.viewPagerAwards.getCurrentItem());
    }

    private final void runPendingAnimations() {
        // The adapter may return null for the current position, and then nothing runs.
        AwardViewHolder viewHolderOrNull = this.awardsAdapter.getViewHolderOrNull(this.viewPagerAwards.getCurrentItem());
        if (viewHolderOrNull != null) {
            viewHolderOrNull.runPendingAnimation();
        }
    }

    private final void setShowNextButtonText(int position) {
        String string;
        // The last page shows the clear label and other pages the next label; with no awards,
        // count minus one is -1, so page 0 gets the next label.
        if (position == this.awardsAdapter.getCount() - 1) {
            View itemView = this.itemView;
            string = itemView.getResources().getString(R.string.award_button_clear);
        } else {
            View itemView = this.itemView;
            string = itemView.getResources().getString(R.string.award_button_next);
        }
        ViewUtils.updateText(this.buttonShowNext, string);
    }

    public final void bind(List<AwardViewModel> awards) {
        // Visibility depends on whether there is more than one award, so a single card gets the
        // same setting as an empty list.
        ViewUtils.updateVisibility(this.pagingIndicator, ((Number) ViewUtils.getVISIBLE_GONE_TRANSFORMER().invoke(Boolean.valueOf(awards.size() > 1))).intValue());
        // java.util.Observable skips an observer it already holds, so rebinding without a recycle
        // in between does not register the observer twice.
        this.runPendingAnimationsObservable.addObserver(this.runPendingAnimationsObserver);
        if (areListsTheSame(this.awardsAdapter.getItems(), awards)) {
            onContentChanged(awards);
        } else {
            onDataSetChanged(awards);
        }
    }

    @Override
    public void recycle() {
        // Unregisters from the shared observable so a recycled holder stops running animations for
        // data it no longer shows.
        this.runPendingAnimationsObservable.deleteObserver(this.runPendingAnimationsObserver);
    }
}
