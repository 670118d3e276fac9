/*
 * Finds the launcher through the package manager and checks that it loops a background track. It
 * then checks that MainMenu opens at exactly 3000 ms, and finally prints the menu's view tree
 * through print.
 */
package xxx.gameri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would: the launcher activity that the manifest names, then the screen
 * it opens after the splash, which it prints.
 */
public class StartTest extends AppTest {

	@Test
	public void launcherPlaysTheTrackAndOpensTheMenuAfterThreeSeconds() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest, so the test follows whatever activity is
		// declared there; the cast below then requires it to be splash_screen.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = open(launch);
		System.out.println("Launched " + screen(launch));

		assertTrue(((splash_screen) splash).audioBackground.isLooping());
		assertTrue(((splash_screen) splash).audioBackground.isPlaying());
		// 2999 ms starts nothing and the next 1 ms starts MainMenu, which pins the delay at
		// exactly 3000 ms.
		idle(2999);
		assertNull(started(splash));
		idle(1);
		Intent next = started(splash);
		assertEquals(MainMenu.class.getName(), screen(next));

		Activity shown = open(next);
		System.out.println("Screen shown after the splash: " + screen(next));
		print(shown.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		// Views without an id print only their class, since there is no resource entry name to
		// look up for NO_ID.
		String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + name + text);
		// Each level of nesting adds two spaces: the content frame prints at two spaces and its
		// children at four.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
