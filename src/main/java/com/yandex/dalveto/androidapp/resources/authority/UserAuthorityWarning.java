/*
 * Builds the warning shown when an authority is withheld: BLOCKED gets the blocked title and text,
 * and every other reason gets the not-trusted ones. Both share the support-button label as their
 * main action. The texts are formatted from string resources with the uid and converted by
 * DalvetoTextUtils.fromHtml into Spanned.
 */
package com.yandex.dalveto.androidapp.resources.authority;

import android.content.Context;
import android.text.Spanned;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.AuthorityWarning;
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

public class UserAuthorityWarning {

    /**
     * Holds only static helpers; no instance is ever created.
     */
    private UserAuthorityWarning() {
        //statics
    }

    public static AuthorityWarning byReason(UserAuthorityReason reason, Context context, String yandexUid) {
        AuthorityWarning.Builder builder = AuthorityWarning.builder().setMainActionText(actionText(context));
        // A null reason throws NullPointerException here, since a switch cannot take a null enum.
        switch (reason) {
            case BLOCKED:
                return builder
                        .setTitle(blockedErrorTitle(context))
                        .setText(blockedErrorText(context, yandexUid))
                        .build();
            // Covers UNKNOWN and every reason other than BLOCKED.
            default:
                return builder
                        .setTitle(notTrustedErrorTitle(context))
                        .setText(notTrustedErrorText(context, yandexUid))
                        .build();
        }
    }

    private static String notTrustedErrorTitle(Context context) {
        return context.getString(R.string.not_trusted_error_title);
    }

    /**
     * yandexUid fills the resource pattern, and the formatted text goes through
     * DalvetoTextUtils.fromHtml.
     */
    private static Spanned notTrustedErrorText(Context context, String yandexUid) {
        return DalvetoTextUtils.fromHtml(
                context.getString(
                        R.string.not_trusted_error_text__username_pattern,
                        yandexUid
                )
        );
    }

    private static String blockedErrorTitle(Context context) {
        return context.getString(R.string.blocked_error_title);
    }

    /**
     * The pattern takes two arguments, in order: the uid and the R.string.domain value.
     */
    private static Spanned blockedErrorText(Context context, String yandexUid) {
        return DalvetoTextUtils.fromHtml(
                context.getString(
                        R.string.blocked_error_text_username_domain_pattern,
                        yandexUid,
                        context.getString(R.string.domain)
                )
        );
    }

    private static String actionText(Context context) {
        return context.getString(R.string.write_to_support_button);
    }
}
