/*
 * Configures Glide for the app. The constructor takes the OkHttpClient from the main component.
 * registerComponents routes Glide's URL loading through that client and adds a loader that turns
 * Integer models into Bitmaps. applyOptions sets RGB_565 as the default decode format and sends
 * errors from Glide's disk-cache and source executors to ErrorReporter. requests() gives a Single
 * that obtains GlideRequests on the io scheduler.
 */
package com.yandex.dalveto.androidapp;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.request.RequestOptions;
import com.yandex.dalveto.androidapp.core.glide.PinPreviewLoader;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.io.InputStream;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.module.AppGlideModule;

import reporting.ErrorReporter;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class DalvetoGlideModule extends AppGlideModule {

    /**
     * Filled during construction and passed to the OkHttp loader factory in registerComponents.
     */
    OkHttpClient httpClient;

    public DalvetoGlideModule() {
        // Needs the inject manager set by DalvetoApplication.onCreate in this process; otherwise
        // getInjectManager() returns null here.
        DalvetoApplication.getInjectManager().getMainComponent().inject(this);
    }

    /**
     * fromCallable defers GlideApp.with until subscription, and subscribeOn runs it on the io
     * scheduler, so Glide's first-time setup happens off the caller's thread.
     */
    public static Single<GlideRequests> requests(Context context) {
        return Single.fromCallable(() -> GlideApp.with(context))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        setupTimber(builder);

        // RGB_565 takes two bytes per pixel against four for ARGB_8888.
        builder.setDefaultRequestOptions(new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        try {
            // replace drops Glide's default GlideUrl loaders so network loads use the injected
            // client. If this throws, the error is reported and the prepend below is skipped.
            registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(httpClient));
            // prepend puts this factory ahead of any other Integer-to-Bitmap loaders.
            registry.prepend(Integer.class, Bitmap.class, new PinPreviewLoader.Factory(context, glide.getBitmapPool()));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    private void setupTimber(GlideBuilder builder) {
        // Uncaught throwables on both executors are reported under this class's simple name.
        GlideExecutor.UncaughtThrowableStrategy errorHandler = throwable -> ErrorReporter.report(throwable, DalvetoGlideModule.class.getSimpleName());
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor(errorHandler));
        builder.setSourceExecutor(GlideExecutor.newSourceExecutor(errorHandler));
    }
}
