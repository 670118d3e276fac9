/*
 * Checks the menu's three buttons and the About screen's way back. It also checks that leaving any
 * of the four simple screens releases its button sound. The exit test swaps in a SecurityManager
 * so that System.exit throws instead of stopping the test JVM.
 */
package xxx.gameri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;

import java.security.Permission;
import java.util.List;

import org.junit.Test;

public class MenuTest extends AppTest {

	@Test
	public void playStoresThreeLivesAndOpensLevel1() {
		MainMenu menu = start(MainMenu.class, null);
		click(menu, "btnplay");
		assertEquals(3, lives().getInt("life", 0));
		assertEquals(Level1.class.getName(), screen(started(menu)));
	}

	@Test
	public void aboutOpensAboutAndItsBackOpensTheMenu() throws Exception {
		MainMenu menu = start(MainMenu.class, null);
		click(menu, "aboutbtn");
		Intent intent = started(menu);
		assertEquals(ABout.class.getName(), screen(intent));
		Activity about = open(intent);
		click(about, "aboutback");
		assertEquals(MainMenu.class.getName(), screen(started(about)));
	}

	@Test
	public void leavingAScreenReleasesItsButtonSound() throws Exception {
		// The fields are read by reflection, so each of these four screens needs a MediaPlayer
		// field named buttonsuara.
		for (Class<?> type : List.of(MainMenu.class, ABout.class, GameOver.class, win.class)) {
			assertReleased(left(type.asSubclass(Activity.class)), "buttonsuara");
		}
	}

	@Test
	@SuppressWarnings("removal")
	public void exitFinishesTheMenuAndEndsTheProcess() {
		MainMenu menu = start(MainMenu.class, null);
		SecurityManager before = System.getSecurityManager();
		// Throwing from checkExit turns System.exit into an exception the test can catch. The
		// empty checkPermission lets the restore in finally succeed.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				// The status goes into the message, so the catch can tell exit(0) apart from any
				// other code.
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			click(menu, "btnexit");
			fail("System.exit was not called");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// System.exit threw inside the click, so the menu can only be finishing if finish ran
		// before exit was called.
		assertTrue(menu.isFinishing());
	}
}
