/*
 * Shows the support screen as a list of destinations. Setup builds a support component from the
 * host activity's "destination" intent extra, gets a SupportPresenter from ViewModelProvider with
 * the injected factory, and registers an MviLifecycleObserver that links that presenter to this
 * view. The presenter's output arrives through render (SupportState) and handle (SupportEvent). A
 * tap on a list item goes back out as a NavigateTo wish on the actions relay. render and handle
 * read the view binding and the error handler, which exist only from onViewCreated, and the
 * binding is cleared again in onDestroyView.
 */
package com.yandex.dalveto.androidapp.support.presentation.support

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegates
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.databinding.FragmentContactUsBinding
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.support.di.SupportModule
import com.yandex.dalveto.androidapp.support.presentation.contactus.recycler.ContactUsAdapterDelegate
import com.yandex.dalveto.androidapp.support.presentation.support.list.SupportViewModel
import javax.inject.Inject
import relay.ActionRelay

class SupportFragment : BaseWorkerFragment(R.layout.fragment_contact_us),
    MviView<SupportState, SupportEvent> {
    /**
     * Set in onViewCreated and nulled in onDestroyView, so the fragment does not keep a destroyed
     * view.
     */
    private var _binding: FragmentContactUsBinding? = null

    /**
     * Throws IllegalStateException when read outside the view's lifetime, instead of returning
     * null.
     */
    private val binding
        get() = _binding ?: error("Required value was null.")

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onViewCreated; an event handled before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var errorHandler: StandardErrorHandlers
    override val actions: ActionRelay<SupportAction> = ActionRelay.create()

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        // Injection must finish before ViewModelProvider reads viewModelFactory, so it runs here
        // in onCreate, ahead of any view code.
        setupWithInjections(injector)
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        // Null when the activity intent has no such extra; the value goes to SupportModule
        // unchanged.
        val destination: SupportDestination? = requireActivity().intent.getParcelableExtra("destination")
        injector.createSupportComponentBuilder()
            .module(SupportModule(destination))
            .build()
            .inject(this)
        // A provider scoped to this fragment returns the same presenter instance for as long as
        // that scope lives, for example across configuration changes.
        val presenter = ViewModelProvider(this, viewModelFactory).get(SupportPresenter::class.java)
        lifecycle.addObserver(MviLifecycleObserver(presenter, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentContactUsBinding.bind(view)
        requireActivity().setTitle(R.string.support_screen)

        // Each tapped item becomes a NavigateTo wish carrying that item and false.
        val delegateAdapter =
            AdapterDelegates.createAdapter(ContactUsAdapterDelegate<SupportDestination> { contactUsItem ->
                actions.accept(SupportAction.Wish.NavigateTo(contactUsItem, false))
            })

        (binding.contactUsItems).apply {
            setHasFixedSize(true)
            adapter = delegateAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }

        // Created only once the fragment has a view, because SimpleStandardErrorsView is built
        // from this fragment.
        errorHandler = StandardErrorHandlers(SimpleStandardErrorsView.create(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun handle(event: SupportEvent) {
        // The when is used as an expression through checkRemainingBranches, so the compiler
        // rejects it unless every SupportEvent subtype has a branch.
        when (event) {
            is SupportEvent.ShowError -> {
                errorHandler.handle(event.error)
            }
        }.checkRemainingBranches
    }

    override fun render(state: SupportState) {
        renderLoader(state.loading)
        renderList(state.items)
    }

    private fun renderList(list: List<SupportViewModel>) {
        // Goes through the adapter getter, so it needs a bound view.
        adapter.submitList(list)
    }

    private fun renderLoader(loading: Boolean) {
        if (loading) {
            binding.loadingView.show()
        } else {
            binding.loadingView.hide()
        }
    }

    /**
     * The cast holds only because onViewCreated installs a DelegationAdapter; it throws if the
     * view is not bound.
     */
    val adapter
        get() = (binding.contactUsItems.adapter as DelegationAdapter<SupportViewModel>)


    companion object {
        // Takes no arguments, because the destination is read from the activity intent.
        fun getNewInstance() =
            SupportFragment()
    }
}
