/*
 * Shows the about screen, whose back button plays a click sound and then opens MainMenu. The sound
 * player is created in onCreate and freed in onDestroy.
 */
package xxx.gameri;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class ABout extends Activity {
	MediaPlayer buttonsuara;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		ImageButton back = (ImageButton) findViewById(R.id.aboutback);
		
		buttonsuara = MediaPlayer.create(ABout.this,
				R.raw.suarabutton);
		
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonsuara.setVolume(1.0f, 1.0f);
				buttonsuara.start();
				Intent intent = new Intent(ABout.this, MainMenu.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player made in onCreate; it cannot be started again after this.
		buttonsuara.release();
	}
}
