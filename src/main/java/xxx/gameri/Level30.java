/*
 * Runs one quiz question as a screen with four answer buttons, a 30-second countdown and a lives
 * count kept under "life" in the "life" shared preferences, which carries it across level screens.
 * Button C cancels the countdown and opens Level31 without changing lives. A, B and D each take a
 * life and save it; once it reaches zero or below they cancel the countdown and open GameOver.
 * Timing out opens GameOver from onFinish, and onDestroy cancels the timer and frees both sound
 * players.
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

public class Level30 extends Activity{
	int lifemin;
	MediaPlayer buttonsuara;
	MediaPlayer jawabansalah;
	TextView waktu;
	private CountDownTimer countDownTimer;
	private boolean timerHasStarted = false;
	private final long startTime = 30 * 1000;
	private final long interval = 1 * 1000;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level30);

		waktu = (TextView) findViewById(R.id.timelevel30);
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Appends the starting seconds to the timer view's layout text; the first onTick swaps
		// that for the bare number.
		waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));
		starts();

		Button jawabanA = (Button) findViewById(R.id.pilihAlevel30);
		Button jawabanB = (Button) findViewById(R.id.pilihBlevel30);
		Button jawabanC = (Button) findViewById(R.id.pilihClevel30);
		Button jawabanD = (Button) findViewById(R.id.pilihDlevel30);

		final TextView life = (TextView) findViewById(R.id.lifelevel30);
		// Shows the stored lives on entry, or 0 when none have been stored.
		String lifee = Integer.toString(Readlevel());
		life.setText(lifee);

		buttonsuara = MediaPlayer.create(Level30.this,
				 R.raw.suarabutton);
		jawabansalah = MediaPlayer.create(Level30.this,
				 R.raw.jawabansalah);
		// Only a wrong answer that ends the game cancels the countdown, so
		// onFinish cannot open GameOver again; with lives left it keeps running.
		jawabanA.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				jawabansalah.setVolume(1.0f, 1.0f);
				jawabansalah.start();
				// Takes the count from storage each time, then saves and shows it: 4 becomes 3 and
				// play continues, 1 becomes 0 and the game is over.
				lifemin = Readlevel() - 1;
				Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level30.this, GameOver.class);
					// All three wrong-answer buttons on this screen send this same fixed text to
					// GameOver under Value1.
					intent.putExtra("Value1", "Anda sudah menjawab 29 dari 45");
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
					Intent intent = new Intent(Level30.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 29 dari 45");
					startActivity(intent);

				}
			}
		});
		jawabanC.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonsuara.setVolume(1.0f, 1.0f);
				buttonsuara.start();
				// Without this cancel, the countdown would keep running and could open GameOver
				// after Level31 has started.
				stop();
				Intent intent = new Intent(Level30.this, Level31.class);
				startActivity(intent);
			}
		});
		jawabanD.setOnClickListener(new OnClickListener() {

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
					Intent intent = new Intent(Level30.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 29 dari 45");
					startActivity(intent);

				}
			}
		});
	}

	public int Readlevel() {
		SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
		// Returns 0 when no value is stored, so a wrong answer then gives -1 and goes to GameOver.
		int mCounter = mSharedPrefs.getInt("life", 0);
		return mCounter;
	}

	public void Writelevel() {
		SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
		SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
		mPrefsEditor.putInt("life", lifemin);
		// commit writes synchronously, so the next Readlevel, on this screen or the next, sees the
		// saved count.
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
		// Cancelling keeps the countdown from calling back into a destroyed screen, and the two
		// players made in onCreate are released.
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
			// No Value1 extra is added here, unlike on the wrong-answer path.
			Intent intentsss = new Intent(Level30.this, GameOver.class);
			startActivity(intentsss);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Seconds left, rounded down: 999 ms shows as 0.
			waktu.setText("" + millisUntilFinished / 1000);
		}

	}

}
