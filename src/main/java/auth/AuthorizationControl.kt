package auth

/**
 * Whether a backend request needs the user's authorization.
 */
interface AuthorizationControl {

    /**
     * A required authorization fails the request when the user has no token; otherwise the
     * request goes without one.
     */
    val isRequired: Boolean
}

enum class AuthorizationPolicy(override val isRequired: Boolean) : AuthorizationControl {
    REQUIRED(true),
    OPTIONAL(false),
}
