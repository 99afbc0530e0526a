/*
 * Immutable holder for an instruction text, a flag saying whether one exists and a long timestamp
 * of its last update, all stored as given with no checks.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.tec;

public class InstructionsData {
    private final boolean hasInstruction;
    private final String instruction;
    private final long updateTs;

    public InstructionsData(boolean hasInstruction, String instruction, long updateTs) {
        this.hasInstruction = hasInstruction;
        this.instruction = instruction;
        this.updateTs = updateTs;
    }

    public String getInstruction() {
        return instruction;
    }

    public long getUpdateTs() {
        return updateTs;
    }

    public boolean hasInstruction() {
        return hasInstruction;
    }
}
