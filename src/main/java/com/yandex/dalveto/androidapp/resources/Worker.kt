/*
 * Extends the user model with editable profile fields, balances, EULA versions and authority
 * checks, each read or written as a model field on every access. Authority checks go through the
 * nested authoritiesInfo object, whose issued list and reason map default to empty containers when
 * absent. Display names are handed to a UserDataResolver that the caller passes in. populateFrom
 * removes two keys and then runs the User normalization.
 */
package com.yandex.dalveto.androidapp.resources

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.resources.authority.UserAuthority
import com.yandex.dalveto.androidapp.resources.authority.UserAuthorityReason
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction
import com.yandex.dalveto.androidapp.utils.DateFormatter
import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.utils.contains
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import decimal.DecimalConverter
import reporting.ErrorReporter
import json.optBigDecimal
import json.optStringOrNull
import json.putBigDecimal
import java.math.BigDecimal
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * Модель данных учетной записи интерфейса исполнителя.
 */
class Worker : User() {

    /**
     * These override the read-only User properties with setters that write under the same keys, so
     * the inherited getter returns the value just set.
     */
    override var firstName: String
        get() = super.firstName
        set(value) { put(FIELD_FIRST_NAME, value) }

    override var lastName: String
        get() = super.lastName
        set(value) { put(FIELD_LAST_NAME, value) }

    var gender: String?
        get() = optStringOrNull(FIELD_GENDER)
        set(gender) { put(FIELD_GENDER, gender) }

    var birthDay: Date?
        get() = DateFormatter.parseOrNull(optString(FIELD_BIRTH_DAY))
        set(birthDay) {
            // A null date passes null to put. The getter gives null for absent or unparseable
            // text.
            val birthdayString = birthDay?.let { DateFormatter.format(it) }
            put(FIELD_BIRTH_DAY, birthdayString)
        }

    /**
     * Any throwable while reading the elements is reported and the whole list becomes empty, never
     * partly filled, and a missing array also gives an empty list. The setter writes each
     * LanguageId.value into a new JSONArray in list order.
     */
    var languages: List<LanguageId>
        get() = try {
            optJSONArray(FIELD_LANGUAGES)?.let { array ->
                List(array.length()) { i ->
                    val uid = array.getString(i)
                    LanguageId(uid)
                }
            } ?: emptyList()
        } catch (e: Throwable) {
            ErrorReporter.report(ErrorEvent(SandboxErrorCode.WORKER_JSON_ERROR, ErrorCategory.JSON_ERROR, e))
            emptyList()
        }
        set(value) { put(FIELD_LANGUAGES, value.fold(JSONArray()) { array, languageId -> array.put(languageId.value) }) }

    /**
     * An unrecognized code becomes null through valueOrNull, and the setter stores the enum name.
     */
    var country: Country.Code?
        get() = optStringOrNull(FIELD_COUNTRY)?.let { Country.Code.valueOrNull(it) }
        set(country) { put(FIELD_COUNTRY, country?.name) }

    val acceptedEula: Int
        get() = optInt(FIELD_ACCEPTED_EULA, -1)

    /**
     * When the field is absent this gives Int.MAX_VALUE, which is never less than any version
     * number it is compared with.
     */
    val acceptedSelfEmployedEula: Int
        get() = optInt(FIELD_ACCEPTED_SELF_EMPLOYED_EULA, NOT_NEED_ACCEPTING_EULA_VERSION)

    /**
     * This is rebuilt on each access. If authoritiesInfo or its list is missing, the result is an
     * empty array, so issued returns false instead of failing.
     */
    val issuedAuthorities: JSONArray
        get() = JSONUtils.optJSONArrayOrEmpty(
            JSONUtils.optJSONObjectOrEmpty(this, FIELD_AUTHORITIES_INFO),
            FIELD_ISSUED_AUTHORITIES
        )

    /**
     * If the map is missing, every notIssuedReason lookup reads the optString default.
     */
    val notIssuedAuthoritiesToReasonMapping: JSONObject
        get() = JSONUtils.optJSONObjectOrEmpty(
            JSONUtils.optJSONObjectOrEmpty(this, FIELD_AUTHORITIES_INFO),
            FIELD_NOT_ISSUED_AUTHORITIES_REASONS
        )

    var referralCode: String?
        get() = optStringOrNull(FIELD_REFERRAL_CODE)
        set(referralCode) { put(FIELD_REFERRAL_CODE, referralCode) }

    /**
     * A missing value reads as DecimalConverter.DEFAULT_VALUE.
     */
    var balance: BigDecimal
        get() = optBigDecimal(BALANCE, DecimalConverter.DEFAULT_VALUE)
        set(balance) { putBigDecimal(BALANCE, balance) }

    var blockedBalance: BigDecimal
        get() = optBigDecimal(BLOCKED_BALANCE, DecimalConverter.DEFAULT_VALUE)
        set(blockedBalance) { putBigDecimal(BLOCKED_BALANCE, blockedBalance) }

    /**
     * The rating the achievements screen shows; 0.0 while the server sends none.
     */
    val rating: Double
        get() = optDouble(FIELD_RATING, 0.0)

    var facebookCampaignName: String?
        get() = optStringOrNull(FIELD_FACEBOOK_CAMPAIGN_NAME)
        set(campaignName) { put(FIELD_FACEBOOK_CAMPAIGN_NAME, campaignName) }

    var isAdultAllowed: Boolean
        get() = optBoolean(FIELD_ADULT_ALLOWED)
        set(adultAllowed) { put(FIELD_ADULT_ALLOWED, adultAllowed) }

    /**
     * This is true only when assignment viewing is refused with the reason BLOCKED. Being refused
     * for any other reason does not count as blocked.
     */
    val isBlocked: Boolean
        get() = notIssuedReason(UserAuthority.U_ASSIGNMENTS_VIEW) == UserAuthorityReason.BLOCKED

    /**
     * Both conditions must hold: the profile-edit authority is issued and User reports no system
     * ban.
     */
    val isEditable: Boolean
        get() = issued(UserAuthority.U_PROFILE_EDIT) && !hasSystemBan()

    /**
     * Either of the two assignment authorities missing from the list is enough. Unlike issued,
     * this matches string literals through the contains extension.
     */
    val isWorkerSuspicious: Boolean
        get() = !issuedAuthorities.contains("U_ASSIGNMENTS_VIEW") ||
                !issuedAuthorities.contains("U_ASSIGNMENTS_UNDERTAKE")

    /**
     * A linear scan compares the enum name with each entry for an exact, case-sensitive match. An
     * empty array returns false.
     */
    fun issued(authority: UserAuthority): Boolean {
        val authorities = issuedAuthorities
        val name = authority.name
        for (i in 0 until authorities.length()) {
            if (name == authorities.optString(i)) {
                return true
            }
        }
        return false
    }

    /**
     * The reason is looked up by the enum name, and an absent entry's default string is passed on
     * to valueOfSafe.
     */
    fun notIssuedReason(authority: UserAuthority): UserAuthorityReason {
        val issueReason = notIssuedAuthoritiesToReasonMapping.optString(authority.name)
        return UserAuthorityReason.valueOfSafe(issueReason)
    }

    /**
     * These four methods pass this worker to the resolver, so the display rules live in
     * UserDataResolver.
     */
    fun getFullName(authServiceUserValuesProvider: UserDataResolver): String =
        authServiceUserValuesProvider.getUserFullName(this)

    fun getMainMenuIdentifier(authServiceUserValuesProvider: UserDataResolver): String =
        authServiceUserValuesProvider.getUserMainMenuIdentifier(this)

    fun getIdentifierFallbackFullName(authServiceUserValuesProvider: UserDataResolver): String =
        authServiceUserValuesProvider.getUserIdentifierFallbackFullName(this)

    fun getReadableIdentifier(authServiceUserValuesProvider: UserDataResolver): String =
        authServiceUserValuesProvider.getUserReadableIdentifier(this)

    /**
     * citizenship and cityId are removed from the caller's data before User.populateFrom runs the
     * uid-to-puid copy and the base load. That keeps both keys out of what is loaded here.
     */
    override fun populateFrom(data: JSONObject) {
        data.remove("citizenship")
        data.remove("cityId")

        super.populateFrom(data)
    }

    /**
     * Both balances are overwritten from the same payload in one call, so balance and
     * blockedBalance always come from the same action.
     */
    fun refreshBalance(assignmentExecutionAction: AssignmentExecutionAction) {
        val payload = assignmentExecutionAction.payload
        balance = payload.balance
        blockedBalance = payload.blockedBalance
    }

    companion object {
        const val BALANCE = "balance"
        const val BLOCKED_BALANCE = "blockedBalance"
        const val NOT_NEED_ACCEPTING_EULA_VERSION = Int.MAX_VALUE

        const val FIELD_RATING = "rating"
        const val FIELD_GENDER = "gender"
        const val FIELD_BIRTH_DAY = "birthDay"
        const val FIELD_COUNTRY = "country"
        const val FIELD_LANGUAGES = "languages"
        const val FIELD_REFERRAL_CODE = "referralCode"
        const val FIELD_ACCEPTED_EULA = "acceptedEula"
        const val FIELD_ACCEPTED_SELF_EMPLOYED_EULA = "acceptedRuSelfEmployedEula"
        const val FIELD_FACEBOOK_CAMPAIGN_NAME = "utmCampaign"
        const val FIELD_ADULT_ALLOWED = "adultAllowed"
        const val FIELD_AUTHORITIES_INFO = "authoritiesInfo"
        const val FIELD_ISSUED_AUTHORITIES = "issuedAuthorities"
        const val FIELD_NOT_ISSUED_AUTHORITIES_REASONS = "notIssuedAuthoritiesReasons"

        /**
         * Builds a new Worker and passes the given user to populateFrom, so the Worker key removal
         * and the puid copy both run.
         */
        @JvmStatic
        fun of(user: User): Worker = Worker().apply { populateFrom(user) }
    }
}
