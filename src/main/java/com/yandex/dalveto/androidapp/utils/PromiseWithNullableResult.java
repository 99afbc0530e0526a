/*
 * Memberless marker annotation placed on Promise's promise-returning listener parameters.
 */
package com.yandex.dalveto.androidapp.utils;

@SuppressWarnings({"unused", "squid:S00100"})
public @interface PromiseWithNullableResult {
}
