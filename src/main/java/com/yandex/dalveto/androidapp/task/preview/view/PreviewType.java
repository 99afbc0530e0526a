/*
 * Names the six kinds of task preview as fixed enum constants.
 */
package com.yandex.dalveto.androidapp.task.preview.view;

public enum PreviewType {AVAILABLE_LIST, RESERVED_LIST, MAP_HEADER, SUGGEST, DEEPLINK, UNDEFINED}
