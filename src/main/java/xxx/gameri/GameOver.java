/*
 * Shows the end-of-game screen with the progress text passed in the "Value1" extra, and offers two
 * buttons. Retry resets the shared life count to 3 and opens Level1, while the other button opens
 * MainMenu. Both buttons play the same click sound from one player, which is released in
 * onDestroy.
 */
package xxx.gameri;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class GameOver extends Activity {
	MediaPlayer buttonsuara;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_over);

		ImageButton cobalagi = (ImageButton) findViewById(R.id.cobalagibtn);
		ImageButton kembalikeawal = (ImageButton) findViewById(R.id.kembalikeawalbtn);

		buttonsuara = MediaPlayer.create(GameOver.this,
				R.raw.suarabutton);

		Intent tulisan = getIntent();
		TextView tvView = (TextView) findViewById(R.id.progresslevel);
		// Level screens set this extra when the last life is lost; their timer-expiry path starts
		// this screen without it.
		String progreslevel = tulisan.getStringExtra("Value1");
		tvView.setText(progreslevel);

		cobalagi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonsuara.setVolume(1.0f, 1.0f);
				buttonsuara.start();
				// The lives are reset before Level1 starts because Level1 reads them in its own
				// onCreate.
				Writelevel();
				Intent intent = new Intent(GameOver.this, Level1.class);
				startActivity(intent);
			}
		});
		kembalikeawal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonsuara.setVolume(1.0f, 1.0f);
				buttonsuara.start();
				Intent intent = new Intent(GameOver.this, MainMenu.class);
				startActivity(intent);
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		buttonsuara.release();
	}

	public void Writelevel() {

		SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
		SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
		int life = 3;

		mPrefsEditor.putInt("life", life);

		// commit writes synchronously, so the value 3 is stored before the next screen calls
		// getInt.
		mPrefsEditor.commit();
	}
}
