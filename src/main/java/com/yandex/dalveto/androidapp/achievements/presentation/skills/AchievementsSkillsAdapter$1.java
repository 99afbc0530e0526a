package com.yandex.dalveto.androidapp.achievements.presentation.skills;

import com.yandex.dalveto.androidapp.utils.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Turns a Consumer into a Kotlin Function1. Every call forwards the wish to consume and returns
 * Unit.
 */
final class AchievementsSkillsAdapter$1 extends FunctionReferenceImpl implements Function1 {
    AchievementsSkillsAdapter$1(Consumer consumer) {
        super(1, consumer, Consumer.class, "consume", "consume(Ljava/lang/Object;)V", 0);
    }

    public final void invoke(AchievementsSkillsAction.Wish wish) {
        ((Consumer) this.receiver).consume(wish);
    }

    @Override
    public Object invoke(Object o) {
        // Generic entry point. An argument that is not a Wish fails with ClassCastException.
        invoke((AchievementsSkillsAction.Wish) o);
        return Unit.INSTANCE;
    }
}
