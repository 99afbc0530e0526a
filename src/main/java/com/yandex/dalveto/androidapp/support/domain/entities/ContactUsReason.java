/*
 * Enumerates the reasons a user can pick when contacting support; each constant carries a fixed
 * postfix string, set once in the constructor and read through getUrlPostfix.
 */
package com.yandex.dalveto.androidapp.support.domain.entities;

public enum ContactUsReason {
    MONEY_WITHDRAWAL("troubleshooting__money_withdrawal"),
    REGISTRATION("troubleshooting__registration"),
    REQUESTER("troubleshooting__incorrect_actions"),
    OTHER("troubleshooting__not_working_properly"),
    APP_ERROR(""),
    IMPROVEMENT("");

    private final String urlPostfix;

    ContactUsReason(String urlPostfix) {
        this.urlPostfix = urlPostfix;
    }

    public final String getUrlPostfix() {
        return urlPostfix;
    }
}
