package ai.dalveto.android.auth.keycloak.authorization.errors

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * How the sign-in flow shows one of its errors: an icon (small or full size), a title and a
 * message, a primary action and a link action. A resource id of 0 means none.
 */
class ErrorConfig(
    @DrawableRes val iconRes: Int,
    @DrawableRes val fullSizeIconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    val primaryAction: PrimaryAction?,
    @StringRes val primaryActionRes: Int,
    @StringRes val linkActionRes: Int
) {

    enum class PrimaryAction { CLOSE, RETRY }

    /**
     * Builds a config step by step: the app says, for each step the flow asks for, which
     * resources stand for it.
     */
    abstract class Builder {

        @DrawableRes
        private var iconRes: Int = 0

        @DrawableRes
        private var fullSizeIconRes: Int = 0

        @StringRes
        private var titleRes: Int = 0

        @StringRes
        private var messageRes: Int = 0

        private var primaryAction: PrimaryAction? = null

        @StringRes
        private var primaryActionRes: Int = 0

        @StringRes
        private var linkActionRes: Int = 0

        abstract fun linkActionContactSupport(): Builder

        abstract fun messageIdentityDuplication(): Builder

        abstract fun messageNoConnection(): Builder

        abstract fun messageServerUnavailable(): Builder

        abstract fun messageUnknownError(): Builder

        abstract fun primaryActionBackToLogin(): Builder

        abstract fun primaryActionRetry(): Builder

        fun setIconRes(@DrawableRes res: Int) {
            iconRes = res
        }

        fun setFullSizeIconRes(@DrawableRes res: Int) {
            fullSizeIconRes = res
        }

        fun setTitleRes(@StringRes res: Int) {
            titleRes = res
        }

        fun setMessageRes(@StringRes res: Int) {
            messageRes = res
        }

        fun setPrimaryAction(action: PrimaryAction) {
            primaryAction = action
        }

        fun setPrimaryActionRes(@StringRes res: Int) {
            primaryActionRes = res
        }

        fun setLinkActionRes(@StringRes res: Int) {
            linkActionRes = res
        }

        fun build(): ErrorConfig = ErrorConfig(
            iconRes, fullSizeIconRes, titleRes, messageRes, primaryAction, primaryActionRes, linkActionRes
        )

        /**
         * Gives the flow a new builder for each error it shows.
         */
        interface Factory {
            fun create(): Builder
        }
    }
}
