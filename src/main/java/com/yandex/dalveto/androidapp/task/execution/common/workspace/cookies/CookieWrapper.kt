/*
 * Pairs an OkHttp Cookie with a SameSite=None flag that Cookie itself does not carry. Instances
 * come only from Builder, which forwards most setters to an OkHttp Cookie.Builder, keeps the flag
 * separately, and on build checks that the flag comes with the secure attribute. Getters read
 * straight from the wrapped cookie, while equality, hashing and toString take both the cookie and
 * the flag into account.
 */
package com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies

import okhttp3.Cookie

class CookieWrapper private constructor(
    private val cookie: Cookie,
    @get:JvmName("sameSiteNone")
    val sameSiteNone: Boolean,
) {

    fun domain(): String = cookie.domain

    fun cookieManagerUrl(): String = buildCookieManagerUrl()

    fun expiresAt(): Long = cookie.expiresAt

    fun hostOnly(): Boolean = cookie.hostOnly

    fun httpOnly(): Boolean = cookie.httpOnly

    fun name(): String = cookie.name

    fun path(): String = cookie.path

    fun persistent(): Boolean = cookie.persistent

    fun secure(): Boolean = cookie.secure

    fun value(): String = cookie.value

    private fun buildCookieManagerUrl(): String {
        val builder = StringBuilder()

        if (cookie.secure) {
            builder.append(DOMAIN_HTTPS_SCHEME)
        }

        return builder.append(cookie.domain)
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CookieWrapper) {
            return false
        }

        return cookie == other.cookie && sameSiteNone == other.sameSiteNone
    }

    /**
     * Combines the same two fields that equals compares, so equal wrappers hash equally.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + sameSiteNone.hashCode()
        result = 31 * result + cookie.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(cookie.toString())
        if (sameSiteNone) {
            builder.append("; ").append("SameSite=None")
        }
        return builder.toString()
    }

    class Builder {
        private val cookieBuilder = Cookie.Builder()

        private var someSiteNone: Boolean = false

        fun build(): CookieWrapper {
            return CookieWrapper(
                cookie = cookieBuilder.build(),
                sameSiteNone = someSiteNone
            ).apply {
                // The condition reduces to "flag implies secure". Building with someSiteNone() but
                // without secure() throws IllegalArgumentException, and a cookie without the flag
                // passes whether or not it is secure.
                require(sameSiteNone.not() || (sameSiteNone && secure())) {
                    "If we use SomeSite=None attribute we obvious use secure attribute, " +
                            "see https://developer.android.com/about/versions/12/behavior-changes-12#samesite"
                }
            }
        }

        fun domain(domain: String): Builder {
            cookieBuilder.domain(domain)
            return this
        }

        fun expiresAt(expiresAt: Long): Builder {
            cookieBuilder.expiresAt(expiresAt)
            return this
        }

        /**
         * Unlike domain, this also marks the cookie host-only, so it matches only that exact host.
         */
        fun hostOnlyDomain(domain: String): Builder {
            cookieBuilder.hostOnlyDomain(domain)
            return this
        }

        fun httpOnly(): Builder {
            cookieBuilder.httpOnly()
            return this
        }

        fun name(name: String): Builder {
            cookieBuilder.name(name)
            return this
        }

        fun path(path: String): Builder {
            cookieBuilder.path(path)
            return this
        }

        fun secure(): Builder {
            cookieBuilder.secure()
            return this
        }

        fun value(value: String): Builder {
            cookieBuilder.value(value)
            return this
        }

        // https://developer.android.com/about/versions/12/behavior-changes-12#samesite
        fun someSiteNone(): Builder {
            // Only sets the flag. Pairing it with secure() is left to the caller and is enforced
            // in build.
            someSiteNone = true
            return this
        }
    }

    companion object {
        private const val DOMAIN_HTTPS_SCHEME = "https://"
    }
}
