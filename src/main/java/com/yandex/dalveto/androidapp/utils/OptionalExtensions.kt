package com.yandex.dalveto.androidapp.utils

import io.reactivex.Maybe
import io.reactivex.Single

fun <T : Any> T?.toOptional(): Optional<T> = Optional.ofNullable(this)

fun <T : Any> T?.optional(): Optional<T> = Optional.ofNullable(this)

@JvmName("toOptionalOf")
fun <T : Any> toOptional(value: T?): Optional<T> = Optional.ofNullable(value)

fun <T : Any> optionalOf(value: T?): Optional<T> = Optional.ofNullable(value)

/**
 * The value of the Maybe, or an empty optional when it completes empty.
 */
fun <T : Any> Maybe<T>.toOptionalSingle(): Single<Optional<T>> =
    map { Optional.of(it) }.toSingle(Optional.empty())
