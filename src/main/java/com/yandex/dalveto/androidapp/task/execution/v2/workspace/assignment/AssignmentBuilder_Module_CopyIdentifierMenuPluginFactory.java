/*
 * Supplies the copy-identifier MenuPlugin, built by
 * AssignmentBuilder.Module.copyIdentifierMenuPlugin from an AssignmentPresenter,
 * AssignmentVariables and a ClipboardService. get resolves the three providers in that order on
 * each call and forwards the values; the static method rejects a null plugin with a
 * NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_CopyIdentifierMenuPluginFactory implements Factory {
    private final Provider assignmentVariablesProvider;
    private final Provider clipboardServiceProvider;
    private final Provider presenterProvider;

    /**
     * Arguments run presenter, variables, clipboard, matching the module method; the fields are
     * only declared alphabetically, so the constructor and create must stay in step with the order
     * get passes values.
     */
    public AssignmentBuilder_Module_CopyIdentifierMenuPluginFactory(Provider presenterProvider, Provider assignmentVariablesProvider, Provider clipboardServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.clipboardServiceProvider = clipboardServiceProvider;
    }

    public static MenuPlugin copyIdentifierMenuPlugin(AssignmentPresenter assignmentPresenter, AssignmentVariables assignmentVariables, ClipboardService clipboardService) {
        return (MenuPlugin) Preconditions.checkNotNull(AssignmentBuilder.Module.copyIdentifierMenuPlugin(assignmentPresenter, assignmentVariables, clipboardService));
    }

    public static AssignmentBuilder_Module_CopyIdentifierMenuPluginFactory create(Provider presenterProvider, Provider assignmentVariablesProvider, Provider clipboardServiceProvider) {
        return new AssignmentBuilder_Module_CopyIdentifierMenuPluginFactory(presenterProvider, assignmentVariablesProvider, clipboardServiceProvider);
    }

    @Override
    public MenuPlugin get() {
        // A presenter provider that yields another type fails at the first cast here.
        return copyIdentifierMenuPlugin((AssignmentPresenter) this.presenterProvider.get(), (AssignmentVariables) this.assignmentVariablesProvider.get(), (ClipboardService) this.clipboardServiceProvider.get());
    }
}
