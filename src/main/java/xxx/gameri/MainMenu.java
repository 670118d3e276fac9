/*
 * Main menu with play, about and exit buttons, plus an interstitial ad shown before play once one
 * has loaded. Play either shows the ad, whose close handler loads the next ad and then starts the
 * game, or it starts the game directly. Starting a game resets the shared "life" value to 3 and
 * opens Level1.
 */
package xxx.gameri;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainMenu extends Activity {
	InterstitialAd mInterstitialAd;
	MediaPlayer buttonsuara;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);

		ImageButton btnplay = (ImageButton) findViewById(R.id.btnplay);
		ImageButton btnexit = (ImageButton) findViewById(R.id.btnexit);
		ImageButton about = (ImageButton) findViewById(R.id.aboutbtn);
		buttonsuara = MediaPlayer
				.create(this, R.raw.suarabutton);
		about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonsuara.setVolume(1, 1);
				buttonsuara.start();

				Intent intent = new Intent(MainMenu.this, ABout.class);
				startActivity(intent);
			}
		});
		btnexit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonsuara.setVolume(1, 1);
				buttonsuara.start();

				// exit calls System.exit(0), which ends the whole process after this menu and
				// the screens below it in the task finish, so none of them is started again.
				MainMenu.this.finishAffinity();
				// This splash_screen is created with new rather than started as a screen, so the
				// process ends through its exit method.
				splash_screen panggil = new splash_screen();
				panggil.exit();
			}
		});

		// Create the interstitial.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Loading here gives the next play press a fresh ad, and the game starts only
				// after the ad is dismissed.
				requestNewInterstitial();
				beginPlayingGame();

			}
		});

		// The first load begins at creation so an ad may be ready by the time play is pressed.
		// Until then isLoaded is false, and play goes straight to the game.
		requestNewInterstitial();

		btnplay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Show the ad if it's ready, otherwise start the game.
				if (mInterstitialAd.isLoaded()) {
					// No sound and no game start happen here, because onAdClosed starts the game.
					mInterstitialAd.show();
				} else {
					beginPlayingGame();
					buttonsuara.setVolume(1, 1);
					buttonsuara.start();

				}

			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		buttonsuara.release();
	}

	// Load a new interstitial ad.
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

		mInterstitialAd.loadAd(adRequest);
	}

	public void Writelevel() {
		SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);

		SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
		// Every new game starts with 3 lives, which the level screens decrement through the same
		// key.
		int life = 3;
		mPrefsEditor.putInt("life", life);
		mPrefsEditor.commit();
	}

	// Reset the lives and start the first level.
	private void beginPlayingGame() {
		Writelevel();
		Intent intent = new Intent(MainMenu.this, Level1.class);
		startActivity(intent);
	}

}
