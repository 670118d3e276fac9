/*
 * Drives a timed question screen with four buttons and a 30-second countdown. Button C plays the
 * click sound, cancels the countdown and opens Level38. Buttons A, B and D play the wrong-answer
 * sound and take one from the life count kept in private preferences under "life", shared with the
 * other levels. At zero or below, the screen cancels the timer and opens GameOver with a progress
 * message for 36 of 45. Timer expiry also opens GameOver, but without that message.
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

public class Level37 extends Activity{
	MediaPlayer buttonsuara;
	MediaPlayer jawabansalah;
	int lifemin;
	TextView waktu;
	 private CountDownTimer countDownTimer;
	 private boolean timerHasStarted = false;
	 /**
	  * Thirty seconds in ms; the label's starting value is this divided by 1000, i.e. 30.
	  */
	 private final long startTime = 30 * 1000;
	 /**
	  * One-second interval between onTick calls.
	  */
	 private final long interval = 1 * 1000;
	 
	   @Override
	    protected void onCreate(Bundle savedInstanceState) {
	       super.onCreate(savedInstanceState);
	       setContentView(R.layout.level37);
	       waktu = (TextView) findViewById(R.id.timelevel37);
	        countDownTimer = new MyCountDownTimer(startTime, interval);
	        // Appends "30" to the label's layout text; onTick later replaces the label entirely
	        // with the seconds remaining.
	        waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));
	     starts();
	     Button jawabanA = (Button)findViewById(R.id.pilihAlevel37);
	     Button jawabanB = (Button)findViewById(R.id.pilihBlevel37);
	     Button jawabanC = (Button)findViewById(R.id.pilihClevel37);
	     Button jawabanD = (Button)findViewById(R.id.pilihDlevel37);
	     TextView life = (TextView)findViewById(R.id.lifelevel37);
	     // Lives are read from shared preferences, so the count left by the previous screen
	     // appears here; it is 0 if no count was ever stored.
	     String lifee = Integer.toString(Readlevel());
	     life.setText(lifee);
	     
	     buttonsuara = MediaPlayer.create(this, R.raw.suarabutton);
	     jawabansalah = MediaPlayer.create(this, R.raw.jawabansalah);
	     jawabanA.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					jawabansalah.setVolume(1.0f, 1.0f);
					jawabansalah.start();
					// Subtracts from the stored value each time, not from the display: 4 stored
					// gives 3, saved and shown; an empty store gives -1, which passes the <= 0
					// check immediately.
					lifemin = Readlevel()-1;
					// Saves the field lifemin, so it must already hold the decremented value.
					Writelevel();
					String nyawaberkurang = Integer.toString(lifemin);
					life.setText(nyawaberkurang);
					if (lifemin<=0) {
						stop();
						Intent intent = new Intent(Level37.this, GameOver .class);
						intent.putExtra("Value1", "Anda sudah menjawab 36 dari 45");
						startActivity(intent);	
					}
			}
			});
			 
	     jawabanB.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					jawabansalah.setVolume(1.0f, 1.0f);
					jawabansalah.start();
					lifemin = Readlevel()-1;
					Writelevel();
					String nyawaberkurang = Integer.toString(lifemin);
					life.setText(nyawaberkurang);
					if (lifemin<=0) {
						stop();
						Intent intent = new Intent(Level37.this, GameOver .class);
						intent.putExtra("Value1", "Anda sudah menjawab 36 dari 45");
						startActivity(intent);
					}
				}
				});
	     // The only way on to Level38; the countdown is cancelled first so its onFinish cannot
	     // send the player to GameOver afterwards.
	     jawabanC.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					buttonsuara.setVolume(1.0f, 1.0f);
					buttonsuara.start();
					stop();
					Intent intent = new Intent(Level37.this, Level38.class);
					startActivity(intent);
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
						Intent intent = new Intent(Level37.this, GameOver .class);
						intent.putExtra("Value1", "Anda sudah menjawab 36 dari 45");
						startActivity(intent);	
					}
				}
				});	    
	    
	   }
	   /**
	    * Value of key "life" in the private "life" file, or 0 when the key is absent.
	    */
	   public int Readlevel(){
	  		 SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
	        	 int mCounter = mSharedPrefs.getInt("life", 0);
	        	 return mCounter;
	  	 }
	  	    
	  /**
	   * Synchronous commit, so the new count is readable right away by the next tap or the next
	   * level.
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
		    // Stops the countdown before releasing the two players, so onFinish cannot fire for a
		    // destroyed screen.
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
		    	// Reached only if 30 seconds pass with no advancing tap; unlike running out of
		    	// lives, no "Value1" text is attached.
		    	stop();
		      waktu.setText("Time's up!");
		      Intent intentsss = new Intent(Level37.this, GameOver.class);
			     startActivity(intentsss);
		    }

		    @Override
		    public void onTick(long millisUntilFinished) {
		      // Truncating division: 8750 ms left shows "8".
		      waktu.setText("" + millisUntilFinished / 1000);
		    }
		 
		  }
}
