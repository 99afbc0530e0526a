/*
 * Passes Glide's option and component setup on to one DalvetoGlideModule built in the constructor,
 * and gives Glide a factory whose request managers are GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.DalvetoGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Hands Glide the app's DalvetoGlideModule, as Glide's annotation processor generates it. Glide
 * finds this class by its name when it first starts.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final DalvetoGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new DalvetoGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False keeps Glide from reading modules declared in the manifest, so only this module's
        // setup applies.
        return false;
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // No module is excluded.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; it holds no fields.
        return new GeneratedRequestManagerFactory();
    }
}
