package auth;

import androidx.activity.result.ActivityResultCaller;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import okhttp3.Cookie;

/**
 * One sign-in service: its session state, the token and cookies that authorize requests, and the
 * screens that sign the user in.
 */
public interface AuthService {

    @NonNull
    Single<Boolean> authorized();

    /**
     * Empty when the user is not signed in.
     */
    @NonNull
    Maybe<String> authorizationToken();

    /**
     * The url to open the given url with the user's session, empty when there is none.
     */
    @NonNull
    Maybe<String> authorizationUrl(@NonNull String url);

    @NonNull
    Maybe<Cookie> authorizationCookie(@NonNull String domain);

    /**
     * Drops a token that the backend refused, so that the next request gets a fresh one.
     */
    @NonNull
    Completable dropToken(@NonNull String token);

    @NonNull
    AuthUiService createUiService(
            @NonNull ActivityResultCaller resultCaller,
            @NonNull FragmentManager fragmentManager,
            int containerViewId);

    @NonNull
    Completable logout();
}
