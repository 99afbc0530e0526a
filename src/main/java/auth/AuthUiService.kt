package auth

import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager

/**
 * The sign-in screens of one service, shown in the container that created it.
 */
interface AuthUiService {

    fun login()

    interface Factory {

        fun create(
            resultCaller: ActivityResultCaller,
            fragmentManager: FragmentManager,
            containerViewId: Int,
        ): AuthUiService
    }
}

typealias UiService = AuthUiService
