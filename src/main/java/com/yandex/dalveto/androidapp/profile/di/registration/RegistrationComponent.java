/*
 * Component contract: a Builder creates it, and callers get from it the ViewModelProvider.Factory
 * for registration.
 */
package com.yandex.dalveto.androidapp.profile.di.registration;

import androidx.lifecycle.ViewModelProvider;

public interface RegistrationComponent {

    public interface Builder {
        RegistrationComponent build();
    }

    ViewModelProvider.Factory viewModelFactory();
}
