/*
 * Maps raw event strings onto a closed set of event types. Each nested type has a companion
 * provider, and from() asks these providers in turn for a string. The first provider that claims
 * the string builds the instance; if none does, the result is Unsupported. Fixed types take their
 * name from their companion's simpleName. The watch, unwatch and healthcheck types capture an id
 * from the string and rebuild their name around it. Equality and hashing use only the name.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox

import kotlin.reflect.full.companionObjectInstance

sealed class EventType(val name: String) {

    /**
     * simpleName here resolves to the member of this class's companion provider, so the event name
     * is decided by that provider rather than by this class.
     */
    class TaskWorkspaceSdkLog: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("task-workspace-sdk:log") {
            override fun get(value: String) = TaskWorkspaceSdkLog()
        }
    }

    class TaskWorkspaceSdkError: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("task-workspace-sdk:error") {
            override fun get(value: String) = TaskWorkspaceSdkError()
        }
    }

    class WorkspaceLoadDone: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("dalveto:sandbox:load:done") {
            override fun get(value: String) = WorkspaceLoadDone()
        }
    }

    class Proxy: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("proxy") {
            override fun get(value: String) = Proxy()
        }
    }

    class Response: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("RESPONSE") {
            override fun get(value: String) = Response()
        }
    }

    class Request: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("REQUEST") {
            override fun get(value: String) = Request()
        }
    }

    class ClientInfo: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("client:info") {
            override fun get(value: String) = ClientInfo()
        }
    }

    class WorkspaceInit: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("workspace:init") {
            override fun get(value: String) = WorkspaceInit()
        }
    }

    class Position: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("position") {
            override fun get(value: String) = Position()
        }
    }

    class PositionWatch: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("position:watch") {
            override fun get(value: String) = PositionWatch()
        }
    }

    /**
     * Being a data class, this type generates its own equals, hashCode and toString from id,
     * replacing the name-based ones below. For example, "position:watch:42:change" gives group 1 =
     * "42", and the rebuilt name matches the input again. An id that contains a colon does not
     * match this pattern. checkNotNull throws if get is called with a string the regex does not
     * match.
     */
    data class PositionWatchChange(val id: String): EventType("position:watch:$id:change") {
        companion object: RegexEventTypeProvider("^position:watch:([^:]+):change$") {
            override fun get(value: String) =
                PositionWatchChange(checkNotNull(regex.find(value)).groupValues[1])
        }
    }

    class NetworkInfo: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("network:info") {
            override fun get(value: String) = NetworkInfo()
        }
    }

    class DeviceEnvironments: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("device:environments") {
            override fun get(value: String) = DeviceEnvironments()
        }
    }

    class WorkspaceAssetsSetup: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("dalveto:assets:setup") {
            override fun get(value: String) = WorkspaceAssetsSetup()
        }
    }

    class WorkspaceAssetsSetupDone: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("dalveto:assets:setup:done") {
            override fun get(value: String) = WorkspaceAssetsSetupDone()
        }
    }

    class WifiPointsInfo: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("wifi:points:info") {
            override fun get(value: String) = WifiPointsInfo()
        }
    }

    class CellPointsInfo: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("cells:points:info") {
            override fun get(value: String) = CellPointsInfo()
        }
    }

    /**
     * This type is not a data class, so it keeps the name-based equality. The companion is named
     * Factory, but reflection still finds it as the companion instance.
     */
    class PositionUnwatch(val id: String): EventType("position:unwatch:$id") {
        companion object Factory: RegexEventTypeProvider("^position:unwatch:([^:]+)$") {
            override fun get(value: String) =
                PositionUnwatch(checkNotNull(regex.find(value)).groupValues[1])
        }
    }

    /**
     * For example, "position:watch:7:healthcheck" becomes an id of "7". Its regex cannot match the
     * change pattern, so these two types never compete for the same string.
     */
    data class PositionWatchHealthCheck(val id: String): EventType("position:watch:$id:healthcheck") {
        companion object: RegexEventTypeProvider("^position:watch:([^:]+):healthcheck$") {
            override fun get(value: String) =
                PositionWatchHealthCheck(checkNotNull(regex.find(value)).groupValues[1])
        }
    }

    class PositionTrack: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("position:track") {
            override fun get(value: String) = PositionTrack()
        }
    }

    class AssignmentStart: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("assignment:start") {
            override fun get(value: String) = AssignmentStart()
        }
    }

    class AssignmentPause: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("assignment:pause") {
            override fun get(value: String) = AssignmentPause()
        }
    }

    class AssignmentResume: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("assignment:resume") {
            override fun get(value: String) = AssignmentResume()
        }
    }

    class AssignmentSkip: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("assignment:skip") {
            override fun get(value: String) = AssignmentSkip()
        }
    }

    class AssignmentSubmit: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("assignment:submit") {
            override fun get(value: String) = AssignmentSubmit()
        }
    }

    class AssignmentValidationFail: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("assignment:validation:fail") {
            override fun get(value: String) = AssignmentValidationFail()
        }
    }

    class AssignmentFinish: EventType(simpleName) {
        companion object: SimpleEventTypeProvider("assignment:finish") {
            override fun get(value: String) = AssignmentFinish()
        }
    }

    /**
     * This type has no companion, so it is never among the providers. Its name is the raw string
     * exactly as received, which keeps unknown events comparable by value.
     */
    class Unsupported(name: String): EventType(name)

    companion object {
        // Collects the providers declared as companions of the nested event types
        private val providers by lazy {
            // Every nested class whose companion implements EventTypeProvider is included, and the
            // rest are dropped by mapNotNull. The list is built by kotlin-reflect on the first
            // call to from(). The order of the scan follows the order in which reflection reports
            // the nested classes.
            EventType::class.nestedClasses
                .mapNotNull { it.companionObjectInstance as? EventTypeProvider }
        }
        /**
         * The first provider whose isForValue accepts the string wins. If two providers could
         * claim the same string, the result depends on scan order.
         */
        fun from(value: String) : EventType {
            return providers.firstOrNull {
                it.isForValue(value)
            }?.get(value) ?: Unsupported(value)
        }
    }

    /**
     * Two instances with equal names are equal even if their classes differ, for example an
     * Unsupported whose raw string happens to equal a known type's name.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EventType -> false
            name != other.name -> false
            else -> true
        }
    }

    /**
     * This is derived from name alone so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    /**
     * Data subclasses replace this with their generated form.
     */
    override fun toString(): String {
        return "EventType(name='$name')"
    }

}
