/*
 * Runs the first quiz question with a 30-second countdown and a life count shared with the other
 * screens through the "life" preference. Answer A cancels the timer and opens Level2. B, C and D
 * each read the stored lives, subtract one, write the result back and show it; at zero or below
 * they open GameOver with a progress message. If the countdown ends first, the inner timer class
 * opens GameOver instead.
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

public class Level1 extends Activity {

	private CountDownTimer countDownTimer;
	private boolean timerHasStarted = false;

	/**
	 * 30 * 1000 = 30000 ms in total, and the interval gives one tick per second.
	 */
	private final long startTime = 30 * 1000;
	private final long interval = 1 * 1000;

	TextView waktu;
	int lifemin;
	MediaPlayer buttonsuara;
	MediaPlayer jawabansalah;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level1);

		waktu = (TextView) findViewById(R.id.timelevel1);

		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Appends "30" (30000 / 1000) to the label's layout text; the first onTick replaces the
		// whole text with just the seconds count.
		waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));

		this.starts();

		Button jawabanA = (Button) findViewById(R.id.pilihAlevel1);
		Button jawabanB = (Button) findViewById(R.id.pilihBlevel1);
		Button jawabanC = (Button) findViewById(R.id.pilihClevel1);
		Button jawabanD = (Button) findViewById(R.id.pilihDlevel1);
		
		final TextView life = (TextView) findViewById(R.id.lifelevel1);
		// Readlevel returns 0 if no life value has been stored.
		String lifee = Integer.toString(Readlevel());        
        life.setText(lifee);
		
		buttonsuara = MediaPlayer.create(Level1.this,
				R.raw.suarabutton);
		jawabansalah = MediaPlayer.create(Level1.this, R.raw.jawabansalah);

		jawabanA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonsuara.setVolume(1.0f, 1.0f);
            	buttonsuara.start();
            	stop();
				Intent intent = new Intent(Level1.this, Level2.class);
				startActivity(intent);
			}
		});

		jawabanB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jawabansalah.setVolume(1.0f, 1.0f);
				jawabansalah.start();
				// Each miss reads the stored value rather than the label: 3 becomes 2, then 1,
				// then 0, and 0 opens GameOver.
				lifemin = Readlevel() - 1 ;
		        // Writelevel stores the field lifemin, so lifemin must be assigned before this
		        // call.
		        Writelevel();
		        String nyawaberkurang = Integer.toString(lifemin);
		        life.setText(nyawaberkurang); 
		        if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level1.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 0 dari 45");
					startActivity(intent);
		        }
			}
		});

		jawabanC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jawabansalah.setVolume(1.0f, 1.0f);
				jawabansalah.start();
				lifemin = Readlevel() - 1 ;
		        Writelevel();
		        String nyawaberkurang = Integer.toString(lifemin);
		        life.setText(nyawaberkurang);
		        if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level1.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 0 dari 45");
					startActivity(intent);
					// Only this branch also finishes Level1, which removes it from the back stack.
					finish();
		        }
			}
		});

		jawabanD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jawabansalah.setVolume(1.0f, 1.0f);
				jawabansalah.start();
				lifemin = Readlevel() - 1 ;
		        Writelevel();
		        String nyawaberkurang = Integer.toString(lifemin);
		        life.setText(nyawaberkurang); 
		        if (lifemin <= 0) {
					stop();
					Intent intent = new Intent(Level1.this, GameOver.class);
					intent.putExtra("Value1", "Anda sudah menjawab 0 dari 45");
					startActivity(intent);	        	
		        }
			}
		});

	}
	/**
	 * Reads the life count from key "life" in the private "life" preference file, defaulting to 0.
	 */
	public int Readlevel() {
        
		SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
        int mCounter = mSharedPrefs.getInt("life", 0);
        
        return(mCounter);
    }
	/**
	 * Persists lifemin under the same file and key that Readlevel and GameOver's reset use.
	 */
	public void Writelevel() {
        
        SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
        SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
        
        mPrefsEditor.putInt("life", lifemin);
        
        mPrefsEditor.commit();
    }
	public void starts() {
		countDownTimer.start();
		timerHasStarted = true;
	}

	/**
	 * Cancels the countdown so onFinish does not run later. It is called by each answer that
	 * leaves this screen and again in onDestroy.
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
		 * Runs after 30 s with no leaving answer, and starts GameOver without the "Value1" extra.
		 */
		public void onFinish() {
			stop();
			waktu.setText("Time's up!");
			Intent intentsss = new Intent(Level1.this, GameOver.class);
			startActivity(intentsss);

		}

		public void onTick(long millisUntilFinished) {
			// Integer division truncates, so 12800 ms left shows "12".
			waktu.setText("" + millisUntilFinished / 1000);
		}
	}
}
