/*
 * Shows the pin view type choice in MVI style and sends user input back to the presenter. Taps on
 * the four radio buttons and the save button become actions on the public relay. The presenter
 * comes from a ViewModelProvider in onCreate and is bound through MviLifecycleObserver, which
 * connects it to this view and passes states into render. Each render checks the matching radio
 * button, loads a rounded preview drawable with Glide, and then handles any close event.
 */
package com.yandex.dalveto.androidapp.settings.presentation.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.mvi.MviLifecycleObserver
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.GlideApp
import com.yandex.dalveto.androidapp.GlideRequests
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.FragmentPinViewTypeBinding
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.entity.PinViewType
import com.yandex.dalveto.androidapp.settings.presentation.pin.PinViewTypeSettingsAction.PinViewTypeClickedAction
import com.yandex.dalveto.androidapp.settings.presentation.pin.PinViewTypeSettingsAction.SaveActionClickedAction
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

internal class PinViewTypeSettingsFragment : BaseWorkerFragment(), MviView<PinViewTypeSettingsState, Nothing> {

    companion object {

        fun getNewInstance(): PinViewTypeSettingsFragment {
            return PinViewTypeSettingsFragment()
        }
    }

    /**
     * PublishRelay does not replay, so a click made while nothing is subscribed is lost.
     */
    override val actions: com.jakewharton.rxrelay2.PublishRelay<PinViewTypeSettingsAction> = com.jakewharton.rxrelay2.PublishRelay.create()

    /**
     * Lazy, because requireContext throws before the fragment is attached.
     */
    private val glideRequests: GlideRequests by lazy {
        GlideApp.with(requireContext())
    }

    /**
     * Pixel radius for the RoundedCorners transform on the preview, read once from a dimension
     * resource.
     */
    private val previewCornerRadius: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.pin_preview_corner_radius)
    }

    private var _binding: FragmentPinViewTypeBinding? = null

    /**
     * Valid only between onViewCreated and onDestroyView. Outside that window checkNotNull throws
     * IllegalStateException, so render must not run then.
     */
    private val binding: FragmentPinViewTypeBinding
        get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        setupWithInjections(injector)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pin_view_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout was already inflated in onCreateView, so here the binding is only attached to
        // that view.
        _binding = FragmentPinViewTypeBinding.bind(view)
        requireActivity().setTitle(R.string.settings_pin_view_type_screen_title)
        binding.also {
            it.radioButtonRewardRange.setOnClickListener { radioButtonClicked(PinViewType.REWARD_RANGE) }
            it.radioButtonMaxReward.setOnClickListener { radioButtonClicked(PinViewType.MAX_REWARD) }
            it.radioButtonHideReward.setOnClickListener { radioButtonClicked(PinViewType.HIDE_REWARD) }
            it.radioButtonDynamic.setOnClickListener { radioButtonClicked(PinViewType.DYNAMIC) }
            it.buttonSave.setOnClickListener { actions.accept(SaveActionClickedAction) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This has to come before _binding is cleared, because the binding getter would throw
        // afterwards. It cancels any preview load still pending into the old image view.
        glideRequests.clear(binding.imageViewPreview)
        _binding = null
    }

    /**
     * ViewModelProvider scopes the presenter to this fragment, so the same presenter survives
     * configuration changes. Only a new lifecycle observer is created each time onCreate runs.
     */
    override fun setupWithInjections(injector: WorkerComponent) {
        val viewModelFactory = injector.pinViewTypeSettingsComponentBuilder()
            .build()
            .viewModelFactory()

        val presenter = ViewModelProvider(this, viewModelFactory)
            .get(PinViewTypeSettingsPresenter::class.java)

        val lifecycleObserver = MviLifecycleObserver(presenter, this)

        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * The close event is handled last, so the selection and preview are already updated when the
     * screen closes.
     */
    override fun render(state: PinViewTypeSettingsState) {
        renderSelection(state.type)
        renderPreview(state.type)
        handleLifecycleEvent(state.lifecycleEvent)
    }

    private fun renderSelection(type: PinViewType?) {
        if (type == null) {
            // A null type unchecks all four buttons.
            binding.radioGroup.clearCheck()

        } else {
            // This when is used as an expression without an else branch, so the compiler requires
            // a case for every PinViewType. A new type must be mapped here and in renderPreview.
            val radioButtonId = when (type) {
                PinViewType.REWARD_RANGE -> R.id.radioButtonRewardRange
                PinViewType.MAX_REWARD -> R.id.radioButtonMaxReward
                PinViewType.HIDE_REWARD -> R.id.radioButtonHideReward
                PinViewType.DYNAMIC -> R.id.radioButtonDynamic
            }
            binding.radioGroup.check(radioButtonId)
        }
    }

    private fun renderPreview(type: PinViewType?) {
        if (type == null) {
            // Cancels the current load so that no stale preview stays visible.
            glideRequests.clear(binding.imageViewPreview)

        } else {
            val previewResId = when (type) {
                PinViewType.REWARD_RANGE -> R.drawable.pin_preview_range
                PinViewType.MAX_REWARD -> R.drawable.pin_preview_max_price
                PinViewType.HIDE_REWARD -> R.drawable.pin_preview_numbers
                PinViewType.DYNAMIC -> R.drawable.pin_preview_half
            }
            // The transforms run in the order given. The image is first cropped to fill the view
            // and then has its corners rounded, so the corners are cut on the cropped bounds.
            glideRequests.asBitmap()
                .load(previewResId)
                .transforms(CenterCrop(), RoundedCorners(previewCornerRadius))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.imageViewPreview)
        }
    }

    private fun handleLifecycleEvent(event: LifecycleEvent?) {
        // A null event does nothing. Both events leave through the activity's back handling.
        // CLOSE_WITH_MESSAGE first passes the generic unknown-error text to DalvetoToast.
        when (event) {
            LifecycleEvent.CLOSE -> {
                requireActivity().onBackPressed()
            }

            LifecycleEvent.CLOSE_WITH_MESSAGE -> {
                val message = getString(R.string.error_unknown)
                DalvetoToast.show(message, 0)
                requireActivity().onBackPressed()
            }

            null -> {}
        }
    }

    /**
     * Sends only the selection. Saving is a separate SaveActionClickedAction that carries no type.
     */
    private fun radioButtonClicked(type: PinViewType) {
        actions.accept(PinViewTypeClickedAction(type))
    }
}
