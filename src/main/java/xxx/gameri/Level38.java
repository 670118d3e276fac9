/*
 * Presents one quiz question with four buttons while a 30-second countdown runs. Button D plays
 * the click sound, cancels the countdown and opens Level39. Buttons A, B and C play the
 * wrong-answer sound and reduce the life count stored under key "life" in private preferences,
 * which carries between levels. When lives reach zero or less, the screen cancels the timer and
 * opens GameOver with the text for 37 of 45. If time runs out, GameOver opens with no extra.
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

public class Level38 extends Activity{
	MediaPlayer buttonsuara;
	MediaPlayer jawabansalah;
	int lifemin;
	TextView waktu;
	 private CountDownTimer countDownTimer;
	 private boolean timerHasStarted = false;
	 /**
	  * Thirty-second limit in milliseconds, shown initially as 30 after dividing by 1000.
	  */
	 private final long startTime = 30 * 1000;
	 /**
	  * 1000 ms between ticks, so the display changes once a second.
	  */
	 private final long interval = 1 * 1000;
	 
	   @Override
	    protected void onCreate(Bundle savedInstanceState) {
	       super.onCreate(savedInstanceState);
	       setContentView(R.layout.level38);
	       waktu = (TextView) findViewById(R.id.timelevel38);
	        countDownTimer = new MyCountDownTimer(startTime, interval);
	        // Adds 30 after the label's existing layout text; the first tick writes just the
	        // remaining seconds instead.
	        waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));
	     starts();
	     Button jawabanA = (Button)findViewById(R.id.pilihAlevel38);
	     Button jawabanB = (Button)findViewById(R.id.pilihBlevel38);
	     Button jawabanC = (Button)findViewById(R.id.pilihClevel38);
	     Button jawabanD = (Button)findViewById(R.id.pilihDlevel38);
	     TextView life = (TextView)findViewById(R.id.lifelevel38);
	     // The displayed count comes from preferences, so losses on earlier screens still show; it
	     // falls back to 0 when never saved.
	     String lifee = Integer.toString(Readlevel());
	     life.setText(lifee);
	     
	     buttonsuara = MediaPlayer.create(this, R.raw.suarabutton);
	     jawabansalah = MediaPlayer.create(this, R.raw.jawabansalah);
	     jawabanA.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					jawabansalah.setVolume(1.0f, 1.0f);
					jawabansalah.start();
					// The stored count is decremented per tap: 1 stored becomes 0, which is saved,
					// shown and triggers game over; an unset store gives -1 with the same result.
					lifemin = Readlevel()-1;
					// Writelevel persists the field, so the assignment above has to happen first.
					Writelevel();
					String nyawaberkurang = Integer.toString(lifemin);
					life.setText(nyawaberkurang);
					if (lifemin<=0) {
						stop();
						Intent intent = new Intent(Level38.this, GameOver .class);
						intent.putExtra("Value1", "Anda sudah menjawab 37 dari 45");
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
						Intent intent = new Intent(Level38.this, GameOver .class);
						intent.putExtra("Value1", "Anda sudah menjawab 37 dari 45");
						startActivity(intent);
					}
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
						Intent intent = new Intent(Level38.this, GameOver .class);
						intent.putExtra("Value1", "Anda sudah menjawab 37 dari 45");
						startActivity(intent);
					}
				}
				});
	     // The only button leading to Level39; the timer is cancelled first so it cannot later
	     // open GameOver from its onFinish.
	     jawabanD.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					buttonsuara.setVolume(1.0f, 1.0f);
					buttonsuara.start();
					stop();
					Intent intent = new Intent(Level38.this, Level39.class);
					startActivity(intent);
				}
				});	    
	    
	   }
	   /**
	    * Reads "life" from the private "life" file, returning 0 if absent.
	    */
	   public int Readlevel(){
	  		 SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
	        	 int mCounter = mSharedPrefs.getInt("life", 0);
	        	 return mCounter;
	  	 }
	  	    
	  /**
	   * commit blocks until written, so the next read on any screen returns the updated count.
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
		    // Cancelling before release keeps a late onFinish from opening GameOver once the
		    // screen is gone.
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
		    	// Runs after the full 30 seconds; this GameOver intent carries no "Value1" text.
		    	stop();
		      waktu.setText("Time's up!");
		      Intent intentsss = new Intent(Level38.this, GameOver.class);
			     startActivity(intentsss);
		    }

		    @Override
		    public void onTick(long millisUntilFinished) {
		      // Shows whole seconds by truncation, e.g. 1999 ms shows "1".
		      waktu.setText("" + millisUntilFinished / 1000);
		    }
		 
		  }
}
