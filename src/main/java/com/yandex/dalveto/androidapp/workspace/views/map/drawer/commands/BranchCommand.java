/*
 * Chooses between two commands each time it runs by asking a predicate, so one instance can take
 * different branches on different executions.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands;

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BranchCommand implements Command {

    private final Command negative;
    private final Command positive;
    private final Function0<Boolean> predicate;

    public BranchCommand(Command positive, Command negative, Function0<Boolean> predicate) {
        Intrinsics.checkNotNullParameter(positive, "positive");
        Intrinsics.checkNotNullParameter(negative, "negative");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.positive = positive;
        this.negative = negative;
        this.predicate = predicate;
    }

    @Override
    public void execute() {
        // The predicate is invoked on every execute, not at construction, so its answer reflects
        // the state at run time.
        if (predicate.invoke().booleanValue()) {
            positive.execute();
        } else {
            negative.execute();
        }
    }

    // Bits of mask select the default (empty) command for positive and negative.
    public BranchCommand(Command positive, Command negative, Function0 predicate, int mask,
            DefaultConstructorMarker marker) {
        // For example, mask 2 keeps positive but makes negative a no-op, so a false predicate does
        // nothing; mask 3 turns both branches into no-ops.
        this((mask & 1) != 0 ? EmptyCommand.INSTANCE : positive, (mask & 2) != 0 ? EmptyCommand.INSTANCE : negative,
                predicate);
    }
}
