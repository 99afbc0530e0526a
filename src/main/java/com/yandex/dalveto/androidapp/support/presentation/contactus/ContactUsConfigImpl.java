/*
 * Supplies the fixed feedback-menu configuration: the support_feedback title, the tracking value
 * app_feedback_menu, and five list items built once in the constructor. The first four items open
 * the feedback form with a ContactUsReason, and the last sends the shared SendEmailClickedAction.
 * Every getter returns the same stored values.
 */
package com.yandex.dalveto.androidapp.support.presentation.contactus;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.support.domain.entities.ContactUsReason;
import com.yandex.dalveto.androidapp.support.presentation.contactus.recycler.ContactUsItemViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ContactUsConfigImpl
implements ContactUsConfig {
    private final List<ContactUsItemViewModel> items;
    private final String screenOpeningTrackingValue;
    private final int titleRes;

    public ContactUsConfigImpl() {
        this.titleRes = R.string.support_feedback;
        this.screenOpeningTrackingValue = "app_feedback_menu";
        // Order in this array is the order of the list: money withdrawal, registration, requester,
        // other question, then report error. Each item pairs a label resource with the action it
        // emits when tapped.
        ContactUsItemViewModel[] contactUsItemViewModelArray = new ContactUsItemViewModel[]{new ContactUsItemViewModel(R.string.support_money_withdrawal_issue, new ContactUsAction.OpenFeedbackFormClickedAction(ContactUsReason.MONEY_WITHDRAWAL)), new ContactUsItemViewModel(R.string.support_registration_issue, new ContactUsAction.OpenFeedbackFormClickedAction(ContactUsReason.REGISTRATION)), new ContactUsItemViewModel(R.string.support_requester_issue, new ContactUsAction.OpenFeedbackFormClickedAction(ContactUsReason.REQUESTER)), new ContactUsItemViewModel(R.string.support_other_question, new ContactUsAction.OpenFeedbackFormClickedAction(ContactUsReason.OTHER)), new ContactUsItemViewModel(R.string.support_report_error, ContactUsAction.SendEmailClickedAction.INSTANCE)};
        this.items = CollectionsKt.listOf(contactUsItemViewModelArray);
    }

    @Override
    public List<ContactUsItemViewModel> getItems() {
        return this.items;
    }

    @Override
    public String getScreenOpeningTrackingValue() {
        return this.screenOpeningTrackingValue;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }
}
