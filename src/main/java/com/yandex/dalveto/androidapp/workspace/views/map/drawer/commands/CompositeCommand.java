package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands;

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;

import java.util.ArrayList;
import java.util.List;

/**
 * A script: runs the added commands one after another, in the order they were added.
 */
public class CompositeCommand implements Command {

    private final List<Command> commands = new ArrayList<>();

    public CompositeCommand add(Command command) {
        commands.add(command);
        return this;
    }

    @Override
    public void execute() {
        for (Command command : commands) {
            command.execute();
        }
    }
}
