/*
 * Checks the two closing screens through AppTest's helpers: GameOver shows the progress text
 * passed as Value1 and offers retry or menu, and win's back button opens the menu.
 */
package xxx.gameri;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

public class EndTest extends AppTest {

	@Test
	public void gameOverShowsProgressAndOffersRetryOrMenu() {
		// Lives start at zero, so the check after the retry click passes only if that button
		// itself stores 3.
		lives().edit().putInt("life", 0).commit();
		Intent intent = new Intent().putExtra("Value1", "Anda sudah menjawab 7 dari 45");
		GameOver over = start(GameOver.class, intent);
		assertEquals("Anda sudah menjawab 7 dari 45", text(over, "progresslevel"));

		click(over, "cobalagibtn");
		assertEquals(3, lives().getInt("life", 0));
		assertEquals(Level1.class.getName(), screen(started(over)));
		click(over, "kembalikeawalbtn");
		assertEquals(MainMenu.class.getName(), screen(started(over)));
	}

	@Test
	public void winBackOpensTheMenu() {
		// No intent is needed, since the test only presses the back button.
		win won = start(win.class, null);
		click(won, "winback");
		assertEquals(MainMenu.class.getName(), screen(started(won)));
	}
}
