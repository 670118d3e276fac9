/*
 * Runs one quiz question as a screen with four answer buttons, a 30-second countdown and a lives
 * count kept under the key "life" in the "life" shared preferences, so the count carries from one
 * level screen to the next. Button B cancels the countdown and opens Level29 without touching
 * lives. A, C and D each take one life and save it; once the count reaches zero or below they
 * cancel the countdown and open GameOver. If the countdown runs out first, onFinish opens GameOver
 * itself, and onDestroy cancels the timer and frees both sound players.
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

public class Level28 extends Activity {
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
		setContentView(R.layout.level28);

		waktu = (TextView) findViewById(R.id.timelevel28);
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Appends the starting seconds to whatever text the layout gives the timer view; the first
		// onTick then replaces the whole text with a bare number.
		waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));
		starts();

		Button jawabanA = (Button) findViewById(R.id.pilihAlevel28);
		Button jawabanB = (Button) findViewById(R.id.pilihBlevel28);
		Button jawabanC = (Button) findViewById(R.id.pilihClevel28);
		Button jawabanD = (Button) findViewById(R.id.pilihDlevel28);

		final TextView life = (TextView) findViewById(R.id.lifelevel28);
		// Shows the stored lives before any answer; Readlevel yields 0 when nothing has been
		// stored yet.
		String lifee = Integer.toString(Readlevel());
		life.setText(lifee);

		buttonsuara = MediaPlayer.create(Level28.this,
				R.raw.suarabutton);
		jawabansalah = MediaPlayer.create(Level28.this,
				R.raw.jawabansalah);
		// Only a wrong answer that ends the game cancels the countdown, so
		// onFinish cannot open GameOver again; with lives left it keeps running.
		jawabanA.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				jawabansalah.setVolume(1.0f, 1.0f);
				jawabansalah.start();
				// Reads the stored count fresh, not the field, then saves and shows the result, so
				// the label and storage agree: 3 stored becomes 2 and play goes on, while 1
				// becomes 0 and ends the game.
				lifemin = Readlevel() - 1;
				Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level28.this, GameOver.class);
					// GameOver receives this fixed text under the key Value1; all three
					// wrong-answer buttons here pass the same text.
					intent.putExtra("Value1", "Anda sudah menjawab 27 dari 45");
					startActivity(intent);

				}
			}
		});
		jawabanB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonsuara.setVolume(1.0f, 1.0f);
				buttonsuara.start();
				// Cancelling before leaving keeps this screen's countdown from opening GameOver
				// while Level29 is showing.
				stop();
				Intent intent = new Intent(Level28.this, Level29.class);
				startActivity(intent);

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
					Intent intent = new Intent(Level28.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 27 dari 45");
					startActivity(intent);

				}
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
					Intent intent = new Intent(Level28.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 27 dari 45");
					startActivity(intent);

				}
			}
		});
	}

	public int Readlevel() {
		SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
		// A missing key gives 0, so a wrong answer with nothing stored goes to -1 and straight to
		// GameOver.
		int mCounter = mSharedPrefs.getInt("life", 0);
		return mCounter;
	}

	public void Writelevel() {
		SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
		SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
		mPrefsEditor.putInt("life", lifemin);
		// commit writes synchronously, so the next Readlevel, here or on the next level screen,
		// already sees the new count.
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
		// Cancelling here stops onTick and onFinish from touching this screen after it is
		// destroyed; the players were created in onCreate and are released with it.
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
			// This path opens GameOver without the Value1 extra that the wrong-answer path adds.
			Intent intentsss = new Intent(Level28.this, GameOver.class);
			startActivity(intentsss);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds left, rounded down: 29500 ms shows as 29.
			waktu.setText("" + millisUntilFinished / 1000);
		}

	}

}
