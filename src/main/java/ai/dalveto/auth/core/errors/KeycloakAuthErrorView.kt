/*
 * Vertical error panel for Keycloak auth with a title, an optional message and one of two icons,
 * small or full-width. Optional XML values for the small icon's size and the title's top margin
 * are read in init, kept in fields, and applied in onFinishInflate after the layout is bound.
 * showError and both icon setters go through that binding, so they work only once onFinishInflate
 * has run.
 */
package ai.dalveto.auth.core.errors

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import com.yandex.dalveto.androidapp.R.layout as Layouts
import com.yandex.dalveto.androidapp.R.styleable as Styleables
import ai.dalveto.auth.databinding.KeycloakAuthErrorBinding

/**
 * Error view for Keycloak auth.
 */
class KeycloakAuthErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned only in onFinishInflate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: KeycloakAuthErrorBinding

    private var iconWidth: Int? = null
    private var iconHeight: Int? = null
    private var titleTopMargin: Int? = null

    init {
        // Calls super because this class's own setOrientation override ignores every call, which
        // keeps the panel vertical.
        super.setOrientation(VERTICAL)
        // The values are copied into fields before recycle, since the TypedArray must not be read
        // afterwards.
        context.obtainStyledAttributes(attrs, Styleables.KeycloakAuthErrorView, defStyleAttr, defStyleRes).apply {
            iconWidth = getOptionalDimension(Styleables.KeycloakAuthErrorView_iconWidth)
            iconHeight = getOptionalDimension(Styleables.KeycloakAuthErrorView_iconHeight)
            titleTopMargin = getOptionalDimension(Styleables.KeycloakAuthErrorView_titleTopMargin)
        }.recycle()

        inflate(context, Layouts.keycloak_auth_error, this)
    }

    override fun setOrientation(orientation: Int) {
        // Disable orientation
    }

    fun showError(title: CharSequence, message: CharSequence?) {
        binding.tvErrorTitle.text = title
        binding.tvErrorMessage.text = message ?: ""
        // A null or empty message hides the message view, leaving only the title.
        binding.tvErrorMessage.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = KeycloakAuthErrorBinding.bind(this)

        // Only attributes that were set replace layout values: an iconWidth of 48px with no
        // iconHeight keeps the XML height. Reassigning layoutParams makes the view apply the
        // change.
        if (iconWidth != null || iconHeight != null) {
            binding.ivError.run {
                with(layoutParams as LayoutParams) {
                    width = iconWidth ?: width
                    height = iconHeight ?: height
                    layoutParams = this
                }
            }
        }

        if (titleTopMargin != null) {
            binding.tvErrorTitle.run {
                with(layoutParams as MarginLayoutParams) {
                    topMargin = titleTopMargin ?: topMargin
                    layoutParams = this
                }
            }
        }
    }

    /**
     * Sets up big error icon on the full width. If you set this up, the small icon will not be visible.
     */
    fun setFullSizeIcon(@DrawableRes icon: Int) {
        binding.ivFullWidthError.setImageResource(icon)
        binding.ivFullWidthError.visibility = View.VISIBLE
        binding.ivError.visibility = View.GONE
    }

    /**
     * Showing the small icon hides the full-width one, the reverse of setFullSizeIcon.
     */
    fun setIcon(@DrawableRes icon: Int) {
        binding.ivError.setImageResource(icon)
        binding.ivError.visibility = View.VISIBLE
        binding.ivFullWidthError.visibility = View.GONE
    }

    private fun TypedArray.getOptionalDimension(index: Int) = if (hasValue(index)) getDimensionPixelSizeOrThrow(index) else null
}
