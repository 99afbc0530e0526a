/*
 * Fills an error screen from its config once the view exists, and sends each button press to the
 * adapter with the config's tag. onCreateView inflates the binding and keeps it until
 * onDestroyView, which also clears the pending contact-us url requests, so binding can be read
 * only between those two calls. setup runs the four setup steps in turn, and subclasses can
 * override any of them. Each text comes from the config's string first and then from its resource
 * id. Closing and submitting dismiss the fragment only when it is shown as a dialog and the config
 * asks for it.
 */
package ai.dalveto.auth.core.errors

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.yandex.dalveto.androidapp.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * A screen, or a dialog when it is shown as one, that tells the user about an error: an icon, a
 * title and a message, a way back, a link to contact support and a submit button, each as its
 * [ErrorConfig] says. What the buttons do is up to the [ErrorScreenAdapter].
 */
abstract class ErrorScreenFragment : AppCompatDialogFragment() {

    /**
     * Read when the view is created and again on every click, so it has to stay valid for the
     * fragment's whole life.
     */
    protected abstract val errorConfig: ErrorConfig

    protected abstract val errorAdapter: ErrorScreenAdapter

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment holds no views after they
     * are gone.
     */
    private var _binding: ErrorScreenBinding? = null

    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView.
     */
    protected val binding: ErrorScreenBinding
        get() = checkNotNull(_binding) { "The error screen's view is not created" }

    /**
     * Holds the contact-us url requests. It is cleared rather than disposed in onDestroyView, so
     * it can take new requests when the view is created again.
     */
    private val viewDisposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ErrorScreenBinding.inflate(inflater, container).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, because every setup step reads binding.
        setup(errorConfig)
    }

    override fun onDestroyView() {
        // Clearing first stops a url that arrives after the view is gone from starting an
        // activity.
        viewDisposables.clear()
        _binding = null
        super.onDestroyView()
    }

    protected open fun setup(config: ErrorConfig) {
        setupErrorView(config)
        setupBackBtn(config)
        setupTvContactUs(config)
        setupSubmitBtn(config)
    }

    protected open fun setupErrorView(config: ErrorConfig) {
        when {
            // A full-size icon wins over the small one, and with both ids at 0 no icon is set. For
            // example, a full-size id of 0 and an icon id of 5 calls setIcon(5).
            config.errorViewFullSizeIconId != 0 -> binding.errorView.setFullSizeIcon(config.errorViewFullSizeIconId)
            config.errorViewIconId != 0 -> binding.errorView.setIcon(config.errorViewIconId)
        }
        // The title falls back to the empty string, so showError always gets one; the message may
        // stay null.
        val title = config.errorTitle ?: textOrNull(config.errorTitleId) ?: ""
        binding.errorView.showError(title, config.errorMessage ?: textOrNull(config.errorMessageId))
    }

    protected open fun setupBackBtn(config: ErrorConfig) {
        // isOnlyClose turns the back button on even when showBackBtn is false, and the steps below
        // hide contact-us and submit for it.
        binding.backBtn.isVisible = config.showBackBtn || config.isOnlyClose
        binding.backBtn.setOnClickListener { handleOnCloseClicked() }
    }

    protected open fun setupTvContactUs(config: ErrorConfig) {
        // For example, showTvContactUs true together with isOnlyClose true leaves the link hidden.
        binding.tvContactUs.isVisible = config.showTvContactUs && !config.isOnlyClose
        binding.tvContactUs.text = config.tvContactUsMessage ?: textOrNull(config.tvContactUsMessageId)
        binding.tvContactUs.setOnClickListener { openContactUs() }
    }

    protected open fun setupSubmitBtn(config: ErrorConfig) {
        binding.submitBtn.isVisible = config.showSubmitBtn && !config.isOnlyClose
        binding.submitBtn.text = config.submitBtnText ?: textOrNull(config.submitBtnTextId)
        binding.submitBtn.setOnClickListener {
            // Reads errorConfig at click time, not the config passed to this method, so an
            // override that calls setup with another config still reports and dismisses by
            // errorConfig.
            errorAdapter.onSubmitClicked(errorConfig.getTag())
            if (errorConfig.dismissOnSubmitClicked) {
                dismissIfDialog()
            }
        }
    }

    /**
     * Shared by the back button and, since it is protected, by subclasses. The adapter hears the
     * close before any dismissal.
     */
    protected fun handleOnCloseClicked() {
        errorAdapter.onCloseClicked(errorConfig.getTag())
        if (errorConfig.dismissOnCloseClicked) {
            dismissIfDialog()
        }
    }

    /**
     * Opens the support page in a browser, when there is one.
     */
    protected fun openContactUs() {
        // The adapter hears the click first. The url is then asked for separately, and an empty
        // Maybe opens nothing.
        val tag = errorConfig.getTag()
        errorAdapter.onContactUsClicked(tag)
        // Switches to the main thread before startActivity. The subscription lives in
        // viewDisposables, so it ends with the view.
        viewDisposables.add(
            errorAdapter.buildContactUsUrl(tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        )
    }

    private fun dismissIfDialog() {
        // showsDialog is false when the fragment is embedded as a screen, and then it stays.
        // dismissAllowingStateLoss also works after the state is saved.
        if (showsDialog) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 0 is ErrorConfig's id for no text. getText keeps any styling in the string resource.
     */
    private fun textOrNull(resId: Int): CharSequence? = if (resId != 0) getText(resId) else null
}

/**
 * The views of an [ErrorScreenFragment], from its layout.
 */
class ErrorScreenBinding private constructor(
    val root: View,
    val backBtn: ImageButton,
    val errorView: KeycloakAuthErrorView,
    val providers: RecyclerView,
    val tvContactUs: TextView,
    val submitBtn: MaterialButton
) {

    companion object {

        /**
         * Inflates auth_error_screen without attaching it to the container and looks up each view
         * by id. A missing view makes requireViewById throw IllegalArgumentException. The
         * providers list gets a vertical LinearLayoutManager.
         */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): ErrorScreenBinding {
            val root = inflater.inflate(R.layout.auth_error_screen, container, false)
            return ErrorScreenBinding(
                root,
                ViewCompat.requireViewById(root, R.id.backBtn),
                ViewCompat.requireViewById(root, R.id.errorView),
                ViewCompat.requireViewById<RecyclerView>(root, R.id.providers)
                    .apply { layoutManager = LinearLayoutManager(root.context) },
                ViewCompat.requireViewById(root, R.id.tvContactUs),
                ViewCompat.requireViewById(root, R.id.submitBtn)
            )
        }
    }
}
