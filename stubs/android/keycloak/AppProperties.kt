// Stand-in for the Keycloak sign-in client's settings (the client library is not served): the sign-in host, the
// host behind the proxy, the realm, the client id and the redirect uri the browser returns to.
package keycloak

class AppProperties(
    val authHost: String,
    val proxyHost: String,
    val realm: String,
    val clientId: String,
    val redirectUri: String
)
