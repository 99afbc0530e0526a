/*
 * Builds the warning shown for a tax status from string resources, with one shared title and the
 * text and actions chosen per status.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.taxes;

import android.content.Context;

import com.yandex.dalveto.androidapp.R;

public class TaxesAuthorityWarning {

    private TaxesAuthorityWarning() {
    }

    /**
     * HAS_TO_SEND_INFORMATION gets both actions; WAITING_FOR_VERIFICATION gets only a main support
     * action and a null secondary label; every other status returns null, so callers must check.
     */
    public static AuthorityWarning byStatus(Context context, TaxStatus status) {
        AuthorityWarning.Builder builder = AuthorityWarning.builder()
                .setTitle(context.getString(R.string.taxes_money_alert_title));
        switch (status) {
            case HAS_TO_SEND_INFORMATION:
                return builder.setText(context.getString(R.string.taxes_waiting_docs_content))
                        .setMainActionText(context.getString(R.string.taxes_fill_profile_text))
                        .setSecondaryActionText(context.getString(R.string.taxes_write_to_support))
                        .build();
            case WAITING_FOR_VERIFICATION:
                return builder.setText(context.getString(R.string.taxes_waiting_verification_content))
                        .setMainActionText(context.getString(R.string.taxes_write_to_support))
                        .build();
        }

        return null;
    }
}
