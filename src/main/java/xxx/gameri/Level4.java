/*
 * A timed question screen: the B button advances to Level5, and A, C and D each cost one life. The
 * life count is shared across levels through the SharedPreferences file "life", key "life";
 * Readlevel reads it and Writelevel overwrites it on each miss. A 30-second MyCountDownTimer,
 * started during onCreate, updates the countdown text and sends the player to GameOver on expiry
 * unless stop cancels it first. onDestroy cancels it and releases the two MediaPlayer instances.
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

public class Level4 extends Activity {
	TextView waktu;
	MediaPlayer buttonsuara;
	MediaPlayer jawabansalah;
	/**
	 * Result of the last wrong answer; Writelevel persists exactly this field, so the handlers
	 * assign it first.
	 */
	int lifemin;
	private CountDownTimer countDownTimer;
	private boolean timerHasStarted = false;
	private final long startTime = 30 * 1000;
	private final long interval = 1 * 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level4);
		waktu = (TextView) findViewById(R.id.timelevel4);
		// Built before starts(), since starts() and stop() both use this field.
		countDownTimer = new MyCountDownTimer(startTime, interval);
		waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));
		starts();
		Button jawabanA = (Button) findViewById(R.id.pilihAlevel4);
		Button jawabanB = (Button) findViewById(R.id.pilihBlevel4);
		Button jawabanC = (Button) findViewById(R.id.pilihClevel4);
		Button jawabanD = (Button) findViewById(R.id.pilihDlevel4);
		final TextView life = (TextView) findViewById(R.id.lifelevel4);
		// Readlevel falls back to 0 when no count has been saved yet, so the label then shows 0.
		final String lifee = Integer.toString(Readlevel());
		life.setText(lifee);
		buttonsuara = MediaPlayer.create(this,
				R.raw.suarabutton);
		jawabansalah = MediaPlayer.create(this,
				R.raw.jawabansalah);
		jawabanA.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a wrong answer that ends the game cancels the countdown, so
				// onFinish cannot open GameOver again; with lives left it keeps running.
				jawabansalah.setVolume(1, 1);
				jawabansalah.start();
				// Reread on every miss rather than cached, so the count saved by earlier levels is
				// used. Example: 2 stored gives 1 and play goes on; 1 stored gives 0 and the game
				// ends below.
				lifemin = Readlevel() - 1;
				Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				
				if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level4.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 3 dari 45");
					startActivity(intent);
				}

			}
		});

		jawabanB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonsuara.setVolume(1, 1);
				buttonsuara.start();
				// Cancelling before leaving keeps the timer from later opening GameOver on top of
				// Level5; the right answer leaves the life count unchanged.
				stop();
				Intent intent = new Intent(Level4.this, Level5.class);
				startActivity(intent);

			}
		});

		jawabanC.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jawabansalah.setVolume(1, 1);
				jawabansalah.start();
				lifemin = Readlevel() - 1;
				Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);

				if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level4.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 3 dari 45");
					startActivity(intent);
				}

			}
		});
		jawabanD.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jawabansalah.setVolume(1, 1);
				jawabansalah.start();
				lifemin = Readlevel() - 1;
				Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);

				if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level4.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 3 dari 45");
					startActivity(intent);
				}

			}
		});

	}

	public int Readlevel() {
		SharedPreferences mSharedPrefs = getSharedPreferences("life",
				MODE_PRIVATE);
		int mCounter = mSharedPrefs.getInt("life", 0);
		return mCounter;
	}

	public void Writelevel() {
		SharedPreferences mSharedPrefs = getSharedPreferences("life",
				MODE_PRIVATE);
		SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
		mPrefsEditor.putInt("life", lifemin);
		// Synchronous save, so a Readlevel right after, here or in the next level, reads the
		// updated value.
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
		// Cancel first so no late timer callback fires for a destroyed screen, then free the
		// players created in onCreate.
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
			Intent intentsss = new Intent(Level4.this, GameOver.class);
			startActivity(intentsss);

		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds left, floored: 12900 ms shows 12.
			waktu.setText("" + millisUntilFinished / 1000);
		}
	}

}
