/*
 * Which of two header heights a language list header is drawn with.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language.list;

public enum HeaderHeigth {
    FULL,
    COMPACT
}
