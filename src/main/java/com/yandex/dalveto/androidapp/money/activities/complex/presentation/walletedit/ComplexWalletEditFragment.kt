/*
 * Shows the wallet edit form as a list of field views and turns user input into actions for an MVI
 * presenter. A ComplexWalletComponent is kept in a ViewModel-scoped holder, which both injects
 * this fragment and supplies the presenter, so neither is rebuilt while the ViewModel store lives.
 * Presenter state arrives through render, which feeds the field views to a delegation adapter and
 * updates the next button and loader. One-off events arrive through handle. Clicks, field edits
 * and error-popup choices are pushed into the actions subject. The binding exists only from
 * onViewCreated to onDestroyView, and its getter throws outside that window.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit

import a2.lazyViewModel

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager

import com.yandex.crowd.core.adapterdelegates.DiffItemCallback
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.adapterdelegates.DelegationAdapterFactory
import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.keycloak.utils.ComponentHolder
import com.yandex.dalveto.androidapp.databinding.ComplexWalletEditFragmentBinding
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.money.activities.BaseMoneyErrorView
import com.yandex.dalveto.androidapp.money.activities.MoneyErrorHandlers
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletTextSource
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletComponent
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.items.CheckboxAdapterDelegate
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.items.DisclaimerAdapterDelegate
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.items.ItemSelectorAdapterDelegate
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.items.PhoneNumberWithFixedCodeAdapterDelegate
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.items.ReadOnlyFieldAdapterDelegate
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.items.SeparatorAdapterDelegate
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker

import ya.DependencyLocator

import javax.inject.Inject

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts

import extensions.exhaustive

import web.WebRouter

import io.reactivex.subjects.PublishSubject

class ComplexWalletEditFragment : BaseWorkerFragment(R.layout.complex_wallet_edit_fragment), MviView<ComplexWalletEditState, ComplexWalletEditEvent> {
    // region UI objects
    @Inject
    lateinit var webRouter: WebRouter

    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    @Inject
    lateinit var feedbackTracker: FeedbackTracker

    @Inject
    lateinit var versionChecker: SupportedVersionChecker

    /**
     * Built in onCreate, so any error event handled before onCreate would hit an uninitialized
     * lateinit property.
     */
    private lateinit var errorHandlers: MoneyErrorHandlers

    /**
     * Casts whatever adapter the RecyclerView holds, so it is only usable after onViewCreated has
     * installed the delegation adapter.
     */
    private val adapter
        get() = (binding.items.adapter as DelegationAdapter<DiffItem>)
    /**
     * Kept so tooltips can be closed from outside the list; it is assigned while the adapter is
     * built in onViewCreated.
     */
    private lateinit var readOnlyFieldAdapterDelegate: ReadOnlyFieldAdapterDelegate

    /**
     * Single outlet for every UI event sent to the presenter; as a PublishSubject it drops events
     * emitted while nothing is subscribed.
     */
    override val actions = PublishSubject.create<ComplexWalletEditAction>()

    // endregion

    private var _binding: ComplexWalletEditFragmentBinding? = null

    // region binding procedure
    private val binding: ComplexWalletEditFragmentBinding
        get() = _binding ?: throw IllegalArgumentException("'_binding' is not initialized")

    /**
     * Keyed by the component class name, so the component is resolved from DependencyLocator once
     * per ViewModel store; ComponentNotInitializedError is passed in to produce the failure when
     * it cannot be found.
     */
    @Suppress("UNCHECKED_CAST")
    private val componentHolder: ComponentHolder<ComplexWalletComponent> by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                ComponentHolder(
                    component = DependencyLocator.requireDependencies(
                        this@ComplexWalletEditFragment,
                        ComplexWalletComponent::class.java,
                        ComponentNotInitializedError
                    )
                ) as T
        },
        ComponentHolder::class.java as Class<ComponentHolder<ComplexWalletComponent>>,
        ComplexWalletComponent::class.java.name
    )

    /**
     * Reads componentHolder, so the first access to the presenter also resolves the component.
     */
    @Suppress("UNCHECKED_CAST")
    private val presenter: ComplexWalletEditPresenter<*, *> by lazyViewModel(
        this,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                componentHolder.component.presenter as T
        },
        ComplexWalletEditPresenter::class.java,
        null
    )

    // endregion

    override fun onPreCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        // Fills the @Inject fields from the held component; onCreate reads moneyFormatter,
        // versionChecker and feedbackTracker, so they need to be set by then.
        setupWithInjections(injector)
    }

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        // Binds the presenter to this view through the lifecycle, which delivers states to render
        // and events to handle.
        lifecycle.addObserver(MviLifecycleObserver(presenter, this))

        errorHandlers = MoneyErrorHandlers(
            view = BaseMoneyErrorView(
                context = requireContext(),
                moneyFormatter = moneyFormatter,
                versionChecker = versionChecker,
                feedbackTracker = feedbackTracker,
            ) { msg ->
                when (msg) {
                    is BaseMoneyErrorView.UiEvent.CheckPaypalHelpPressed -> Unit
                    is BaseMoneyErrorView.UiEvent.ContactSupportPressed ->
                        actions.onNext(ComplexWalletEditAction.UiEvent.RedirectToContactSupport(msg.info))

                    is BaseMoneyErrorView.UiEvent.WalletErrorPopupCancelled ->
                        if (msg.isFinish) {
                            // Only a cancellation that asks to finish leaves the screen; any other
                            // cancellation does nothing.
                            actions.onNext(ComplexWalletEditAction.UiEvent.Exit)
                        } else Unit
                }.exhaustive()
            },
            delegationHandlers = StandardErrorHandlers(SimpleStandardErrorsView.createNotNull(this))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before anything touches binding, including render and the adapter getter.
        _binding = ComplexWalletEditFragmentBinding.bind(view)

        // One delegate per field type; the interactive delegates forward their callbacks as
        // actions with the affected item id.
        binding.items.adapter = DelegationAdapterFactory.create(
            DiffItemCallback(),
            ReadOnlyFieldAdapterDelegate().apply { readOnlyFieldAdapterDelegate = this },
            SeparatorAdapterDelegate(),
            CheckboxAdapterDelegate { itemId, isChecked ->
                actions.onNext(ComplexWalletEditAction.UiEvent.CheckboxChecked(itemId, isChecked))
            },
            DisclaimerAdapterDelegate(),
            ItemSelectorAdapterDelegate { fieldId, variant ->
                hideAllTooltips()
                // Tooltips are closed first so none stays open over the selection the presenter is
                // asked to show.
                actions.onNext(ComplexWalletEditAction.UiEvent.RequestedItemSelection(fieldId, variant))
            },
            PhoneNumberWithFixedCodeAdapterDelegate { itemId, value ->
                actions.onNext(ComplexWalletEditAction.UiEvent.PhoneNumberChanged(itemId, value))
            }
        )

        binding.items.layoutManager = LinearLayoutManager(context)

        binding.next.setOnClickListener { actions.onNext(ComplexWalletEditAction.UiEvent.NextButtonClicked) }
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so the fragment holds no reference to a destroyed
        // view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    // region MviView stuff
    override fun render(state: ComplexWalletEditState): Unit = with(binding) {
        // Each listed view type is cast to DiffItem, so every one of them needs to implement
        // DiffItem or the cast fails at runtime.
        state.views.map { view ->
            when (view) {
                is ComplexWalletView.ReadOnlyField,
                is ComplexWalletView.Separator,
                is ComplexWalletView.Checkbox,
                is ComplexWalletView.Disclaimer,
                is ComplexWalletView.ItemSelector,
                is ComplexWalletView.PhoneNumberWithFixedCodeInput,
                -> view as DiffItem
            }
        }.also(adapter::submitList)

        next.isEnabled = state.nextButtonEnabled
        // The ComplexWalletTextSource scope provides the setText overload that accepts a text
        // source.
        with(ComplexWalletTextSource) { next.setText(state.nextButtonTextSource) }

        // GONE rather than INVISIBLE, so the loader takes no layout space when hidden.
        loadingView.visibility = if (state.showLoader) View.VISIBLE else View.GONE

    }

    /**
     * Handles one-off effects that are not part of the rendered state.
     */
    override fun handle(event: ComplexWalletEditEvent) {
        when (event) {
            is ComplexWalletEditEvent.HandleError -> errorHandlers.handle(event.error, event.code)
            is ComplexWalletEditEvent.OpenUrl -> webRouter.openUrl(requireContext(), event.url)
            is ComplexWalletEditEvent.ShowToast -> Toasts.show(requireContext(), event.messageRes, Toast.LENGTH_LONG)
            is ComplexWalletEditEvent.HideTooltips -> hideAllTooltips()
        }
    }
    // endregion

    override fun setupWithInjections(injector: WorkerComponent) {
        // Injects through the ViewModel-held component, not the WorkerComponent that is passed in.
        componentHolder.component.inject(this)
    }

    private fun hideAllTooltips() {
        // Only read-only field tooltips are tracked, so these are the only ones closed.
        readOnlyFieldAdapterDelegate.closeAllTooltips()
    }

    companion object {
        /**
         * Each access builds a new fragment with no arguments.
         */
        val newInstance: ComplexWalletEditFragment
            get() = ComplexWalletEditFragment()
    }
}
