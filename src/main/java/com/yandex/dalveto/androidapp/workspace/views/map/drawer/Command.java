/*
 * A single executable action passed between tools, the drawer and sync queues.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

public interface Command {
    void execute();
}
