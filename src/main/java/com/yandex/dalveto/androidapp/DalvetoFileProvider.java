/*
 * Exposes app files as content URIs through the androidx FileProvider, always under the one fixed
 * authority string that the static helper passes along.
 */
package com.yandex.dalveto.androidapp;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class DalvetoFileProvider extends FileProvider {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, "com.yandex.dalveto.androidapp.tolokafileprovider", file);
    }
}
