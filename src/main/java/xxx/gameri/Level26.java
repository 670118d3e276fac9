/*
 * Shows one timed multiple-choice question. onCreate starts a 30-second countdown, puts the lives
 * count from shared preferences on screen, and gives each of four buttons a listener. Buttons A, C
 * and D are wrong answers: each subtracts one life via Readlevel and Writelevel and opens GameOver
 * once the count is zero or less. Button B cancels the timer and opens Level27. When time expires,
 * MyCountDownTimer opens GameOver.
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

public class Level26 extends Activity{

	private CountDownTimer countDownTimer;
    private boolean timerHasStarted = false;
    /**
     * 30 * 1000 ms is the question's limit; the one-second interval drives the on-screen count.
     */
    private final long startTime = 30 * 1000;
    private final long interval = 1 * 1000;
    /**
     * Writelevel saves this field, not an argument, so handlers assign it before that call.
     */
    int lifemin;
    TextView waktu;
    MediaPlayer buttonsuara;
    MediaPlayer jawabansalah;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level26);
        waktu=(TextView) findViewById(R.id.timelevel26);
        countDownTimer = new MyCountDownTimer(startTime, interval);
        // Appends "30" to the layout's text; the first onTick replaces the whole text with the
        // remaining seconds.
        waktu.setText(waktu.getText() + String.valueOf(30));
       
        starts();
        Button jawabanA=(Button) findViewById(R.id.pilihAlevel26);
         Button jawabanB=(Button) findViewById(R.id.pilihBlevel26);
          Button jawabanC=(Button) findViewById(R.id.pilihClevel26);
           Button jawabanD=(Button) findViewById(R.id.pilihDlevel26);
           final TextView life=(TextView)findViewById(R.id.lifelevel26);
			// Lives persist across levels in the "life" preferences; an absent key shows as 0.
			String lifee = Integer.toString(Readlevel());
			life.setText(lifee);
			buttonsuara=MediaPlayer.create(Level26.this, R.raw.suarabutton);
			jawabansalah=MediaPlayer.create(Level26.this, R.raw.jawabansalah);
        jawabanA.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			
			// Only a wrong answer that ends the game cancels the countdown, so
			// onFinish cannot open GameOver again; with lives left it keeps running.
			jawabansalah.setVolume(1, 1);
			jawabansalah.start();
		 	// Example: stored 4 becomes 3, saved and shown, no game over; stored 1 becomes 0 and
		 	// ends the game. Starting from an unset value, 0 - 1 = -1, so the first miss ends it.
		 	lifemin=Readlevel()-1;
		 	Writelevel();
		 	String nyawaberkurang=Integer.toString(lifemin);
		 	life.setText(nyawaberkurang);
			if(lifemin<=0){
		 		stop();
		 		Intent intent=new Intent(Level26.this,GameOver.class);
		        // Passed under the key "Value1"; the timeout path opens GameOver without it.
		        intent.putExtra("Value1","Anda sudah menjawab 25 dari 45");
		        startActivity(intent);
			}
			
		}
        	
        });
        // correct answer: go on to the next level
        jawabanB.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			buttonsuara.setVolume(1, 1);
			buttonsuara.start();
			// Cancelling here keeps the countdown from reaching onFinish and opening GameOver once
			// the player has moved to Level27.
			stop();
		 Intent intent=new Intent(Level26.this,Level27.class);
  		startActivity(intent);	
			
		}
        });
        jawabanC.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			
			jawabansalah.setVolume(1, 1);
			jawabansalah.start();
		 	lifemin=Readlevel()-1;
		 	Writelevel();
		 	String nyawaberkurang=Integer.toString(lifemin);
		 	life.setText(nyawaberkurang);
			if(lifemin<=0){
		 		stop();
		 		Intent intent=new Intent(Level26.this,GameOver.class);
		        intent.putExtra("Value1","Anda sudah menjawab 25 dari 45");
		        startActivity(intent);
			}
			
		}
        });
        jawabanD.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			
			jawabansalah.setVolume(1, 1);
			jawabansalah.start();
		 	lifemin=Readlevel()-1;
		 	Writelevel();
		 	String nyawaberkurang=Integer.toString(lifemin);
		 	life.setText(nyawaberkurang);
			if(lifemin<=0){
		 		stop();
		 		Intent intent=new Intent(Level26.this,GameOver.class);
		        intent.putExtra("Value1","Anda sudah menjawab 25 dari 45");
		        startActivity(intent);
			}
			
		}
        });
	}
	public int Readlevel(){
		SharedPreferences mSharedPrefs = getSharedPreferences("life",
				MODE_PRIVATE);
		int mCounter = mSharedPrefs.getInt("life", 0);
		return mCounter;
	}
	public void Writelevel(){
		SharedPreferences mSharedPrefs = getSharedPreferences("life",
				MODE_PRIVATE);
		SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
		mPrefsEditor.putInt("life", lifemin);
		// commit finishes storing before it returns, so the following Readlevel reads the lowered
		// count.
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
        // Stops the countdown so it cannot open GameOver after the screen is gone, then releases
        // both players.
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
        	// Only reached when no answer cancelled the timer in time.
        	stop();
        	waktu.setText("Time's up!");
        	Intent intentsss = new Intent(Level26.this, GameOver.class);
			startActivity(intentsss);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        	// Integer division drops the fraction: 7400 ms left shows "7".
        	waktu.setText("" + millisUntilFinished / 1000);
    }
    }
}
