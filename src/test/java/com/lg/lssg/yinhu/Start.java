/*
 * Replays a scripted session. It resolves the launcher activity from the manifest and brings it
 * through resume with window focus. It then performs each tap or back press named in -Dtaps,
 * echoing every name first, and tears the activity down.
 */
package com.lg.lssg.yinhu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does, under Robolectric, then taps in order the buttons whose id names
 * -Dtaps gives; the word back presses the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent)
				.setup().windowFocusChanged(true);
		Activity activity = controller.get();
		// With no property, the default "" splits into one empty name, which the check below
		// skips. It also skips empty names left by doubled or trailing commas.
		for (String name : System.getProperty("taps", "").split(",")) {
			if (name.isEmpty())
				continue;
			System.out.println(name);
			if (name.equals("back"))
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			else
				activity.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()))
						.performClick();
		}
		controller.pause().stop().destroy();
	}
}
