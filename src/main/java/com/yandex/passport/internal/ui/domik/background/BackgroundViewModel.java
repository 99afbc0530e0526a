/*
 * Supplies the login background. loadBackground asks the loader for a background using the last
 * shown id, stores the new id, and publishes its colour, label and a bitmap read from a local or
 * remote source. Static helpers compute horizontal offsets from the screen size. Colour starts
 * white and overlay alpha starts at 0.
 */
package com.yandex.passport.internal.ui.domik.background;

import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.ui.base.BaseViewModel;

public class BackgroundViewModel extends BaseViewModel {

  final BackgroundLoader loader;

  final PassportTheme theme;

  final MutableLiveData<Bitmap> bitmap = new MutableLiveData<>();

  String lastId;

  public final MutableLiveData<Integer> backgroundColor = new MutableLiveData<>();

  public final MutableLiveData<String> label = new MutableLiveData<>();

  MutableLiveData<Integer> overlayAlpha = new MutableLiveData<>();

  BackgroundViewModel(BackgroundLoader loader, PassportTheme theme) {
    this.loader = loader;
    this.theme = theme;
    this.backgroundColor.setValue(Color.WHITE);
    this.overlayAlpha.setValue(0);
  }

  public static float getBaseOffset(Point screenSize) {
    // The background is as wide as the screen is high.
    float maxWidth = screenSize.y;

    // Since maxWidth equals the height, this is 0 for any size; for a height of 1920 it gives
    // -(1920-1920)/2.
    return -(screenSize.y - maxWidth) / 2f;
  }

  public static float getParallaxOffset(Point screenSize, int step) {
    int width = screenSize.x;

    // For example, width 1080 and step 2 give 1080*1.4*(-0.1) = -151.2, so larger steps shift
    // further left.
    return width * 1.4f * (-step * 0.05f);
  }

  static void loadBackground(BackgroundViewModel model) {
    // Passes the previously shown id to the loader; the returned id is stored for the next call.
    BackgroundLoader.Background background = model.loader.load(model.theme, model.lastId);
    model.lastId = background.id;
    // A null colour falls back to white, and Color.parseColor throws IllegalArgumentException for
    // an unparsable string.
    model.backgroundColor.postValue(background.color == null ? Color.WHITE : Color.parseColor(background.color));
    model.label.postValue(background.label);
    MutableLiveData<Bitmap> bitmapData = model.bitmap;
    BackgroundLoader loader = model.loader;
    Bitmap result;
    switch (background.source) {
      case LOCAL:
        result = loader.loadLocalBitmap(background);
        break;
      case REMOTE:
        result = loader.loadRemoteBitmap(background);
        break;
      default:
        // Colour and label have already been posted by the time an unsupported source throws here.
        throw new IllegalStateException("Unsupported background source");
    }
    // postValue works from any thread, so this static loader can run off the main thread.
    bitmapData.postValue(result);
  }
}
