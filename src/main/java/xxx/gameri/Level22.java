/*
 * Shows one question with a 30-second countdown and four answer buttons; A is the only one that
 * advances, opening Level23. The life count comes from the "life" shared preferences file, is
 * shown on entry, and is lowered and saved by each of B, C and D. When a wrong answer leaves it at
 * zero or below, the countdown is cancelled and GameOver opens with the message for 21 answered
 * questions. An expired countdown opens GameOver through MyCountDownTimer without a message. The
 * saved count connects this level to the ones before and after it.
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

public class Level22 extends Activity {
	 	MediaPlayer buttonsuara;
	 	MediaPlayer jawabansalah;
	    private CountDownTimer countDownTimer;
	    private boolean timerHasStarted = false;
	    TextView waktu;
	    /**
	     * Total countdown of 30000 ms; the literal 30 in onCreate's label text matches it.
	     */
	    private final long startTime = 30 * 1000;
	    /**
	     * Ticks every 1000 ms, refreshing the seconds shown.
	     */
	    private final long interval = 1 * 1000;
	    /**
	     * Set by a wrong-answer handler right before Writelevel, which persists whatever this
	     * field holds.
	     */
	    int lifemin;

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.level22);
	        waktu = (TextView) this.findViewById(R.id.timelevel22);
	        // Must be built before starts() and before any handler can reach stop().
	        countDownTimer = new MyCountDownTimer(startTime, interval);
	        // The label keeps its layout text with 30 appended until the first tick replaces it
	        // with the seconds remaining.
	        waktu.setText(waktu.getText() + String.valueOf(30));
	        starts();
	        
	        // WIDGET
	        
	        Button jawabanA = (Button) findViewById(R.id.pilihAlevel22);
	        Button jawabanB = (Button) findViewById(R.id.pilihBlevel22);
	        Button jawabanC = (Button) findViewById(R.id.pilihClevel22);
	        Button jawabanD = (Button) findViewById(R.id.pilihDlevel22);
	        
	        final TextView life = (TextView) findViewById(R.id.lifelevel22);
            // Displays the count saved by earlier levels; 0 appears if none is stored.
            String lifee = Integer.toString(Readlevel());
            life.setText(lifee);
	        
	        // BUTTON MEDIA
	        
	        buttonsuara = MediaPlayer.create(Level22.this,
	                R.raw.suarabutton);
	        jawabansalah = MediaPlayer.create(Level22.this,
	                R.raw.jawabansalah);
	        
	        // BUTTON KLIK MECAHKAN LIFE
	                    
	        // JAWABAN BENAR
	        
	        jawabanA.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    	buttonsuara.setVolume(1, 1);
                        buttonsuara.start();
                        // Without this cancel, the still-running timer could open GameOver after
                        // the move to Level23.
                        stop();
                        Intent intent = new Intent(Level22.this,Level23.class);
                        startActivity(intent);
                    }
                });
	      
	        // JAWABAN SALAH
	        
            jawabanB.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                	// Only a wrong answer that ends the game cancels the countdown, so
                	// onFinish cannot open GameOver again; with lives left it keeps running.
                    jawabansalah.setVolume(1, 1);
                    jawabansalah.start();
                    // Starts from the saved count. For example, saved 3 becomes 2 and play
                    // continues, while saved 1 becomes 0 and GameOver opens.
                    lifemin = Readlevel()-1;
                    Writelevel();
                    String nyawaberkurang = Integer.toString(lifemin);
                    life.setText(nyawaberkurang);
                    // Any result at or below zero ends the game, which covers -1 from an unset or
                    // zero count.
                    if (lifemin  <= 0){
                	   stop();
                	   Intent intent = new Intent(Level22.this, GameOver.class);
                	   // GameOver receives this fixed text under "Value1"; 21 is specific to this
                	   // level.
                	   intent.putExtra("Value1", "Anda sudah menjawab 21 dari 45");
                	   startActivity(intent);
                	  } 
                }
            });  
            
            // JAWABAN SALAH
            
            jawabanC.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        jawabansalah.setVolume(1, 1);
                        jawabansalah.start();
                        // Same decrement, save, display and zero check as the B handler.
                        lifemin = Readlevel()-1;
                        Writelevel();
                        String nyawaberkurang = Integer.toString(lifemin);
                        life.setText(nyawaberkurang);
                        if (lifemin  <= 0){
                    	   stop();
                    	   Intent intent = new Intent(Level22.this, GameOver.class);
                    	   intent.putExtra("Value1", "Anda sudah menjawab 21 dari 45");
                    	   startActivity(intent);
                    	  } 
                    }
                }); 
            
            // JAWABAN SALAH
            
            jawabanD.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    jawabansalah.setVolume(1, 1);
                    jawabansalah.start();
                    // Mirrors B and C for the last wrong button.
                    lifemin = Readlevel()-1;
                    Writelevel();
                    String nyawaberkurang = Integer.toString(lifemin);
                    life.setText(nyawaberkurang);
                    if (lifemin  <= 0){
                	   stop();
                	   Intent intent = new Intent(Level22.this, GameOver.class);
                	   intent.putExtra("Value1", "Anda sudah menjawab 21 dari 45");
                	   startActivity(intent);
                	  } 
                }
            }); 
            
	    }
	    // Shared Preferences
   	 
	    public int Readlevel() {
	    	SharedPreferences mSharedPrefs = getSharedPreferences("life",MODE_PRIVATE);
	    	// Returns 0 when no count was saved, so one wrong answer then ends the game.
	    	int mCounter = mSharedPrefs.getInt("life", 0);
	    	return mCounter;
	    }

    public void Writelevel() {
        SharedPreferences mSharedPrefs = getSharedPreferences("life",MODE_PRIVATE);
        SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
        mPrefsEditor.putInt("life", lifemin);
        // Synchronous commit, so the lowered count is stored before any later read.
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
        // Stops the countdown so onFinish cannot fire for a destroyed activity, then releases the
        // two players.
        stop();
        buttonsuara.release();
        jawabansalah.release();
    }

    class MyCountDownTimer extends CountDownTimer {
 
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        /**
         * Runs after a full 30 seconds unless stop() cancelled the timer. It opens GameOver
         * without the "Value1" text.
         */
        @Override
        public void onFinish() {
        	stop();
        waktu.setText("Time's up!");
        Intent intentsss = new Intent(Level22.this, GameOver.class);
        startActivity(intentsss);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction; for example, 5999 ms displays as 5.
            waktu.setText("" + millisUntilFinished / 1000);
        }
    }
}
