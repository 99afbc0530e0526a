/*
 * Opens the user's mail app with a message to the support address taken from resources, with a
 * block of device and account details at the end of the body. startMailToActivity gets that block
 * from buildDeviceInfo, which reads Build constants, AppMetrica device identifiers and the
 * injected Worker's puid and display name. The intent is launched only when some activity can
 * handle it.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;

import java.util.Arrays;

@WorkerScope
public class SendMailUtils {

    private final Worker worker;

    SendMailUtils(Worker worker) {
        this.worker = worker;
    }

    /**
     * Joins seven "label: value" lines with newlines, so the result has no trailing newline.
     */
    private String buildDeviceInfo(Context context) {
        return TextUtils.join("\n", Arrays.asList(
                String.format("Device name: %s", Build.BRAND + " " + Build.MODEL),
                String.format("OS: Android %s", Build.VERSION.RELEASE),
                String.format("Version: %s (%s)", "1.11.2", -1),
                String.format("UID: %s", worker.getPuid()),
                String.format("DeviceId: %s", YandexMetricaInternal.getDeviceId(context)),
                String.format("UUID: %s", YandexMetricaInternal.getUuid(context)),
                String.format("Username: %s", worker.getDisplayName())
        ));
    }

    public void startMailToActivity(Context context, int subjectResId) {
        String email = context.getString(R.string.about_contact_email);
        String subject = context.getString(subjectResId);

        // The empty lines come first and the "--" separator comes before the details, so the
        // details sit below the space the user types in.
        String text = "\n\n\n\n--\n" + buildDeviceInfo(context);

        // ACTION_SENDTO with a bare "mailto:" URI matches only mail handlers; the recipient,
        // subject and body go in extras instead of the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, new String[]{email})
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text);

        // Without this check, startActivity throws ActivityNotFoundException when no mail app is
        // installed; here the call then does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

}
