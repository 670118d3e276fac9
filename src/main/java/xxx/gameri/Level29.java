/*
 * Runs one quiz question as a screen with four answer buttons, a 30-second countdown and a lives
 * count stored under "life" in the "life" shared preferences, shared with the other level screens.
 * Button C cancels the countdown and opens Level30, leaving lives as they are. A, B and D each
 * take one life and save it; when the count reaches zero or below they cancel the countdown and
 * open GameOver. Running out of time opens GameOver from onFinish, and onDestroy cancels the timer
 * and frees both sound players.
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

public class Level29 extends Activity{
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
		setContentView(R.layout.level29);

		waktu = (TextView) findViewById(R.id.timelevel29);
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Adds the starting seconds after the layout's own text in the timer view; the first tick
		// overwrites it with just the number.
		waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));
		starts();

		Button jawabanA = (Button) findViewById(R.id.pilihAlevel29);
		Button jawabanB = (Button) findViewById(R.id.pilihBlevel29);
		Button jawabanC = (Button) findViewById(R.id.pilihClevel29);
		Button jawabanD = (Button) findViewById(R.id.pilihDlevel29);

		final TextView life = (TextView) findViewById(R.id.lifelevel29);
		// Displays the saved lives on entry; with nothing saved Readlevel gives 0.
		String lifee = Integer.toString(Readlevel());
		life.setText(lifee);

		buttonsuara = MediaPlayer.create(Level29.this,
				 R.raw.suarabutton);
		jawabansalah = MediaPlayer.create(Level29.this,
				 R.raw.jawabansalah);
		// Only a wrong answer that ends the game cancels the countdown, so
		// onFinish cannot open GameOver again; with lives left it keeps running.
		jawabanA.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				jawabansalah.setVolume(1.0f, 1.0f);
				jawabansalah.start();
				// The count is reread from storage each time, then saved and shown: 2 stored
				// becomes 1 and play continues, while 1 becomes 0 and the game ends.
				lifemin = Readlevel() - 1;
				Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level29.this, GameOver.class);
					// The same fixed text goes to GameOver under Value1 from all three
					// wrong-answer buttons on this screen.
					intent.putExtra("Value1", "Anda sudah menjawab 28 dari 45");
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
					Intent intent = new Intent(Level29.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 28 dari 45");
					startActivity(intent);

				}
			}
		});
		jawabanC.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonsuara.setVolume(1.0f, 1.0f);
				buttonsuara.start();
				// Cancelling before opening Level30 stops this countdown from later opening
				// GameOver behind the new screen.
				stop();
				Intent intent = new Intent(Level29.this, Level30.class);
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
					Intent intent = new Intent(Level29.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 28 dari 45");
					startActivity(intent);

				}
			}
		});
	}

	public int Readlevel() {
		SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
		// Without a saved value this returns 0, so one wrong answer makes it -1 and triggers
		// GameOver.
		int mCounter = mSharedPrefs.getInt("life", 0);
		return mCounter;
	}

	public void Writelevel() {
		SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
		SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
		mPrefsEditor.putInt("life", lifemin);
		// commit is synchronous, so any Readlevel after it, including on the next screen, reads
		// the new count.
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
		// Stops the countdown so no callback runs after the screen is gone, then releases the two
		// players made in onCreate.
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
			// Unlike the wrong-answer path, no Value1 extra is put on this intent.
			Intent intentsss = new Intent(Level29.this, GameOver.class);
			startActivity(intentsss);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Seconds left, rounded down: 12999 ms shows 12.
			waktu.setText("" + millisUntilFinished / 1000);
		}

	}

}
