/*
 * A full-width error banner that inflates its layout into itself and shows a message. When a
 * callback is given at construction it also shows a refresh icon, and a tap on that icon passes
 * the layout's loading view to the callback. The constructor ends by calling bind, so the first
 * setup and later rebinding go through the same code. Two banners are equal, and hash alike, when
 * Objects.equals holds for their message texts; their callbacks are not compared.
 */
package com.yandex.dalveto.androidapp.tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import java.util.Objects;

/**
 * Lint is told that the class has no (Context, AttributeSet) constructor, so it can only be built
 * in code and not inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class ErrorAppBarNotification extends FrameLayout implements View.OnClickListener {
    private final TextView message;
    private final ImageView refresh;
    private final LoadingView loadingView;

    private OnAppBarNotificationClickedCallback onAppBarNotificationClickedCallback;

    public ErrorAppBarNotification(@NonNull Context context, String message) {
        this(context, message, null);
    }

    public ErrorAppBarNotification(@NonNull Context context, String message, @Nullable OnAppBarNotificationClickedCallback onAppBarNotificationClickedCallback) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.tasks_list_appbar_notification_error, this);

        this.message = findViewById(R.id.message);
        refresh = findViewById(R.id.refresh);
        loadingView = findViewById(R.id.loading);

        refresh.setOnClickListener(this);
        // With no callback the icon is GONE and the banner shows only the message.
        refresh.setVisibility(onAppBarNotificationClickedCallback != null ? VISIBLE : GONE);

        bind(message, onAppBarNotificationClickedCallback);
    }

    public void bind(String message, @Nullable OnAppBarNotificationClickedCallback onAppBarNotificationClickedCallback) {
        // This is a reference comparison, so setText is skipped only when the same CharSequence
        // instance that is already shown is passed in again.
        if (this.message.getText() != message) {
            this.message.setText(message);
        }

        // A null callback makes later taps on refresh do nothing.
        this.onAppBarNotificationClickedCallback = onAppBarNotificationClickedCallback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ErrorAppBarNotification that = (ErrorAppBarNotification) o;
        return Objects.equals(message.getText(), that.message.getText());
    }

    @Override
    public int hashCode() {
        return message != null ? Objects.hashCode(message.getText()) : 0;
    }

    @Override
    public void onClick(View v) {
        // The callback receives the banner's loading view, not the banner itself, and taps are
        // ignored while no callback is bound.
        if (onAppBarNotificationClickedCallback != null) {
            onAppBarNotificationClickedCallback.onClick(loadingView);
        }
    }

    public interface OnAppBarNotificationClickedCallback {
        void onClick(LoadingView loadingView);
    }
}
