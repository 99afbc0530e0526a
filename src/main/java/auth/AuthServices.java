package auth;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

import java.util.Locale;

/**
 * The sign-in services of the app, one for each method, and the one the user signs in with now.
 */
public interface AuthServices {

    enum Method {
        KEYCLOAK("keycloak");

        @NonNull
        private final String value;

        Method(@NonNull String value) {
            this.value = value;
        }

        /**
         * The experiment that forbids this method when it is on.
         */
        @NonNull
        public String getExperimentName() {
            return "forbid_auth_" + value;
        }

        @NonNull
        public String getPersistanceValue() {
            return value;
        }

        @NonNull
        public String trackingName() {
            return value;
        }

        @NonNull
        public String analyticsName() {
            return value;
        }

        @NonNull
        public String systemName() {
            return name().toLowerCase(Locale.ENGLISH);
        }
    }

    /**
     * Throws NoSuchElementException for a method with no service.
     */
    @NonNull
    AuthService getAuthService(@NonNull Method type);

    @NonNull
    Method getPreferredAuthType();

    /**
     * Reloads which services are authorized and forbidden.
     */
    @NonNull
    Completable invalidate();
}
