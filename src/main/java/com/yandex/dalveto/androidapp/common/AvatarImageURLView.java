/*
 * Loads an avatar from a URL into a circular image view through Glide, showing an empty-avatar
 * drawable while loading and on failure. setSrc records the requested URL as a state that is not
 * yet ready and calls setSrcInternal, which waits asynchronously for the app's GlideRequests and
 * then, on the main thread, starts the load with a listener. A successful load marks the state
 * ready, and a failed load with a non-empty URL is reported. Detaching drops pending
 * Glide-initialization subscriptions, and reattaching restarts the load if the current state never
 * became ready.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestListener;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.GlideRequests;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoGlideModule;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import de.hdodenhof.circleimageview.CircleImageView;

import reporting.ErrorReporter;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AvatarImageURLView extends CircleImageView {
    /**
     * Holds the pending subscriptions for obtaining GlideRequests; they are cleared on detach so a
     * request that resolves later does not start a load into a detached view.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Last requested URL and whether Glide delivered it; null until the first setSrc, read by
     * setSrc to skip repeats and by onAttachedToWindow to retry.
     */
    @Nullable
    private URLViewState currentState;

    public AvatarImageURLView(Context context) {
        super(context);
    }

    public AvatarImageURLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarImageURLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setSrcInternal(@NonNull URLViewState state) {
        subscriptions.add(DalvetoGlideModule.requests(getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requests -> setSrcWithGlide(requests, state.url),
                        error -> ErrorReporter.report(InteractorError.GLIDE_INITIALIZATION_ERROR.wrap(error)))
        );
    }

    private void setSrcWithGlide(GlideRequests requests, @Nullable String url) {
        requests.load(url)
                .placeholder(R.drawable.am_ic_avatar_empty)
                .error(R.drawable.am_ic_avatar_empty)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        // Failures for a null or empty URL, or without a GlideException, only show
                        // the error drawable and are not reported.
                        if (url != null && !url.isEmpty() && e != null) {
                            // сообщаем о том, что изображение с тем или иным url не смогли загрузить
                            ErrorReporter.report(
                                    new DalvetoAppException(
                                            InteractorError.GLIDE_IMAGE_LOAD_ERROR,
                                            ErrorCategory.GLIDE_ERROR,
                                            new ImageLoadingException(model, isFirstResource, url, e.getRootCauses())
                                    )
                            );
                        }

                        // Returning false lets Glide still apply the error drawable to this view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        // Keeps the URL of whatever state is current when the callback fires and
                        // marks it ready, so a later setSrc with the same URL becomes a no-op.
                        currentState = new URLViewState(currentState, true);
                        return false;
                    }
                })
                .into(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscriptions cleared on detach may never have started the load, so a state that is not
        // ready is requested again; an image already shown is not reloaded.
        if (currentState != null && !currentState.isResourceReady) {
            setSrcInternal(currentState);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear() rather than dispose() keeps the container usable, so loads started after a later
        // reattach can still be added.
        subscriptions.clear();
    }

    public void setSrc(@Nullable String url) {
        // Example: after setSrc("a") has loaded, a second setSrc("a") returns here; while "a" is
        // still loading, or for another URL, a new load starts.
        if (currentState != null && java.util.Objects.equals(currentState.url, url) && currentState.isResourceReady) {
            return;
        }

        currentState = new URLViewState(url, false);

        setSrcInternal(currentState);
    }

    private static class URLViewState {
        final String url;
        final boolean isResourceReady;

        /**
         * Copies the URL of the given state, which must not be null, and replaces only the ready
         * flag.
         */
        URLViewState(URLViewState state, boolean isResourceReady) {
            this(state.url, isResourceReady);
        }

        URLViewState(String url, boolean isResourceReady) {
            this.url = url;
            this.isResourceReady = isResourceReady;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            final URLViewState that = (URLViewState) o;
            return isResourceReady == that.isResourceReady &&
                    java.util.Objects.equals(url, that.url);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(url, isResourceReady);
        }
    }

    public static class ImageLoadingException extends Exception {
        public ImageLoadingException(@Nullable Object model, boolean isFirstResource, @Nullable String url, List<Throwable> throwables) {
            // The message has the form "(model, isFirstResource, url, causes)"; null values print
            // as "null".
            super(String.format("(%s, %s, %s, %s)", model, isFirstResource, url, throwables));
        }
    }
}
