/*
 * Looks up a string by an integer resource id behind a single method.
 */
package com.yandex.dalveto.androidapp.support.structure.model;

public interface ResourceResolver {

    String getString(int resId);
}
