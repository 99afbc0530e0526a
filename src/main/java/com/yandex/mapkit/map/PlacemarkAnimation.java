/*
 * Controls an animated placemark icon or model. The set methods supply an animated image or model
 * provider together with a style, and the playback methods start, pause, resume, stop or reverse
 * the animation.
 */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

import com.yandex.runtime.image.AnimatedImageProvider;
import com.yandex.runtime.model.AnimatedModelProvider;

public interface PlacemarkAnimation {
    public void setIcon(@NonNull AnimatedImageProvider image, @NonNull IconStyle style);

    public void setIcon(@NonNull AnimatedImageProvider image, @NonNull IconStyle style, @NonNull Callback callback);

    public void setIconStyle(@NonNull IconStyle style);

    public void setModel(@NonNull AnimatedModelProvider model, @NonNull ModelStyle style);

    public void setModel(@NonNull AnimatedModelProvider model, @NonNull ModelStyle style, @NonNull Callback callback);

    public void setModelStyle(@NonNull ModelStyle style);

    public void play();

    /**
     * Same as play, but also takes a Callback, as the callback overloads of setIcon and setModel
     * do.
     */
    public void play(@NonNull Callback callback);

    public void pause();

    public void resume();

    public void stop();

    public boolean isReversed();

    public void setReversed(boolean reversed);

    /**
     * Check isValid before other calls to learn whether this handle can still be used.
     */
    public boolean isValid();
}
