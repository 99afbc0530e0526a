/*
 * Scoped plugin subtype that the services plugin point receives as an injected set.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment

import com.yandex.dalveto.androidapp.task.execution.v2.ScopedPlugin

abstract class ServicePlugin : ScopedPlugin()
