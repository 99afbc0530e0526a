/*
 * Shows a list of selectable records and returns the user's choice. Tapping a record sends it,
 * together with targetId, to ComplexWalletSelectedItemsUpdates and closes the screen through the
 * router. The component comes from an ancestor dependency resolver in onCreate, so this fragment
 * must be shown inside a host that provides ComplexWalletComponent. The view binding exists only
 * between onViewCreated and onDestroyView. The adapter is read back from the RecyclerView rather
 * than kept in a field.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.adapterdelegates.DelegationAdapterFactory
import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.crowd.core.adapterdelegates.DiffItemCallback
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.crowd.core.ui.fragment.ParcelableArgumentDelegate
import com.yandex.dalveto.androidapp.databinding.ComplexWalletItemsChoosingFragmentBinding
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletViewId
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletComponent
import com.yandex.dalveto.androidapp.money.activities.complex.interactors.ComplexWalletSelectedItemsUpdates
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing.list.ComplexWalletItemSelectorRecordAdapterDelegate
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing.list.ComplexWalletItemSelectorRecordViewModel
import ya.DependencyLocator
import dimens.Dimensions as DimensionUtils
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import javax.inject.Inject

class ComplexWalletItemsChoosingFragment : Fragment(com.yandex.dalveto.androidapp.R.layout.complex_wallet_items_choosing_fragment) {

    companion object {
        /**
         * The list is stored as an array under the "items" argument key and turned back into a
         * list in onViewCreated.
         */
        fun getNewInstance(
            id: ComplexWalletViewId,
            items: List<ComplexWalletItemSelectorRecordViewModel>
        ) = ComplexWalletItemsChoosingFragment().apply {
            targetId = id
            this.items = items.toTypedArray()
        }
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var complexWalletSelectedItemsUpdates: ComplexWalletSelectedItemsUpdates

    private var _binding: ComplexWalletItemsChoosingFragmentBinding? = null
    /**
     * Throws IllegalStateException when accessed before onViewCreated or after onDestroyView.
     */
    private val binding: ComplexWalletItemsChoosingFragmentBinding
        get() = checkNotNull(_binding)

    /**
     * Unchecked cast of whatever adapter the list holds. It is valid only after onViewCreated has
     * set the DelegationAdapter below.
     */
    private val adapter: DelegationAdapter<DiffItem> get() = binding.itemsList.adapter as DelegationAdapter<DiffItem>

    private var targetId: ComplexWalletViewId by ParcelableArgumentDelegate("targetId", ComplexWalletViewId::class)
    private var items: Array<ComplexWalletItemSelectorRecordViewModel> by ParcelableArgumentDelegate("items", Array<ComplexWalletItemSelectorRecordViewModel>::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no ancestor provides the component, the lambda builds the error, reports it and
        // returns it to requireDependencies. On success, the returned component injects router and
        // the selection updates.
        DependencyLocator.requireDependencies(this, ComplexWalletComponent::class.java) {
            val error = ErrorEvent(SandboxErrorCode.COMPLEX_WALLET_ITEMS_CHOOSING_FRAGMENT_COMPONENT_ERROR, ErrorCategory.COMPLEX_WALLET_WALLET_ERROR, IllegalStateException("Component was not initialized"))
            ErrorReporter.report(error)
            error
        }.inject(this)
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not retained while the fragment instance
        // lives on, for example in the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ComplexWalletItemsChoosingFragmentBinding.bind(view)
        binding.apply {
            // Declares that the list's own size does not depend on its contents, so RecyclerView
            // can skip re-measuring itself when items change.
            itemsList.setHasFixedSize(true)
        }.itemsList.apply {
            adapter = DelegationAdapterFactory.create(
                DiffItemCallback(),
                ComplexWalletItemSelectorRecordAdapterDelegate(requireContext()) { item ->
                    complexWalletSelectedItemsUpdates.onItemSelected(targetId, item)
                    router.exit()
                }
            )
            // 15 dp is converted to pixels and passed positionally as leftOffsetPx. rightOffsetPx
            // keeps its default of 0, so dividers are indented on the left only.
            addItemDecoration(
                SimpleOffsetDividerItemDecorator(
                    requireContext(),
                    DimensionUtils.dpToPx(
                        15,
                        requireContext()
                    ).toInt()
                )
            )
        }

        // Records are shown in the same order as the argument array.
        adapter.submitList(items.toList())
    }
}
