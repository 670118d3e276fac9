/*
 * Win screen with one back button that plays the click sound and opens MainMenu. The sound player
 * is created in onCreate and released in onDestroy.
 */
package xxx.gameri;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class win extends Activity{
	MediaPlayer buttonsuara;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.win);
		
		
		ImageButton back = (ImageButton)findViewById(R.id.winback);
		buttonsuara =  MediaPlayer.create(this, R.raw.suarabutton);
		back.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			buttonsuara.setVolume(1, 1);
			// The same player is restarted on every press of the button.
			buttonsuara.start();
			
			Intent intent = new Intent(win.this, MainMenu.class);
			startActivity(intent);
	
		}
	});
}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		buttonsuara.release();
	}
}
