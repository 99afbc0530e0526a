/*
 * Models the events of a profile registration flow as a closed family of types: profile loading
 * and edits, per-field input changes, registration and back-step outcomes, taps on pickers and
 * buttons, and errors. Each event is a nested final subclass. Events without data are shared
 * singletons reached through INSTANCE, while events with data hold one final field that is set
 * once in the constructor. Three of them implement ErrorAction, so any handler of that interface
 * can read their Throwable.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration;

import com.yandex.crowd.core.mvi.ErrorAction;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditContract;
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult;
import com.yandex.dalveto.androidapp.profile.domain.entities.RegistrationCode;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public abstract class RegistrationAction {

    /**
     * Private, so only the nested classes below can extend it, and no type outside this class can
     * join the set of actions.
     */
    private RegistrationAction() {
    }

    //Core actions

    public static final class ProfileLoadAction extends RegistrationAction {
        /**
         * The constructor is private, so this is the only instance, and a reference check against
         * INSTANCE identifies the action.
         */
        public static final ProfileLoadAction INSTANCE = new ProfileLoadAction();

        private ProfileLoadAction() {
            super();
        }
    }

    /**
     * None of the data-carrying actions override equals, so two actions built from equal profiles
     * are still distinct objects under equals.
     */
    public static final class ProfileChangedAction extends RegistrationAction {

        @NotNull
        private final ProfileEditContract profile;

        /**
         * Keeps the given reference as it is; the action never rebuilds or changes the profile.
         */
        public ProfileChangedAction(@NotNull ProfileEditContract profile) {
            super();
            this.profile = profile;
        }

        @NotNull
        public final ProfileEditContract getProfile() {
            return this.profile;
        }
    }

    public static final class RegistrationCodeChangedAction extends RegistrationAction {

        @NotNull
        private final RegistrationCode registrationCode;

        public RegistrationCodeChangedAction(@NotNull RegistrationCode registrationCode) {
            super();
            this.registrationCode = registrationCode;
        }

        @NotNull
        public final RegistrationCode getRegistrationCode() {
            return this.registrationCode;
        }
    }

    public static final class RegistrationButtonActivationChangedAction extends RegistrationAction {

        private final boolean isActivated;

        /**
         * The flag is fixed at construction, so a change in activation always arrives as a new
         * action, never as an update to an old one.
         */
        public RegistrationButtonActivationChangedAction(boolean isActivated) {
            super();
            this.isActivated = isActivated;
        }

        public final boolean isActivated() {
            return this.isActivated;
        }
    }

    public static final class ProfileRegistrationSuccessAction extends RegistrationAction {

        private final boolean showNewbieSurvey;

        public ProfileRegistrationSuccessAction(boolean showNewbieSurvey) {
            super();
            this.showNewbieSurvey = showNewbieSurvey;
        }

        public final boolean getShowNewbieSurvey() {
            return this.showNewbieSurvey;
        }
    }

    public static final class ProfileRegistrationInvalidAction extends RegistrationAction {

        @NotNull
        private final ProfileValidationResult result;

        public ProfileRegistrationInvalidAction(@NotNull ProfileValidationResult result) {
            super();
            this.result = result;
        }

        @NotNull
        public final ProfileValidationResult getResult() {
            return this.result;
        }
    }

    /**
     * Stores the throwable exactly as passed in, unlike UnknownErrorAction built through
     * Companion.wrap. This class, BackFailedAction and UnknownErrorAction are the three
     * ErrorAction types here.
     */
    public static final class ProfileRegistrationFailedAction extends RegistrationAction implements ErrorAction {

        @NotNull
        private final Throwable throwable;

        public ProfileRegistrationFailedAction(@NotNull Throwable throwable) {
            super();
            this.throwable = throwable;
        }

        @NotNull
        @Override
        public Throwable getThrowable() {
            return this.throwable;
        }
    }

    public static final class FirstNameChangedAction extends RegistrationAction {

        @NotNull
        private final String firstName;

        public FirstNameChangedAction(@NotNull String firstName) {
            super();
            this.firstName = firstName;
        }

        @NotNull
        public final String getFirstName() {
            return this.firstName;
        }
    }

    public static final class LastNameChangedAction extends RegistrationAction {

        @NotNull
        private final String lastName;

        public LastNameChangedAction(@NotNull String lastName) {
            super();
            this.lastName = lastName;
        }

        @NotNull
        public final String getLastName() {
            return this.lastName;
        }
    }

    public static final class DateOfBirthSelectedAction extends RegistrationAction {

        @NotNull
        private final Date date;

        /**
         * The Date is stored by reference, not copied, so the caller and getDate share one object.
         */
        public DateOfBirthSelectedAction(@NotNull Date date) {
            super();
            this.date = date;
        }

        @NotNull
        public final Date getDate() {
            return this.date;
        }
    }

    public static final class AdultAllowedCheckedChangeAction extends RegistrationAction {

        private final boolean checked;

        public AdultAllowedCheckedChangeAction(boolean checked) {
            super();
            this.checked = checked;
        }

        public final boolean getChecked() {
            return this.checked;
        }
    }

    /**
     * Has the same shape as AdultAllowedCheckedChangeAction but is a separate type, so a handler
     * tells the two toggles apart by class and not by payload.
     */
    public static final class AgreementsAcceptedCheckedChangeAction extends RegistrationAction {

        private final boolean checked;

        public AgreementsAcceptedCheckedChangeAction(boolean checked) {
            super();
            this.checked = checked;
        }

        public final boolean getChecked() {
            return this.checked;
        }
    }

    public static final class BackCompletedAction extends RegistrationAction {
        /**
         * Together with BackFailedAction, covers the two outcomes of a back step; only the failure
         * carries data.
         */
        public static final BackCompletedAction INSTANCE = new BackCompletedAction();

        private BackCompletedAction() {
            super();
        }
    }

    public static final class BackFailedAction extends RegistrationAction implements ErrorAction {

        @NotNull
        private final Throwable throwable;

        public BackFailedAction(@NotNull Throwable throwable) {
            super();
            this.throwable = throwable;
        }

        @NotNull
        @Override
        public Throwable getThrowable() {
            return this.throwable;
        }
    }

    //Other actions

    public static final class CountryPressedAction extends RegistrationAction {
        /**
         * The country, citizenship, city and languages taps below carry no data, so each is a
         * single shared INSTANCE, like the register, back, error-viewed and scroll actions that
         * follow.
         */
        public static final CountryPressedAction INSTANCE = new CountryPressedAction();

        private CountryPressedAction() {
            super();
        }
    }

    public static final class CitizenshipPressedAction extends RegistrationAction {
        public static final CitizenshipPressedAction INSTANCE = new CitizenshipPressedAction();

        private CitizenshipPressedAction() {
            super();
        }
    }

    public static final class CityPressedAction extends RegistrationAction {
        public static final CityPressedAction INSTANCE = new CityPressedAction();

        private CityPressedAction() {
            super();
        }
    }

    public static final class LanguagesPressedAction extends RegistrationAction {
        public static final LanguagesPressedAction INSTANCE = new LanguagesPressedAction();

        private LanguagesPressedAction() {
            super();
        }
    }

    public static final class RegisterPressedAction extends RegistrationAction {
        public static final RegisterPressedAction INSTANCE = new RegisterPressedAction();

        private RegisterPressedAction() {
            super();
        }
    }

    public static final class BackPressedAction extends RegistrationAction {
        public static final BackPressedAction INSTANCE = new BackPressedAction();

        private BackPressedAction() {
            super();
        }
    }

    public static final class ErrorViewedAction extends RegistrationAction {
        public static final ErrorViewedAction INSTANCE = new ErrorViewedAction();

        private ErrorViewedAction() {
            super();
        }
    }

    public static final class ContentScrolledAction extends RegistrationAction {
        public static final ContentScrolledAction INSTANCE = new ContentScrolledAction();

        private ContentScrolledAction() {
            super();
        }
    }

    // Error action

    public static final class UnknownErrorAction extends RegistrationAction implements ErrorAction {
        /**
         * Reached as UnknownErrorAction.Companion.wrap(error); the static field has the same name
         * as the nested class it holds.
         */
        public static final Companion Companion = new Companion();

        @NotNull
        private final Throwable throwable;

        /**
         * Keeps the throwable as given; go through Companion.wrap to pass it through
         * InteractorError.REGISTRATION_UNKNOWN.wrap first.
         */
        public UnknownErrorAction(@NotNull Throwable throwable) {
            super();
            this.throwable = throwable;
        }

        @NotNull
        @Override
        public Throwable getThrowable() {
            return this.throwable;
        }

        public static final class Companion {

            /**
             * Private, so the static Companion field above is the only instance.
             */
            private Companion() {
            }

            @NotNull
            public final UnknownErrorAction wrap(@NotNull Throwable error) {
                // The stored throwable is the value returned by REGISTRATION_UNKNOWN.wrap, so
                // getThrowable yields that result and not the error passed in.
                return new UnknownErrorAction(InteractorError.REGISTRATION_UNKNOWN.wrap(error));
            }
        }
    }
}
