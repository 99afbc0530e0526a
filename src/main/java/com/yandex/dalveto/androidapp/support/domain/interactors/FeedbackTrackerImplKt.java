/*
 * Holds support-feedback helpers at file level: a fixed set of contact-us sources grouped as
 * self-employment related, and a mapping from each ContactUsReason to the string used as its
 * analytics value.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors;

import com.yandex.dalveto.androidapp.support.domain.entities.ContactUsReason;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;

public final class FeedbackTrackerImplKt {

    /**
     * Four ContactUsSource values built with setOf; the field is package-private, so only code in
     * this package can read it.
     */
    static final Set<ContactUsSource> SELF_EMPLOYMENT_SOURCES = SetsKt.setOf(new ContactUsSource[]{
        ContactUsSource.SELF_EMPLOYMENT_MONEY,
            ContactUsSource.VERIFIED_PROFILE,
            ContactUsSource.SELF_EMPLOYMENT_SETTINGS,
            ContactUsSource.SELF_EMPLOYMENT_TASKS_LIST
    });


    /**
     * Each of the six reasons maps to its own string, e.g. REGISTRATION gives account_issue; a
     * null reason throws NullPointerException at the switch, and the default branch runs only for
     * an enum constant that has no case here.
     */
    static final String getAnalyticsValue(ContactUsReason reason) {
        String result;
        switch (reason) {
            case MONEY_WITHDRAWAL:
                result = "money_withdrawal_issue";
                break;
            case REGISTRATION:
                result = "account_issue";
                break;
            case REQUESTER:
                result = "cannot_contact_requester";
                break;
            case OTHER:
                result = "other_questions";
                break;
            case APP_ERROR:
                result = "app_error";
                break;
            case IMPROVEMENT:
                result = "improvement";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
