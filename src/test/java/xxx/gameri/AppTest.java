package xxx.gameri;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part: Robolectric runs the app as Android would, and its media stand-in plays the
 * raw sounds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void host() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		// Drawn frames take no time, so the app's own delays are exact.
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the screen and leaves it, as Android does on Back. */
	static <T extends Activity> T left(Class<T> type) {
		return Robolectric.buildActivity(type).setup().pause().stop().destroy().get();
	}

	static void assertReleased(Activity screen, String... players) throws Exception {
		for (String player : players) {
			Object media = screen.getClass().getDeclaredField(player).get(screen);
			assertEquals(screen.getClass().getSimpleName(), ShadowMediaPlayer.State.END,
					shadowOf((MediaPlayer) media).getState());
		}
	}

	/** Opens the screen that the intent names, as Android would. */
	static Activity open(Intent intent) throws ClassNotFoundException {
		return start(Class.forName(screen(intent)).asSubclass(Activity.class), intent);
	}

	/** The screen that the activity started next, or null when it started none. */
	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static String screen(Intent intent) {
		return intent == null ? null : intent.getComponent().getClassName();
	}

	static void idle(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static int id(String name) {
		Context app = RuntimeEnvironment.getApplication();
		return app.getResources().getIdentifier(name, "id", app.getPackageName());
	}

	static void click(Activity activity, String view) {
		activity.findViewById(id(view)).performClick();
	}

	static String text(Activity activity, String view) {
		return ((TextView) activity.findViewById(id(view))).getText().toString();
	}

	static SharedPreferences lives() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("life", Context.MODE_PRIVATE);
	}
}
