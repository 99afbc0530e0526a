/*
 * Component contract: a Builder creates it, and callers get from it the ViewModelProvider.Factory
 * for language selection.
 */
package com.yandex.dalveto.androidapp.profile.di.language;

import androidx.lifecycle.ViewModelProvider;

public interface LanguageSelectionComponent {

    public interface Builder {
        LanguageSelectionComponent build();
    }

    ViewModelProvider.Factory viewModelFactory();
}
