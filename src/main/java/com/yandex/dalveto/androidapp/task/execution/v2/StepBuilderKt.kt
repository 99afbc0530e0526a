@file:JvmName("StepBuilderKt")

package com.yandex.dalveto.androidapp.task.execution.v2

import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import com.google.common.base.Optional
import io.reactivex.Maybe
import io.reactivex.Single

inline fun <T, A : ActionableItem> absent(): Step<T, A> {
    return Step.fromOptional(Single.just(Optional.absent()))
}

inline fun <T, A : ActionableItem> from(value: T, actionableItem: A): Step<T, A> {
    return Step.from(Single.just(Step.Data(value, actionableItem)))
}

/**
 * An empty Maybe falls back to the same absent Optional that absent() passes, so it produces the
 * same step as absent() instead of an error.
 */
inline fun <T, A : ActionableItem> fromOptional(stepDataMaybe: Maybe<Step.Data<T, A>>): Step<T, A> {
    return Step.fromOptional(
        stepDataMaybe
            .map { stepData -> Optional.of(stepData) }
            .toSingle(Optional.absent())
    )
}

inline fun <reified A : ActionableItem> A.toStepData(): Step.Data<*, A> {
    return Step.Data.toActionableItem(this)
}

/**
 * The step carries only the actionable item; its value type stays unknown.
 */
inline fun <reified A : ActionableItem> from(actionableItem: A): Step<*, A> {
    return Step.from(Single.just(Step.Data.toActionableItem(actionableItem)))
}
