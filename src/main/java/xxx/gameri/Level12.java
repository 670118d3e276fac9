/*
 * Shows a timed quiz question in which A is correct: A plays the click sound, cancels the
 * countdown and opens Level13. B, C and D play the wrong-answer sound, decrement the life count
 * kept in the shared "life" preference, and update the on-screen count. When that count reaches
 * zero or below, they send GameOver a fixed progress message. If 30 seconds pass first, the inner
 * timer opens GameOver without that message.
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

public class Level12 extends Activity {
	private CountDownTimer countDownTimer;
	MediaPlayer buttonsuara;
	MediaPlayer jawabansalah;

	private boolean timerHasStarted = false;

	/**
	 * 30 * 1000 gives a 30000 ms run; the 1000 ms interval sets one tick per second.
	 */
	private final long startTime = 30 * 1000;
	private final long interval = 1 * 1000;

	TextView waktu;

	int lifemin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level12);

		waktu = (TextView) findViewById(R.id.timelevel12);

		countDownTimer = new MyCountDownTimer(startTime, interval);
		// 30000 / 1000 = 30 is appended to the layout label; onTick then writes only the number.
		waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));

		this.starts();

		Button jawabanA = (Button) findViewById(R.id.pilihAlevel12);
		Button jawabanB = (Button) findViewById(R.id.pilihBlevel12);
		Button jawabanC = (Button) findViewById(R.id.pilihClevel12);
		Button jawabanD = (Button) findViewById(R.id.pilihDlevel12);

		final TextView life = (TextView) findViewById(R.id.lifelevel12);
		// The label starts from the stored value, which Readlevel reports as 0 when absent.
		String lifee = Integer.toString(Readlevel());
		life.setText(lifee);

		buttonsuara = MediaPlayer.create(Level12.this,
				R.raw.suarabutton);
		jawabansalah = MediaPlayer.create(Level12.this,
				R.raw.jawabansalah);

		jawabanA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonsuara.setVolume(1.0f, 1.0f);
				buttonsuara.start();
				// The countdown is cancelled before moving on, so its finish callback cannot open
				// GameOver afterwards.
				stop();
				Intent intent = new Intent(Level12.this, Level13.class);
				startActivity(intent);
			}
		});
		jawabanB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jawabansalah.setVolume(1.0f, 1.0f);
				jawabansalah.start();
				// The new value comes from storage minus one, e.g. 2 becomes 1, and is saved
				// before being shown.
				lifemin = Readlevel() - 1;
				Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				// Because the test is <= 0, a stored 0 also leads straight to GameOver after one
				// miss.
				if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level12.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 11 dari 45");
					startActivity(intent);
				}
			}
		});
		jawabanC.setOnClickListener(new View.OnClickListener() {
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
					Intent intent = new Intent(Level12.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 11 dari 45");
					startActivity(intent);
				}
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
					Intent intent = new Intent(Level12.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 11 dari 45");
					startActivity(intent);
				}
			}
		});

	}

	/**
	 * Reads key "life" from the private "life" preference file and returns 0 when it is missing.
	 */
	public int Readlevel() {

		SharedPreferences mSharedPrefs = getSharedPreferences("life",
				MODE_PRIVATE);
		int mCounter = mSharedPrefs.getInt("life", 0);

		return (mCounter);
	}

	/**
	 * Saves the current lifemin; the click handlers compute it just before calling this.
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
	 * Used by the leaving answers and by onDestroy so the countdown does not keep running after
	 * the screen goes away.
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
		 * Called once the full 30 s elapse; GameOver then starts without the "Value1" extra.
		 */
		public void onFinish() {
			stop();
			waktu.setText("Time's up!");
			Intent intentsss = new Intent(Level12.this, GameOver.class);
			startActivity(intentsss);

		}

		public void onTick(long millisUntilFinished) {
			// Integer division drops the remainder, e.g. 1500 ms shows "1".
			waktu.setText("" + millisUntilFinished / 1000);
		}
	}
}
