/*
 * Preview row data: each item has a name and a value, and hint rows add an Int hint and its
 * TaskInfoHintController.
 */
package com.yandex.dalveto.androidapp.task.preview.view

internal sealed class TaskItem(val name: String, val value: String) {
    class InfoItem(name: String, value: String) : TaskItem(name, value)
    class InfoItemWithHint(
        name: String,
        value: String,
        val hint: Int,
        val hintController: TaskInfoHintController
    ) : TaskItem(name, value)
}
