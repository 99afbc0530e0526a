/*
 * Supplies SkillsSortPreferences to Dagger: get pulls a Context from the held provider and passes
 * it to PreferencesModule.INSTANCE, rejecting a null result.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.skill.data.SkillsSortPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideSkillsSortPreferencesFactory implements Factory<SkillsSortPreferences> {
    private final Provider<Context> contextProvider;

    public PreferencesModule_ProvideSkillsSortPreferencesFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static PreferencesModule_ProvideSkillsSortPreferencesFactory create(Provider<Context> provider) {
        return new PreferencesModule_ProvideSkillsSortPreferencesFactory(provider);
    }

    /**
     * Static entry point that needs no factory instance; if the module method returns null,
     * checkNotNull throws NullPointerException instead of letting null reach the injection site.
     */
    public static SkillsSortPreferences provideSkillsSortPreferences(Context context) {
        return (SkillsSortPreferences) Preconditions.checkNotNull(PreferencesModule.INSTANCE.provideSkillsSortPreferences(context));
    }

    @Override
    // javax.inject.Provider
    public SkillsSortPreferences get() {
        // The context provider is asked on every call, and nothing is cached in this class.
        return provideSkillsSortPreferences(this.contextProvider.get());
    }
}
