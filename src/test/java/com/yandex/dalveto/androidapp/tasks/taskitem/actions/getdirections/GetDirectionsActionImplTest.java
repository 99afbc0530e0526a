/*
 * Runs the get-directions action against a Robolectric activity and checks which intent it starts.
 * The package manager gets one activity that handles viewing the navigation URI. The assignment
 * comes from JSON with latitude 55.75 and longitude 37.61, and the action is wired from the real
 * view and model objects with a TASK source. The started intent must be a view of that exact URI.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import openmaps.GeoMapDeeplinks;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetDirectionsActionImplTest {

    @Test
    public void theWayToTheAssignmentsPointOpensInTheNavigator() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri navigation = Uri.parse("google.navigation:q=55.750000,37.610000");
        ResolveInfo navigator = new ResolveInfo();
        navigator.activityInfo = new ActivityInfo();
        navigator.activityInfo.packageName = "navigator";
        navigator.activityInfo.name = "navigator.Main";
        // Without this entry, no installed activity answers the view intent for the navigation
        // URI, so no handler can be found for it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, navigation), navigator);
        AssignmentExecution assignment = AssignmentExecution.fromJson("{\"id\":\"a-1\",\"poolId\":3,\"status\":\"ACTIVE\","
                + "\"reward\":\"0.05\",\"created\":\"2026-01-01T00:00:00.000\",\"tasks\":[],\"latitude\":55.75,\"longitude\":37.61}");

        new GetDirectionsActionImpl(new GetDirectionsViewImpl(new GeoMapDeeplinks(), activity), new GetDirectionsModelImpl())
                .getDirections(assignment, DirectionsSource.TASK);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The URI is compared whole, so 55.75 and 37.61 must reach it with six decimals, as
        // 55.750000 and 37.610000.
        assertEquals(navigation, started.getData());
    }
}
