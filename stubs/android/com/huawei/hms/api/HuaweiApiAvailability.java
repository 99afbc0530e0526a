// Stand-in for Huawei Mobile Services' availability check (HMS is not served): it answers as a phone without
// Huawei services, where HMS Core is missing and cannot be installed from here.
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class HuaweiApiAvailability {
    /** The result code for "HMS Core is not installed". */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }

    public boolean isUserResolvableError(int resultCode) {
        return false;
    }

    public String getErrorString(int resultCode) {
        return resultCode == SERVICE_MISSING ? "SERVICE_MISSING" : "UNKNOWN_ERROR_CODE(" + resultCode + ")";
    }

    /** No resolution exists without HMS, so no dialog is shown. */
    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode,
                                           DialogInterface.OnCancelListener cancelListener) {
        return false;
    }
}
