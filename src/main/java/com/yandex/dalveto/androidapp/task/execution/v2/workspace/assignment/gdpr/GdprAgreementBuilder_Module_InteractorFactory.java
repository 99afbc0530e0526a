/*
 * Builds a GdprAgreementInteractor by resolving eight providers and passing the values to
 * GdprAgreementBuilder.Module.interactor. DaggerGdprAgreementBuilder_Component creates this
 * factory with the view-backed presenter provider and seven adapters over its parent, then wraps
 * it in DoubleCheck, so within one component get() runs only once. On its own the factory caches
 * nothing, and the static interactor method rejects a null result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr;

import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCase;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCase;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GdprAgreementBuilder_Module_InteractorFactory implements Factory {
    private final Provider assignmentVariablesProvider;

    private final Provider attachmentsInteractorProvider;

    /**
     * Its value is cast to ShouldShowGDPRDisclaimerUpdatesUseCase in get().
     */
    private final Provider fetchGdprDisclamerStateUseCaseProvider;

    /**
     * Its value is cast to MarkGDPRDisclaimerShownUseCase in get().
     */
    private final Provider markGdprDisclamerShownUseCaseProvider;

    private final Provider taskDerivedDataResolverProvider;

    /**
     * In the component this provider returns the screen's view, which also acts as the presenter.
     */
    private final Provider presenterProvider;

    private final Provider highlightRequestsStreamProvider;

    private final Provider stateStreamProvider;

    /**
     * Stores the providers without calling them, so constructing the factory triggers no parent
     * getter. Every parameter is a raw Provider, so the order must match the casts in get(); a
     * swap compiles but fails with ClassCastException.
     */
    public GdprAgreementBuilder_Module_InteractorFactory(Provider presenterProvider,
                                                         Provider stateStreamProvider, Provider highlightRequestsStreamProvider, Provider assignmentVariablesProvider,
                                                         Provider attachmentsInteractorProvider, Provider fetchGdprDisclamerStateUseCaseProvider,
                                                         Provider markGdprDisclamerShownUseCaseProvider, Provider taskDerivedDataResolverProvider) {
        this.presenterProvider = presenterProvider;
        this.stateStreamProvider = stateStreamProvider;
        this.highlightRequestsStreamProvider = highlightRequestsStreamProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.attachmentsInteractorProvider = attachmentsInteractorProvider;
        this.fetchGdprDisclamerStateUseCaseProvider = fetchGdprDisclamerStateUseCaseProvider;
        this.markGdprDisclamerShownUseCaseProvider = markGdprDisclamerShownUseCaseProvider;
        this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    }

    /**
     * Used by the component with arguments in exactly this order; it has the same ordering rule as
     * the constructor.
     */
    public static GdprAgreementBuilder_Module_InteractorFactory create(Provider presenterProvider,
                                                                       Provider stateStreamProvider,
                                                                       Provider highlightRequestsStreamProvider, Provider assignmentVariablesProvider,
                                                                       Provider attachmentsInteractorProvider, Provider fetchGdprDisclamerStateUseCaseProvider,
                                                                       Provider markGdprDisclamerShownUseCaseProvider, Provider taskDerivedDataResolverProvider) {
        return new GdprAgreementBuilder_Module_InteractorFactory(presenterProvider, stateStreamProvider, highlightRequestsStreamProvider,
                assignmentVariablesProvider, attachmentsInteractorProvider, fetchGdprDisclamerStateUseCaseProvider, markGdprDisclamerShownUseCaseProvider,
                taskDerivedDataResolverProvider);
    }

    /**
     * Delegates construction to GdprAgreementBuilder.Module.interactor. A null return becomes a
     * NullPointerException, so the scoped provider in the component never caches null.
     */
    public static GdprAgreementInteractor interactor(GdprAgreementPresenter presenter,
                                                     GdprAgreementStateStream stateStream, GdprAgreementHighlightRequestsStream highlightRequestsStream,
                                                     AssignmentVariables assignmentVariables, AttachmentsInteractor attachmentsInteractor,
                                                     ShouldShowGDPRDisclaimerUpdatesUseCase fetchGdprDisclamerStateUseCase,
                                                     MarkGDPRDisclaimerShownUseCase markGdprDisclamerShownUseCase,
                                                     CommonTaskDerivedDataResolver taskDerivedDataResolver) {
        return Preconditions.checkNotNullFromProvides(GdprAgreementBuilder.Module.interactor(presenter, stateStream,
                highlightRequestsStream, assignmentVariables, attachmentsInteractor, fetchGdprDisclamerStateUseCase, markGdprDisclamerShownUseCase,
                taskDerivedDataResolver));
    }

    @Override
    public GdprAgreementInteractor get() {
        // Resolves all eight providers on every call. Under DoubleCheck this happens once per
        // component, on the first request for the interactor, which comes from the router factory
        // or a direct lookup.
        return interactor((GdprAgreementPresenter) this.presenterProvider.get(),
                (GdprAgreementStateStream) this.stateStreamProvider.get(),
                (GdprAgreementHighlightRequestsStream) this.highlightRequestsStreamProvider.get(),
                (AssignmentVariables) this.assignmentVariablesProvider.get(),
                (AttachmentsInteractor) this.attachmentsInteractorProvider.get(),
                (ShouldShowGDPRDisclaimerUpdatesUseCase) this.fetchGdprDisclamerStateUseCaseProvider.get(),
                (MarkGDPRDisclaimerShownUseCase) this.markGdprDisclamerShownUseCaseProvider.get(),
                (CommonTaskDerivedDataResolver) this.taskDerivedDataResolverProvider.get());
    }
}
