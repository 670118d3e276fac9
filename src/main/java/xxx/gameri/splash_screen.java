/*
 * Plays looping background music and, after 3,000 ms, opens MainMenu from a Handler on the main
 * thread. exit finishes this activity and then ends the whole process.
 */
package xxx.gameri;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

public class splash_screen extends Activity{
	MediaPlayer audioBackground;
	private final int SPLASH_DISPLAY_LENGHT = 3000;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		audioBackground = MediaPlayer.create(this, R.raw.backsound);
		audioBackground.setLooping(true);
		audioBackground.setVolume(1, 1);
		audioBackground.start();
		// The player is never stopped or released here, so the music keeps looping under later
		// screens.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
		        Intent mainIntent = new Intent(splash_screen.this, MainMenu.class);
		        splash_screen.this.startActivity(mainIntent);
				
			}
		}, SPLASH_DISPLAY_LENGHT);
	}
	public void exit() {


		finish();
		System.exit(0);

	}
}
