/*
 * Presents one timed multiple-choice question. onCreate starts a 30-second countdown, displays the
 * lives stored in shared preferences, and attaches a listener to each of four buttons. Buttons A,
 * B and D are wrong: each lowers the stored count through Readlevel and Writelevel and opens
 * GameOver at zero or below. Button C stops the timer and moves to Level26. An expired countdown
 * sends the player to GameOver through MyCountDownTimer.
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

public class Level25 extends Activity{

	private CountDownTimer countDownTimer;
    private boolean timerHasStarted = false;
    /**
     * The time limit in milliseconds (30 s); interval sets onTick to roughly one call per second.
     */
    private final long startTime = 30 * 1000;
    private final long interval = 1 * 1000;
    /**
     * Holds the new count between the handler and Writelevel, which saves this field, so it must
     * be set first.
     */
    int lifemin;
    TextView waktu;
    MediaPlayer buttonsuara;
    MediaPlayer jawabansalah;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level25);
        waktu=(TextView) findViewById(R.id.timelevel25);
        countDownTimer = new MyCountDownTimer(startTime, interval);
        // Adds "30" after whatever text the layout supplies, until onTick overwrites the view.
        waktu.setText(waktu.getText() + String.valueOf(30));
       
        starts();
        Button jawabanA=(Button) findViewById(R.id.pilihAlevel25);
         Button jawabanB=(Button) findViewById(R.id.pilihBlevel25);
          Button jawabanC=(Button) findViewById(R.id.pilihClevel25);
           Button jawabanD=(Button) findViewById(R.id.pilihDlevel25);
           final TextView life=(TextView)findViewById(R.id.lifelevel25);
			// The count is shared by all levels through the "life" preferences; if it was never
			// written, 0 is shown.
			String lifee = Integer.toString(Readlevel());
			life.setText(lifee);
			buttonsuara=MediaPlayer.create(Level25.this, R.raw.suarabutton);
			jawabansalah=MediaPlayer.create(Level25.this, R.raw.jawabansalah);
        jawabanA.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			
			// Only a wrong answer that ends the game cancels the countdown, so
			// onFinish cannot open GameOver again; with lives left it keeps running.
			jawabansalah.setVolume(1, 1);
			jawabansalah.start();
		 	// Example: stored 2 becomes 1, is saved and displayed, and the timer keeps running;
		 	// stored 1 becomes 0 and triggers GameOver. An unset count reads 0, so one miss gives
		 	// -1 and ends the game.
		 	lifemin=Readlevel()-1;
		 	Writelevel();
		 	String nyawaberkurang=Integer.toString(lifemin);
		 	life.setText(nyawaberkurang);
			if(lifemin<=0){
		 		stop();
		 		Intent intent=new Intent(Level25.this,GameOver.class);
		        // Sent under the key "Value1"; GameOver opened by a timeout gets no such extra.
		        intent.putExtra("Value1","Anda sudah menjawab 24 dari 45");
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
		 		Intent intent=new Intent(Level25.this,GameOver.class);
		        intent.putExtra("Value1","Anda sudah menjawab 24 dari 45");
		        startActivity(intent);
			}
		
			
		}
        });
        // correct answer: go on to the next level
        jawabanC.setOnClickListener(new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			buttonsuara.setVolume(1, 1);
			buttonsuara.start();
			// The timer is cancelled first so its onFinish cannot open GameOver after the player
			// has moved on.
			stop();
		 Intent intent=new Intent(Level25.this,Level26.class);
  		startActivity(intent);	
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
		 		Intent intent=new Intent(Level25.this,GameOver.class);
		        intent.putExtra("Value1","Anda sudah menjawab 24 dari 45");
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
		// commit returns after storing, so any later Readlevel sees the updated count.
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
        // Cancels the countdown so it cannot open GameOver for a destroyed screen, then frees both
        // players.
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
        	// Runs only if no answer cancelled the timer within the 30 seconds.
        	stop();
        	waktu.setText("Time's up!");
        	Intent intentsss = new Intent(Level25.this, GameOver.class);
			startActivity(intentsss);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        	// Whole seconds by integer division: 12900 ms left shows "12".
        	waktu.setText("" + millisUntilFinished / 1000);
    }
    }
}
