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
@Suppress("UNCHECKED_CAST")
fun <A : ActionableItem> fromOptional(stepDataMaybe: Maybe<out Step.Data<*, A>>): Step<*, A> {
    return Step.fromOptional(
        (stepDataMaybe as Maybe<Step.Data<Any, A>>)
            .map { stepData -> Optional.of(stepData) }
            .toSingle(Optional.absent())
    )
}

/**
 * The same for a step whose Maybe is typed loosely: it emits step data or nothing.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("fromOptionalOfAny")
fun fromOptional(stepDataMaybe: Maybe<Any>): Step<*, *> {
    return fromOptional(stepDataMaybe as Maybe<Step.Data<*, ActionableItem>>)
}

/**
 * A step from a Single of step data, whatever its value and item types.
 */
@Suppress("UNCHECKED_CAST")
fun from(stepDataSingle: Single<*>): Step<*, *> {
    return Step.from(stepDataSingle as Single<Step.Data<Any, ActionableItem>>)
}

fun <A : ActionableItem> A.toStepData(): Step.Data<*, A> {
    return Step.Data.toActionableItem(this)
}

@JvmName("toStepDataOf")
fun <A : ActionableItem> toStepData(actionableItem: A): Step.Data<*, A> = actionableItem.toStepData()

/**
 * The step carries only the actionable item; its value type stays unknown.
 */
inline fun <reified A : ActionableItem> from(actionableItem: A): Step<*, A> {
    return Step.from(Single.just(Step.Data.toActionableItem(actionableItem)))
}
