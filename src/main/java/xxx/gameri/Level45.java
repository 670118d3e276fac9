/*
 * Runs the timed question screen that follows Level44, with four answer buttons and a life count
 * kept in preferences. onCreate starts a 30-second MyCountDownTimer that writes the seconds into
 * waktu, shows the saved lives, and wires the buttons. A stops the timer and opens win rather than
 * another level. B, C and D each take one life through Readlevel and Writelevel, and they open
 * GameOver at zero or below. onFinish opens GameOver when time runs out, and onDestroy cancels the
 * timer and releases both MediaPlayers.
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

public class Level45 extends Activity {
    private CountDownTimer countDownTimer;
    /**
     * Holds the count computed on a wrong answer; Writelevel saves this field, so it is assigned
     * right before that call.
     */
    int lifemin;
    private boolean timerHasStarted = false;
    /**
     * 30 * 1000 = 30000 ms, a 30-second limit.
     */
    private final long startTime = 30 * 1000;
    /**
     * One tick per 1000 ms, so the shown number drops once per second.
     */
    private final long interval = 1 * 1000;
    TextView waktu;
    MediaPlayer buttonsuara;
    MediaPlayer jawabansalah;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level45);
        waktu = (TextView) findViewById(R.id.timelevel45);
        countDownTimer = new MyCountDownTimer(startTime, interval);
        // Appends 30 (30000 / 1000) to the layout text; the first onTick replaces the whole text.
        waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));
        // The timer runs from this point, before the buttons have listeners.
        starts();


        Button jawabanA = (Button) findViewById(R.id.pilihAlevel45);
        Button jawabanB = (Button) findViewById(R.id.pilihBlevel45);
        Button jawabanC = (Button) findViewById(R.id.pilihClevel45);
        Button jawabanD = (Button) findViewById(R.id.pilihDlevel45);
         final TextView life=(TextView)findViewById(R.id.lifelevel45);
         // Lives carried in from earlier screens; 0 if nothing has been saved.
         String lifee=Integer.toString(Readlevel());

         life.setText(lifee);
        buttonsuara=MediaPlayer.create(this, R.raw.suarabutton);
        jawabansalah = MediaPlayer.create(this, R.raw.jawabansalah);

        jawabanA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	 buttonsuara.setVolume(1, 1);
                 buttonsuara.start();
                 // Cancelling stops this screen's countdown from opening GameOver after the player
                 // has reached win.
                 stop();
                 Intent intent = new Intent(Level45.this,win.class);
                 startActivity(intent);
                
            }
    	});
        jawabanB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                jawabansalah.setVolume(1, 1);
                jawabansalah.start();
                // Deducts from the stored value, e.g. stored 2 gives 1 and play continues, while
                // stored 1 gives 0 and GameOver opens.
                lifemin=Readlevel()-1;
                Writelevel();
                String nyawaberkurang=Integer.toString(lifemin);
                life.setText(nyawaberkurang);
                // <= also catches a stored 0, which becomes -1.
                if(lifemin<=0){
            		// Cancels first so onFinish cannot open GameOver a second time.
            		stop();
            		Intent intent = new Intent(Level45.this, GameOver.class);
            		// Fixed message passed to GameOver under "Value1".
            		intent.putExtra("Value1","Anda sudah menjawab 44 dari 45");
            		startActivity(intent);
            		}
            }
    	});
        jawabanC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                jawabansalah.setVolume(1, 1);
                jawabansalah.start();
                // Same deduction as B: read, subtract one, save, show, compare with zero.
                lifemin=Readlevel()-1;
                Writelevel();
                String nyawaberkurang=Integer.toString(lifemin);
                life.setText(nyawaberkurang);
                if(lifemin<=0){
            		stop();
            		Intent intent = new Intent(Level45.this, GameOver.class);
            		intent.putExtra("Value1","Anda sudah menjawab 44 dari 45");
            		startActivity(intent);
            		}
            }
    	});
        jawabanD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                jawabansalah.setVolume(1, 1);
                jawabansalah.start();
                lifemin=Readlevel()-1;
                Writelevel();
                String nyawaberkurang=Integer.toString(lifemin);
                life.setText(nyawaberkurang);
                if(lifemin<=0){
            		stop();
            		Intent intent = new Intent(Level45.this, GameOver.class);
            		intent.putExtra("Value1","Anda sudah menjawab 44 dari 45");
            		startActivity(intent);
            		}
            }
    	});
    }
	/**
	 * Saves lifemin as "life" in the private "life" file; commit is synchronous, so a following
	 * Readlevel sees the value.
	 */
	public void Writelevel(){
	   SharedPreferences mSharedPrefs;
	   mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
	   SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
	   mPrefsEditor.putInt("life", lifemin);
	   mPrefsEditor.commit();
	  }
	/**
	 * Returns the saved count, or 0 when "life" is missing.
	 */
	public int Readlevel(){
		int mCounter;
		SharedPreferences mSharedPrefs;
		mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
		mCounter=mSharedPrefs.getInt("life",0);
		return mCounter;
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
        // Cancels the timer so no callback runs for a destroyed screen, then frees both players.
        stop();
        buttonsuara.release();
        jawabansalah.release();
    }

    /**
     * Inner timer that updates waktu and starts GameOver through the enclosing Level45.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
        	stop();
        	// On timeout, shows a fixed message and opens GameOver without the "Value1" extra.
        	waktu.setText("Time's up!");
        	Intent intentsss = new Intent(Level45.this, GameOver.class);
            	startActivity(intentsss);
            
        }

        @Override
        public void onTick(long millisUntilFinished) {
        	// Integer division shows whole seconds, e.g. 999 ms shows "0".
        	waktu.setText("" + millisUntilFinished / 1000);
        }

    }
}
