/*
 * Runs a timed quiz question whose right answer is C, which plays the click sound, cancels the
 * 30-second countdown and opens Level12. A, B and D play the wrong-answer sound and lower the life
 * count stored in the "life" preference by one. Once that count reaches zero or below, they open
 * GameOver with a progress message. Running out of time also opens GameOver, and the timer and
 * both players are cancelled or released in onDestroy.
 */
package xxx.gameri;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Level11 extends Activity {

	private CountDownTimer countDownTimer;
	MediaPlayer buttonsuara;
	MediaPlayer jawabansalah;

	private boolean timerHasStarted = false;

	/**
	 * Total 30000 ms with ticks every 1000 ms.
	 */
	private final long startTime = 30 * 1000;
	private final long interval = 1 * 1000;

	TextView waktu;

	int lifemin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level11);

		waktu = (TextView) findViewById(R.id.timelevel11);

		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Adds "30" after the label's existing text; the first tick replaces all of it with the
		// bare number.
		waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));

		this.starts();

		Button jawabanA = (Button) findViewById(R.id.pilihAlevel11);
		Button jawabanB = (Button) findViewById(R.id.pilihBlevel11);
		Button jawabanC = (Button) findViewById(R.id.pilihClevel11);
		Button jawabanD = (Button) findViewById(R.id.pilihDlevel11);

		final TextView life = (TextView) findViewById(R.id.lifelevel11);
		// A missing stored value shows as 0 here.
		String lifee = Integer.toString(Readlevel());
		life.setText(lifee);

		buttonsuara = MediaPlayer.create(Level11.this,
				R.raw.suarabutton);
		jawabansalah = MediaPlayer.create(Level11.this,
				R.raw.jawabansalah);

		jawabanA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jawabansalah.setVolume(1.0f, 1.0f);
				jawabansalah.start();
				// Reads the stored count fresh on every miss, so three misses from 3 leave 0 and
				// end the game.
				lifemin = Readlevel() - 1;
				Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				// Zero or below ends the game, so a count that started at 0 ends it on the first
				// miss (0 - 1 = -1).
				if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level11.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 10 dari 45");
					startActivity(intent);
				}
			}
		});
		jawabanB.setOnClickListener(new View.OnClickListener() {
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
					Intent intent = new Intent(Level11.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 10 dari 45");
					startActivity(intent);
				}
			}
		});
		jawabanC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonsuara.setVolume(1.0f, 1.0f);
				buttonsuara.start();
				// Cancelling first stops the countdown from later starting GameOver while Level12
				// is showing.
				stop();
				Intent intent = new Intent(Level11.this, Level12.class);
				startActivity(intent);
			}
		});
		jawabanD.setOnClickListener(new View.OnClickListener() {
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
					Intent intent = new Intent(Level11.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 10 dari 45");
					startActivity(intent);
				}
			}
		});

	}

	/**
	 * Gets the shared life count from the private "life" file, key "life", or 0 if unset.
	 */
	public int Readlevel() {

		SharedPreferences mSharedPrefs = getSharedPreferences("life",
				MODE_PRIVATE);
		int mCounter = mSharedPrefs.getInt("life", 0);

		return (mCounter);
	}

	/**
	 * Writes lifemin to the key that Readlevel reads; each handler assigns lifemin before calling
	 * this.
	 */
	public void Writelevel() {

		SharedPreferences mSharedPrefs = getSharedPreferences("life",
				MODE_PRIVATE);
		SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();

		mPrefsEditor.putInt("life", lifemin);

		mPrefsEditor.commit();
	}

	public void starts() {
		countDownTimer.start();
		timerHasStarted = true;
	}

	/**
	 * Cancels pending ticks and the finish callback; onDestroy repeats it so a timer still running
	 * is stopped when the screen goes away.
	 */
	public void stop() {
		countDownTimer.cancel();
		timerHasStarted = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stop();
		buttonsuara.release();
		jawabansalah.release();
	}

	class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		/**
		 * Reached only if 30 s pass without a leaving answer; unlike the lost-lives path, no
		 * progress extra is sent.
		 */
		public void onFinish() {
			stop();
			waktu.setText("Time's up!");
			Intent intentsss = new Intent(Level11.this, GameOver.class);
			startActivity(intentsss);

		}

		public void onTick(long millisUntilFinished) {
			// Truncating division, so 20999 ms left displays "20".
			waktu.setText("" + millisUntilFinished / 1000);
		}
	}
}
