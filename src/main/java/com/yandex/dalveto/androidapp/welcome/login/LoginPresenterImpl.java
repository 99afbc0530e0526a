package com.yandex.dalveto.androidapp.welcome.login;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.resources.User;
import com.yandex.dalveto.androidapp.resources.UserRole;
import com.yandex.dalveto.androidapp.resources.user.UserLifecycleTracker;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import auth.AuthServices;
import io.reactivex.Completable;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Drives the login screen. It routes the signed-in user by role and maps the PDD_USER error code
 * to an unsupported-user message.
 */
public final class LoginPresenterImpl extends BaseLoginPresenterImpl<LoginView, LoginModel> implements LoginPresenter {
    public LoginPresenterImpl(LoginView view, DalvetoApplicationComponent injector) {
        // Builds its own LoginModelImpl from the injector, so each presenter has a separate model
        // instance.
        super(view, new LoginModelImpl(injector));
    }

    /**
     * Refreshes the token behind the loading switcher. Success resolves auth state again, and
     * failure opens account selection.
     */
    private final void updateToken() {
        add(new LoginPresenterImpl$updateToken$1(this));
    }

    /**
     * Completes only for a user without a PDD alias. Otherwise it fails with PddUserException,
     * whose PDD_USER code has a handler in errorHandlers.
     */
    final Completable validateUser() {
        Completable completable = getModel().validateUser()
                .flatMapCompletable(LoginPresenterImpl$validateUser$1.INSTANCE);
        return completable;
    }

    /**
     * Adds a PDD_USER entry on top of the base handlers.
     */
    @Override
    protected Map<ErrorCategory, Function1<DalvetoAppException, Unit>> errorHandlers() {
        Map map = CollectionUtils.addToMap(
                super.errorHandlers(),
                CollectionUtils.entry(ErrorCategory.PDD_USER, new Function1<DalvetoAppException, Unit>() {
                    @Override
                    public Unit invoke(DalvetoAppException dalvetoAppException) {
                        handlePddUser(dalvetoAppException);
                        return Unit.INSTANCE;
                    }

                    // The exception is not inspected, so every PDD_USER error shows the same
                    // message.
                    public final void handlePddUser(DalvetoAppException it) {
                        processUnsupportedRole(R.string.welcome_unsupported_pdd_user);
                    }
                })
        );
        return map;
    }

    @Override
    public void onViewResumed(boolean isAlive) {
        // Onboarding wins: while it is due, auth state is not resolved, even for a fresh view.
        if (getModel().shouldShowOnboarding()) {
            getView().startOnboardingActivity();
            return;
        }
        // Only a fresh view resolves auth state; a resumed live view keeps its current flow.
        if (!isAlive) {
            resolveUserAuthState();
        }
    }

    @Override
    protected void processNewUserRole(User user) {
        // Tracked before routing, under the auth type the login screen hands to registration; only workers are reported.
        UserLifecycleTracker.loggedIn(user, AuthServices.Method.KEYCLOAK);
        UserRole role = user.getRole();
        if (role != null) {
            switch (role) {
                case ADMIN:
                case REQUESTER:
                    processUnsupportedRole(R.string.welcome_unsupported_roles);
                    return;
                case GUEST:
                    add(new LoginPresenterImpl$processNewUserRole$2(this));
                    return;
                // The session is not settled yet, so refresh the token and resolve auth state
                // again.
                case UNKNOWN:
                case ANONYMOUS:
                    updateToken();
                    return;
                case DELETED_WORKER:
                    processUnsupportedRole(R.string.welcome_deleted_worker_role);
                    return;
                case WORKER:
                    add(new LoginPresenterImpl$processNewUserRole$1(this));
                    return;
            }
        }
        // A null role, or a role with no case above, falls back to a token refresh.
        updateToken();
    }

    /**
     * Carries ErrorCategory.PDD_USER so errorHandlers can show the unsupported PDD user
     * message.
     */
    static final class PddUserException extends DalvetoAppException {
        public PddUserException() {
            super(
                    InteractorError.WELCOME_PDD_USER_ERROR,
                    ErrorCategory.PDD_USER,
                    null,
                    null,
                    null
            );
        }
    }
}
