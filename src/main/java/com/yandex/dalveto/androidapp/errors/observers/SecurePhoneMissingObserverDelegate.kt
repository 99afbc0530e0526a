/*
 * Claims only requests with SecurePhoneMissingError and passes PhoneScenario.MISSING to
 * SecurePhoneObserverDelegate. That base class receives the logout interactor and supplies the
 * inherited onNext that does the handling.
 */
package com.yandex.dalveto.androidapp.errors.observers

import com.yandex.crowd.core.errors.errors.SecurePhoneMissingError
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.dalveto.androidapp.phone.PhoneScenario
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor

internal class SecurePhoneMissingObserverDelegate(logoutInteractor: LogoutInteractor) : SecurePhoneObserverDelegate(logoutInteractor) {

    override fun isForRequest(request: ErrorRequest): Boolean =
        request.error is SecurePhoneMissingError

    override val phoneScenario: PhoneScenario get() =
        PhoneScenario.MISSING
}
