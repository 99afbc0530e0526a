// Stand-in for the Keycloak sign-in client's service (the client library is not served): the app's AuthService
// for Keycloak. It keeps the session's tokens, exchanges the sign-in code for them, refreshes the access token
// when it is due, and logs out.
package keycloak

import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager
import auth.AuthService
import auth.AuthUiService
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.Cookie
import work.AuthWorkManager

class KeycloakAuthService(
    private val api: KeycloakApi,
    private val repository: SessionTokensRepository,
    private val workManager: AuthWorkManager,
    experiments: Experiments,
    private val dateTime: DateTimeProvider,
    private val uiServiceFactory: AuthUiService.Factory
) : AuthService {

    fun authorizationPageUrl(state: String, identityProvider: String?) = api.authorizationUrl(state, identityProvider)

    /**
     * Completes the sign-in with the code that the sign-in page sent to the redirect uri.
     */
    fun authorize(code: String): Completable =
        api.exchangeCode(code).flatMapCompletable { store(it) }

    /**
     * Signed in while a session is stored whose refresh token has not expired.
     */
    override fun authorized(): Single<Boolean> =
        repository.get().map { it.refreshExpiresAt == 0L || it.refreshExpiresAt > dateTime.now() }.toSingle(false)

    override fun authorizationToken(): Maybe<String> =
        repository.get()
            .flatMap { tokens ->
                val now = dateTime.now()
                when {
                    now < workManager.refreshAt(tokens) -> Maybe.just(tokens)
                    tokens.refreshExpiresAt in 1..now -> repository.clear().andThen(Maybe.empty<SessionTokens>())
                    else -> api.refresh(tokens.refreshToken)
                        .flatMap { store(it).toSingleDefault(it) }
                        .toMaybe()
                        .onErrorResumeNext { error: Throwable -> onRefreshFailed(error) }
                }
            }
            .map { it.accessToken }

    /**
     * The plain OpenID server hands no session on to web pages: there is no such url.
     */
    override fun authorizationUrl(url: String): Maybe<String> = Maybe.empty()

    override fun authorizationCookie(domain: String): Maybe<Cookie> = Maybe.empty()

    override fun dropToken(token: String): Completable =
        repository.get()
            .filter { it.accessToken == token }
            .flatMapCompletable {
                repository.save(SessionTokens(it.accessToken, it.refreshToken, it.issuedAt, it.issuedAt, it.refreshExpiresAt))
            }

    override fun createUiService(
        resultCaller: ActivityResultCaller,
        fragmentManager: FragmentManager,
        containerViewId: Int
    ): AuthUiService = uiServiceFactory.create(resultCaller, fragmentManager, containerViewId)

    override fun logout(): Completable = logout(true)

    /**
     * Drops the session here and, when remote, ends it on the server too; a failure there still signs out here.
     */
    fun logout(remote: Boolean): Completable =
        repository.get()
            .flatMapCompletable { tokens ->
                if (remote) api.logout(tokens.refreshToken).onErrorComplete() else Completable.complete()
            }
            .andThen(repository.clear())
            .doOnComplete { workManager.cancelRefresh() }

    /**
     * A refused refresh token ends the session; other errors are the caller's.
     */
    private fun onRefreshFailed(error: Throwable): Maybe<SessionTokens> =
        if (error is HttpClients.HttpException && error.code in 400..499) {
            repository.clear().andThen(Maybe.empty())
        } else {
            Maybe.error(error)
        }

    private fun store(tokens: SessionTokens): Completable =
        repository.save(tokens).doOnComplete { workManager.scheduleRefresh(tokens) }
}
