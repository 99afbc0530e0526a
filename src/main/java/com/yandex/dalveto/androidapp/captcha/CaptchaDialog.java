/*
 * Shows a modal captcha dialog that acts as a passive view for CaptchaPresenter. The static show
 * method stores the captcha and statistics derived from an error, and onCreate's dependency
 * callback builds the presenter from them. The dialog forwards clicks, text edits, editor actions,
 * lifecycle events and timer ticks to the presenter. The presenter drives the view back through
 * the CaptchaView methods here: it switches the title, enables or disables controls, restyles the
 * divider, shows toasts and starts or stops a countdown. The view fields are assigned only in
 * createDialog, so they exist only after onCreateDialog.
 */
package com.yandex.dalveto.androidapp.captcha;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.BaseWorkerDialogFragment;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.CaptchaImageURLView;
import com.yandex.dalveto.androidapp.common.SimpleTextWatcher;
import com.yandex.dalveto.androidapp.dialogs.utils.DialogUtils;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.utils.KeyboardUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import statistics.CaptchaStatistics;

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;

public class CaptchaDialog extends BaseWorkerDialogFragment implements CaptchaView {

    public static final String FRAGMENT_TAG = "Captcha";
    public static final int FADE_DURATION_MILLIS = 240;

    /**
     * Captcha and statistics built from the triggering error in init; the presenter receives them
     * in onCreate.
     */
    private Captcha initialCaptcha;
    private CaptchaStatistics initialStatistics;

    private View dialogView;
    private CaptchaImageURLView captchaImageURLView;
    private LoadingView loadingView;
    private ViewSwitcher titleSwitcher;
    private View divider;
    private EditText userInput;
    /**
     * Forwards edits to the presenter, but is registered only while the incorrect-input title is
     * shown.
     */
    private TextWatcher textWatcher;
    private TextView timeLeft;
    private AppCompatButton sendCaptcha;
    private TextView reloadCaptcha;
    private OnSuccessCompletableSupplier successListener;
    private CaptchaPresenter presenter;
    /**
     * The running countdown, if any; startTimer cancels it before replacing it.
     */
    private CountDownTimer timer;

    /**
     * Builds the dialog, fills its captcha state from the error and listener, then shows it under
     * FRAGMENT_TAG.
     */
    public static void show(FragmentManager fragmentManager, DalvetoAppException errorEvent,
                            OnSuccessCompletableSupplier successListener) {
        CaptchaDialog captchaDialog = new CaptchaDialog();
        captchaDialog.init(errorEvent, successListener);
        captchaDialog.show(fragmentManager, FRAGMENT_TAG);
    }

    private void init(@NonNull DalvetoAppException errorEvent, @NonNull OnSuccessCompletableSupplier successListener) {
        this.initialCaptcha = CaptchaFactory.createCaptcha(errorEvent);
        this.initialStatistics = CaptchaFactory.createCaptchaStatistics(errorEvent);
        this.successListener = successListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built inside the dependency callback from the fields that init filled.
        setupDependencies(component ->
                presenter = new CaptchaPresenter(this, component, initialCaptcha, initialStatistics, successListener)
        );
        // Not cancelable, so back presses and taps outside the dialog do not dismiss it.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog alertDialog = createDialog();
        // The presenter learns about a new dialog only on first creation, not when the dialog is
        // rebuilt from saved state.
        if (savedInstanceState == null) {
            presenter.onCreateDialog();
        }
        return alertDialog;
    }

    private AlertDialog createDialog() {
        dialogView = View.inflate(getActivity(), R.layout.captcha_dialog, null);

        captchaImageURLView = dialogView.findViewById(R.id.captcha_image);

        loadingView = dialogView.findViewById(R.id.captcha_loading);

        titleSwitcher = dialogView.findViewById(R.id.title);
        initTitleAnimations();

        divider = dialogView.findViewById(R.id.divider);

        userInput = dialogView.findViewById(R.id.user_input);
        // Turns off keyboard suggestions so the typed captcha text is not altered by suggestions.
        userInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        userInput.setOnEditorActionListener((textView, editorActionId, keyEvent) -> {
            // The keyboard's Done action submits just like the send button; returning false leaves
            // other actions to default handling.
            if (editorActionId == EditorInfo.IME_ACTION_DONE) {
                onSendButtonClicked();
                return true;
            } else {
                return false;
            }
        });
        // Created here, but registered on the input only by setIncorrectInputTitle.
        textWatcher = new SimpleTextWatcher(text -> presenter.onTextChanged(text));

        timeLeft = dialogView.findViewById(R.id.time_left);

        sendCaptcha = dialogView.findViewById(R.id.send_captcha);
        sendCaptcha.setOnClickListener((view -> onSendButtonClicked()));

        reloadCaptcha = dialogView.findViewById(R.id.reload_captcha);
        reloadCaptcha.setOnClickListener((view) -> presenter.onReloadCaptcha());

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .create();
        DialogUtils.setTransparentBackground(alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input and buttons
            // remain visible.
            window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            );
        }
        return alertDialog;
    }

    private void initTitleAnimations() {
        // Both fades use FADE_DURATION_MILLIS, 240 ms, whenever the title switches.
        Animation inAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        inAnimation.setDuration(FADE_DURATION_MILLIS);
        titleSwitcher.setInAnimation(inAnimation);

        Animation outAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        outAnimation.setDuration(FADE_DURATION_MILLIS);
        titleSwitcher.setOutAnimation(outAnimation);
    }

    private void onSendButtonClicked() {
        // Surrounding whitespace is trimmed before the presenter sees the answer, so input made
        // only of spaces reaches it empty.
        presenter.onSendButtonClicked(userInput.getText().toString().trim());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void clearUserInput() {
        userInput.setText("");
    }

    @Override
    public void setCaptchaImageUrl(String url) {
        captchaImageURLView.setSrc(url);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setTimeToGo(long secondsToGo) {
        timeLeft.setText(Long.toString(secondsToGo));
    }

    @Override
    public void setDefaultTitle() {
        // Child 0 is the default title and child 1 the incorrect-input title; the check avoids
        // replaying the fade when the right child is already showing.
        if (titleSwitcher.getDisplayedChild() != 0) {
            titleSwitcher.setDisplayedChild(0);
        }

        // Detaching the watcher stops text changes from reaching the presenter while the default
        // title is up.
        userInput.removeTextChangedListener(textWatcher);
    }

    @Override
    public void setIncorrectInputTitle() {
        if (titleSwitcher.getDisplayedChild() != 1) {
            titleSwitcher.setDisplayedChild(1);
        }
        // From here on, edits reach presenter.onTextChanged through the watcher.
        userInput.addTextChangedListener(textWatcher);
    }

    @Override
    public void showErrorRefreshingCaptcha() {
        showToast(R.string.error_refreshing_captcha);
    }

    @Override
    public void showErrorSendingCaptcha() {
        showToast(R.string.error_sending_captcha);
    }

    @Override
    public void showEmptyInputError() {
        showToast(R.string.captcha_warning_message);
    }

    private void showToast(@StringRes int resId) {
        DalvetoToast.show(requireContext(), resId);
    }

    @Override
    public void disableUI() {
        // Locks the input and both buttons and shows the loading indicator; enableUI reverses each
        // step.
        userInput.setEnabled(false);
        loadingView.show();
        sendCaptcha.setEnabled(false);
        reloadCaptcha.setEnabled(false);
    }

    @Override
    public void enableUI() {
        userInput.setEnabled(true);
        sendCaptcha.setEnabled(true);
        reloadCaptcha.setEnabled(true);
        loadingView.hide();
    }

    @Override
    public void setActiveDivider() {
        // Active state uses the accent color at 2 dp; setNotActiveDivider uses light gray at 1 dp.
        divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.new_design_accent_color));
        ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
        layoutParams.height = (int) dipToPixels(2);
        divider.setLayoutParams(layoutParams);
    }

    @Override
    public void setNotActiveDivider() {
        divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.new_design_text_light_gray_color));
        ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
        layoutParams.height = (int) dipToPixels(1);
        divider.setLayoutParams(layoutParams);
    }

    @Override
    public void startTimer(long millisToGo) {
        // Any earlier timer is cancelled first, so only one countdown drives the presenter.
        stopTimer();
        // The argument is multiplied by 1000 to get the duration, so 30 yields a 30,000 ms
        // countdown ticking every 1,000 ms.
        timer = new CountDownTimer(millisToGo * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The callbacks fetch the presenter through getPresenter on each call instead of
                // capturing it.
                getPresenter(CaptchaDialog.this).onTimerTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                getPresenter(CaptchaDialog.this).onTimerFinish();
            }
        };
        timer.start();
    }

    @Override
    public void stopTimer() {
        // Does nothing when no timer has been started yet.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Converts dp to pixels with the display metrics; at density 3.0, 2 dp becomes 6.0 px, which
     * callers cast to 6.
     */
    public float dipToPixels(float dipValue) {
        Resources resources = getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    @Override
    public void closeView() {
        // Allows dismissal even after the fragment's state has been saved, where a plain dismiss
        // would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboardSafe(getContext(), userInput);
    }

    @Override
    public void switchReloadButton(boolean visible) {
        // INVISIBLE keeps the button's space in the layout, so hiding it does not shift the other
        // views.
        reloadCaptcha.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public StandardErrorsView createStandardErrorView() {
        return SimpleStandardErrorsView.create(this);
    }

    /**
     * Static accessor the timer callbacks use to reach this dialog's presenter.
     */
    static CaptchaPresenter getPresenter(CaptchaDialog captchaDialog) {
        return captchaDialog.presenter;
    }
}
