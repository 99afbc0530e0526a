/*
 * A full-width banner that shows the not-trusted warning for a user name. It inflates the warning
 * layout into itself and then drives that layout through a NotTrustedWarningViewController: it
 * sets the formatted text, hides both buttons, and leaves the banner expanded and shown.
 * getViewController exposes the same controller, so callers can change the banner after
 * construction.
 */
package com.yandex.dalveto.androidapp.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.databinding.NotTrustedWarningLayoutBinding;

public class NotTrustedAppBarNotification extends FrameLayout {

    private final NotTrustedWarningViewController viewController;
    private final static String TAG = "AppBarNotification";

    public NotTrustedAppBarNotification(@NonNull Context context, String userName) {
        super(context);

        // Passing true as the last argument attaches the inflated layout directly to this
        // FrameLayout.
        NotTrustedWarningLayoutBinding binding = NotTrustedWarningLayoutBinding.inflate(
                LayoutInflater.from(context), this, true
        );

        viewController = new NotTrustedWarningViewController(binding);
        viewController.setText(getBannedText(context, userName));
        viewController.setMainButtonVisible(false);
        viewController.setSecondaryButtonVisible(false);
        viewController.expand();
        viewController.show();

        // These layout params make the banner fill its parent's width and wrap its content's
        // height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    private static String getBannedText(Context context, String accountId) {
        // The value passed in fills the placeholder of the banned_error_text_username_pattern
        // string resource.
        return context.getString(R.string.banned_error_text_username_pattern, accountId);
    }

    /**
     * The method is final, so the call from the constructor cannot reach a subclass override.
     */
    @Override
    public final void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    public NotTrustedWarningViewController getViewController() {
        return viewController;
    }
}
