/*
 * Finds the activity that the package manager names as the launcher entry, builds it from that
 * launch intent, and prints the title, the class name, then one tab-separated name and count line
 * per category row. It asserts nothing, so it fails only when the lookup, the cast or the list
 * access throws.
 */
package com.soltevo.apps.smstemplates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, with Robolectric as the host, and prints the first screen:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launch intent names the class only as a string, so it is loaded by reflection; the
		// unchecked cast takes it to be an Activity.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// The launcher screen is expected to hold the category list; with any other layout list is
		// null and the loop throws.
		ListView list = (ListView) activity.findViewById(R.id.smscategories);
		System.out.println(activity.getTitle() + ": " + launcher.getSimpleName());
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println(((TextView) row.findViewById(R.id.categoryname)).getText() + "\t"
					+ ((TextView) row.findViewById(R.id.categoryitemcount)).getText());
		}
	}
}
