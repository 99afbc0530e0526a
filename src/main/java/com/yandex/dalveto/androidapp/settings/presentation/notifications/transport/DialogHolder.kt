/*
 * Contract for anything that keeps track of one currently shown dialog.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog

interface DialogHolder {
    var activeDialog: DalvetoDialog?
}
