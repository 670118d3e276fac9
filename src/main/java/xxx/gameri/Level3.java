/*
 * Runs one quiz question as a screen with four answer buttons, a 30-second countdown and a lives
 * count held under "life" in the "life" shared preferences, so it persists across level screens.
 * Button D cancels the countdown and opens Level4 with lives unchanged. A, B and C each remove one
 * life and store it; at zero or below they cancel the countdown and open GameOver. When time runs
 * out onFinish opens GameOver, and onDestroy cancels the timer and releases both sound players.
 */
package xxx.gameri;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

public class Level3 extends Activity {
	int lifemin;
	MediaPlayer buttonsuara;
	MediaPlayer jawabansalah;
	TextView waktu;
	private CountDownTimer countDownTimer;
	private boolean timerHasStarted = false;
	/**
	 * Thirty seconds in milliseconds; the timer view starts at 30 and ticks down from it.
	 */
	private final long startTime = 30 * 1000;
	private final long interval = 1 * 1000;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level3);

		waktu = (TextView) findViewById(R.id.timelevel3);
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// The starting seconds are appended to the layout's text for the timer view; onTick later
		// replaces the whole text with the number alone.
		waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));
		starts();

		Button jawabanA = (Button) findViewById(R.id.pilihAlevel3);
		Button jawabanB = (Button) findViewById(R.id.pilihBlevel3);
		Button jawabanC = (Button) findViewById(R.id.pilihClevel3);
		Button jawabanD = (Button) findViewById(R.id.pilihDlevel3);

		final TextView life = (TextView) findViewById(R.id.lifelevel3);
		// Shows the lives already stored; a first run with nothing stored shows 0.
		String lifee = Integer.toString(Readlevel());
		life.setText(lifee);

		buttonsuara = MediaPlayer.create(Level3.this,
				R.raw.suarabutton);
		jawabansalah = MediaPlayer.create(Level3.this,
				R.raw.jawabansalah);
		// Only a wrong answer that ends the game cancels the countdown, so
		// onFinish cannot open GameOver again; with lives left it keeps running.
		jawabanA.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				jawabansalah.setVolume(1.0f, 1.0f);
				jawabansalah.start();
				// Uses the stored count rather than the field, then saves and displays it: 3
				// becomes 2 and play goes on, 1 becomes 0 and GameOver opens.
				lifemin = Readlevel() - 1;
				Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level3.this, GameOver.class);
					// This fixed text is passed to GameOver under Value1, the same from all three
					// wrong-answer buttons here.
					intent.putExtra("Value1", "Anda sudah menjawab 2 dari 45");
					startActivity(intent);

				}
			}
		});
		jawabanB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				jawabansalah.setVolume(1.0f, 1.0f);
				jawabansalah.start();
				lifemin = Readlevel() - 1;
				Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level3.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 2 dari 45");
					startActivity(intent);

				}
			}
		});
		jawabanC.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				jawabansalah.setVolume(1.0f, 1.0f);
				jawabansalah.start();
				lifemin = Readlevel() - 1;
				Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level3.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 2 dari 45");
					startActivity(intent);

				}
			}
		});
		jawabanD.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonsuara.setVolume(1.0f, 1.0f);
				buttonsuara.start();
				// The countdown is cancelled before moving on so its onFinish cannot open GameOver
				// while Level4 is showing.
				stop();
				Intent intent = new Intent(Level3.this, Level4.class);
				startActivity(intent);
			}
		});
	}

	public int Readlevel() {
		SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
		// The default is 0 when nothing is stored, so a wrong answer then drops the count to -1
		// and ends the game.
		int mCounter = mSharedPrefs.getInt("life", 0);
		return mCounter;
	}

	public void Writelevel() {
		SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
		SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
		mPrefsEditor.putInt("life", lifemin);
		// commit finishes the write before returning, so the next Readlevel on any level screen
		// gets the new value.
		mPrefsEditor.commit();
	}

	public void starts() {
		countDownTimer.start();
		timerHasStarted = true;
	}

	public void stop() {
		countDownTimer.cancel();
		timerHasStarted = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops any further onTick or onFinish once the screen is destroyed; the two
		// players from onCreate are released here too.
		stop();
		buttonsuara.release();
		jawabansalah.release();
	}

	class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			stop();
			waktu.setText("Time's up!");
			// This intent carries no Value1 extra, unlike the one the wrong-answer buttons build.
			Intent intentsss = new Intent(Level3.this, GameOver.class);
			startActivity(intentsss);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Remaining seconds, rounded down: 5400 ms shows as 5.
			waktu.setText("" + millisUntilFinished / 1000);
		}

	}

}
