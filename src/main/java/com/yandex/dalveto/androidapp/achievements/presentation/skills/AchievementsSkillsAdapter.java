package com.yandex.dalveto.androidapp.achievements.presentation.skills;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.AchievementsSkillsItem;
import com.yandex.dalveto.androidapp.core.recyclerview.RecyclableViewHolder;
import com.yandex.dalveto.androidapp.utils.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rows are built by factories chosen per view type. Diffing is done by
 * AchievementsSkillsItemCallback.
 */
public final class AchievementsSkillsAdapter extends ListAdapter<AchievementsSkillsItem, RecyclableViewHolder> {
    private final Function1<AchievementsSkillsAction.Wish, Unit> userInteractionListener;
    private final AchievementsSkillsAdapter$runPendingAnimationsObservable$1 runPendingAnimationsObservable = new AchievementsSkillsAdapter$runPendingAnimationsObservable$1();

    public AchievementsSkillsAdapter(Function1<? super AchievementsSkillsAction.Wish, Unit> userInteractionListener) {
        super(new AchievementsSkillsItemCallback());
        this.userInteractionListener = (Function1<AchievementsSkillsAction.Wish, Unit>) userInteractionListener;
    }

    @Override
    public int getItemViewType(int i) {
        // Each item reports its own view type. onCreateViewHolder maps that number back to a
        // factory, so the two must agree.
        return getItem(i).getViewType();
    }

    /**
     * Wraps a plain Consumer into the Function1 listener used by the holders.
     */
    public AchievementsSkillsAdapter(Consumer<AchievementsSkillsAction.Wish> wishListener) {
        this(new AchievementsSkillsAdapter$1(wishListener));
    }

    /**
     * Notifies the observers of the single observable that every created holder receives.
     */
    public final void runPendingAnimations() {
        this.runPendingAnimationsObservable.notifyRunPendingAnimations();
    }

    @Override
    public void onBindViewHolder(RecyclableViewHolder holder, int i) {
        getItem(i).bindViewHolder(holder);
    }

    @Override
    public void onViewRecycled(RecyclableViewHolder holder) {
        // Lets the holder undo per-bind state before it is reused for another item.
        holder.recycle();
    }

    @Override
    public RecyclableViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return AchievementsSkillsItem.Companion.viewHolderFactoryOf(i).createViewHolder(parent, this.userInteractionListener, this.runPendingAnimationsObservable);
    }
}
