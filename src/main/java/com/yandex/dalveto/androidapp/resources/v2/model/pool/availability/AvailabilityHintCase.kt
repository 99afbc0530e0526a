/*
 * Classifies one availability hint into a fixed set of cases and builds its user-facing text. A
 * caller runs test on a case, which compares the hint's category string with the case's
 * HintCategory and only then runs that case's key, operator and value check, returning a
 * HintVisibility. For a matching case, getStringValue builds localized text through
 * StringsProvider. Shared helpers form "not X" phrases and report hints that reach text building
 * without fitting a supported shape. CLIENT_TYPE alone looks at the whole Availability, so its
 * visibility depends on the other hints present.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.availability

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import java.util.Locale

/**
 * HintsFactory walks values() in declaration order, so the order of these constants decides which
 * case's text wins when more than one could show a hint.
 */
enum class AvailabilityHintCase(val category: HintCategory) {
    /**
     * Matches key "user_agent_family" with EQ or NE. The text is the browser_needed string, a
     * space, then the lowercased value, which for NE is first wrapped in the "not" format; value
     * "Chrome" with EQ therefore ends in "chrome".
     */
    AGENT_FAMILY(HintCategory.COMPUTED) {
        override fun getStringValue(stringsProvider: StringsProvider, hint: AvailabilityHint): String {
            val operator = when {
                isNotEqualHint(hint) -> getNotEqualString(stringsProvider, getSafeStringValue(hint))
                isEqualHint(hint) -> getSafeStringValue(hint)
                else -> {
                    // Reached when getStringValue gets a hint this case's test would reject; the
                    // error is reported, but the lowercased value is still shown.
                    reportUnsupportedState()
                    getSafeStringValue(hint)
                }
            }
            return "${stringsProvider.getString(R.string.browser_needed)} $operator"
        }

        override fun testForCategory(availability: Availability, hint: AvailabilityHint): HintVisibility =
            HintVisibility(isSpecificUserAgentFamilyHint(hint))

        private fun isSpecificUserAgentFamilyHint(hint: AvailabilityHint): Boolean =
            hint.key == "user_agent_family" && (isEqualHint(hint) || isNotEqualHint(hint))

        private fun isNotEqualHint(hint: AvailabilityHint) = hint.operator == "NE"

        private fun isEqualHint(hint: AvailabilityHint) = hint.operator == "EQ"
    },

    /**
     * Shows a fixed text that ignores the hint. Only EQ with the exact, case-sensitive value
     * "MOBILE_BROWSER" is supported, so "mobile_browser" is not handled.
     */
    USER_AGENT_TYPE(HintCategory.COMPUTED) {
        override fun getStringValue(stringsProvider: StringsProvider, hint: AvailabilityHint): String =
            stringsProvider.getString(R.string.user_agent_type_mobile_browser)

        override fun testForCategory(availability: Availability, hint: AvailabilityHint): HintVisibility =
            HintVisibility(isSupportedAgentTypeHint(hint))

        private fun isSupportedAgentTypeHint(hint: AvailabilityHint): Boolean =
            hint.key == "user_agent_type" && isMobileBrowserNeeded(hint)

        private fun isMobileBrowserNeeded(hint: AvailabilityHint): Boolean =
            hint.operator == "EQ" && hint.value == "MOBILE_BROWSER"
    },

    /**
     * Supports EQ "browser" and NE on the mobile-app client value, both compared after
     * lowercasing; any other hint is reported and falls back to the "not mobile app" text.
     */
    CLIENT_TYPE(HintCategory.COMPUTED) {
        override fun getStringValue(stringsProvider: StringsProvider, hint: AvailabilityHint): String =
            when {
                isBrowserNeeded(hint) -> stringsProvider.getString(R.string.client_type_browser)
                isNotMobileAppNeeded(hint) ->
                    getNotEqualString(stringsProvider, R.string.client_type_mobile_app)
                else -> {
                    reportUnsupportedState()
                    getNotEqualString(stringsProvider, R.string.client_type_mobile_app)
                }
            }

        // The client type hint is only shown when no more specific hint is present
        override fun testForCategory(availability: Availability, hint: AvailabilityHint): HintVisibility =
            isClientTypeHint(hint).let {
                // A client type hint stays supported even when hidden. For example, with
                // "client_type NE dalveto_app" plus "os_family EQ ios", only the OS text shows, but
                // the hint still counts as handled.
                HintVisibility(it, it && !hasMoreSpecific(availability))
            }

        private fun isClientTypeHint(hint: AvailabilityHint): Boolean =
            hint.key == "client_type" && (isBrowserNeeded(hint) || isNotMobileAppNeeded(hint))

        private fun isBrowserNeeded(hint: AvailabilityHint): Boolean =
            hint.operator == "EQ" && "browser".equals(getSafeStringValue(hint), true)

        private fun isNotMobileAppNeeded(hint: AvailabilityHint): Boolean =
            hint.operator == "NE" && "dalveto_app".equals(getSafeStringValue(hint), true)

        // Scans every hint in every group, not just this hint's group, so a more specific hint
        // anywhere in the availability hides the client type text.
        private fun hasMoreSpecific(availability: Availability): Boolean =
            availability.getHints().any { hintsInGroup -> hintsInGroup.any { isMoreSpecific(availability, it) } }

        // Calls testForCategory directly, so the category string check in test is skipped for
        // these lookups. Naming OS_FAMILY, which is declared after this constant, works because it
        // is looked up at call time, when all constants exist.
        private fun isMoreSpecific(availability: Availability, hint: AvailabilityHint): Boolean =
            USER_AGENT_TYPE.testForCategory(availability, hint).isSupported ||
                    OS_FAMILY.testForCategory(availability, hint).isSupported ||
                    AGENT_FAMILY.testForCategory(availability, hint).isSupported

    },

    /**
     * Supports EQ "ios" and NE "android", compared without regard to case; anything else is
     * reported and falls back to the "not Android" text.
     */
    OS_FAMILY(HintCategory.COMPUTED) {
        override fun getStringValue(stringsProvider: StringsProvider, hint: AvailabilityHint): String =
            when {
                isIosNeeded(hint) -> stringsProvider.getString(R.string.os_family_ios)
                isNotAndroidNeeded(hint) ->
                    getNotEqualString(stringsProvider, R.string.os_family_android)
                else -> {
                    reportUnsupportedState()
                    getNotEqualString(stringsProvider, R.string.os_family_android)
                }
            }

        override fun testForCategory(availability: Availability, hint: AvailabilityHint): HintVisibility =
            HintVisibility(isOsFamilyHint(hint))

        private fun isOsFamilyHint(hint: AvailabilityHint): Boolean =
            hint.key == "os_family" && (isIosNeeded(hint) || isNotAndroidNeeded(hint))

        private fun isIosNeeded(hint: AvailabilityHint): Boolean =
            hint.operator == "EQ" && "ios".equals(getSafeStringValue(hint), true)

        private fun isNotAndroidNeeded(hint: AvailabilityHint): Boolean =
            hint.operator == "NE" && "android".equals(getSafeStringValue(hint), true)
    },

    /**
     * Boolean.parseBoolean accepts only "true", in any letter case, so values such as "1" or "yes"
     * leave the hint unsupported.
     */
    PROFILE_VERIFICATION(HintCategory.PROFILE) {
        override fun getStringValue(stringsProvider: StringsProvider, hint: AvailabilityHint): String =
            stringsProvider.getString(R.string.hint_profile_verification)

        override fun testForCategory(availability: Availability, hint: AvailabilityHint): HintVisibility =
            HintVisibility(
                hint.key == "verified" &&
                        hint.operator == "EQ" &&
                        java.lang.Boolean.parseBoolean(hint.value)
            )
    };

    abstract fun getStringValue(stringsProvider: StringsProvider, hint: AvailabilityHint): String

    protected abstract fun testForCategory(availability: Availability, hint: AvailabilityHint): HintVisibility

    /**
     * A differing category string gives (false, false) without running the case check; for
     * example, a "profile" hint with key "os_family" is not matched by OS_FAMILY.
     */
    fun test(availability: Availability, hint: AvailabilityHint): HintVisibility =
        if (hint.category == category.stringRepresentaion) {
            testForCategory(availability, hint)
        } else {
            HintVisibility(false, false)
        }

    companion object {

        private fun getTransformedOperator(stringsProvider: StringsProvider, hint: AvailabilityHint): String =
            when (hint.operator) {
                "EQ" -> stringsProvider.getString(R.string.operator_equal)
                "GT" -> stringsProvider.getString(R.string.operator_greater)
                "LT" -> stringsProvider.getString(R.string.operator_lower)
                "GTE" -> stringsProvider.getString(R.string.operator_greater_equal)
                "LTE" -> stringsProvider.getString(R.string.operator_lower_equal)
                "NE" -> stringsProvider.getString(R.string.operator_not_equal)
                else -> stringsProvider.getString(R.string.operator_greater)
            }

        /**
         * Locale.ENGLISH keeps matching independent of the device locale, where Turkish rules
         * would turn "IOS" into a string unequal to "ios".
         */
        private fun getSafeStringValue(hint: AvailabilityHint): String = hint.value.lowercase(Locale.ENGLISH)
    }

    protected fun getNotEqualString(stringsProvider: StringsProvider, id: Int): String =
        getNotEqualString(stringsProvider, stringsProvider.getString(id))

    /**
     * The format resource receives the localized "not" word and the value, and it decides their
     * order in the result.
     */
    protected fun getNotEqualString(stringsProvider: StringsProvider, value: String): String =
        stringsProvider.getString(
            R.string.hint_matching_operator_format,
            stringsProvider.getString(R.string.not),
            value
        )

    /**
     * Reports without throwing, so each caller can still return its fallback text; the cause
     * message carries the constant name to show which case received the hint.
     */
    protected fun reportUnsupportedState() {
        ErrorReporter.report(
            ErrorEvent(
                exceptionCode = SandboxErrorCode.AVAILABILITY_HINT_ERROR,
                code = ErrorCategory.AVAILABILITY_HINT_ERROR,
                cause = IllegalStateException(
                    String.format("getString called with unsupported hint: %s", name)
                )
            )
        )
    }
}
