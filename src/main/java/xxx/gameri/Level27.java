/*
 * Handles one timed multiple-choice question. onCreate starts a 30-second countdown, shows the
 * lives value kept in shared preferences, and sets listeners on four buttons. Buttons A, B and C
 * are wrong: each decrements the stored value through Readlevel and Writelevel and opens GameOver
 * when it reaches zero or below. Button D cancels the timer and opens Level28. If the countdown
 * ends first, MyCountDownTimer opens GameOver.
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

public class Level27 extends Activity{

	private CountDownTimer countDownTimer;
    private boolean timerHasStarted = false;
    /**
     * 30 * 1000 ms is the answer time; interval gives about one onTick per second.
     */
    private final long startTime = 30 * 1000;
    private final long interval = 1 * 1000;
    /**
     * Writelevel persists this field, so each wrong-answer handler sets it before calling
     * Writelevel.
     */
    int lifemin;
    TextView waktu;
    MediaPlayer buttonsuara;
    MediaPlayer jawabansalah;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level27);
        waktu=(TextView) findViewById(R.id.timelevel27);
        countDownTimer = new MyCountDownTimer(startTime, interval);
        // Adds "30" after the layout's initial text; onTick later replaces the text with the
        // seconds left.
        waktu.setText(waktu.getText() + String.valueOf(30));
       
        starts();
        Button jawabanA=(Button) findViewById(R.id.pilihAlevel27);
         Button jawabanB=(Button) findViewById(R.id.pilihBlevel27);
          Button jawabanC=(Button) findViewById(R.id.pilihClevel27);
           Button jawabanD=(Button) findViewById(R.id.pilihDlevel27);
           final TextView life=(TextView)findViewById(R.id.lifelevel27);
			// The value carries over between levels via the "life" preferences; an unset key
			// displays 0.
			String lifee = Integer.toString(Readlevel());
			life.setText(lifee);
			buttonsuara=MediaPlayer.create(Level27.this, R.raw.suarabutton);
			jawabansalah=MediaPlayer.create(Level27.this, R.raw.jawabansalah);
        jawabanA.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			
			// Only a wrong answer that ends the game cancels the countdown, so
			// onFinish cannot open GameOver again; with lives left it keeps running.
			jawabansalah.setVolume(1, 1);
			jawabansalah.start();
		 	// Example: stored 3 becomes 2, saved and displayed, timer continues; stored 1 becomes
		 	// 0 and leads to GameOver. An unset value gives 0 - 1 = -1, ending the game on the
		 	// first miss.
		 	lifemin=Readlevel()-1;
		 	Writelevel();
		 	String nyawaberkurang=Integer.toString(lifemin);
		 	life.setText(nyawaberkurang);
			if(lifemin<=0){
		 		stop();
		 		Intent intent=new Intent(Level27.this,GameOver.class);
		        // Delivered under the key "Value1"; GameOver reached by timeout receives no extra.
		        intent.putExtra("Value1","Anda sudah menjawab 26 dari 45");
		        startActivity(intent);
			}
			
		}
        	
        });
        jawabanB.setOnClickListener(new View.OnClickListener(){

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
		 		Intent intent=new Intent(Level27.this,GameOver.class);
		        intent.putExtra("Value1","Anda sudah menjawab 26 dari 45");
		        startActivity(intent);
			}
			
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
		 		Intent intent=new Intent(Level27.this,GameOver.class);
		        intent.putExtra("Value1","Anda sudah menjawab 26 dari 45");
		        startActivity(intent);
			}
			
		}
        });
        // correct answer: go on to the next level
        jawabanD.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			buttonsuara.setVolume(1, 1);
			buttonsuara.start();
			// The timer is cancelled before leaving so its onFinish cannot open GameOver on top of
			// Level28.
			stop();
		 Intent intent=new Intent(Level27.this,Level28.class);
  		startActivity(intent);	
			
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
		// commit completes storing before returning, so the next Readlevel sees the new value.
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
        // Cancels the countdown so it cannot open GameOver for a destroyed screen, then releases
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
        	// Runs only when no answer cancelled the countdown within 30 seconds.
        	stop();
        	waktu.setText("Time's up!");
        	Intent intentsss = new Intent(Level27.this, GameOver.class);
			startActivity(intentsss);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        	// Integer division truncates: 15800 ms left shows "15".
        	waktu.setText("" + millisUntilFinished / 1000);
    }
    }
}
