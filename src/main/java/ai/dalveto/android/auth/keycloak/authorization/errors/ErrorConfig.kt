package ai.dalveto.android.auth.keycloak.authorization.errors

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * How the sign-in flow shows one of its errors: an icon (small or full size), a title and a
 * message, a primary action and a link action. The sign-in library that builds and shows these
 * screens is not here (a stand-in): the app's builder names the resources for each step, and
 * nothing reads them back.
 */
class ErrorConfig {

    enum class PrimaryAction { CLOSE, RETRY }

    /**
     * The app says, for each step the flow asks for, which resources stand for it.
     */
    abstract class Builder {

        abstract fun linkActionContactSupport(): Builder

        abstract fun messageIdentityDuplication(): Builder

        abstract fun messageNoConnection(): Builder

        abstract fun messageServerUnavailable(): Builder

        abstract fun messageUnknownError(): Builder

        abstract fun primaryActionBackToLogin(): Builder

        abstract fun primaryActionRetry(): Builder

        fun setIconRes(@DrawableRes res: Int) = Unit

        fun setFullSizeIconRes(@DrawableRes res: Int) = Unit

        fun setTitleRes(@StringRes res: Int) = Unit

        fun setMessageRes(@StringRes res: Int) = Unit

        fun setPrimaryAction(action: PrimaryAction) = Unit

        fun setPrimaryActionRes(@StringRes res: Int) = Unit

        fun setLinkActionRes(@StringRes res: Int) = Unit

        /**
         * Gives the flow a new builder for each error it shows; the app's factory implements it.
         */
        interface Factory {
            fun create(): Builder
        }
    }
}
