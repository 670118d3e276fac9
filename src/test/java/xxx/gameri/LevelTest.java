/*
 * Drives all 45 level screens, each loaded by name through type, against the answer key RIGHT. The
 * tests cover a chain of right answers, wrong answers spending the three stored lives, leaving a
 * level and the 30-second countdown. Each test first writes the "life" preference, because the
 * count shown on screen follows it.
 */
package xxx.gameri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

public class LevelTest extends AppTest {

	/** The right button of each level, Level1's first. */
	private static final String RIGHT = "ABDBCACDCACACCCCACBACABBCBDBCCDCABBDCDCCCBDAA";

	/**
	 * The class name is built from the level number, and every test runs n from 1 to 45.
	 */
	private static Class<? extends Activity> type(int n) throws Exception {
		return Class.forName("xxx.gameri.Level" + n).asSubclass(Activity.class);
	}

	private static Activity level(int n) throws Exception {
		return start(type(n), null);
	}

	@Test
	public void rightAnswersLeadThroughEveryLevelToWin() throws Exception {
		lives().edit().putInt("life", 3).commit();
		Activity level = level(1);
		for (int n = 1; n <= 45; n++) {
			// Button ids join "pilih", the answer letter and "level" plus the number; for level 3,
			// RIGHT.charAt(2) is 'D', so it clicks "pilihDlevel3".
			click(level, "pilih" + RIGHT.charAt(n - 1) + "level" + n);
			Intent next = started(level);
			// After the 45th right answer the expected screen is win, not a forty-sixth level.
			assertEquals(n < 45 ? "xxx.gameri.Level" + (n + 1) : win.class.getName(), screen(next));
			// The right answer cancelled the countdown.
			idle(30000);
			assertNull("Level" + n, started(level));
			// The next level is built from the recorded intent, as Android would do, so whatever
			// extras the level passed are kept.
			level = open(next);
		}
	}

	@Test
	public void wrongAnswersTakeLivesUntilNoneAreLeft() throws Exception {
		for (int n = 1; n <= 45; n++) {
			// Removing the right letter leaves the three wrong ones; for level 1, where 'A' is
			// right, wrong is "BCD".
			String wrong = "ABCD".replace(RIGHT.substring(n - 1, n), "");
			lives().edit().putInt("life", 3).commit();
			Activity level = level(n);
			for (int i = 0; i < 3; i++) {
				click(level, "pilih" + wrong.charAt(i) + "level" + n);
				// Each wrong click lowers both the shown and the stored count by one: 3 becomes 2,
				// then 1, then 0 on the third click.
				assertEquals("Level" + n, String.valueOf(2 - i), text(level, "lifelevel" + n));
				assertEquals("Level" + n, 2 - i, lives().getInt("life", -9));
				if (i < 2) {
					assertNull("Level" + n, started(level));
				}
			}
			assertEquals("Level" + n, GameOver.class.getName(), screen(started(level)));

			// With lives left, the countdown goes on after a wrong answer.
			lives().edit().putInt("life", 3).commit();
			level = level(n);
			click(level, "pilih" + wrong.charAt(0) + "level" + n);
			idle(30000);
			assertEquals("Level" + n, GameOver.class.getName(), screen(started(level)));

			// With no count stored, any wrong answer ends the game at once.
			for (char answer : wrong.toCharArray()) {
				// clear removes the "life" key, so the level finds no count; the expected text
				// counts the n - 1 levels already passed.
				lives().edit().clear().commit();
				level = level(n);
				click(level, "pilih" + answer + "level" + n);
				Intent over = started(level);
				assertEquals("Level" + n, GameOver.class.getName(), screen(over));
				assertEquals("Anda sudah menjawab " + (n - 1) + " dari 45", over.getStringExtra("Value1"));
				// Once GameOver is started, idling past the countdown must not start a second
				// screen.
				idle(30000);
				assertNull("Level" + n, started(level));
			}
		}
	}

	@Test
	public void leavingALevelCancelsItsCountdownAndReleasesItsPlayers() throws Exception {
		lives().edit().putInt("life", 3).commit();
		for (int n = 1; n <= 45; n++) {
			Activity level = left(type(n));
			idle(30000);
			assertNull("Level" + n, started(level));
			// assertReleased reads these fields by reflection, so every level must keep fields
			// with exactly these names.
			assertReleased(level, "buttonsuara", "jawabansalah");
		}
	}

	@Test
	public void runningOutOfTimeEndsTheGameWithoutProgress() throws Exception {
		// Storing 2 rather than 3 shows that the displayed count comes from the preference.
		lives().edit().putInt("life", 2).commit();
		for (int n = 1; n <= 45; n++) {
			Activity level = level(n);
			String time = "timelevel" + n;
			assertEquals("Level" + n, "2", text(level, "lifelevel" + n));
			assertEquals("Level" + n, "30", text(level, time));
			idle(1000);
			assertEquals("Level" + n, "29", text(level, time));
			// This brings the total to 1000 + 28999 = 29999 ms, one millisecond short of the 30
			// seconds.
			idle(28999);
			assertEquals("Level" + n, "1", text(level, time));
			assertNull("Level" + n, started(level));
			idle(1);
			assertEquals("Level" + n, "Time's up!", text(level, time));
			Intent over = started(level);
			assertEquals("Level" + n, GameOver.class.getName(), screen(over));
			// A timeout sends no Value1 extra, unlike the wrong answer with no stored count.
			assertNull(over.getStringExtra("Value1"));
		}
	}
}
