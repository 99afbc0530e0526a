package auth;

import androidx.activity.result.ActivityResultCaller;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * The sign-in screens of one service, shown in the container that created it.
 */
public interface AuthUiService {

    void login();

    interface Factory {

        @NonNull
        AuthUiService create(
                @NonNull ActivityResultCaller resultCaller,
                @NonNull FragmentManager fragmentManager,
                int containerViewId);
    }
}
