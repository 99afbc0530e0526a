// Stand-in for the Keycloak sign-in client's API (the client library is not served): the realm's OpenID
// endpoints of a plain Keycloak-style server: the sign-in page's URL, the token endpoint's authorization_code
// and refresh_token grants, and logout.
package keycloak

import android.net.Uri
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import io.reactivex.Completable
import io.reactivex.Single
import keycloak.HttpClients.BasicHttpClient
import keycloak.HttpClients.ProxyHttpClient
import keycloak.HttpUrlFactories.BasicHttpUrlFactory
import keycloak.HttpUrlFactories.ProxyHttpUrlFactory
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject

class KeycloakApi(
    private val properties: AppProperties,
    private val basicHttpClient: BasicHttpClient,
    private val basicHttpUrlFactory: BasicHttpUrlFactory,
    private val proxyHttpClient: ProxyHttpClient,
    private val proxyHttpUrlFactory: ProxyHttpUrlFactory,
    private val sessionTokensConverter: SessionTokensConverter,
    private val magicLinkConverter: MagicLinkConverter
) {

    /**
     * The sign-in page; an identity provider, when given, is passed on as Keycloak's kc_idp_hint.
     */
    fun authorizationUrl(state: String, identityProvider: String?): Uri =
        Uri.parse(basicHttpUrlFactory.openIdConnect("auth").toString()).buildUpon()
            .appendQueryParameter("client_id", properties.clientId)
            .appendQueryParameter("redirect_uri", properties.redirectUri)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", "openid")
            .appendQueryParameter("state", state)
            .apply { identityProvider?.let { appendQueryParameter("kc_idp_hint", it) } }
            .build()

    fun exchangeCode(code: String): Single<SessionTokens> =
        token(
            FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("code", code)
                .add("redirect_uri", properties.redirectUri)
        )

    fun refresh(refreshToken: String): Single<SessionTokens> =
        token(FormBody.Builder().add("grant_type", "refresh_token").add("refresh_token", refreshToken))

    fun logout(refreshToken: String): Completable =
        basicHttpClient.execute(
            post(
                "logout",
                FormBody.Builder().add("client_id", properties.clientId).add("refresh_token", refreshToken)
            )
        ).ignoreElement()

    private fun token(form: FormBody.Builder): Single<SessionTokens> =
        basicHttpClient.execute(post("token", form.add("client_id", properties.clientId)))
            .map { sessionTokensConverter.convert(JSONObject(it)) }

    private fun post(endpoint: String, form: FormBody.Builder): Request =
        Request.Builder().url(basicHttpUrlFactory.openIdConnect(endpoint)).post(form.build()).build()

    /**
     * Reads the token endpoint's answer; lifetimes in seconds become times in the app's clock. A
     * refresh lifetime of 0 (or none) means the refresh token does not expire, and stays 0.
     */
    class SessionTokensConverter(private val dateTimeProvider: DateTimeProvider) {

        fun convert(json: JSONObject): SessionTokens {
            val now = dateTimeProvider.now()
            return SessionTokens(
                json.getString("access_token"),
                json.getString("refresh_token"),
                now,
                now + json.getLong("expires_in") * 1000,
                json.optLong("refresh_expires_in", 0).let { if (it == 0L) 0L else now + it * 1000 }
            )
        }
    }

    /**
     * Magic-link sign-in is not offered by the plain server; nothing calls this converter beyond its creation.
     */
    class MagicLinkConverter
}
