/*
 * Turns one field's domain validation result into a UI error state that can build its own message.
 * The companion valueOf reads the result for a single field and walks the constants in declaration
 * order. It returns the first constant whose isForResult accepts that field, result and current
 * form state, or VALID if none does. Each error constant is tied to one ProfileField and builds
 * its text from that field's empty or invalid resource. The birth-date format error is the
 * exception: it uses its own string filled with the caller's arguments.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.personal

import android.content.Context
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult

enum class ValidationState {

    VALID {
        // A valid field has no error text, so callers get null.
        override fun getErrorMessage(context: Context, vararg args: Any?) = null

        // This matches any field, and because VALID is declared first, valueOf returns it before
        // any field-specific constant is tried.
        override fun isForResult(
            field: ProfileField,
            result: ProfileFieldValidationResult,
            state: PersonalDataFillingState
        ): Boolean = result == ProfileFieldValidationResult.VALID
    },
    FIRST_NAME_EMPTY {
        override val field = ProfileField.FIRST_NAME

        override fun getErrorMessage(context: Context, vararg args: Any?): String =
            context.getString(field.defaultEmptyResId)

        // The parameter shadows the property, so this.field is needed to check that the result
        // belongs to this constant's own field.
        override fun isForResult(
            field: ProfileField,
            result: ProfileFieldValidationResult,
            state: PersonalDataFillingState
        ): Boolean = this.field == field && result == ProfileFieldValidationResult.BLANK
    },
    FIRST_NAME_INVALID {
        override val field = ProfileField.FIRST_NAME

        override fun getErrorMessage(context: Context, vararg args: Any?): String =
            context.getString(field.defaultInvalidResId)

        override fun isForResult(
            field: ProfileField,
            result: ProfileFieldValidationResult,
            state: PersonalDataFillingState
        ): Boolean = this.field == field && result == ProfileFieldValidationResult.INVALID
    },
    LAST_NAME_EMPTY {
        override val field = ProfileField.LAST_NAME

        override fun getErrorMessage(context: Context, vararg args: Any?): String =
            context.getString(field.defaultEmptyResId)

        override fun isForResult(
            field: ProfileField,
            result: ProfileFieldValidationResult,
            state: PersonalDataFillingState
        ): Boolean = this.field == field && result == ProfileFieldValidationResult.BLANK
    },
    LAST_NAME_INVALID {
        override val field = ProfileField.LAST_NAME

        override fun getErrorMessage(context: Context, vararg args: Any?): String =
            context.getString(field.defaultInvalidResId)

        override fun isForResult(
            field: ProfileField,
            result: ProfileFieldValidationResult,
            state: PersonalDataFillingState
        ): Boolean = this.field == field && result == ProfileFieldValidationResult.INVALID
    },
    BIRTH_DATE_EMPTY {
        override val field = ProfileField.DATE_OF_BIRTH

        override fun getErrorMessage(context: Context, vararg args: Any?): String =
            context.getString(field.defaultEmptyResId)

        override fun isForResult(
            field: ProfileField,
            result: ProfileFieldValidationResult,
            state: PersonalDataFillingState
        ): Boolean {
            // An empty-date error needs both a BLANK result and blank raw text. For example,
            // birthDate "12.3" with a BLANK result fails the last check here and falls through to
            // BIRTH_DATE_INVALID_FORMAT.
            return this.field == field && result == ProfileFieldValidationResult.BLANK && state.birthDate.isBlank()
        }
    },
    BIRTH_DATE_INVALID_FORMAT {
        override val field = ProfileField.DATE_OF_BIRTH

        // The args are spread into the string resource as format arguments, so the caller must
        // supply whatever that string expects. The other constants ignore args.
        override fun getErrorMessage(context: Context, vararg args: Any?): String =
            context.getString(R.string.registration_personal_data_birth_date_error_invalid_format, *args)

        // A blank parsed value while the raw input has text means the date did not match the format.
        override fun isForResult(
            field: ProfileField,
            result: ProfileFieldValidationResult,
            state: PersonalDataFillingState
        ): Boolean {
            return this.field == field && result == ProfileFieldValidationResult.BLANK && state.birthDate.isNotBlank()
        }
    },
    BIRTH_DATE_INVALID_TOO_YOUNG {
        override val field = ProfileField.DATE_OF_BIRTH

        override fun getErrorMessage(context: Context, vararg args: Any?): String =
            context.getString(field.defaultInvalidResId)

        // This is the only birth-date constant that accepts INVALID, so every INVALID date result
        // lands here.
        override fun isForResult(
            field: ProfileField,
            result: ProfileFieldValidationResult,
            state: PersonalDataFillingState
        ): Boolean = this.field == field && result == ProfileFieldValidationResult.INVALID
    },
    AGREEMENTS_INVALID {
        override val field = ProfileField.AGREEMENTS_ACCEPTED

        override fun getErrorMessage(context: Context, vararg args: Any?): String =
            context.getString(field.defaultInvalidResId)

        // Only an INVALID result is matched for the agreements checkbox.
        override fun isForResult(
            field: ProfileField,
            result: ProfileFieldValidationResult,
            state: PersonalDataFillingState
        ): Boolean = this.field == field && result == ProfileFieldValidationResult.INVALID
    };

    /**
     * Null means there is no message to show, and only VALID returns it.
     */
    abstract fun getErrorMessage(context: Context, vararg args: Any?): String?
    abstract fun isForResult(
        field: ProfileField,
        result: ProfileFieldValidationResult,
        state: PersonalDataFillingState
    ): Boolean
    /**
     * This is null only for VALID; every error constant overrides it with the field it reports on.
     */
    open val field: ProfileField? = null

    companion object {

        // Returns the first state matching the field's validation result, or VALID if none does.
        fun valueOf(
            validationResult: ProfileValidationResult,
            field: ProfileField,
            state: PersonalDataFillingState
        ): ValidationState {
            // Only this one field's result is matched; the form state is used just by the
            // birth-date checks that read the raw text.
            val result = validationResult[field]
            // Declaration order decides the match. For DATE_OF_BIRTH with a BLANK result and
            // birthDate "", the loop passes VALID and the name constants and stops at
            // BIRTH_DATE_EMPTY.
            for (validationState in values()) {
                if (validationState.isForResult(field, result, state)) {
                    return validationState
                }
            }
            // This is reached when no constant claims the combination; for example, a BLANK result
            // for AGREEMENTS_ACCEPTED matches nothing and yields VALID.
            return VALID
        }
    }
}
