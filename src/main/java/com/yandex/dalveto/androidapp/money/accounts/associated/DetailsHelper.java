package com.yandex.dalveto.androidapp.money.accounts.associated;

import com.yandex.dalveto.androidapp.utils.Optional;

/**
 * The members that {@link Account.Details} gives every details class: no status, so a null
 * nullable status, a supported payment system and valid details. A details class overrides those
 * that its account carries, and the nullable status follows its status.
 */
final class DetailsHelper {

    private DetailsHelper() {
    }

    static Optional<String> status(Account.Details details) {
        return Optional.empty();
    }

    static String nullableStatus(Account.Details details) {
        return details.getStatus().orNull();
    }

    static boolean isSupportedPaymentSystem(Account.Details details) {
        return true;
    }

    static boolean isValid(Account.Details details) {
        return true;
    }
}
