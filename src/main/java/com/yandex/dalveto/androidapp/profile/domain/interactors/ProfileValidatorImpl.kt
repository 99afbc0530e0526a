/*
 * Checks a worker's profile field by field and collects one result per field into a
 * ProfileValidationResult. Each check returns BLANK when a value is missing, INVALID when a value
 * is present but breaks a rule, and VALID otherwise. Agreement acceptance can never be BLANK. The
 * age check reads the current date from the injected DateTimeProvider, so the same birth date can
 * change from INVALID to VALID as days pass.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.utils.dateandtime.CalendarUtils
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import java.util.Calendar
import java.util.Date
import java.util.EnumMap
import java.util.regex.Pattern

class ProfileValidatorImpl(private val dateTimeProvider: DateTimeProvider) : ProfileValidator {

    override fun validate(worker: Worker, agreementsAccepted: Boolean): ProfileValidationResult {
        // All six checks run even when an earlier one fails, so the result always holds an entry
        // for each of these fields.
        val validatorMap = EnumMap<ProfileField, ProfileFieldValidationResult>(ProfileField::class.java)

        validatorMap[ProfileField.FIRST_NAME] = validateName(worker.firstName)
        validatorMap[ProfileField.LAST_NAME] = validateName(worker.lastName)
        validatorMap[ProfileField.DATE_OF_BIRTH] = validateDateOfBirth(worker.birthDay)
        validatorMap[ProfileField.LANGUAGES] = validateLanguages(worker.languages)
        validatorMap[ProfileField.COUNTRY] = validateNotNull(worker.country)
        validatorMap[ProfileField.AGREEMENTS_ACCEPTED] = validateAgreementsAccepted(agreementsAccepted)
        return ProfileValidationResult(validatorMap)
    }

    private fun validateName(name: String?): ProfileFieldValidationResult {
        if (name.isNullOrBlank()) {
            return ProfileFieldValidationResult.BLANK
        }

        val trimmedName = name.trim()
        val normalizedName = trimmedName.replace("\\p{Zs}+", " ")
        val pattern = Pattern.compile(PERSON_NAME_PATTERN)
        val matcher = pattern.matcher(trimmedName)

        // A trimmed name longer than 256 characters is INVALID, and so is one that fails the
        // pattern. For example, "Jean-Luc", "O'Brien" and "Mr. Smith" pass, while "John2" and
        // "Annna" fail.
        return if (trimmedName.length > PERSON_NAME_MAX_LENGTH || trimmedName.length != normalizedName.length || !matcher.find())
            ProfileFieldValidationResult.INVALID
        else
            ProfileFieldValidationResult.VALID
    }

    private fun validateDateOfBirth(dateOfBirth: Date?): ProfileFieldValidationResult {
        if (dateOfBirth == null) {
            return ProfileFieldValidationResult.BLANK
        }

        val dateOfBirthCalendar = Calendar.getInstance()
        dateOfBirthCalendar.time = dateOfBirth
        CalendarUtils.setTimeToStartOfDay(dateOfBirthCalendar)

        // Years before 1900 count as BLANK, the same as a missing date, not as INVALID.
        if (dateOfBirthCalendar[Calendar.YEAR] < MINIMUM_ALLOWED_YEAR) {
            return ProfileFieldValidationResult.BLANK
        }

        // The cutoff is today at start of day, minus 18 years, minus one more day. If today is 10
        // June, a birth on 9 June eighteen years earlier is VALID. A birth on 10 June eighteen
        // years earlier is later than the cutoff, so it is INVALID.
        val adultCalendar = Calendar.getInstance()
        adultCalendar.time = dateTimeProvider.nowDateAtStartOfDay()
        adultCalendar.add(Calendar.YEAR, -ADULT_AGE)
        adultCalendar.add(Calendar.DAY_OF_MONTH, -DAY_BEFORE)

        return if (dateOfBirthCalendar.timeInMillis > adultCalendar.timeInMillis)
            ProfileFieldValidationResult.INVALID
        else
            ProfileFieldValidationResult.VALID
    }

    private fun validateNotNull(obj: Any?): ProfileFieldValidationResult {
        return if (obj == null) ProfileFieldValidationResult.BLANK else ProfileFieldValidationResult.VALID
    }

    private fun validateLanguages(languages: List<LanguageId>): ProfileFieldValidationResult {
        if (languages.isEmpty()) {
            return ProfileFieldValidationResult.BLANK
        }

        // One to six languages pass; seven or more give INVALID.
        if (languages.size > 6) {
            return ProfileFieldValidationResult.INVALID
        }

        return ProfileFieldValidationResult.VALID
    }

    /**
     * Both false and null give INVALID; only true passes.
     */
    private fun validateAgreementsAccepted(profileCompleted: Boolean?): ProfileFieldValidationResult {
        return if (profileCompleted == true) ProfileFieldValidationResult.VALID else ProfileFieldValidationResult.INVALID
    }

    companion object {
        private const val ADULT_AGE = 18
        private const val DAY_BEFORE = 1
        private const val MINIMUM_ALLOWED_YEAR = 1900

        private const val PERSON_NAME_MAX_LENGTH = 256
        // rejects any character repeated three times in a row;
        // every word starts with a letter and words are separated by single spaces
        private const val PERSON_NAME_PATTERN = "^(?!.*(.)\\1{2})(\\p{L}[\\p{L}\\-\\']*\\.?( |\\z))+$"
    }

}
