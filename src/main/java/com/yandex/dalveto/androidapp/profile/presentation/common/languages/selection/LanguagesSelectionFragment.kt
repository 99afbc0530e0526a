/*
 * MVI view for the languages selection screen. onCreateView builds two lists on the subclass's
 * binding: a flexbox of chips ending in the query field, and a vertical list of suggestions. Their
 * callbacks feed actions as UiEvents. render pushes each LanguagesSelectionState into both
 * adapters and the indicator. The binding exists only between onCreateView and onDestroyView, so
 * render and the adapter getters must run inside that window.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.yandex.crowd.core.adapterdelegates.AdapterDelegates
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.LanguageChipAdapterDelegate
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.LanguageChipViewModel
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.LanguageSuggestAdapterDelegate
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.LanguageSuggestViewModel
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.QueryAdapterDelegate
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.TextInputAdapter
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.textInputAdapterOf
import relay.ActionRelay
import spacing.SpacingDelegate

/**
 * The languages selection screen, for the profile and for registration: the chosen languages as
 * chips before the query, and the languages that match the query below. The subclass gives the
 * layout and what its continue button does.
 */
abstract class LanguagesSelectionFragment<B : LanguagesSelectionFragmentBinding> :
    Fragment(), MviView<LanguagesSelectionState, Any> {

    /**
     * Every user input leaves the screen through this relay.
     */
    override val actions: ActionRelay<Any> = ActionRelay.create()

    /**
     * Cleared in onDestroyView, so the fragment does not keep the destroyed view tree while it
     * lives on.
     */
    private var _binding: B? = null

    /**
     * Valid between onCreateView and onDestroyView.
     */
    protected val binding: B
        get() = checkNotNull(_binding)

    /**
     * The adapter is read again on each access; the cast relies on onCreateView having installed
     * the adapter from textInputAdapterOf.
     */
    private val textInputAdapter: TextInputAdapter
        get() = binding.rvTextInput.adapter as TextInputAdapter

    /**
     * RecyclerView returns the adapter without its item type, so the type is restored with an
     * unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    private val suggestionsAdapter: DelegationAdapter<AdapterItem>
        get() = binding.rvSuggestions.adapter as DelegationAdapter<AdapterItem>

    protected abstract fun createContentViewBinding(inflater: LayoutInflater, parent: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = createContentViewBinding(inflater, container)
        _binding = binding
        binding.rvTextInput.layoutManager = FlexboxLayoutManager(requireContext())
        // The chips and the query field share one adapter. The search action sends the same
        // QueryTextChanged as typing does. The focus callback uses _binding with null checks
        // because it can fire after the view is gone, where binding would throw.
        binding.rvTextInput.adapter = textInputAdapterOf(
            LanguageChipAdapterDelegate { chip ->
                actions.accept(LanguagesSelectionAction.UiEvent.ChipClicked(chip as LanguageChipViewModel))
            },
            QueryAdapterDelegate(
                onTextChangedListener = { text -> actions.accept(LanguagesSelectionAction.UiEvent.QueryTextChanged(text)) },
                onSearchActionListener = { text -> actions.accept(LanguagesSelectionAction.UiEvent.QueryTextChanged(text)) },
                onFocusChangeListener = { hasFocus -> _binding?.rvTextInput?.isInteract = hasFocus },
                onDeleteActionListener = { actions.accept(LanguagesSelectionAction.UiEvent.DeleteClicked) }
            )
        )
        binding.rvSuggestions.layoutManager = LinearLayoutManager(requireContext())
        // SpacingDelegate handles the spacer items that can sit among the suggestions.
        binding.rvSuggestions.adapter = AdapterDelegates.create(
            LanguageSuggestAdapterDelegate { suggest ->
                actions.accept(LanguagesSelectionAction.UiEvent.SuggestClicked(suggest as LanguageSuggestViewModel))
            },
            SpacingDelegate()
        )
        return binding.root
    }

    /**
     * After this point, binding throws IllegalStateException until the next onCreateView.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun render(state: LanguagesSelectionState) {
        // Chips and query are submitted to the same adapter separately, so each is updated on
        // every render.
        textInputAdapter.submitList(state.chips)
        textInputAdapter.submitQuery(state.query)
        suggestionsAdapter.submitList(state.suggestions)
        binding.rvTextInput.isError = state.isErrorVisible
        // An error takes priority over a note. When both are null the indicator is hidden and
        // keeps its last text.
        val indicator = state.error ?: state.note
        binding.tvIndicator.visibility = if (indicator != null) View.VISIBLE else View.GONE
        if (indicator != null) {
            binding.tvIndicator.setText(indicator)
        }
    }
}
