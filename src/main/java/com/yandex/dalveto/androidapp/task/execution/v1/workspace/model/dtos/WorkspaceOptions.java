/*
 * A JSONObject whose isReadOnly returns false when the "isReadOnly" key is missing or cannot be
 * read as a boolean.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos;

import org.json.JSONObject;

public class WorkspaceOptions extends JSONObject {

    public boolean isReadOnly() {
        return optBoolean("isReadOnly");
    }
}
