/*
 * Bundles six values needed to start a workspace: the initial task info, the sandbox channel, the
 * assignment data, the options, the specs and the simplified-interface flag. The constructor sets
 * each field once, and the getters return them as stored, with no checks or defaults added.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.dtos;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsData;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.task.TaskLightInfo;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

/**
 * Immutable set of the values that initWorkspace resolves before the workspace starts.
 */
public class PreInitializedValues {

    private final TaskLightInfo mInitialTaskLightInfo;
    private final AssignmentData mAssignmentData;
    private final SandboxChannel mAppChannel;
    /**
     * Options extend JSONObject, so read-only mode comes from its "isReadOnly" key and is false
     * when that key is absent.
     */
    private final WorkspaceOptions mOptions;
    private final SpecsRepresentation mSpecs;
    private final boolean mSimplifiedInterfaceEnabled;

    /**
     * Parameter order differs from field order. Only specs.getSpecs() is kept, not the SpecsData
     * wrapper, so a null specs makes construction throw.
     */
    public PreInitializedValues(TaskLightInfo initialTaskLightInfo, SandboxChannel appChannel, SpecsData specs, AssignmentData assignmentData, WorkspaceOptions options, boolean simplifiedInterfaceEnabled) {
        this.mInitialTaskLightInfo = initialTaskLightInfo;
        this.mAssignmentData = assignmentData;
        // The wrapper is asked only here, once, so getSpecs() later returns this stored result.
        this.mSpecs = specs.getSpecs();
        this.mAppChannel = appChannel;
        this.mOptions = options;
        mSimplifiedInterfaceEnabled = simplifiedInterfaceEnabled;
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

    public boolean getSimplifiedInterfaceEnabled() {
        return mSimplifiedInterfaceEnabled;
    }

    /**
     * Returns the representation taken at construction, not the SpecsData passed in, so callers
     * that need the wrapper must keep it themselves.
     */
    public SpecsRepresentation getSpecs() {
        return mSpecs;
    }

}
