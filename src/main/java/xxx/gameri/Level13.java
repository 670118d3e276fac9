/*
 * Runs one quiz question as an Activity, with a 30-second countdown, four answer buttons and a
 * lives count kept in the private preferences file "life" under the key "life", which every level
 * reads and writes. Answer C stops the timer and opens Level14. A, B and D play the wrong-answer
 * sound, read the stored lives, subtract one, save and show the result, and open GameOver once the
 * count is zero or below. If the countdown runs out first, MyCountDownTimer opens GameOver.
 * onDestroy cancels the timer and releases both sound players.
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

public class Level13 extends Activity{

	TextView waktu;
	MediaPlayer buttonsuara;
	MediaPlayer jawabansalah;
	int lifemin;
	private CountDownTimer countDownTimer;
	private boolean timerHasStarted = false;
	/**
	 * 30 * 1000 = 30000 ms of countdown, so onCreate shows startTime / 1000 = 30 before the first
	 * tick.
	 */
	private final long startTime = 30 * 1000;
	private final long interval = 1 * 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level13);
		
		waktu = (TextView)findViewById(R.id.timelevel13);
        countDownTimer = new MyCountDownTimer(startTime, interval);
        // Appends to the view's current text instead of replacing it, so any text the layout gives
        // this view stays in front of the 30.
        waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));
        starts();
		
		Button jawabanA = (Button)findViewById(R.id.pilihAlevel13);
		Button jawabanB = (Button)findViewById(R.id.pilihBlevel13);
		Button jawabanC = (Button)findViewById(R.id.pilihClevel13);
		Button jawabanD = (Button)findViewById(R.id.pilihDlevel13);
		final TextView life =(TextView)this.findViewById(R.id.lifelevel13);
		// Shows the lives left by earlier levels; if nothing is stored yet, getInt falls back to
		// 0, so the first wrong answer gives -1 and ends the game.
		String lifee = Integer.toString(Readlevel());
		life.setText(lifee);
		
		buttonsuara = MediaPlayer.create(Level13.this, R.raw.suarabutton);
		jawabansalah = MediaPlayer.create(Level13.this, R.raw.jawabansalah);
		
		jawabanA.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				// Only a wrong answer that ends the game cancels the countdown, so
				// onFinish cannot open GameOver again; with lives left it keeps running.
				jawabansalah.setVolume(1,1);
				jawabansalah.start();
				// Re-reads the stored count instead of parsing the label, so the preference stays
				// the single record of lives. lifemin must be assigned before Writelevel, which
				// saves that field. Example: 3 stored becomes 2, which is saved and shown.
				lifemin =Level13.this.Readlevel();
				lifemin = lifemin-1;
				Level13.this.Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				if(lifemin<=0)
				{
					stop();
					Intent intent = new Intent(Level13.this, GameOver.class);
					// Sends a progress message to GameOver under the key "Value1"; the timeout
					// path in onFinish opens GameOver without this extra.
					intent.putExtra("Value1","Anda sudah menjawab 12 dari 45");
					startActivity(intent);
					
				}
			}
		});
		
		jawabanB.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				jawabansalah.setVolume(1,1);
				jawabansalah.start();
				lifemin =Level13.this.Readlevel();
				lifemin = lifemin-1;
				Level13.this.Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				if(lifemin<=0)
				{
					stop();
					Intent intent = new Intent(Level13.this, GameOver.class);
					intent.putExtra("Value1","Anda sudah menjawab 12 dari 45");
					startActivity(intent);
					
				}
			
			}
		});
		
		jawabanC.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				buttonsuara.setVolume(1,1);
				buttonsuara.start();
				// Cancelling here keeps onFinish from opening GameOver while the player is on
				// Level14. A correct answer neither reads nor changes lives.
				stop();
				Intent intent = new Intent(Level13.this, Level14.class);
				startActivity(intent);
				
			}
		});
		
		jawabanD.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				jawabansalah.setVolume(1,1);
				jawabansalah.start();
				lifemin =Level13.this.Readlevel();
				lifemin = lifemin-1;
				Level13.this.Writelevel();
				String nyawaberkurang = Integer.toString(lifemin);
				life.setText(nyawaberkurang);
				if(lifemin<=0)
				{
					stop();
					Intent intent = new Intent(Level13.this, GameOver.class);
					intent.putExtra("Value1","Anda sudah menjawab 12 dari 45");
					startActivity(intent);
					
				}
			
			}
		});
		
		
	}
	
	/**
	 * Returns the shared lives count, or 0 when the key has never been written.
	 */
	public int Readlevel(){
        SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
        int mCounter = mSharedPrefs.getInt("life",0);
        
        return mCounter;
	}
	
	/**
	 * Saves the lifemin field rather than a parameter, so callers must assign it first. commit
	 * writes synchronously, so the next Readlevel in any level sees the new value.
	 */
	public void Writelevel(){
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
     * Called from the correct answer, the last-life branch, onFinish and onDestroy. Cancelling a
     * timer that has already stopped has no effect.
     */
    public void stop() {
        countDownTimer.cancel();

        timerHasStarted= true;

    }
	

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so onFinish cannot fire for a destroyed Activity. Neither MediaPlayer
        // may be used after release.
        stop();
        buttonsuara.release();
        jawabansalah.release();
    }

	// Time Countdown
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        /**
         * Fires after 30 seconds without a cancel, that is, with no correct answer and with lives
         * still left.
         */
        public void onFinish() {
            stop();
            waktu.setText("Time's up!");
            Intent intentsss =
            		new Intent(
            				Level13.this, GameOver.class);
			startActivity(intentsss);
        }
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time to whole seconds: 29400 ms left shows
            // 29.
            waktu.setText("" + millisUntilFinished / 1000);
        }
    }

}
