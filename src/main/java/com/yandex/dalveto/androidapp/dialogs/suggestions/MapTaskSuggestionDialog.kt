/*
 * Shows a suggested task in a dialog that the user cannot dismiss by back press or outside touch:
 * a static map with the user and task markers, the project title, the task title and the
 * description. The dialog gets only a context id in its arguments. It looks up the full
 * ShowSuggestionDialogContext in an activity-scoped ContextViewModel, so the caller must put it
 * there under that id before showing the dialog. onCreate resolves the dependencies and the
 * context, onCreateView binds and fills the views, and onViewCreated attaches the map, whose ready
 * callback places the camera and markers. The Start and Cancel buttons push a Data result into the
 * activity-scoped ResultViewModel and then dismiss.
 */
package com.yandex.dalveto.androidapp.dialogs.suggestions

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.entities.ShowSuggestionDialogContext
import com.yandex.dalveto.androidapp.utils.MoneyFormatter

import mapfragment.MapFragment
import mapfragment.OnMapReadyCallback

import mapview.MapView2
import mapview.addPlacemark

import mapimpl.create

import com.yandex.mapkit.map.CameraPosition

import relay.ActionRelay

import kotlin.math.min

class MapTaskSuggestionDialog : DialogFragment(), OnMapReadyCallback {

    companion object {
        private const val CAMERA_ZOOM = 15.75f
        private const val CAMERA_ROTATION = 0f
        private const val CAMERA_TILT = 0f

        private const val ARG_CONTEXT_ID = "context_id"

        /**
         * Only the id travels in the arguments Bundle, so a recreated fragment can find the same
         * context again, but only while ContextViewModel still holds that id.
         */
        @JvmStatic
        fun getNewInstance(contextId: String): MapTaskSuggestionDialog {
            val fragment = MapTaskSuggestionDialog()
            fragment.arguments = Bundle().apply { putString(ARG_CONTEXT_ID, contextId) }
            return fragment
        }
    }

    /**
     * Both view models are scoped to the activity, so the caller shares the same instances: it
     * fills contexts through one and observes results through the other.
     */
    private val contextViewModel: ContextViewModel by activityViewModels()
    private val resultViewModel: ResultViewModel by activityViewModels()

    private lateinit var suggestionCtx: ShowSuggestionDialogContext
    private lateinit var moneyFormatter: MoneyFormatter
    private lateinit var languagesInteractor: LanguagesInteractor

    private lateinit var tvTasksGroupTitle: TextView
    private lateinit var tvTaskTitle: TextView
    private lateinit var tvTaskDescription: TextView
    private lateinit var btnCancel: Button
    private lateinit var btnStart: Button

    /**
     * Stays false when no context was found for contextId; onViewCreated and setupViews check it
     * so they never read the uninitialized lateinit suggestionCtx.
     */
    private var isInitialized = false
    /**
     * Falls back to an empty id when the argument is missing, and the map lookup then uses that id
     * like any other.
     */
    val contextId: String
        get() = requireArguments().getString(ARG_CONTEXT_ID, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lookup goes through the activity view models, which works here because the fragment
        // is already attached when onCreate runs.
        isInitialized = setupDependencies()
        super.onCreate(savedInstanceState)
        // With this off, the only ways to close the dialog are the two buttons, and each of them
        // publishes a result first.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_map_task_suggestion, container, false)
        injectViews(view)
        setupViews()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a context, the window size is left at its default and no map fragment is added.
        if (!isInitialized) {
            return
        }

        dialog?.apply { setupDialogWindow(this) }

        // After recreation the child fragment manager already holds the restored MapFragment, so
        // it is reused; a new one is created and committed only when the container is empty, which
        // avoids stacking two maps.
        val mapFragment: MapFragment =
            (childFragmentManager.findFragmentById(R.id.vg_map_container) as MapFragment?) ?: let {
                val fragment = MapFragment.create()
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.vg_map_container, fragment)
                    .commit()
                fragment
            }

        mapFragment.getMapAsync(this)
    }

    /**
     * Gestures are turned off first so the preview stays fixed; the camera is then centered on the
     * task position, and the user marker and task pin are added.
     */
    override fun onMapReady(map: MapView2, mapFragment: MapFragment) {
        map.apply {
            disableGestures(this)
            moveCamera(this)
            addUserPlacemark(this)
            addPinPlacemark(this)
        }
    }

    private fun moveCamera(map: MapView2) {
        map.move(
            CameraPosition(
                // Целевая точка
                suggestionCtx.taskPosition.toPoint(),
                // Приближение
                CAMERA_ZOOM,
                // Угол обзора
                CAMERA_ROTATION,
                // Наклон камеры
                CAMERA_TILT
            )
        )
    }

    private fun addUserPlacemark(map: MapView2) {
        map
            .addUserPlacemark(
                // Точка на которой размешен маркер
                suggestionCtx.userPosition.toPoint(),
                0f
            )
    }

    private fun addPinPlacemark(map: MapView2) {
        // The pin image is built from the context, with moneyFormatter passed in for its text.
        val pin = suggestionCtx.createPin(requireContext(), moneyFormatter)
        map
            .mapObjects()
            .addPlacemark(
                // Точка на которой размешен маркер
                suggestionCtx.taskPosition.toPoint(),
                // Изображение маркер
                pin.createImageProvider(),
                // Стиль отображения (якорь позиции, например)
                pin.iconStyle,
                1f
            )
    }

    private fun disableGestures(map: MapView2) {
        map.setScrollGesturesEnabled(false)
        map.setZoomGesturesEnabled(false)
        map.setRotateGesturesEnabled(false)
        map.setTiltGesturesEnabled(false)
        map.setDoubleTapGesturesEnabled(false)
        map.setZoomGesturesEnabled(false)
    }

    private fun injectViews(view: View) {
        tvTasksGroupTitle = view.findViewById(R.id.tv_task_group_title)
        tvTaskTitle = view.findViewById(R.id.tv_task_title)
        tvTaskDescription = view.findViewById(R.id.tv_task_description)

        btnCancel = view.findViewById(R.id.btn_cancel)
        btnStart = view.findViewById(R.id.btn_start)
    }

    /**
     * Returns false only when contextViewModel has no entry for contextId; moneyFormatter and
     * languagesInteractor are assigned even in that case.
     */
    private fun setupDependencies(): Boolean {
        val externalDeps = DalvetoApplication.getInjectManager().mainComponent
        moneyFormatter = externalDeps.moneyFormatter
        languagesInteractor = externalDeps.languagesInteractor

        suggestionCtx = contextViewModel.find(contextId) ?: return false

        return true
    }

    private fun setupViews() {
        if (!isInitialized) {
            return
        }
        // The text direction follows the language of the suggestion's project, not the app's
        // current locale, and all three texts use it.
        val isProjectRtl = languagesInteractor.isRtl(suggestionCtx.lang)

        tvTasksGroupTitle.text = suggestionCtx.projectTitle
        ViewUtils.setupRtlGravity(tvTasksGroupTitle, isProjectRtl)

        tvTaskTitle.text = suggestionCtx.taskSuiteTitle
        ViewUtils.setupRtlGravity(tvTaskTitle, isProjectRtl)

        tvTaskDescription.text = suggestionCtx.taskSuiteDescription
        ViewUtils.setupRtlGravity(tvTaskDescription, isProjectRtl)

        // The label is start_now when the suggestion belongs to the same project, and button_open
        // otherwise.
        val bottonTitle =
            if (suggestionCtx.isProjectTheSame) R.string.start_now
            else R.string.button_open

        btnStart.setText(bottonTitle)

        // The result is published before dismiss, so observers get the context while the dialog is
        // still closing.
        btnStart.setOnClickListener {
            resultViewModel.onSuggestionAccepted(suggestionCtx)
            dismiss()
        }

        btnCancel.setOnClickListener {
            resultViewModel.onSuggestionRejected(suggestionCtx)
            dismiss()
        }
    }

    private fun setupDialogWindow(dialog: Dialog) {
        dialog.window?.apply {
            setLayout(resolveWindowWidth(), resolveWindowHeight())
            setGravity(Gravity.CENTER)
        }
    }

    /**
     * The shorter screen side keeps the width the same in portrait and landscape. Example: 360x640
     * dp at density 3 gives 360 dp = 1080 px; if max_dialog_width is 900 px, the width is 900.
     */
    private fun resolveWindowWidth(): Int {
        val context = requireContext()
        val resources = context.resources
        val config = resources.configuration
        val sizeDp: Int = Math.min(config.screenWidthDp, config.screenHeightDp)
        val sizePx = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp.toFloat(), resources.displayMetrics)
            .toInt()

        val maxWidthPx = resources.getDimensionPixelSize(R.dimen.max_dialog_width)

        return min(sizePx, maxWidthPx)
    }

    private fun resolveWindowHeight(): Int {
        return LayoutParams.WRAP_CONTENT
    }

    /**
     * Carries the user's answer from the dialog to whoever subscribes through observeResults;
     * isAccepted tells accept from reject.
     */
    class ResultViewModel : ViewModel() {

        class Data(
            val isAccepted: Boolean,
            val showSuggestionDialogContext: ShowSuggestionDialogContext
        )

        fun onSuggestionAccepted(showSuggestionDialogContext: ShowSuggestionDialogContext) {
            results.accept(Data(true, showSuggestionDialogContext))
        }

        fun onSuggestionRejected(showSuggestionDialogContext: ShowSuggestionDialogContext) {
            results.accept(Data(false, showSuggestionDialogContext))
        }

        fun observeResults() = results.hide()

        /**
         * Completing the relay ends subscriptions once the activity's view models are cleared.
         */
        override fun onCleared() {
            results.onComplete()
            super.onCleared()
        }

        /**
         * Declared after the methods, but it is initialized during construction, before any method
         * can run.
         */
        private val results: ActionRelay<Data> = ActionRelay.create()
    }

    /**
     * Keeps contexts in memory, keyed by id; put overwrites an existing id, and entries stay until
     * remove is called or the activity's view models are cleared.
     */
    class ContextViewModel : ViewModel() {

        fun find(contextId: String): ShowSuggestionDialogContext? {
            return map[contextId]
        }

        fun put(contextId: String, showSuggestionDialogContext: ShowSuggestionDialogContext) {
            map[contextId] = showSuggestionDialogContext
        }

        override fun onCleared() {
            map.clear()
            super.onCleared()
        }

        fun remove(contextId: String) {
            map.remove(contextId)
        }

        private val map = mutableMapOf<String, ShowSuggestionDialogContext>()
    }
}
