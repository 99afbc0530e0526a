package auth

import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * One sign-in service: its session state, the token and cookies that authorize requests, and the
 * screens that sign the user in.
 */
interface AuthService {

    fun authorized(): Single<Boolean>

    /**
     * Empty when the user is not signed in.
     */
    fun authorizationToken(): Maybe<String>

    /**
     * The url to open the given url with the user's session, empty when there is none.
     */
    fun authorizationUrl(url: String): Maybe<String>

    fun authorizationCookie(domain: String): Maybe<String>

    /**
     * Drops a token that the backend refused, so that the next request gets a fresh one.
     */
    fun dropToken(token: String): Completable

    fun createUiService(
        resultCaller: ActivityResultCaller,
        fragmentManager: FragmentManager,
        containerViewId: Int,
    ): UiService

    fun logout(): Completable
}
