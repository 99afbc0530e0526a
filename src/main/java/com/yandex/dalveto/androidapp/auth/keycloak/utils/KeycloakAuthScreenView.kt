/*
 * A FrameLayout that inflates a fixed screen with five slots (overlay, header, body content, body
 * error, footer) and fills each one from styled attributes. Construction first reads a content
 * layout and a visibility for every slot, then inflates the screen layout into this view, then
 * inflates each slot's content into its container and applies its visibility. The container
 * getters read a binding that is set in onFinishInflate.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.utils

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IntDef
import androidx.annotation.LayoutRes
import androidx.annotation.StyleableRes
import androidx.core.content.res.getIntOrThrow
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.AuthKeycloakScreenBinding

class KeycloakAuthScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @LayoutRes
    private val overlayLayout: Int

    @LayoutRes
    private val headerContentLayout: Int

    @LayoutRes
    private val bodyContentLayout: Int

    @LayoutRes
    private val bodyErrorLayout: Int

    @LayoutRes
    private val footerContentLayout: Int

    /**
     * Assigned in onFinishInflate; the container getters read it, so they can be used only after
     * that call.
     */
    private lateinit var binding: AuthKeycloakScreenBinding

    val overlayContainer get() = binding.overlayContainer
    val headerContainer get() = binding.headerContainer
    val bodyContentContainer get() = binding.bodyContentContainer
    val bodyErrorContainer get() = binding.bodyErrorContainer
    val footerContainer get() = binding.footerContainer

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AuthKeycloakScreenBinding.bind(this)
    }

    /**
     * Attributes are read before anything is inflated because the layout fields are vals that must
     * be assigned inside the use block, and inflateInto needs them.
     */
    init {
        val overlayContainerVisibility: Int
        val headerContainerVisibility: Int
        val bodyContentContainerVisibility: Int
        val bodyErrorContainerVisibility: Int
        val footerContainerVisibility: Int

        // Numbers are indices into R.styleable.KeycloakAuthScreenView
        context.obtainStyledAttributes(attrs, R.styleable.KeycloakAuthScreenView, defStyleAttr, defStyleRes).use { array ->
            overlayLayout = array.layoutOrNull(8)
            // An unset visibility attribute yields GONE, so a slot with content but no visibility
            // set stays hidden.
            overlayContainerVisibility = array.visibility(9)

            headerContentLayout = array.layoutOrNull(6)
            headerContainerVisibility = array.visibility(7)

            bodyContentLayout = array.layoutOrNull(0)
            bodyContentContainerVisibility = array.visibility(1)

            bodyErrorLayout = array.layoutOrNull(2)
            bodyErrorContainerVisibility = array.visibility(3)

            footerContentLayout = array.layoutOrNull(4)
            footerContainerVisibility = array.visibility(5)
        }

        // With this view as root, the screen layout's children are attached here and the returned
        // view is this view itself, which is why the containers are found through it.
        val scope = View.inflate(context, R.layout.auth_keycloak_screen, this@KeycloakAuthScreenView)

        scope.findViewById<ViewGroup>(R.id.overlayContainer).inflateInto(overlayLayout, overlayContainerVisibility)
        scope.findViewById<ViewGroup>(R.id.headerContainer).inflateInto(headerContentLayout, headerContainerVisibility)
        scope.findViewById<ViewGroup>(R.id.bodyContentContainer).inflateInto(bodyContentLayout, bodyContentContainerVisibility)
        scope.findViewById<ViewGroup>(R.id.bodyErrorContainer).inflateInto(bodyErrorLayout, bodyErrorContainerVisibility)
        scope.findViewById<ViewGroup>(R.id.footerContainer).inflateInto(footerContentLayout, footerContainerVisibility)
    }
}

/**
 * Returns 0 when the attribute is absent, and inflateInto treats 0 as no content.
 */
@LayoutRes
private fun TypedArray.layoutOrNull(@StyleableRes index: Int): Int = getResourceId(index, 0)

// Maps a LayoutVisibility attribute value to a View visibility
private fun TypedArray.visibility(@StyleableRes index: Int, default: Int = View.GONE): Int =
    when {
        // hasValue is checked first because getIntOrThrow throws when the attribute has no value.
        !hasValue(index) -> default
        else -> when (getIntOrThrow(index)) {
            // For example, a raw value of 1 gives View.INVISIBLE, while 2 or any value not listed
            // gives View.GONE.
            LayoutVisibility.VISIBLE -> View.VISIBLE
            LayoutVisibility.INVISIBLE -> View.INVISIBLE
            else -> View.GONE
        }
    }

private fun ViewGroup.inflateInto(@LayoutRes layout: Int, visibility: Int): View? {
    // Visibility is applied even when no layout is inflated, so an empty slot can still be shown.
    this.visibility = visibility
    return if (layout == 0) {
        null
    } else {
        // Because a root is given, the content is attached to this container and the container
        // itself is returned.
        View.inflate(this.context, layout, this)
    }
}

/**
 * Source retention only, so this annotation exists for compile-time and lint checks on the
 * constants.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(LayoutVisibility.VISIBLE, LayoutVisibility.INVISIBLE, LayoutVisibility.GONE)
private annotation class LayoutVisibility {
    companion object {
        const val GONE = 2
        const val INVISIBLE = 1
        const val VISIBLE = 0
    }
}
