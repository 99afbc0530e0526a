/*
 * A JSON object exposing the isReadOnly flag, which reads as false when the key is absent or
 * cannot be converted to a boolean.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.dtos;

import org.json.JSONObject;

public class WorkspaceOptions extends JSONObject {

    public boolean isReadOnly() {
        return optBoolean("isReadOnly");
    }
}
