/*
 * Declares the screen callbacks that MoneyErrorHandlers calls for each money error; implementers
 * decide how to present them. Most callbacks receive the error event for its details.
 * showNotMinAmountValueError also receives the minimum amount, which is zero when the payload has
 * none.
 */
package com.yandex.dalveto.androidapp.money.activities

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import java.math.BigDecimal

interface MoneyErrorView {

    fun showAccountAlreadyUsedError(errorEvent: ErrorEvent)

    fun showAccountIsUnderValidationError(errorEvent: ErrorEvent)

    fun showAccountMustBeIdentifiedError(errorEvent: ErrorEvent)

    fun showAccountConflictError(errorEvent: ErrorEvent)

    fun showEmailPatternMismatch(errorEvent: ErrorEvent)

    fun showNotEnoughMoneyError(errorEvent: ErrorEvent)

    fun showNotMinAmountValueError(errorEvent: ErrorEvent, minAmount: BigDecimal)

    fun showSecurePhoneWasChangedError()

    fun showPhoneMissingError()

    fun showPayPalUnverfiedUserError(errorEvent: ErrorEvent)

    fun showUnknownError(errorEvent: ErrorEvent)

    fun showPayoneerAccountAlreadyActiveError(errorEvent: ErrorEvent)
}
