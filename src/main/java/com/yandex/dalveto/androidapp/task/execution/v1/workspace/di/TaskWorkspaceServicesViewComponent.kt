/*
 * Dagger component that builds the services of a single task workspace. Its Builder binds the
 * workspace, several views, a file requester, a sandbox channel and an optional saved Bundle as
 * instances. It also takes VisionComponent and WorkerComponent as dependencies, whose provision
 * methods become available to the services. All setters must be called before build(). Afterwards
 * each accessor asks the graph for one fully wired service.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.di

import android.os.Bundle

import dagger.BindsInstance
import dagger.Component

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.MapServiceView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.action.WebViewCustomActionService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.bigBrother.BigBrotherService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.clientinfo.ClientInfoService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation.CheckMockLocationProviderStateService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation.GeolocationService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.network.NetworkWorkspaceService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.proxy.ProxyWorkspaceService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.tracks.PositionTrackService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.wsdk.TemplateLogsService
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileRequester
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebViewTabsServiceView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.FileServiceView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.WebViewServiceView

import vision.VisionComponent

/**
 * Component for one task workspace. The services below are built from the workspace, views,
 * channel and saved state handed to the Builder, and share TaskWorkspaceScope.
 */
@TaskWorkspaceScope
@Component(modules = [TaskWorkspaceServicesViewModule::class], dependencies = [VisionComponent::class, WorkerComponent::class])
interface TaskWorkspaceServicesViewComponent {
    /**
     * Bindings marked with TaskWorkspaceScope are created once per component instance, so repeated
     * calls return the same object. Unscoped bindings are built anew on every call.
     */
    fun proxyWorkspaceService(): ProxyWorkspaceService
    fun webViewService(): WebViewService
    fun geolocationService(): GeolocationService
    fun positionTrackerService(): PositionTrackService
    fun bigBrotherService(): BigBrotherService
    fun fileService(): FileService
    fun clientInfoService(): ClientInfoService
    fun mapService(): MapService
    /**
     * Needs a GeolocationManager and a MockLocationProviderStateRepository, which have to come
     * from a dependency component or a module.
     */
    fun checkMockLocationProviderStateService(): CheckMockLocationProviderStateService
    fun templateLogsService(): TemplateLogsService
    fun webViewCustomActionService(): WebViewCustomActionService
    fun networkWorkspaceService(): NetworkWorkspaceService

    /**
     * Each setter returns the builder so calls can be chained before build(), which yields a
     * component tied to the objects passed in.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance fun workspace(workspace: Workspace): Builder
        /**
         * Not a BindsInstance setter, because this registers a component dependency. Only what
         * VisionComponent exposes through its provision methods can be injected.
         */
        fun visionComponent(visionComponent: VisionComponent): Builder
        /**
         * Registers WorkerComponent as a dependency in the same way as VisionComponent, so only
         * its provision methods can be injected.
         */
        fun workerComponent(workerComponent: WorkerComponent): Builder
        /**
         * A BindsInstance value is injected as given, so every service asking for this type shares
         * the one view passed here.
         */
        @BindsInstance fun webViewTabsServiceView(webViewTabsServiceView: WebViewTabsServiceView): Builder
        @BindsInstance fun mapServiceView(mapServiceView: MapServiceView): Builder
        @BindsInstance fun webViewServiceView(webViewServiceView: WebViewServiceView): Builder
        @BindsInstance fun fileServiceView(fileServiceView: FileServiceView): Builder
        /**
         * The same FileRequester instance goes to every binding that requests one within this
         * component.
         */
        @BindsInstance fun fileRequester(fileRequester: FileRequester): Builder
        @BindsInstance fun sandboxChannel(sandboxChannel: SandboxChannel): Builder
        /**
         * Null when there is no earlier state to restore, as on a first launch.
         */
        @BindsInstance fun savedInstanceState(savedInstanceState: Bundle?): Builder
        /**
         * Dagger's generated build() throws IllegalStateException if a required dependency or a
         * non-nullable instance was never set.
         */
        fun build(): TaskWorkspaceServicesViewComponent
    }
}
