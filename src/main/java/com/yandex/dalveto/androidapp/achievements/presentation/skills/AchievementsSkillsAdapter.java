/*
 * Feeds the achievements-and-skills RecyclerView from items that each supply their view type, bind
 * their own holder and name the factory that builds it. ListAdapter diffs new lists with
 * AchievementsSkillsItemCallback. Every created holder receives the same interaction callback and
 * the same observable, so one runPendingAnimations call reaches each holder that subscribed to it.
 * Recycled holders are told to release their state.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.AchievementsSkillsItem;
import com.yandex.dalveto.androidapp.core.recyclerview.RecyclableViewHolder;
import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AchievementsSkillsAdapter extends ListAdapter<AchievementsSkillsItem, RecyclableViewHolder> {
    private final Function1<AchievementsSkillsAction.Wish, Unit> userInteractionListener;
    private final RunPendingAnimationsObservable runPendingAnimationsObservable = new RunPendingAnimationsObservable();

    public AchievementsSkillsAdapter(Function1<? super AchievementsSkillsAction.Wish, Unit> userInteractionListener) {
        super(new AchievementsSkillsItemCallback());
        this.userInteractionListener = (Function1<AchievementsSkillsAction.Wish, Unit>) userInteractionListener;
    }

    @Override
    public int getItemViewType(int i) {
        return getItem(i).getViewType();
    }

    /**
     * Java-friendly constructor: wraps a Consumer so its consume method serves as the Function1
     * the other constructor expects.
     */
    public AchievementsSkillsAdapter(Consumer<AchievementsSkillsAction.Wish> wishListener) {
        this(new ConsumeReference(wishListener));
    }

    public final void runPendingAnimations() {
        this.runPendingAnimationsObservable.notifyRunPendingAnimations();
    }

    @Override
    public void onBindViewHolder(RecyclableViewHolder holder, int i) {
        getItem(i).bindViewHolder(holder);
    }

    @Override
    public void onViewRecycled(RecyclableViewHolder holder) {
        holder.recycle();
    }

    @Override
    public RecyclableViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The int here is the value getItemViewType returned, so every item's view type must be
        // one the factory lookup accepts.
        return AchievementsSkillsItem.Companion.viewHolderFactoryOf(i).createViewHolder(parent, this.userInteractionListener, this.runPendingAnimationsObservable);
    }

    public static final class RunPendingAnimationsObservable extends Observable {
        RunPendingAnimationsObservable() {
        }

        /**
         * setChanged must come first; java.util.Observable skips notifyObservers when the changed
         * flag is not set.
         */
        public final void notifyRunPendingAnimations() {
            setChanged();
            notifyObservers();
        }
    }

    static final class ConsumeReference extends FunctionReferenceImpl implements Function1 {
        ConsumeReference(Consumer consumer) {
            super(1, consumer, Consumer.class, "consume", "consume(Ljava/lang/Object;)V", 0);
        }

        public final void invoke(AchievementsSkillsAction.Wish wish) {
            ((Consumer) this.receiver).consume(wish);
        }

        /**
         * Bridges the untyped Function1 call to the typed one and returns Unit, as Kotlin callers
         * expect.
         */
        @Override
        public Object invoke(Object o) {
            invoke((AchievementsSkillsAction.Wish) o);
            return Unit.INSTANCE;
        }
    }
}
