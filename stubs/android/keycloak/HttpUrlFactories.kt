// Stand-in for the Keycloak sign-in client's URL factories (the client library is not served): the base URL of
// the realm's OpenID endpoints, on the sign-in host or on the host behind the proxy.
package keycloak

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

sealed class HttpUrlFactories(private val properties: AppProperties) {

    protected abstract val host: String

    /**
     * The realm's OpenID endpoints, such as .../realms/{realm}/protocol/openid-connect/token.
     */
    fun openIdConnect(endpoint: String): HttpUrl {
        val base = if (host.contains("://")) host else "https://$host"
        return base.toHttpUrl().newBuilder()
            .addPathSegments("realms/${properties.realm}/protocol/openid-connect/$endpoint")
            .build()
    }

    class BasicHttpUrlFactory(properties: AppProperties) : HttpUrlFactories(properties) {
        override val host = properties.authHost
    }

    class ProxyHttpUrlFactory(properties: AppProperties) : HttpUrlFactories(properties) {
        override val host = properties.proxyHost
    }
}
