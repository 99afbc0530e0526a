package com.yandex.dalveto.androidapp.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Аннотация, указывающая на то, что объект используется только в UI-потоке.
 */
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.PARAMETER})
public @interface OnlyUIThreadObject {
}
