/*
 * Turns failures from money operations into calls on a MoneyErrorView and into ErrorReporter
 * events. Both handle overloads pass the raw error to the inherited handleWithOverride, with
 * ErrorEvent::code as the key, the caller's overrides and the exception code. handler(code)
 * supplies this class's own reaction for each code. Companion helpers read the payment system, the
 * minimum amount and the response codes from the event's JSON payload and its cause chain. When a
 * value is missing, they fall back to "unknown", zero or null.
 */
package com.yandex.dalveto.androidapp.money.activities

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoApiException as CodedException
import com.yandex.crowd.core.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.support.domain.entities.WalletIssueInfo
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import io.reactivex.functions.Consumer as Consumer2
import com.yandex.dalveto.androidapp.errors.handlers.ErrorHandlers
import com.yandex.dalveto.androidapp.errors.handlers.DelegatedErrorHandler as HandlerWithDefault
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException as HttpException
import json.readOptionalString
import org.json.JSONObject
import json.optBigDecimalOrNull
import reporting.ErrorReporter
import java.math.BigDecimal

/**
 * view receives every visible reaction; delegationHandlers is used only for codes that the when in
 * handler does not list.
 */
class MoneyErrorHandlers(
    private val view: MoneyErrorView,
    private val delegationHandlers: ErrorHandlers<TerminalErrorCode>
) : ErrorHandlers<TerminalErrorCode>() {


    companion object {

        /**
         * Analytics parameter keys: the withdraw key carries a reason string, and the two
         * payment-system keys hold the same name, so money events and wallet-issue events report
         * that field under one key.
         */
        private const val PARAM_MONEY_WITHDRAW = "withdraw"
        private const val PARAM_MONEY_PAYMENT_SYSTEM = "payment_system"
        private const val PARAM_WALLET_ISSUE_PAYMENT_SYSTEM = "payment_system"
        private const val PARAM_WALLET_ISSUE_ERROR_CODE = "error_code"
        private const val EVENT_MONEY = "money"
        /**
         * Payload keys: the amount checks read cause → amount → code, while the pattern check
         * reads code at the top level of the payload.
         */
        const val PAYLOAD_KEY_AMOUNT = "amount"
        const val PAYLOAD_KEY_SOURCE = "cause"
        const val PAYLOAD_KEY_CODE = "code"
        const val PAYLOAD_KEY_MIN_AMOUNT_VALUE = "min_amount_value"
        const val PAYLOAD_KEY_PAYMENT_SYSTEM = "payment_system"
        /**
         * Compared ignoring case with cause.amount.code: greater-than-max selects the
         * not-enough-money view, and less-than-min selects the below-minimum view.
         */
        const val AMOUNT_CODE_VALUE_GREATER_THAN_MAX = "VALUE_GREATER_THAN_MAX"
        const val AMOUNT_CODE_VALUE_LESS_THAN_MIN = "VALUE_LESS_THAN_MIN"
        const val VALIDATION_PATTERN_MISMATCH = "PATTERN_MISMATCH"
        /**
         * Reported when the payload is null or has no readable payment_system value.
         */
        private const val UNKNOWN_PAYMENT_SYSTEM = "unknown"

        @JvmStatic
        fun extractWalletIssueInfo(error: ErrorEvent): WalletIssueInfo {
            return WalletIssueInfo(
                extractPaymentSystem(error),
                error.traceCode(),
                extractHttpCode(error),
                extractCode(error)
            )
        }

        @JvmStatic
        fun trackWalletIssuePopup(errorEvent: ErrorEvent) {
            ErrorReporter.report(
                "wallet_issue_popup",
                mapOf(
                    PARAM_WALLET_ISSUE_PAYMENT_SYSTEM to extractPaymentSystem(errorEvent),
                    PARAM_WALLET_ISSUE_ERROR_CODE to errorEvent.traceCode()
                )
            )
        }

        @JvmStatic
        fun trackWalletIssueHelpOpened(errorEvent: ErrorEvent) {
            ErrorReporter.report(
                "wallet_issue_help_opened",
                mapOf(
                    PARAM_WALLET_ISSUE_PAYMENT_SYSTEM to extractPaymentSystem(errorEvent),
                    PARAM_WALLET_ISSUE_ERROR_CODE to errorEvent.traceCode()
                )
            )
        }

        /**
         * Each track method below sends the "money" event with its own withdraw reason plus the
         * payment system.
         */
        fun trackNotEnoughMoney(errorEvent: ErrorEvent) {
            ErrorReporter.report(
                EVENT_MONEY, mapOf(
                    PARAM_MONEY_WITHDRAW to "not_enough_money",
                    PARAM_MONEY_PAYMENT_SYSTEM to extractPaymentSystem(errorEvent)
                )
            )
        }

        private fun extractPaymentSystem(errorEvent: ErrorEvent): String {
            // The default is overwritten only when the payload exists and yields a non-null string
            // for the key.
            var paymentSystem: String = UNKNOWN_PAYMENT_SYSTEM
            errorEvent.payload<JSONObject>()?.also { payload ->
                payload.readOptionalString(PAYLOAD_KEY_PAYMENT_SYSTEM)?.also {
                    paymentSystem = it
                }
            }
            return paymentSystem
        }

        fun trackNotMinAmountValue(errorEvent: ErrorEvent) {
            ErrorReporter.report(
                EVENT_MONEY, mapOf(
                    PARAM_MONEY_WITHDRAW to "not_min_amount_value",
                    PARAM_MONEY_PAYMENT_SYSTEM to extractPaymentSystem(errorEvent)
                )
            )
        }

        /**
         * Used only for the below-minimum view; when the payload or the value comes back null, the
         * result is BigDecimal.ZERO, so the view never receives null.
         */
        private fun extractMinAmountValue(errorEvent: ErrorEvent): BigDecimal {
            var minAmount: BigDecimal? = null
            errorEvent.payload<JSONObject>()?.also { payload ->
                payload.optBigDecimalOrNull(PAYLOAD_KEY_MIN_AMOUNT_VALUE)?.also {
                    minAmount = it
                }
            }
            return minAmount ?: BigDecimal.ZERO
        }

        fun trackAccountIsUnderValidation(errorEvent: ErrorEvent) {
            ErrorReporter.report(
                EVENT_MONEY, mapOf(
                    PARAM_MONEY_WITHDRAW to "user_is_under_validation",
                    PARAM_MONEY_PAYMENT_SYSTEM to extractPaymentSystem(errorEvent)
                )
            )
        }

        fun trackEmailPatternMismatch(errorEvent: ErrorEvent) {
            ErrorReporter.report(
                EVENT_MONEY, mapOf(
                    PARAM_MONEY_WITHDRAW to "email_pattern_mismatch",
                    PARAM_MONEY_PAYMENT_SYSTEM to extractPaymentSystem(errorEvent)
                )
            )
        }

        private fun extractHttpCode(errorEvent: ErrorEvent): Int? {
            // Example: an app error whose cause is an HttpException with status 502 gives 502;
            // with no HttpException in the chain, the result is null.
            return errorEvent.findCauseIsInstance(HttpException::class.java)?.statusCode
        }

        private fun extractCode(errorEvent: ErrorEvent): String? {
            // Takes responseCode from the first CodedException found in the chain, which may be
            // the error itself.
            return errorEvent.findCauseIsInstance(CodedException::class.java)?.responseCode
        }

        // Walks the cause chain, starting with the error itself, and returns the first match.
        private fun <T : Throwable> ErrorEvent.findCauseIsInstance(clazz: Class<T>): T? {
            var cause: Throwable? = this
            while (cause != null) {
                if (clazz.isInstance(cause)) {
                    return clazz.cast(cause)
                }
                cause = cause.cause
            }
            return null
        }

    }

    @JvmOverloads
    fun handle(
        error: Throwable,
        onException: ExceptionCode? = null,
        overrideHandlers: Map<out TerminalErrorCode, Consumer2<ErrorEvent>> = mapOf(),
        overrideUnknownHandler: Consumer2<ErrorEvent> = unknownHandler()
    ) {
        handleWithOverride(
            error,
            ErrorEvent::code,
            overrideHandlers,
            overrideUnknownHandler,
            onException
        )
    }

    /**
     * Shows the generic error and tracks the wallet-issue popup with its payment system and trace
     * code.
     */
    override fun handleUnknown(e: ErrorEvent) {
        view.showUnknownError(e)
        trackWalletIssuePopup(e)
    }

    override fun handler(code: TerminalErrorCode): Consumer2<ErrorEvent>? {
        return when (code) {
            // The first matching check wins; the two amount checks compare the same
            // cause.amount.code field, so at most one of them can match.
            TerminalErrorCode.VALIDATION_ERROR -> Consumer2 { errorEvent: ErrorEvent ->
                when {
                    isValidationFailedWithNotEnoughMoneyError(errorEvent) -> {
                        view.showNotEnoughMoneyError(errorEvent)
                        trackNotEnoughMoney(errorEvent)
                    }

                    isValidationFailedWithNotMinAmountValue(errorEvent) -> {
                        view.showNotMinAmountValueError(
                            errorEvent, extractMinAmountValue(errorEvent)
                        )
                        trackNotMinAmountValue(errorEvent)
                    }

                    isValidationFailedWithEmailPatternMismatch(errorEvent) -> {
                        view.showEmailPatternMismatch(errorEvent)
                        trackEmailPatternMismatch(errorEvent)
                    }

                    else -> {
                        // A validation error with no recognised payload shape is shown as unknown
                        // but reported as an error, not as a wallet-issue popup.
                        view.showUnknownError(errorEvent)
                        ErrorReporter.report(errorEvent)
                    }
                }
            }

            TerminalErrorCode.ACCOUNT_IS_UNDER_VALIDATION -> Consumer2 { errorEvent: ErrorEvent ->
                view.showAccountIsUnderValidationError(errorEvent)
                trackAccountIsUnderValidation(errorEvent)
            }

            // These account-state codes only show a view and send no analytics event.
            TerminalErrorCode.ACCOUNT_ALREADY_USED -> Consumer2 { errorEvent: ErrorEvent ->
                view.showAccountAlreadyUsedError(
                    errorEvent
                )
            }

            TerminalErrorCode.ACCOUNT_MUST_BE_IDENTIFIED -> Consumer2 { errorEvent: ErrorEvent ->
                view.showAccountMustBeIdentifiedError(
                    errorEvent
                )
            }
            TerminalErrorCode.CONFLICT_STATE -> Consumer2 { errorEvent: ErrorEvent ->
                view.showAccountConflictError(
                    errorEvent
                )
            }
            // These two views take no event, so the payload is ignored.
            TerminalErrorCode.SECURE_PHONE_WAS_CHANGED -> Consumer2 { _ ->  view.showSecurePhoneWasChangedError() }
            TerminalErrorCode.FNS_PHONE_MISSING -> Consumer2 { _ ->  view.showPhoneMissingError() }
            // Both codes share the same unverified-user view.
            TerminalErrorCode.PAYPAL_UNVERIFIED_USER, TerminalErrorCode.PAYPAL_AUTH_CODE_INVALID -> Consumer2 { errorEvent: ErrorEvent ->
                view.showPayPalUnverfiedUserError(
                    errorEvent
                )
            }
            TerminalErrorCode.PAYONEER_ACCOUNT_ALREADY_ACTIVE -> Consumer2 { errorEvent: ErrorEvent ->
                view.showPayoneerAccountAlreadyActiveError(
                    errorEvent
                )
            }
            else -> {
                // Codes not listed here fall through, so the delegate's result, which may be null,
                // becomes this method's result.
                delegationHandlers.handler(code)
            }
        }
    }

    /**
     * Takes a lookup function instead of a map; HandlerWithDefault pairs it with the inherited
     * unknown handler.
     */
    fun handle(
        rawError: Throwable,
        onException: ExceptionCode?,
        overrideHandlers: (errorCode: TerminalErrorCode) -> Consumer2<ErrorEvent>?
    ) {
        handleWithOverride(
            rawError, ErrorEvent::code, HandlerWithDefault(
                handlersFu = overrideHandlers, unknownErrorHandler = unknownHandler()
            ), onException
        )
    }

    private fun isValidationFailedWithEmailPatternMismatch(errorEvent: ErrorEvent): Boolean {
        val payload: JSONObject? = errorEvent.payload()
        if (payload != null) {
            // This reads the top-level code, not cause.amount.code; for example,
            // {"code":"pattern_mismatch"} matches because the comparison ignores case.
            val code = payload.readOptionalString(PAYLOAD_KEY_CODE)
            if (code != null) {
                return VALIDATION_PATTERN_MISMATCH.equals(code, true)
            }
        }
        return false
    }

    /**
     * True only for a payload shaped like {cause:{amount:{code:"VALUE_GREATER_THAN_MAX"}}}, in any
     * letter case; a missing level returns false, and a missing code gives optString's empty
     * string, which never matches.
     */
    private fun isValidationFailedWithNotEnoughMoneyError(errorEvent: ErrorEvent): Boolean {
        val payload: JSONObject? = errorEvent.payload()
        if (payload != null) {
            val paymentSourceMap = payload.optJSONObject(PAYLOAD_KEY_SOURCE)
            if (paymentSourceMap != null) {
                val amountMap = paymentSourceMap.optJSONObject(PAYLOAD_KEY_AMOUNT)
                if (amountMap != null) {
                    return AMOUNT_CODE_VALUE_GREATER_THAN_MAX.equals(
                        amountMap.optString(PAYLOAD_KEY_CODE), true
                    )
                }
            }
        }
        return false
    }

    /**
     * Same walk as the not-enough-money check, but it matches VALUE_LESS_THAN_MIN instead.
     */
    private fun isValidationFailedWithNotMinAmountValue(errorEvent: ErrorEvent): Boolean {
        val payload: JSONObject? = errorEvent.payload()
        if (payload != null) {
            val paymentSourceMap = payload.optJSONObject(PAYLOAD_KEY_SOURCE)
            if (paymentSourceMap != null) {
                val amountMap = paymentSourceMap.optJSONObject(PAYLOAD_KEY_AMOUNT)
                if (amountMap != null) {
                    return AMOUNT_CODE_VALUE_LESS_THAN_MIN.equals(
                        amountMap.optString(PAYLOAD_KEY_CODE), true
                    )
                }
            }
        }
        return false
    }

}
