/*
 * Shows a toast-like message by adding an inflated view directly to the window manager as an
 * application window, instead of through the platform toast. The constructor builds the layout
 * parameters and the view once. show first detaches any earlier attachment, then adds the view,
 * announces it to accessibility services and schedules cancel on the main looper after a delay set
 * by the duration. cancel detaches the view and drops the pending hide. getWindowToken reports the
 * hosting activity's window token so a manager can tell which activity the toast belongs to.
 */
package com.yandex.dalveto.androidapp.design.toast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.ServiceUtils;

public final class DalvetoToastDelegate implements ToastDelegate {

    public static final DalvetoToastDelegate.Companion Companion = new DalvetoToastDelegate.Companion();

    @NonNull
    private final View view;

    @NonNull
    private final WindowManager.LayoutParams windowParams;

    @Nullable
    private final WindowManager windowManager;

    @Nullable
    private final AccessibilityManager accessibilityManager;

    @NonNull
    private final Handler handler;

    @NonNull
    private final Runnable hideCallback;

    /**
     * Platform toast length constant; only LENGTH_SHORT selects the short timeout, and any other
     * value selects the long one.
     */
    private final int duration;

    /**
     * Auto-hide delays in milliseconds, chosen in show.
     */
    private static final long TIMEOUT_SHORT = 4000L;
    private static final long TIMEOUT_LONG = 7000L;

    public DalvetoToastDelegate(@NonNull final Context context, @NonNull CharSequence text, int toastDuration) {
        duration = toastDuration;
        // Both services are nullable and checked before use; without a window manager, show and
        // cancel do nothing.
        windowManager = ServiceUtils.getSystemService(context, Context.WINDOW_SERVICE, WindowManager.class);
        accessibilityManager = ServiceUtils.getSystemService(context, Context.ACCESSIBILITY_SERVICE, AccessibilityManager.class);
        handler = new Handler(Looper.getMainLooper());
        // Posted on the main looper by show; when the timeout ends it runs cancel, which detaches
        // the view.
        hideCallback = () -> {
            DalvetoToastDelegate.this.cancel();
        };

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // The window neither takes focus nor receives touches, so input keeps going to the
        // activity underneath; it also keeps the screen on while shown.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.format = PixelFormat.TRANSLUCENT;
        // Offset from the gravity edge, read from resources.
        params.y = context.getResources().getDimensionPixelSize(R.dimen.external_toast_y_offset);
        final Configuration config = context.getResources().getConfiguration();
        // Resolves relative gravity into absolute sides for the current layout direction; for
        // example, START in a right-to-left layout becomes RIGHT.
        int gravity = context.getResources().getInteger(R.integer.external_config_toastDefaultGravity);
        params.gravity = Gravity.getAbsoluteGravity(gravity, config.getLayoutDirection());
        // A fill gravity on an axis gets weight 1 so the window stretches along that axis.
        if ((params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
            params.horizontalWeight = 1f;
        }
        if ((params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
            params.verticalWeight = 1f;
        }
        params.setTitle("Toast");
        params.packageName = context.getPackageName();
        params.windowAnimations = R.style.ExternalTheme_Animation_Toast;

        windowParams = params;
        // Inflated without a parent; the layout must contain a TextView with the platform message
        // id to receive the text.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        ((TextView) view.findViewById(android.R.id.message)).setText(text);
        this.view = view;
    }

    @Nullable
    private Activity getActivity() {
        // A view that was never added, or was already removed, has no activity to report.
        if (!view.isAttachedToWindow()) {
            return null;
        }
        Context context = view.getContext();
        // Unwraps nested context wrappers until an Activity is found; a chain that ends in a
        // non-wrapper context yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Nullable
    @Override
    public IBinder getWindowToken() {
        // Null whenever the toast is not showing or was inflated from a context that is not an
        // activity.
        final Activity activity = getActivity();
        if (activity != null) {
            final Window window = activity.getWindow();
            if (window != null) {
                final View decorView = window.getDecorView();
                if (decorView != null) {
                    return decorView.getWindowToken();
                }
            }
        }
        return null;
    }

    @Override
    public void cancel() {
        // getParent is non-null only while the view is attached, so a repeated cancel, or a cancel
        // before show, does nothing; the synchronous removal lets show re-add the view right away.
        if (windowManager != null && view.getParent() != null) {
            windowManager.removeViewImmediate(view);
            handler.removeCallbacks(hideCallback);
        }
    }

    @Override
    public void show() {
        // Detaches any earlier showing of this same view first, because adding an already attached
        // view throws; this also clears the old hide timer so the new delay starts fresh.
        cancel();
        if (windowManager == null) {
            return;
        }

        try {
            windowManager.addView(view, windowParams);
            trySendAccessibilityEvent();
            // LENGTH_SHORT gives 4000 ms; LENGTH_LONG or any other value gives 7000 ms.
            final long delay = duration == Toast.LENGTH_SHORT ? TIMEOUT_SHORT : TIMEOUT_LONG;
            handler.postDelayed(hideCallback, delay);
        } catch (WindowManager.BadTokenException ignored) {
            // ignored
        }
    }

    private void trySendAccessibilityEvent() {
        // Skipped when the accessibility service is unavailable or turned off.
        if (accessibilityManager == null || !accessibilityManager.isEnabled()) {
            return;
        }

        // dispatchPopulateAccessibilityEvent fills the event with the view's text before it is
        // sent.
        final AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.setClassName(DalvetoToastDelegate.class.getName());
        event.setPackageName(view.getContext().getPackageName());
        view.dispatchPopulateAccessibilityEvent(event);
        accessibilityManager.sendAccessibilityEvent(event);
    }

    public static final class Companion {
        private Companion() {
            // empty
        }
    }
}
