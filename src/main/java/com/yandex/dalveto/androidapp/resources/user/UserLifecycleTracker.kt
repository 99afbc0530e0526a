/*
 * Reports login, logout, session start and session end events to ErrorReporter, each with a map of
 * user attributes. Every public method fills a private AttributesBuilder through buildAttributes,
 * which runs the block and returns null instead of an empty map. Login is reported only for WORKER
 * users, after copying the user into a Worker so that authority, adult and ban fields can be read.
 * Logout and session events read the User directly, and session events go through
 * reportSessionEvent instead of report.
 */
package com.yandex.dalveto.androidapp.resources.user

import auth.AuthServices
import com.yandex.dalveto.androidapp.resources.User
import com.yandex.dalveto.androidapp.resources.UserRole
import com.yandex.dalveto.androidapp.resources.Worker
import reporting.ErrorReporter

object UserLifecycleTracker {

    @JvmStatic
    fun loggedIn(
        user: User,
        authType: AuthServices.Method
    ) {
        // Users with any other role produce no login event at all. The Worker is created fresh and
        // populated from the user before it is reported.
        if (user.role == UserRole.WORKER)
            Worker().apply { populateFrom(user) }.also { loggedInAsWorker(it, authType) }
    }

    private fun loggedInAsWorker(
        worker: Worker,
        authType: AuthServices.Method
    ) {
        // user_role and the authority, adult, ban and auth_system keys are always written, so this
        // map is never null even when puid is skipped.
        ErrorReporter.report(
            "login", buildAttributes {
                puid(worker)
                role(worker)
                authoritiesGranted(worker)
                authoritiesDenied(worker)
                adultAllowed(worker)
                banned(worker)
                authSystem(authType)
                env()
            }
        )
    }

    @JvmStatic
    fun loggedOut(
        user: User,
        authType: AuthServices.Method,
        reason: LogoutReason
    ) {
        // user_role, auth_system and reason are always written, so this map is never null.
        ErrorReporter.report(
            "logout", buildAttributes {
                puid(user)
                role(user)
                authSystem(authType)
                reason(reason)
            }
        )
    }

    @JvmStatic
    fun sessionEnded(user: User) {
        // puid is the only attribute, so a user without a puid yields a null map here.
        ErrorReporter.reportSessionEvent(
            "session_end", buildAttributes {
                puid(user)
            }
        )
    }

    @JvmStatic
    fun sessionStarted(user: User) {
        ErrorReporter.reportSessionEvent(
            "session_start", buildAttributes {
                puid(user)
            }
        )
    }

    /**
     * Each call uses a new builder, so attributes from one event never carry over into the next.
     */
    private fun buildAttributes(block: AttributesBuilder.() -> Unit): Map<String, Any>? = AttributesBuilder().apply(block).build()

    private class AttributesBuilder {
        private val attributes: MutableMap<String, Any> = mutableMapOf()
        fun adultAllowed(worker: Worker): AttributesBuilder {
            attributes["adult_allowed"] = worker.isAdultAllowed
            return this
        }

        fun authSystem(authType: AuthServices.Method): AttributesBuilder {
            attributes["auth_system"] = authType.systemName()
            return this
        }

        fun authoritiesDenied(worker: Worker): AttributesBuilder {
            // Builds one "key:value" string per mapping entry. For a mapping of a to x and b to y,
            // the attribute is "a:x, b:y", because joinToString separates with ", ". An empty
            // mapping gives an empty string, not a missing key.
            val list = worker.notIssuedAuthoritiesToReasonMapping.run {
                keys().asSequence().map { "$it:${this.get(it)}" }
            }.toList()

            attributes["denied_authorities"] = list.toList().joinToString()
            return this
        }

        fun authoritiesGranted(worker: Worker): AttributesBuilder {
            val issuedAuthorities = worker.issuedAuthorities
            val list = mutableListOf<String>()

            // Reads the array by index with optString. An empty array still writes the key, with
            // an empty string as its value.
            val size = issuedAuthorities.length()
            for (i in 0 until size) {
                val authority = issuedAuthorities.optString(i)
                list.add(authority)
            }

            attributes["authorities"] = list.toList().joinToString()
            return this
        }

        fun banned(worker: Worker): AttributesBuilder {
            attributes["system_ban"] = worker.isBlocked
            return this
        }

        // Returning null for an empty map means the caller passes no attributes at all. toMap
        // hands the reporter a copy that later writes to the builder cannot change.
        fun build(): Map<String, Any>? {
            if (attributes.isEmpty()) {
                return null
            }

            return attributes.toMap()
        }

        fun env(): AttributesBuilder {
            // the environment name is empty in this build, so nothing is added
            if ("".isNotEmpty()) {
                attributes["environment"] = ""
            }
            return this
        }

        fun puid(user: User): AttributesBuilder {
            // When the user has no puid the key is skipped entirely, which is what can make a
            // session event's map empty and so null.
            if (user.hasPuid()) {
                attributes["user_puid"] = user.puid
            }
            return this
        }

        fun reason(reason: LogoutReason): AttributesBuilder {
            attributes["reason"] = reason.analyticsValue
            return this
        }

        fun role(user: User): AttributesBuilder {
            attributes["user_role"] = user.role.name
            return this
        }
    }
}
