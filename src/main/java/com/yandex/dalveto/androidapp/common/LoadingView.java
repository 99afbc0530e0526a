/*
 * Overlay view with a centered, accent-tinted indeterminate spinner that fades in and out. A
 * private State value records the target of the latest show or hide call, so a repeated call with
 * the same target does nothing. activeAnimation holds the running fade, so an opposite call can
 * cancel it first. Both transitions are routed through ThreadUtils.runInUi before they touch the
 * view.
 */
package com.yandex.dalveto.androidapp.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.workspace.utils.LoadingIndicator;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;

/**
 * Loader view to show on loading data process.
 * Can be hidden and shown with animated transition.
 */
public class LoadingView extends FrameLayout implements LoadingIndicator {

    /**
     * Target state of the last requested transition, which is not necessarily what is on screen
     * while a fade runs.
     */
    private State activeState;

    ViewPropertyAnimator activeAnimation;

    public static final long DEFAULT_SHOW_DURATION_MS = 250;
    public static final long DEFAULT_HIDE_DURATION_MS = 250;

    /**
     * Attributes are read before the spinner is added, because setupProgressbar derives
     * activeState from the visibility that processAttrs may change.
     */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        processAttrs(context, attrs);
        setupProgressbar(context);
    }

    private void cancelPendingAnimation() {
        if (activeAnimation != null) {
            activeAnimation.cancel();
            activeAnimation = null;
        }
    }

    @NonNull
    public static LoadingView createInstanceWithTransparentBackground(@NonNull Context context) {
        return new LoadingView(context, android.R.color.transparent, false);
    }

    /**
     * Indexes 0 and 1 of the TypedArray follow the order of attrsArray: background first, then
     * visibility.
     */
    private void processAttrs(Context context, AttributeSet attrs) {
        int[] attrsArray = new int[] {
                android.R.attr.background,
                android.R.attr.visibility
        };

        TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);

        try {
            // The loading color is applied only when the layout sets no background, so a
            // background given in XML is kept.
            if (!ta.hasValue(0)) {
                setBackgroundColor(getResources().getColor(R.color.loading_background));
            }

            // Without an explicit visibility the view starts GONE, so activeState begins as
            // HIDDEN.
            if (!ta.hasValue(1)) {
                setVisibility(View.GONE);
            }
        } finally {
            // The TypedArray is recycled even if reading throws, hence the finally block.
            ta.recycle();
        }
    }

    /**
     * Programmatic variant: color and visibility come from the arguments, and the layout params
     * center the view at wrap-content size. As in the XML constructor, spinner setup comes last.
     */
    private LoadingView(@NonNull Context context, @ColorRes int backgroundColorRes, boolean visible) {
        super(context, null);

        setBackgroundColor(context.getResources().getColor(backgroundColorRes));
        setVisibility(visible ? View.VISIBLE : View.GONE);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setupProgressbar(context);
    }

    private void setupProgressbar(@NonNull Context context) {
        final ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(
                ContextCompat.getColor(getContext(), R.color.new_design_accent_color)
        ));

        progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER)
        );
        addView(progressBar);
        // The initial state mirrors the current visibility; for example, GONE gives HIDDEN, so the
        // first show() animates.
        activeState = getVisibility() == View.VISIBLE ? State.SHOWN : State.HIDDEN;
    }

    @Override
    public void hide() {
        hide(DEFAULT_HIDE_DURATION_MS);
    }

    @Override
    public void show() {
        show(DEFAULT_SHOW_DURATION_MS);
    }

    public void hide(long durationMs) {
        ThreadUtils.runInUi(() -> {
            // Compared with the target state, so a second hide while the view is already hiding or
            // hidden is a no-op.
            if (activeState != State.HIDDEN) {
                activeState = State.HIDDEN;
                cancelPendingAnimation();
                // Starting from full opacity keeps the fade consistent even if an interrupted show
                // left alpha partway.
                setAlpha(1.f);
                activeAnimation = animate().alpha(0.f).setDuration(durationMs)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The view becomes GONE only after the fade ends, so it stays laid
                                // out while it fades.
                                setVisibility(View.GONE);
                                activeAnimation = null;
                            }
                        }).withLayer();
            }
        });
    }

    public void show(long durationMs) {
        ThreadUtils.runInUi(() -> {
            if (activeState != State.SHOWN) {
                activeState = State.SHOWN;
                cancelPendingAnimation();
                // The view is made visible at alpha 0 before animating to 1, so it fades in rather
                // than appearing at once.
                setVisibility(View.VISIBLE);
                setAlpha(0.f);
                activeAnimation = animate().alpha(1.f).setDuration(durationMs)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                activeAnimation = null;
                            }
                        }).withLayer();
            }
        });
    }

    private enum State {
        HIDDEN, SHOWN
    }
}
