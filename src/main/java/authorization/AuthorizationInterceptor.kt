package authorization

import auth.AuthService
import auth.AuthorizationControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Sends the user's token with each backend request, as "Authorization: OAuth <token>". A request
 * that already names an authorization is sent as it is. Without a token a request goes
 * unauthorized, unless it requires authorization, which then fails.
 */
class AuthorizationInterceptor(private val authService: AuthService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(AUTHORIZATION_HEADER) != null) {
            return chain.proceed(request)
        }
        val token = authService.authorizationToken().blockingGet()
        if (token == null) {
            if (request.tag(AuthorizationControl::class.java)?.isRequired == true) {
                throw IOException("The request ${request.url} needs authorization and the user has no token")
            }
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(AUTHORIZATION_HEADER, "$AUTHORIZATION_SCHEME $token").build())
    }

    companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
        const val AUTHORIZATION_SCHEME = "OAuth"
    }
}
