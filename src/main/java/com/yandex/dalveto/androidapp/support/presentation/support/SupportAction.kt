/*
 * Declares the actions flowing through the support screen's state handling. Wish holds user
 * requests, here only navigation to a SupportDestination. Effect holds loading and the outcome of
 * each async step: resolving a support item, building an email template, building a
 * troubleshooting form URL and resolving a URL. Each error case implements ErrorEffect by exposing
 * its Throwable.
 */
package com.yandex.dalveto.androidapp.support.presentation.support

import com.yandex.crowd.core.mvi.ErrorEffect
import com.yandex.dalveto.androidapp.support.domain.entities.EmailTemplate
import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportItem

sealed class SupportAction {
  sealed class Wish : SupportAction() {

    class NavigateTo(val screen: SupportDestination, val replace: Boolean) : Wish()
  }

  sealed class Effect : SupportAction() {
    object StartedLoading : Effect()

    /**
     * replace defaults to false, so callers that omit it get the non-replacing case.
     */
    class ResolveSupportItemFinishedWithSuccess(
      val item: SupportItem,
      val event: String?,
      val replace: Boolean = false
    ) : Effect()

    class ResolveSupportItemFinishedWithError(override val throwable: Throwable): ErrorEffect, Effect()

    class BuildEmailTemplateFinishedWithSuccess(val template: EmailTemplate) : Effect()
    class BuildEmailTemplateFinishedWithError(override val throwable: Throwable): ErrorEffect, Effect()

    class BuildTroubleshootingFormUrlFinishedWithSuccess(val url: String) : Effect()
    class BuildTroubleshootingFormUrlFinishedWithError(override val throwable: Throwable): ErrorEffect, Effect()

    class ResolveUrlFinishedWithError(override val throwable: Throwable): ErrorEffect, Effect()
    class ResolveUrlFinishedWithSuccess(val url: String, val event: String?) : Effect()
  }
}
