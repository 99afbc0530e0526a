/*
 * Turns a deep link into the Intent that opens it. Both map destinations open the map task
 * selector, and every other destination opens the main activity.
 */
package com.yandex.dalveto.androidapp.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.dalveto.androidapp.MainActivity;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableTaskSelectorActivity;

public class UriResolver {

    private UriResolver() {
        //no op
    }

    /**
     * Text left after the matched prefix is ignored. A link outside the scheme parses as UNKNOWN
     * and still resolves to MainActivity.
     */
    public static Intent resolveIntentToOpen(Context context, Uri uri) {
        return resolveIntentToOpen(context, ValidUri.parseUri(uri).getValidUri());
    }

    public static Intent resolveIntentToOpen(Context context, ValidUri validUri) {
        Class<?> activityToOpen;
        // The listed cases share the default branch, so only the two map values change the result.
        switch (validUri) {
            case TASKS_MAP:
            case ALL_POOLS_MAP:
                activityToOpen = MapAvailableTaskSelectorActivity.class;
                break;
            case OPEN:
            case RESERVED_TASKS:
            case EDIT_PROFILE:
            case TASKS:
            case PROFILE:
            case DONE_TASKS:
            case AVAILABLE_TASKS:
            case MESSAGES:
            case OTHER:
            case UNKNOWN:
            case RATE_APP:
            case MONEY:
            case SKILLS:
            case SETTINGS:
            case APP_LAUNCH:
            default:
                activityToOpen = MainActivity.class;
                break;
        }
        // Only the target class is set; the Intent carries no extras or flags from the link.
        return new Intent(context, activityToOpen);
    }

}
