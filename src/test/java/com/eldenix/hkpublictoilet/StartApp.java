/*
 * Runs the app in Robolectric the way the launcher would and prints each visible toilet row as
 * text. Its static helpers are shared with ToiletAppTest: a test may first plant a fake fix in the
 * shadow location manager, then launch the launcher activity and read the laid-out rows back as
 * strings. The screen height comes from the qualifiers so that every row can be laid out at once.
 */
package com.eldenix.hkpublictoilet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its launcher does and prints the toilet rows (see README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StartApp {
    @Test
    public void start() {
        // Only when the lat system property is set; lng is then read too and must parse as a
        // number.
        if (System.getProperty("lat") != null) {
            shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                    location(Double.parseDouble(System.getProperty("lat")), Double.parseDouble(System.getProperty("lng"))));
        }
        // launch returns after the main looper is idle, so the rows are already laid out.
        rows(launch().get()).forEach(System.out::println);
    }

    public static ActivityController<? extends Activity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent names the activity the manifest marks for launch, so the test
        // follows the manifest instead of naming a class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            // Runs posted work such as fragment transactions and layout passes before anyone reads
            // the views.
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            // The launcher class comes from the app's own manifest, so a missing class fails the
            // test as an error.
            throw new AssertionError(e);
        }
    }

    public static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    public static Location location(double lat, double lng) {
        // The provider only labels the fix; all other fields keep their defaults.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /** Each row of the toilet list as "name | address", in order. */
    public static List<String> rows(Activity activity) {
        // Only rows the RecyclerView has laid out are child views, so a short screen yields fewer
        // rows.
        ViewGroup list = activity.findViewById(R.id.stopListView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is the two-line item layout, whose first two children hold the name and the
            // address.
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            rows.add(((TextView) row.getChildAt(0)).getText() + " | " + ((TextView) row.getChildAt(1)).getText());
        }
        return rows;
    }
}
