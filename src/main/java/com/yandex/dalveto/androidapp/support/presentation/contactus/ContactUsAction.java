/*
 * Defines the closed set of user and result actions for the contact-us screen. The private
 * constructor means only the nested classes here can extend it, so code handling a ContactUsAction
 * has exactly four cases: a failed email-template build, a successful one, a click that opens the
 * feedback form for a ContactUsReason, and the send-email click.
 */
package com.yandex.dalveto.androidapp.support.presentation.contactus;

import com.yandex.dalveto.androidapp.support.domain.entities.ContactUsReason;
import com.yandex.dalveto.androidapp.support.domain.entities.EmailTemplate;
import com.yandex.dalveto.androidapp.support.domain.entities.EmailType;

public abstract class ContactUsAction {
    private ContactUsAction() {
    }

    /**
     * Carries the Throwable from a failed template build, stored exactly as given with no check
     * for null.
     */
    public static final class EmailTemplateBuildFailedAction
    extends ContactUsAction {
        private final Throwable error;

        public EmailTemplateBuildFailedAction(Throwable throwable) {
            super();
            this.error = throwable;
        }

        public final Throwable getError() {
            return this.error;
        }
    }

    public static final class EmailTemplateBuildSuccessAction
    extends ContactUsAction {
        private final EmailTemplate template;
        private final EmailType type;

        public EmailTemplateBuildSuccessAction(EmailType emailType, EmailTemplate emailTemplate) {
            super();
            this.type = emailType;
            this.template = emailTemplate;
        }

        public final EmailTemplate getTemplate() {
            return this.template;
        }

        public final EmailType getType() {
            return this.type;
        }
    }

    public static final class OpenFeedbackFormClickedAction
    extends ContactUsAction {
        private final ContactUsReason type;

        public OpenFeedbackFormClickedAction(ContactUsReason contactUsReason) {
            super();
            this.type = contactUsReason;
        }

        public final ContactUsReason getType() {
            return this.type;
        }
    }

    public static final class SendEmailClickedAction
    extends ContactUsAction {
        /**
         * Has no fields, so one shared instance stands for every send-email click, and the private
         * constructor keeps it the only one.
         */
        public static final SendEmailClickedAction INSTANCE = new SendEmailClickedAction();

        private SendEmailClickedAction() {
            super();
        }
    }
}
