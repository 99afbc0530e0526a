/*
 * Declares an inject entry point for ContactUsFragment and a Builder that builds the component.
 */
package com.yandex.dalveto.androidapp.support.di;

import com.yandex.dalveto.androidapp.support.presentation.contactus.ContactUsFragment;

public interface ContactUsComponent {

    void inject(ContactUsFragment fragment);

    interface Builder {
        ContactUsComponent build();
    }
}
