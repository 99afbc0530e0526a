// Stand-in for the Keycloak sign-in client's experiment flags (the client library is not served).
package keycloak

interface Experiments {

    /**
     * The share of a token's lifetime after which it is refreshed before use.
     */
    fun tokenTTLExpirationPercentage(): Int
}
