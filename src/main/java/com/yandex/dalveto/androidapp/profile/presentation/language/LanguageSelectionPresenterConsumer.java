/*
 * Lets a raw Kotlin Function1 be passed wherever RxJava expects a Consumer: accept hands each
 * value to the function and discards its return value.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx Consumer.
final class LanguageSelectionPresenterConsumer<T> implements Consumer<T> {
    private final Function1 function;

    LanguageSelectionPresenterConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(T t) {
        this.function.invoke(t);
    }
}
