/*
 * Singleton composite strategy for AssignmentExecutionAction results, using the SHARE type and a
 * key function that prefixes its input. For example, abc becomes the key submit_assignment: abc.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;

public final class SubmitAssignmentStrategy extends SingleCompositeStrategy<AssignmentExecutionAction> {
    public static final SubmitAssignmentStrategy INSTANCE = new SubmitAssignmentStrategy();

    private SubmitAssignmentStrategy() {
        super(StrategyType.SHARE, KeyFunction.INSTANCE);
    }

    private static final class KeyFunction extends Lambda<String> implements Function1<String, String> {
        static final KeyFunction INSTANCE = new KeyFunction();

        KeyFunction() {
            // The 1 given to Lambda is this function's arity, matching its single String
            // parameter.
            super(1);
        }

        @Override
        public final String invoke(String it) {
            return "submit_assignment: " + it;
        }
    }
}
