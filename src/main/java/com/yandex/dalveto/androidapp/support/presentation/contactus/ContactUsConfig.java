/*
 * Describes what the contact-us list screen shows: its list items, the title string resource, and
 * a tracking value for screen opening.
 */
package com.yandex.dalveto.androidapp.support.presentation.contactus;

import com.yandex.dalveto.androidapp.support.presentation.contactus.recycler.ContactUsItemViewModel;

import java.util.List;

public interface ContactUsConfig {
    public List<ContactUsItemViewModel> getItems();

    public String getScreenOpeningTrackingValue();

    public int getTitleRes();
}
