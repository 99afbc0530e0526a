/*
 * Carries the values the workspace needs before it starts: the initial task info, the sandbox
 * channel, the specs, the assignment data and the options. All fields are final and are set once
 * by the constructor, and the getters return the stored references.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsData;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

public class PreInitializedValues {

    private final TaskLightInfo mInitialTaskLightInfo;
    private final SpecsRepresentation mSpecs;
    private final AssignmentData mAssignmentData;
    private final SandboxChannel mAppChannel;

    private final WorkspaceOptions mOptions;

    public PreInitializedValues(TaskLightInfo initialTaskLightInfo, SandboxChannel appChannel, SpecsData seedSpecs, AssignmentData assignmentData, WorkspaceOptions options) {
        this.mInitialTaskLightInfo = initialTaskLightInfo;
        this.mAssignmentData = assignmentData;
        // Only the specs are derived: they are read from seedSpecs once, here, so a null seedSpecs
        // throws a NullPointerException, and the SpecsData itself is not kept.
        this.mSpecs = seedSpecs.getSpecs();
        mAppChannel = appChannel;
        mOptions = options;
    }

    public SandboxChannel getAppChannel() {
        return mAppChannel;
    }

    public AssignmentData getAssignmentData() {
        return mAssignmentData;
    }

    public TaskLightInfo getInitialTaskLightInfo() {
        return mInitialTaskLightInfo;
    }

    public WorkspaceOptions getOptions() {
        return mOptions;
    }

    public SpecsRepresentation getSpecs() {
        return mSpecs;
    }
}
