/*
 * Builds three workspace services from the dependencies passed in: a mock-location-provider check
 * from the geolocation manager and state repository, a request-indication strategy tied to the
 * file service view, and a template logs service bound to a sandbox channel and workspace. Each
 * provider creates a new object on every call, and the module keeps no state of its own.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.di

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.RequestIndicationStrategy
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation.CheckMockLocationProviderStateService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.wsdk.TemplateLogsService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.FileServiceView

class TaskWorkspaceServicesViewModule {

    fun provideCheckMockLocationProviderStateService(
        geolocationManager: GeolocationManager,
        stateRepository: MockLocationProviderStateRepository,
    ): CheckMockLocationProviderStateService {
        return CheckMockLocationProviderStateService(geolocationManager, stateRepository)
    }

    fun provideRequestIndicationStrategry(
        fileServiceView: FileServiceView,
    ): RequestIndicationStrategy {
        // The lambda only captures the view, so the dialog is shown each time the strategy is
        // invoked, not when it is created.
        return RequestIndicationStrategy {
            fileServiceView.showFileServiceGettingCoordinatesDialog()
        }
    }

    fun provideTemplateLogsService(
        sandboxChannel: SandboxChannel,
        workspace: Workspace,
    ): TemplateLogsService {
        return TemplateLogsService(sandboxChannel, workspace)
    }
}
