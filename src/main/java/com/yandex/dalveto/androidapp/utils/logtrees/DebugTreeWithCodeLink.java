/*
 * When Timber passes the caller's frame to createStackElementTag, the tree stores it so that log
 * puts that frame's file and line in front of the message. With no stored frame, the holder walks
 * a new stack trace instead.
 */
package com.yandex.dalveto.androidapp.utils.logtrees;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 * Debug tree that adds filename and line number to all log messages
 */
public class DebugTreeWithCodeLink extends Timber.DebugTree {

    private final CodeLinkHolder codeLinkHolder = new CodeLinkHolder();

    @Override
    protected String createStackElementTag(@NonNull StackTraceElement element) {
        codeLinkHolder.createStackElementTag(element);
        return super.createStackElementTag(element);
    }

    @Override
    protected void log(int priority, String tag, @NonNull String message, Throwable t) {
        super.log(priority, tag, codeLinkHolder.get() + message, t);
    }
}
