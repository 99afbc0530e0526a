package auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * A sign-in option of the identity service: its type and its alias there.
 */
@Parcelize
data class AuthProvider(
    val type: Type,
    val alias: String,
) : Parcelable {

    fun type(): Type = type

    fun alias(): String = alias

    /**
     * Whether the user signs in through an account of another service (Yandex) rather than one of
     * the identity service's own.
     */
    fun isExternal(): Boolean = type == Type.YANDEX

    enum class Type(val backendValue: String) {
        YANDEX("yandex"),
        UNKNOWN("unknown");

        fun trackingValue(): String = backendValue

        fun analyticsName(): String = backendValue

        /**
         * Finds a type by its backend value, ignoring case.
         */
        class Lookup internal constructor() {
            fun find(value: String?, default: Type): Type = fromBackendValueOrNull(value) ?: default
        }

        companion object {

            @JvmField
            val lookup = Lookup()

            @JvmStatic
            fun fromBackendValueOrNull(value: String?): Type? =
                value?.lowercase(Locale.ENGLISH)?.let { lowercase -> values().find { it.backendValue == lowercase } }

            @JvmStatic
            fun fromValue(value: String?, default: Type): Type = fromBackendValueOrNull(value) ?: default
        }
    }
}
