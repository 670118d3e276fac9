/*
 * Runs one timed quiz screen with four answer buttons and a 30-second countdown. Button B plays
 * the button sound, cancels the timer and opens Level36. Buttons A, C and D play the wrong-answer
 * sound and take one life from the count in the "life" preferences file, which earlier screens
 * also read and write. When the count falls to zero or below, the screen cancels the timer and
 * opens GameOver with a progress message. If the countdown runs out, it opens GameOver without
 * that message.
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

public class Level35 extends Activity{
	MediaPlayer buttonsuara;
	MediaPlayer jawabansalah;
	int lifemin;
	TextView waktu;
	 private CountDownTimer countDownTimer;
	 private boolean timerHasStarted = false;
	 /**
	  * Thirty seconds in milliseconds; onCreate also divides it by 1000 so the label starts by
	  * showing 30.
	  */
	 private final long startTime = 30 * 1000;
	 /**
	  * One-second tick, so onTick refreshes the remaining-seconds label about once a second.
	  */
	 private final long interval = 1 * 1000;
	 
	   @Override
	    protected void onCreate(Bundle savedInstanceState) {
	       super.onCreate(savedInstanceState);
	       setContentView(R.layout.level35);
	       
	       waktu = (TextView) findViewById(R.id.timelevel35);
	        countDownTimer = new MyCountDownTimer(startTime, interval);
	        // Appends 30 to whatever text the layout already gives the time label; the first
	        // onTick then replaces the whole label with the seconds left.
	        waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));
	     starts();
	     Button jawabanA = (Button)findViewById(R.id.pilihAlevel35);
	     Button jawabanB = (Button)findViewById(R.id.pilihBlevel35);
	     Button jawabanC = (Button)findViewById(R.id.pilihClevel35);
	     Button jawabanD = (Button)findViewById(R.id.pilihDlevel35);
	     TextView life = (TextView)findViewById(R.id.lifelevel35);
	     // The life count comes from shared preferences rather than an extra, so it carries over
	     // from earlier screens; it reads 0 if it was never written.
	     String lifee = Integer.toString(Readlevel());
	     life.setText(lifee);
	     
	     buttonsuara = MediaPlayer.create(this, R.raw.suarabutton);
	     jawabansalah = MediaPlayer.create(this, R.raw.jawabansalah);
	     jawabanA.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					jawabansalah.setVolume(1.0f, 1.0f);
					jawabansalah.start();
					// Reads the stored count, not the label, on each tap: stored 3 becomes 2, is
					// written and then shown; a missing value gives 0 - 1 = -1, which goes
					// straight to game over.
					lifemin = Readlevel()-1;
					// Writelevel writes the field lifemin, so the field must be set on the line
					// before this call.
					Writelevel();
					String nyawaberkurang = Integer.toString(lifemin);
					life.setText(nyawaberkurang);
					if (lifemin<=0) {
						stop();
						Intent intent = new Intent(Level35.this, GameOver .class);
						intent.putExtra("Value1", "Anda sudah menjawab 34 dari 45");
						startActivity(intent);	
					}
			}
			});
			 
	     // This is the only path to Level36; it cancels the timer first so onFinish cannot open
	     // GameOver after the player has moved on.
	     jawabanB.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					buttonsuara.setVolume(1.0f, 1.0f);
					buttonsuara.start();
					stop();
					Intent intent = new Intent(Level35.this, Level36.class);
					startActivity(intent);
				}
				});
	     jawabanC.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					jawabansalah.setVolume(1.0f, 1.0f);
					jawabansalah.start();
					lifemin = Readlevel()-1;
					Writelevel();
					String nyawaberkurang = Integer.toString(lifemin);
					life.setText(nyawaberkurang);
					if (lifemin<=0) {
						stop();
						Intent intent = new Intent(Level35.this, GameOver .class);
						intent.putExtra("Value1", "Anda sudah menjawab 34 dari 45");
						startActivity(intent);
					}
				}
				});
	     jawabanD.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					jawabansalah.setVolume(1.0f, 1.0f);
					jawabansalah.start();
					lifemin = Readlevel()-1;
					Writelevel();
					String nyawaberkurang = Integer.toString(lifemin);
					life.setText(nyawaberkurang);
					if (lifemin<=0) {
						stop();
						Intent intent = new Intent(Level35.this, GameOver .class);
						intent.putExtra("Value1", "Anda sudah menjawab 34 dari 45");
						startActivity(intent);	
					}
				}
				});	    
	    
	   }
	   /**
	    * Returns the int under key "life" in the private "life" file, or 0 when nothing has been
	    * stored.
	    */
	   public int Readlevel(){
	  		 SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
	        	 int mCounter = mSharedPrefs.getInt("life", 0);
	        	 return mCounter;
	  	 }
	  	    
	  /**
	   * Saves the field lifemin with commit, which writes synchronously, so the next Readlevel
	   * here or on another screen sees the new count.
	   */
	  public void Writelevel(){ //menulis nyawa ke sharedpreferences
	  	    	SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
	  	    	SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
	  	    	mPrefsEditor.putInt("life", lifemin);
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
		    // Cancels the countdown so onFinish cannot start GameOver after this activity is gone;
		    // only then are both players released.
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
		    	// Runs when the full 30 seconds pass with no advancing tap; unlike the lost-lives
		    	// path, the GameOver intent carries no "Value1" extra.
		    	stop();
		      waktu.setText("Time's up!");
		      Intent intentsss = new Intent(Level35.this, GameOver.class);
			     startActivity(intentsss);
		    }

		    @Override
		    public void onTick(long millisUntilFinished) {
		      // Integer division truncates: 29999 ms left shows "29".
		      waktu.setText("" + millisUntilFinished / 1000);
		    }
		 
		  }
}
