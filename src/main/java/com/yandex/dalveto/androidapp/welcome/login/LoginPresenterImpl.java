/*
 * Drives the login screen once a user is resolved, routing each user role to a next step. That
 * step is an unsupported-role message, a token refresh, guest validation before registration, or a
 * worker agreements check before the main screen. Each async step is an RxJava chain built by a
 * small class whose invoke creates the subscription. The chain shows the view's loading switcher,
 * moves results to the Android main thread and calls back into the presenter through its stored
 * presenter field. Most failures go to handleLoginError, and the PDD_USER error category gets its
 * own handler showing the unsupported PDD user message.
 */
package com.yandex.dalveto.androidapp.welcome.login;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.core.utils.CoreUtils;
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;
import com.yandex.dalveto.androidapp.di.InjectManager;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsAcceptResult;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.interactors.RuntimeAgreementInteractor;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.resources.User;
import com.yandex.dalveto.androidapp.resources.UserRole;
import com.yandex.dalveto.androidapp.resources.user.LogoutReason;
import com.yandex.dalveto.androidapp.resources.user.UserLifecycleTracker;
import com.yandex.dalveto.androidapp.resources.user.UserValidation;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import auth.AuthServices;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import reporting.ErrorReporter;

public final class LoginPresenterImpl extends BaseLoginPresenterImpl<LoginView, LoginModel> implements LoginPresenter {
    public LoginPresenterImpl(LoginView view, DalvetoApplicationComponent injector) {
        super(view, new LoginModelImpl(injector));
    }

    /**
     * Runs the refresh built by TokenUpdate: success resolves auth state again, failure opens
     * account selection.
     */
    private final void updateToken() {
        add(new TokenUpdate(this));
    }

    /**
     * Completes when the validation has no PDD alias and fails with PddUserException when it has
     * one; GuestValidation subscribes to it.
     */
    final Completable validateUser() {
        Completable completable = getModel().validateUser()
                .flatMapCompletable(PddAliasCheck.INSTANCE);
        return completable;
    }

    /**
     * Keeps the base presenter's handlers and adds one for ErrorCategory.PDD_USER. That handler
     * ignores the exception's details and shows welcome_unsupported_pdd_user through
     * processUnsupportedRole.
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

                    public final void handlePddUser(DalvetoAppException it) {
                        processUnsupportedRole(R.string.welcome_unsupported_pdd_user);
                    }
                })
        );
        return map;
    }

    /**
     * Onboarding takes priority: when it should show, the onboarding screen starts and auth state
     * is not resolved on this resume.
     */
    @Override
    public void onViewResumed(boolean isAlive) {
        if (getModel().shouldShowOnboarding()) {
            getView().startOnboardingActivity();
            return;
        }
        // Auth state is resolved only when isAlive is false; with isAlive true this method does
        // nothing further.
        if (!isAlive) {
            resolveUserAuthState();
        }
    }

    @Override
    protected void processNewUserRole(User user) {
        // Tracked before routing, under the auth type the login screen hands to registration; only workers are reported.
        UserLifecycleTracker.loggedIn(user, AuthServices.Method.KEYCLOAK);
        // ADMIN and REQUESTER get the unsupported-roles message, DELETED_WORKER the deleted-worker
        // message, GUEST is validated before registration, WORKER goes through the agreements
        // check, and UNKNOWN or ANONYMOUS trigger a token refresh.
        UserRole role = user.getRole();
        // A null role, and any role with no case below, falls through to the token refresh after
        // the switch.
        if (role != null) {
            switch (role) {
                case ADMIN:
                case REQUESTER:
                    processUnsupportedRole(R.string.welcome_unsupported_roles);
                    return;
                case GUEST:
                    add(new GuestValidation(this));
                    return;
                case UNKNOWN:
                case ANONYMOUS:
                    updateToken();
                    return;
                case DELETED_WORKER:
                    processUnsupportedRole(R.string.welcome_deleted_worker_role);
                    return;
                case WORKER:
                    add(new WorkerAgreementsCheck(this));
                    return;
            }
        }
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

    static final class TokenUpdate extends Lambda<Disposable> implements Function0<Disposable> {
        final LoginPresenterImpl presenter;

        @Override
        public final Disposable invoke() {
            // The loading switcher wraps the refresh, and observeOn moves both callbacks to the
            // main thread because they touch the view and start activities.
            Disposable disposable = ((LoginModel) presenter.getModel()).updateToken().compose(presenter.getView().getLoadingViewSwitcher().asSingleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TokenUpdateSuccess(this), new TokenUpdateError(this));
            return disposable;
        }

        TokenUpdate(LoginPresenterImpl loginPresenterImpl) {
            // super(0) gives the lambda an arity of zero, matching Function0.
            super(0);
            this.presenter = loginPresenterImpl;
        }
    }

    static final class TokenUpdateSuccess<T> implements Consumer<String> {
        final TokenUpdate parent;

        @Override
        public final void accept(String it) {
            // The emitted token string is ignored; success only triggers a fresh
            // resolveUserAuthState.
            this.parent.presenter.resolveUserAuthState();
        }

        TokenUpdateSuccess(TokenUpdate loginPresenterImpl$updateToken$1) {
            this.parent = loginPresenterImpl$updateToken$1;
        }
    }

    static final class TokenUpdateError<T> implements Consumer<Throwable> {
        final TokenUpdate parent;

        @Override
        public final void accept(Throwable it) {
            // Any refresh failure, whatever the Throwable, opens account selection without passing
            // through handleLoginError.
            this.parent.presenter.startSelectAccountActivity();
        }

        TokenUpdateError(TokenUpdate loginPresenterImpl$updateToken$1) {
            this.parent = loginPresenterImpl$updateToken$1;
        }
    }

    static final class PddAliasCheck<T, R> implements Function<UserValidation, CompletableSource> {
        /**
         * Holds no state, so one shared INSTANCE serves every validateUser call.
         */
        public static final PddAliasCheck INSTANCE = new PddAliasCheck();

        @Override
        public final CompletableSource apply(UserValidation v) {
            // Example: a validation with hasPddAlias() true becomes
            // Completable.error(PddUserException), which reaches GuestValidationError; false
            // completes, and RegistrationStart runs.
            return v.hasPddAlias() ? Completable.error(new LoginPresenterImpl.PddUserException()) : Completable.complete();
        }
    }

    static final class WorkerAgreementsCheck extends Lambda<Disposable> implements Function0<Disposable> {
        final LoginPresenterImpl presenter;

        @Override
        public final Disposable invoke() {
            InjectManager injectManager = DalvetoApplication.getInjectManager();
            // checkVersion(true) emits a Boolean that AgreementsDialogStep passes on to
            // AgreementsDialog.showIfNeeded; a failure of the check itself goes to
            // AgreementsCheckError.
            Disposable disposable = RuntimeAgreementInteractor.INSTANCE.checkVersion(true).compose(this.presenter.getView().getLoadingViewSwitcher().asSingleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AgreementsDialogStep(this), new AgreementsCheckError(this));
            return disposable;
        }

        WorkerAgreementsCheck(LoginPresenterImpl loginPresenterImpl) {
            super(0);
            this.presenter = loginPresenterImpl;
        }
    }

    static final class AgreementsDialogStep<T> implements Consumer<Boolean> {
        final WorkerAgreementsCheck parent;

        @Override
        public final void accept(Boolean showAgreements) {
            // A second chain nested in the first: the dialog's result decides navigation, and its
            // error also goes to handleLoginError.
            AgreementsDialog.showIfNeeded(showAgreements).compose(parent.presenter.getView().getLoadingViewSwitcher().asSingleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AgreementsAcceptResult>() {
                @Override
                public final void accept(AgreementsAcceptResult agreementsAcceptResult) {
                    Object obj;
                    // Case numbers come from WhenMappings: 1 is SUCCESS, 2 HANDLED_ERROR, 3
                    // SECURE_PHONE_DIALOG; a result whose ordinal maps to 0 throws
                    // NoWhenBranchMatchedException.
                    int resultIndex = LoginPresenterImpl$WhenMappings.$EnumSwitchMapping$0[agreementsAcceptResult.ordinal()];
                    if (resultIndex == 1) {
                        BaseLoginView view = (LoginView) AgreementsDialogStep.this.parent.presenter.getView();
                        // On SUCCESS the main screen opens and the login screen finishes without
                        // overriding its exit animation.
                        view.startMainActivity();
                        view.finishWithoutOverridingAnimation();
                        obj = Unit.INSTANCE;
                    } else if (resultIndex == 2) {
                        // On HANDLED_ERROR the user is logged out with LOGIN_FAILED before account
                        // selection opens.
                        AgreementsDialogStep.this.parent.presenter.logout(LogoutReason.LOGIN_FAILED);
                        AgreementsDialogStep.this.parent.presenter.startSelectAccountActivity();
                        obj = Unit.INSTANCE;
                    } else if (resultIndex != 3) {
                        throw new NoWhenBranchMatchedException();
                    } else {
                        // SECURE_PHONE_DIALOG leads to no navigation in this handler.
                        obj = Unit.INSTANCE;
                    }
                    CoreUtils.getCheckRemainingBranches(obj);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    BaseLoginPresenterImpl presenter = AgreementsDialogStep.this.parent.presenter;
                    presenter.handleLoginError(it);
                }
            });
        }

        AgreementsDialogStep(WorkerAgreementsCheck loginPresenterImpl$processNewUserRole$1) {
            this.parent = loginPresenterImpl$processNewUserRole$1;
        }
    }

    static final class AgreementsCheckError<T> implements Consumer<Throwable> {
        final WorkerAgreementsCheck parent;

        @Override
        public final void accept(Throwable it) {
            // Reached when the agreements version check fails, in which case the dialog is never
            // shown.
            BaseLoginPresenterImpl presenter = this.parent.presenter;
            presenter.handleLoginError(it);
        }

        AgreementsCheckError(WorkerAgreementsCheck loginPresenterImpl$processNewUserRole$1) {
            this.parent = loginPresenterImpl$processNewUserRole$1;
        }
    }

    static final class GuestValidation extends Lambda<Disposable> implements Function0<Disposable> {
        final LoginPresenterImpl presenter;

        @Override
        public final Disposable invoke() {
            // The validation is a Completable, so the loading switcher's asCompletableTransformer
            // is used, and completion means no PDD alias was found.
            Disposable disposable = presenter.validateUser().compose(presenter.getView().getLoadingViewSwitcher().asCompletableTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegistrationStart(this), new GuestValidationError(this));
            return disposable;
        }

        GuestValidation(LoginPresenterImpl loginPresenterImpl) {
            super(0);
            this.presenter = loginPresenterImpl;
        }
    }

    static final class RegistrationStart implements Action {
        final GuestValidation parent;

        @Override
        public final void run() {
            // Registration starts first, then the run_registration event is reported through
            // ErrorReporter.
            this.parent.presenter.getView().startRegistrationActivity();
            ErrorReporter.report("run_registration");
        }

        RegistrationStart(GuestValidation loginPresenterImpl$processNewUserRole$2) {
            this.parent = loginPresenterImpl$processNewUserRole$2;
        }
    }

    static final class GuestValidationError<T> implements Consumer<Throwable> {
        final GuestValidation parent;

        @Override
        public final void accept(Throwable it) {
            // Receives PddUserException as well as any other validation failure; both go to
            // handleLoginError.
            BaseLoginPresenterImpl presenter = this.parent.presenter;
            presenter.handleLoginError(it);
        }

        GuestValidationError(GuestValidation loginPresenterImpl$processNewUserRole$2) {
            this.parent = loginPresenterImpl$processNewUserRole$2;
        }
    }
}
