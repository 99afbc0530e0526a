/*
 * Shows a captcha image loaded from a URL with Glide once the app's GlideRequests become available
 * on the main thread, bypassing the disk cache. Pending requests are dropped when the view
 * detaches, and null bitmaps are ignored.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.yandex.dalveto.androidapp.GlideRequests;
import com.yandex.dalveto.androidapp.DalvetoGlideModule;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import reporting.ErrorReporter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CaptchaImageURLView extends AppCompatImageView {
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public CaptchaImageURLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setSrcWithGlide(String url, GlideRequests requests) {
        // Without disk caching, a repeated load of the same URL is not served from Glide's disk
        // cache.
        requests
                .load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .into(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.clear();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // null игнорируем
        if (bm != null) {
            super.setImageBitmap(bm);
        }
    }

    public void setSrc(String url) {
        // Each call starts a separate request; one still waiting for GlideRequests when the view
        // detaches is dropped and is not restarted on reattach.
        subscriptions.add(DalvetoGlideModule.requests(getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requests -> setSrcWithGlide(url, requests),
                        error -> ErrorReporter.report(InteractorError.GLIDE_INITIALIZATION_ERROR.wrap(error))));
    }
}
