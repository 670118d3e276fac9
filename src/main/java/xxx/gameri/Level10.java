/*
 * Runs one timed quiz question whose life count lives in the shared "life" preference, so misses
 * here continue the count carried over from earlier screens. The 30-second timer starts in
 * onCreate and is cancelled by stop() on each answer that leaves the screen and in onDestroy. When
 * the last life is lost, GameOver receives a fixed progress message for this level through the
 * "Value1" extra.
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

/**
 * Question screen: A leads to Level11, while B, C and D each cost one life, and the timer running
 * out opens GameOver.
 */
public class Level10 extends Activity {
	private CountDownTimer countDownTimer;
	MediaPlayer buttonsuara;
	MediaPlayer jawabansalah;

	private boolean timerHasStarted = false;

	/**
	 * 30000 ms in total with a tick every 1000 ms, so the display counts down one second at a
	 * time.
	 */
	private final long startTime = 30 * 1000;
	private final long interval = 1 * 1000;

	TextView waktu;

	int lifemin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level10);

		waktu = (TextView) findViewById(R.id.timelevel10);

		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Appends 30 to the label's layout text; onTick later overwrites the whole label with only
		// the seconds.
		waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));

		this.starts();

		Button jawabanA = (Button) findViewById(R.id.pilihAlevel10);
		Button jawabanB = (Button) findViewById(R.id.pilihBlevel10);
		Button jawabanC = (Button) findViewById(R.id.pilihClevel10);
		Button jawabanD = (Button) findViewById(R.id.pilihDlevel10);

		final TextView life = (TextView) findViewById(R.id.lifelevel10);
		// Shows the stored lives; Readlevel gives 0 when nothing is stored yet.
		String lifee = Integer.toString(Readlevel());
		life.setText(lifee);
		
		buttonsuara = MediaPlayer.create(Level10.this,
				R.raw.suarabutton);
		jawabansalah = MediaPlayer.create(Level10.this,
				R.raw.jawabansalah);
		
		jawabanA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				buttonsuara.setVolume(1.0f, 1.0f);
				buttonsuara.start();
				
				// Cancelling before leaving keeps onFinish from opening GameOver on top of Level11
				// later.
				stop();
				Intent intent = new Intent(Level10.this, Level11.class);
				startActivity(intent);
			}
		});
		jawabanB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				jawabansalah.setVolume(1.0f, 1.0f);
				jawabansalah.start();

				// Works from storage, not the label: a stored 2 becomes 1 here and 0 on the next
				// miss.
				lifemin = Readlevel() - 1;
				Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				// The <= test also catches a starting value of 0, because 0 - 1 = -1 still opens
				// GameOver.
				if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level10.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 9 dari 45");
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
					Intent intent = new Intent(Level10.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 9 dari 45");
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
					Intent intent = new Intent(Level10.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 9 dari 45");
					startActivity(intent);
				}
			}
		});

	}

	/**
	 * Returns the count saved under key "life" in the private "life" file, or 0 when it is absent.
	 */
	public int Readlevel() {

		SharedPreferences mSharedPrefs = getSharedPreferences("life",
				MODE_PRIVATE);
		int mCounter = mSharedPrefs.getInt("life", 0);

		return (mCounter);
	}

	/**
	 * Saves lifemin, which the caller sets first; commit writes before returning.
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
	 * Called on the leaving paths and again from onDestroy, so cancel can run on a timer that is
	 * already cancelled.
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
		 * Fires once 30 s pass with no leaving answer; GameOver gets no "Value1" extra on this
		 * path.
		 */
		public void onFinish() {
			stop();
			waktu.setText("Time's up!");
			Intent intentsss = new Intent(Level10.this, GameOver.class);
			startActivity(intentsss);

		}

		public void onTick(long millisUntilFinished) {
			// Whole seconds by integer division, so 5999 ms shows 5.
			waktu.setText("" + millisUntilFinished / 1000);
		}
	}
}
