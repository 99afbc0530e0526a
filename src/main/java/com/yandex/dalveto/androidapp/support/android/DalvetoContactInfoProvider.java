/*
 * Builds the support contact details, the app's contact email plus a subject chosen by email type,
 * as a deferred Observable. get wraps both string lookups in a callable that runs on the caller's
 * scheduler, and getSubjectResId picks the subject resource for the type. The StringsProvider
 * given at construction is the only state.
 */
package com.yandex.dalveto.androidapp.support.android;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.support.domain.entities.ContactInfo;
import com.yandex.dalveto.androidapp.support.domain.entities.EmailType;
import com.yandex.dalveto.androidapp.support.domain.gateways.ContactInfoProvider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

public final class DalvetoContactInfoProvider implements ContactInfoProvider {
    /**
     * Read inside the callable, so string lookups run on the subscription scheduler, not on the
     * thread that called get.
     */
    private final StringsProvider stringsProvider;

    public DalvetoContactInfoProvider(StringsProvider stringsProvider) {
        this.stringsProvider = stringsProvider;
    }

    /**
     * Only ERROR and IMPROVEMENT have a subject. Any other type throws, and get reports that as an
     * error to its subscriber.
     */
    private final int getSubjectResId(EmailType type) {
        // A null type makes this switch throw NullPointerException inside call, so it also reaches
        // the subscriber as an error instead of escaping get.
        switch (type) {
            case ERROR:
                return R.string.support_contact_us_send_error_subject;
            case IMPROVEMENT:
                return R.string.support_contact_us_send_improvement_subject;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Observable<ContactInfo> get(EmailType type, Scheduler scheduler) {
        // Nothing is read until subscription. Each subscriber reads both strings again on the
        // given scheduler.
        Observable subscribeOn = Observable.fromCallable(new Callable<ContactInfo>() {
            @Override
            public final ContactInfo call() {
                // The email is read first, so an unsupported type fails after this lookup and no
                // ContactInfo is built.
                String email = DalvetoContactInfoProvider.this.stringsProvider.getString(R.string.about_contact_email);
                return new ContactInfo(email, DalvetoContactInfoProvider.this.stringsProvider.getString(DalvetoContactInfoProvider.this.getSubjectResId(type)));
            }
        }).subscribeOn(scheduler);
        return subscribeOn;
    }
}
