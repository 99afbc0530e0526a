// Part of the Keycloak sign-in client stand-in (the client library is not served): the tokens of one session and
// the times, in the app's clock, at which they were issued and expire.
package keycloak

class SessionTokens(
    val accessToken: String,
    val refreshToken: String,
    val issuedAt: Long,
    val accessExpiresAt: Long,
    val refreshExpiresAt: Long
)
