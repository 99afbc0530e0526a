/*
 * Shows a non-cancelable dialog that suggests one task suite on a static map, with buttons to
 * accept or reject it. getNewInstance sets the view model and listener before any lifecycle
 * callback reads them; a copy recreated by the fragment manager lacks them and dismisses itself.
 * onCreateView fills the texts and buttons from the view model, and onViewCreated sizes the window
 * and attaches or reuses a child map fragment. onMapReady later locks the map, centres it on the
 * task and adds the user and task placemarks. Either button reports to the listener and then
 * dismisses.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.yandex.mapkit.map.CameraPosition
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import javax.inject.Inject
import kotlin.math.min
import mapfragment.MapFragment
import mapfragment.OnMapReadyCallback
import mapimpl.create
import mapview.MapView2
import mapview.addPlacemark

class MapTaskSuggestionDialog : DialogFragment(), OnMapReadyCallback {

    /**
     * Set only by getNewInstance and never written to a bundle, so it is lost when the dialog is
     * recreated.
     */
    lateinit var viewModel: MapTaskSuggestionPresenter.SuggestionViewModel
    lateinit var listener: Listener

    @Inject
    lateinit var languagesInteractor: LanguagesInteractor

    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws IllegalStateException.
     */
    private var _binding: MapTaskSuggestionDialogBinding? = null
    private val binding get() = checkNotNull(_binding)

    interface Listener {
        fun onAcceptClick()
        fun onRejectClick()
    }

    companion object {

        @JvmStatic
        fun getNewInstance(
            viewModel: MapTaskSuggestionPresenter.SuggestionViewModel,
            listener: Listener
        ): MapTaskSuggestionDialog {
            return MapTaskSuggestionDialog().apply {
                this.viewModel = viewModel
                this.listener = listener
            }
        }

        private const val CAMERA_ROTATION = 0f
        private const val CAMERA_TILT = 0f
        private const val CAMERA_ZOOM = 15.75f
    }

    private fun setupDependencies() {
        DalvetoApplication.getInjectManager()
            .mainComponent
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so languagesInteractor and moneyFormatter are ready for setupViews
        // and addPinPlacemark.
        setupDependencies()
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
        // With back press and outside touches ignored, the dialog closes only through its buttons
        // or the dismissal in onCreateView.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.run { setupDialogWindow(this) }

        // Reuses a map fragment already in the container, for example one restored with the child
        // fragment manager. Only when none exists is a new one created and committed.
        val mapFragment = childFragmentManager.findFragmentById(R.id.vg_map_container) as MapFragment?
            ?: MapFragment.create().also { fragment ->
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.vg_map_container, fragment)
                    .commit()
            }
        // onMapReady is called back once the map is available, which can be after this method
        // returns.
        mapFragment.getMapAsync(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Restored by the fragment manager after a recreation, the dialog has no view model or
        // listener (only getNewInstance sets them), so it closes.
        if (!::viewModel.isInitialized) return null.also { dismissAllowingStateLoss() }
        _binding = MapTaskSuggestionDialogBinding.inflate(inflater, container)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onMapReady(map: MapView2, mapFragment: MapFragment) {
        // The map is a static preview: all gestures are turned off before the camera moves and the
        // placemarks are drawn.
        disableGestures(map)
        moveCamera(map)
        addUserPlacemark(map)
        addPinPlacemark(map)
    }

    private fun moveCamera(map: MapView2) {
        // Centred on the task, not the user, at a fixed zoom with no rotation or tilt.
        map.move(CameraPosition(viewModel.taskPosition, CAMERA_ZOOM, CAMERA_ROTATION, CAMERA_TILT))
    }

    private fun disableGestures(map: MapView2) {
        with(map) {
            setScrollGesturesEnabled(false)
            setZoomGesturesEnabled(false)
            setRotateGesturesEnabled(false)
            setTiltGesturesEnabled(false)
            setDoubleTapGesturesEnabled(false)
            setTapGesturesEnabled(false)
        }
    }

    private fun addUserPlacemark(map: MapView2) {
        map.addUserPlacemark(viewModel.userPosition, 0f)
    }

    private fun addPinPlacemark(map: MapView2) {
        // The view model builds the pin from the context and the money formatter. The pin's image
        // provider and icon style then draw the task placemark.
        val pin = viewModel.createPin(requireContext(), moneyFormatter)
        map.mapObjects()
            .addPlacemark(viewModel.taskPosition, pin.createImageProvider(), pin.iconStyle, 1f)
    }

    private fun setupViews() = with(binding) {

        // Text direction comes from the view model's language and is applied to each of the three
        // text views.
        val rtl = languagesInteractor.isRtl(viewModel.lang)

        tasksGroupTitleTextView.text = viewModel.projectTitle
        ViewUtils.setupRtlGravity(tasksGroupTitleTextView, rtl)
        taskTitleTextView.text = viewModel.taskSuiteTitle
        ViewUtils.setupRtlGravity(taskTitleTextView, rtl)
        taskDescriptionTextView.text = viewModel.taskSuiteDescription
        ViewUtils.setupRtlGravity(taskDescriptionTextView, rtl)

        // The label depends on isShowStartButton: start_now when true, button_open otherwise. The
        // click action is the same in both cases.
        startButton.setText(
            if (viewModel.isShowStartButton) {
                R.string.start_now
            } else {
                R.string.button_open
            }
        )
        // The listener is notified before dismiss, while the dialog is still attached.
        startButton.setOnClickListener {
            listener.onAcceptClick()
            dismiss()
        }

        cancelButton.setOnClickListener {
            listener.onRejectClick()
            dismiss()
        }
    }

    private fun setupDialogWindow(dialog: Dialog) {
        // Without a window the default size is kept.
        val window = dialog.window ?: return
        window.setLayout(resolveWindowWidth(), resolveWindowHeight())
        window.setGravity(Gravity.CENTER)
    }

    /**
     * The width is the shorter screen side converted to pixels, capped by max_dialog_width.
     * Example: a 360 x 640 dp screen at density 3 gives 360 dp, or 1080 px. If the dimension
     * resolves to 900 px, the window is 900 px wide; if it is larger, the width stays 1080. Using
     * the shorter side keeps the width the same in portrait and landscape.
     */
    private fun resolveWindowWidth(): Int {
        val resources = requireContext().resources
        val configuration = resources.configuration
        val shortestSideDp = min(configuration.screenWidthDp, configuration.screenHeightDp)
        val shortestSidePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            shortestSideDp.toFloat(),
            resources.displayMetrics
        ).toInt()
        val maxWidth = resources.getDimensionPixelSize(R.dimen.max_dialog_width)
        return min(shortestSidePx, maxWidth)
    }

    /**
     * Height follows the content.
     */
    private fun resolveWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

}
