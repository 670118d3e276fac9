/*
 * Runs one quiz question with four answer buttons and a 30-second countdown shown in a text view.
 * Lives are shared with other screens through the "life" integer in the "life" SharedPreferences
 * file: a wrong answer reads it, subtracts one, writes it back and shows the result. At zero or
 * below, the timer is cancelled and GameOver opens with a message under "Value1". Button C plays
 * the click sound, cancels the timer and opens Level10. If the countdown runs out, onFinish opens
 * GameOver with no extra, and onDestroy cancels the timer and releases both sound players.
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

public class Level9 extends Activity {
	/**
	 * The countdown lasts 30,000 ms with 1,000 ms ticks. onTick truncates to whole seconds, so
	 * 29,999 ms left shows 29.
	 */
	private final long startTime = 30 * 1000;
	private final long interval = 1 * 1000;
	private CountDownTimer countDownTimer;
	private boolean timerHasStarted = false;
	TextView waktu;
	int lifemin ;
	MediaPlayer buttonsuara;
	MediaPlayer jawabansalah;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level9);

		waktu = (TextView) this.findViewById(R.id.timelevel9);
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Appends "30" to the layout's starting text, and the first tick then replaces the whole
		// text.
		waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));
		starts();

		Button jawabanA = (Button) findViewById(R.id.pilihAlevel9);
		Button jawabanB = (Button) findViewById(R.id.pilihBlevel9);
		Button jawabanC = (Button) findViewById(R.id.pilihClevel9);
		Button jawabanD = (Button) findViewById(R.id.pilihDlevel9);
		final TextView life = (TextView) findViewById(R.id.lifelevel9);
		// The starting lives come from storage, not from lifemin, which is still 0 at this point.
		String lifee = Integer.toString(Readlevel());
		life.setText(lifee);
		
		buttonsuara =  MediaPlayer.create(this, R.raw.suarabutton);
		jawabansalah =  MediaPlayer.create(this, R.raw.jawabansalah);
		jawabanA.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only a wrong answer that ends the game cancels the countdown, so
				// onFinish cannot open GameOver again; with lives left it keeps running.
				
				jawabansalah.setVolume(1, 1);
				jawabansalah.start();
				// Reading storage on each click keeps the count across levels. Starting from 3
				// lives, three wrong clicks give 2, then 1, then 0, and the third ends the game.
				lifemin = Readlevel() - 1;
				// Writelevel saves the lifemin field, so lifemin must be set before this call.
				Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level9.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 8 dari 45");
					startActivity(intent);
				} 

			}
		});
jawabanB.setOnClickListener(new View.OnClickListener() {
			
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
					Intent intent = new Intent(Level9.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 8 dari 45");
					startActivity(intent);
				} 

			}
		});
jawabanC.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		buttonsuara.setVolume(1, 1);
		buttonsuara.start();
		// Cancelling before leaving keeps onFinish from opening GameOver while the next level is
		// on screen.
		stop();
		Intent intent = new Intent(Level9.this, Level10.class);
		startActivity(intent);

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
					Intent intent = new Intent(Level9.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 8 dari 45");
					startActivity(intent);
				} 

			}
		});
	}
public int Readlevel() {
	SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);

	// Returns 0 when nothing has been stored under "life" yet.
	int mCounter = mSharedPrefs.getInt("life", 0);
	return mCounter;
}

public void Writelevel() {
	SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);

	SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
	mPrefsEditor.putInt("life", lifemin);
	// commit writes synchronously, so the next Readlevel on any screen sees the new count.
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
		// Cancelling here stops a pending onFinish from opening GameOver after this screen has
		// been destroyed.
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
			// Unlike the wrong-answer path, this GameOver intent carries no "Value1" extra.
			Intent intentsss = new Intent(Level9.this, GameOver.class);

			startActivity(intentsss);

		}

		@Override
		public void onTick(long millisUntilFinished) {
			waktu.setText("" + millisUntilFinished / 1000);
		}
	}

}
