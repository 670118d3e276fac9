/*
 * Runs one timed multiple-choice question. onCreate starts a 30-second countdown, shows the lives
 * count kept in shared preferences, and wires four answer buttons. A wrong answer lowers the
 * stored count through Readlevel and Writelevel and opens GameOver at zero or below. The correct
 * button cancels the timer and opens Level25. If time runs out first, MyCountDownTimer opens
 * GameOver instead.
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

public class Level24 extends Activity{

	private CountDownTimer countDownTimer;
    private boolean timerHasStarted = false;
    /**
     * 30 * 1000 ms gives the 30-second limit; interval makes onTick fire about once a second.
     */
    private final long startTime = 30 * 1000;
    private final long interval = 1 * 1000;
    /**
     * Writelevel stores this field rather than a parameter, so each handler must assign it before
     * calling Writelevel.
     */
    int lifemin;
    TextView waktu;
    MediaPlayer buttonsuara;
    MediaPlayer jawabansalah;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level24);
        waktu=(TextView) findViewById(R.id.timelevel24);
        countDownTimer = new MyCountDownTimer(startTime, interval);
        // Appends "30" to the layout's existing text; the first onTick then replaces it with the
        // seconds left.
        waktu.setText(waktu.getText() + String.valueOf(30));
       
        starts();
        Button jawabanA=(Button) findViewById(R.id.pilihAlevel24);
         Button jawabanB=(Button) findViewById(R.id.pilihBlevel24);
          Button jawabanC=(Button) findViewById(R.id.pilihClevel24);
           Button jawabanD=(Button) findViewById(R.id.pilihDlevel24);
           final TextView life=(TextView)findViewById(R.id.lifelevel24);
			// Lives are shared across levels through preferences, so this shows what earlier
			// levels left; a missing key reads as 0.
			String lifee = Integer.toString(Readlevel());
			life.setText(lifee);
			buttonsuara=MediaPlayer.create(Level24.this, R.raw.suarabutton);
			jawabansalah=MediaPlayer.create(Level24.this, R.raw.jawabansalah);
        jawabanA.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			
			// Only a wrong answer that ends the game cancels the countdown, so
			// onFinish cannot open GameOver again; with lives left it keeps running.
			jawabansalah.setVolume(1, 1);
			jawabansalah.start();
		 	// Example: a stored 3 becomes 2, is saved and shown, and play goes on; a stored 1
		 	// becomes 0 and ends the game. With nothing stored the count is 0, so the first wrong
		 	// answer gives -1 and ends it at once.
		 	lifemin=Readlevel()-1;
		 	Writelevel();
		 	String nyawaberkurang=Integer.toString(lifemin);
		 	life.setText(nyawaberkurang);
			if(lifemin<=0){
		 		stop();
		 		Intent intent=new Intent(Level24.this,GameOver.class);
		        // The progress text travels under key "Value1"; the timeout path in onFinish sends
		        // no extra.
		        intent.putExtra("Value1","Anda sudah menjawab 23 dari 45");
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
			// Cancelling before leaving keeps the running countdown from later calling onFinish
			// and opening GameOver over the next level.
			stop();
		 Intent intent=new Intent(Level24.this,Level25.class);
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
		 		Intent intent=new Intent(Level24.this,GameOver.class);
		        intent.putExtra("Value1","Anda sudah menjawab 23 dari 45");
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
		 		Intent intent=new Intent(Level24.this,GameOver.class);
		        intent.putExtra("Value1","Anda sudah menjawab 23 dari 45");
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
		// commit stores the value before returning, so the next Readlevel, in this level or the
		// next, reads the decremented count.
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
        // Cancels the countdown so onFinish cannot fire for a destroyed screen, then frees both
        // sound players.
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
        	// Reached only when nothing cancelled the timer within 30 seconds.
        	stop();
        	waktu.setText("Time's up!");
        	Intent intentsss = new Intent(Level24.this, GameOver.class);
			startActivity(intentsss);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        	// Integer division truncates, so 29500 ms left shows "29".
        	waktu.setText("" + millisUntilFinished / 1000);
    }
    }
}
