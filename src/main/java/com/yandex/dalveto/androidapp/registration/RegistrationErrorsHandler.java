/*
 * Handles failures from registration requests as an RxJava Consumer. StandardErrorHandlers
 * processes the throwable, with two ErrorCategory cases overridden to show ValidationItem lists on
 * the RegistrationView. Each item's message is rebuilt locally from its field and code, placed on
 * the matching form field, and reported to analytics with the field's current value from
 * RegistrationModel. The injected context must be in place before the error strings provider is
 * built, so injection runs inside the constructor ahead of that step.
 */
package com.yandex.dalveto.androidapp.registration;

import android.content.Context;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.registration.view.RegistrationView;
import com.yandex.dalveto.androidapp.resources.ValidationItem;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RegistrationErrorsHandler implements Consumer<Throwable> {
    /**
     * Package-private and non-final so the members injector can assign it; it is null until
     * inject(this) runs.
     */
    Context context;

    private final RegistrationView view;
    private final RegistrationModel model;
    private final StandardErrorHandlers standardErrors;
    private final RegistrationFormErrorStringsProvider errorStrings;

    public RegistrationErrorsHandler(RegistrationView view, RegistrationModel model) {
        this.view = view;
        this.model = model;

        standardErrors = new StandardErrorHandlers(view.standardErrorsView());
        DalvetoApplication.getInjectManager()
                .getMainComponent()
                .inject(this);

        errorStrings = new RegistrationFormErrorStringsProvider(context);
    }

    /**
     * Known fields get local strings instead of the item's own text. EMPTY picks the field's empty
     * message, MUST_BE_ADULT always gives registrationTooYoung, and any other code on firstName,
     * lastName or birthDay gives that field's invalid message. Anything else, such as a non-EMPTY
     * code on country, falls back to getError().
     */
    private String getLocalizedMessage(ValidationItem e) {
        if ("EMPTY".equals(e.getCode())) {
            switch (e.getField()) {
                case "firstName":
                    return errorStrings.firstNameEmpty();
                case "lastName":
                    return errorStrings.lastNameEmpty();
                case "birthDay":
                    return errorStrings.birthDayEmpty();
                case "country":
                    return errorStrings.countryEmpty();
                case "cityId":
                    return errorStrings.cityIdEmpty();
                case "citizenship":
                    return errorStrings.citizenshipEmpty();
                default:
                    return e.getError();
            }
        }
        if ("MUST_BE_ADULT".equals(e.getCode())) {
            return errorStrings.registrationTooYoung();
        }
        switch (e.getField()) {
            case "firstName":
                return errorStrings.firstNameInvalid();
            case "lastName":
                return errorStrings.lastNameInvalid();
            case "birthDay":
                return errorStrings.birthDayInvalid();
            default:
                return e.getError();
        }
    }

    /**
     * Current form value, used for analytics; String.valueOf turns a missing date or code into
     * "null".
     */
    private String getRawFieldValue(final ValidationItem item) {
        final WorkerRegistrationForm fieldsState = model.getFieldsState();
        switch (item.getField()) {
            case "firstName":
                return fieldsState.getFirstName();
            case "lastName":
                return fieldsState.getLastName();
            case "birthDay":
                return String.valueOf(fieldsState.getBirthDate());
            case "country":
                return String.valueOf(fieldsState.getCountry());
            case "cityId":
                return String.valueOf(fieldsState.getCityId());
            case "citizenship":
                return String.valueOf(fieldsState.getCitizenship());
            default:
                return "unsupported-field:" + item.getField();
        }
    }

    /**
     * Returns true only for fields the view has no slot for; those are also tracked as
     * unsupported-validation-error and shown as a general error.
     */
    private boolean handleFieldValidationError(ValidationItem e) {
        boolean unsupported = false;

        final String message = getLocalizedMessage(e);

        switch (e.getField()) {
            case "firstName":
                view.setFirstNameError(message);
                break;
            case "lastName":
                view.setLastNameError(message);
                break;
            case "birthDay":
                view.setBirthdateFieldError(message);
                break;
            case "country":
                view.setCountryFieldError(message);
                break;
            case "cityId":
                view.setCityFieldError(message);
                break;
            case "citizenship":
                view.setCitizenshipFieldError(message);
                break;
            default:
                final Map<String, Object> errorObject = e.asMap();
                TrackerUtils.trackEvent("unsupported-validation-error", errorObject);

                view.showUnsupportedValidationError(message);
                unsupported = true;
                break;
        }

        return unsupported;
    }

    private void handleValidationErrors(List<ValidationItem> errors) {
        for (ValidationItem e : errors) {

            // defaultEmail opens a dialog instead of marking a field, and leaves the submit button
            // as it is.
            if ("defaultEmail".equals(e.getField())) {
                view.showInvalidEmailDialog();
            } else {
                // Submit is disabled only when the error landed on a known field.
                if (!handleFieldValidationError(e)) {
                    view.setSubmitButtonEnabled(false);
                }
            }

            // Every item is reported, including defaultEmail and unsupported fields.
            reportValidationError(e);
        }
    }

    private void reportValidationError(ValidationItem validationError) {
        final Map<String, Object> error = new HashMap<>();
        error.put("value", getRawFieldValue(validationError));
        error.put("error", validationError.getError());
        // Event names join the code and the field, e.g. "ve_EMPTY_cityId".
        AnalyticUtils.reportTech("ve_" + validationError.getCode() + "_" + validationError.getField(), error);
    }

    @Override
    public void accept(Throwable exception) {
        standardErrors.handleWithOverride(exception, CollectionUtils.newEnumMap(ErrorCategory.class,
                CollectionUtils.entry(ErrorCategory.REGISTRATION_FIELDS_VALIDATION, (Consumer<DalvetoAppException>) e -> {
                    // This category must carry a payload; requireNonNull throws
                    // NullPointerException if it is null.
                    final List<ValidationItem> errors = Objects.requireNonNull(e.payload());
                    handleValidationErrors(errors);
                }),
                CollectionUtils.entry(ErrorCategory.VALIDATION_ERROR, (Consumer<DalvetoAppException>) e -> {
                    // Validation items are pulled from the payload; if none are found, the error
                    // goes to the standard unknown handler instead.
                    final List<ValidationItem> errors = ValidationItem.extractValidationErrors(e.payload());
                    if (!errors.isEmpty()) {
                        handleValidationErrors(errors);
                    } else {
                        standardErrors.unknownHandler().accept(e);
                    }
                })
        ), InteractorError.REGISTRATION_UNKNOWN);
    }
}
