/*
 * Shared no-op command for places where a Command is required but nothing should happen, such as a
 * default branch or a skipped sync step.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands;

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;

public final class EmptyCommand implements Command {

    public static final EmptyCommand INSTANCE = new EmptyCommand();

    private EmptyCommand() {
    }

    @Override
    public void execute() {
    }
}
