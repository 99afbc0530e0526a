/*
 * Base view that shows or hides a dot according to a subclass's shouldShowTip, re-evaluated
 * whenever a local broadcast carrying updateStateAction arrives. It listens through
 * LocalBroadcastManager only while attached to a window and checks once on attach. It stops
 * listening on detach, and subclasses supply just the action string and the predicate.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.R;

public abstract class AttentionTipDot extends FrameLayout {
    private final ImageView dot;
    private final BroadcastReceiver onUpdateStateReceiver;

    public AttentionTipDot(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkParameterIsNotNull(context, "context");

        // Inflating with this view as root attaches the layout and returns this view, so
        // findViewById searches the inflated children.
        final View view = inflate(context, R.layout.tip_dot_red, this);

        final View tipDot = view.findViewById(R.id.tip_dot);

        Intrinsics.checkExpressionValueIsNotNull(tipDot, "View.inflate(context, R.\u2026indViewById(R.id.tip_dot)");

        dot = (ImageView) tipDot;

        onUpdateStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AttentionTipDot.this.update();
            }
        };
    }

    /**
     * Hidden means GONE, so the dot takes no layout space when not shown.
     */
    private final void update() {
        dot.setVisibility(shouldShowTip() ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(onUpdateStateReceiver, new IntentFilter(updateStateAction()));
        // Broadcasts sent while detached were never received, so the state is refreshed right
        // after registering.
        update();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(getContext())
                .unregisterReceiver(onUpdateStateReceiver);
    }

    @SuppressWarnings("WeakerAccess")
    protected abstract String updateStateAction();

    @SuppressWarnings("WeakerAccess")
    protected abstract boolean shouldShowTip();
}
