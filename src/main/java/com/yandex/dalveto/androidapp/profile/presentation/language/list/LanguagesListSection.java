/*
 * Which part of the language list a header introduces: popular or all.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language.list;

public enum LanguagesListSection {
    POPULAR,
    ALL
}
