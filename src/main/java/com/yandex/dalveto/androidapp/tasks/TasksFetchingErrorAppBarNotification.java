/*
 * App bar banner that shows an error message with a refresh icon. Tapping the icon passes the
 * banner's LoadingView to the callback given at construction, and the caller decides what to do
 * with it. Two banners are equal when their message texts are equal, so banners with the same text
 * compare equal even with different callbacks.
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

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.LoadingView;

import java.util.Objects;

@SuppressLint("ViewConstructor")
public class TasksFetchingErrorAppBarNotification extends FrameLayout implements View.OnClickListener {
    private final TextView message;
    private final ImageView refresh;
    private final LoadingView loadingView;

    private final OnAppBarNotificationClickedCallback onAppBarNotificationClickedCallback;

    public TasksFetchingErrorAppBarNotification(final Context context, String msg, OnAppBarNotificationClickedCallback onAppBarNotificationClickedCallback) {
        super(context);
        // The width matches the parent and the height wraps the inflated content.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.tasks_list_appbar_notification_error, this);

        this.onAppBarNotificationClickedCallback = onAppBarNotificationClickedCallback;

        this.message = (TextView) findViewById(R.id.message);
        this.refresh = (ImageView) findViewById(R.id.refresh);
        this.loadingView = (LoadingView) findViewById(R.id.loading);

        this.message.setText(msg);

        // Only the refresh icon gets this listener, so taps on the message text do not reach the
        // callback.
        this.refresh.setOnClickListener(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TasksFetchingErrorAppBarNotification that = (TasksFetchingErrorAppBarNotification) o;

        return Objects.equals(message.getText(), that.message.getText());

    }

    @Override
    public int hashCode() {
        // Hashes the same message text that equals compares, so equal banners get equal hash
        // codes.
        return message != null ? Objects.hashCode(message.getText()) : 0;
    }


    @Override
    public void onClick(View v) {
        onAppBarNotificationClickedCallback.onClick(loadingView);
    }

    public interface OnAppBarNotificationClickedCallback {

        void onClick(LoadingView loadingView);

    }
}
