/*
 * Handles one timed question where button D is the right answer and leads to Level9. A, B and C
 * each subtract one from the "life" value held in private SharedPreferences, and that value is
 * shared with the other levels. When the saved value drops to zero or less, or the 30-second
 * countdown finishes, GameOver is started. The timer is cancelled before any other screen is
 * launched, and again in onDestroy, which also releases both MediaPlayer instances.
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

public class Level8 extends Activity{

    /**
     * The newly decremented count that Writelevel stores; it is assigned right before each save.
     */
    int lifemin;
    TextView waktu;
    MediaPlayer buttonsuara;
    MediaPlayer jawabansalah;

    private CountDownTimer countDownTimer;
    private boolean timerHasStarted = false;
    /**
     * 30,000 ms in steps of 1,000 ms.
     */
    private final long startTime = 30 * 1000;
    private final long interval = 1 * 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level8);

        waktu = (TextView)findViewById(R.id.timelevel8);
        countDownTimer = new MyCountDownTimer(startTime, interval);
        // The layout's label text is followed by "30" until onTick rewrites it.
        waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));

        // The countdown starts before the buttons get their listeners.
        starts();

        Button jawabanA = (Button)findViewById(R.id.pilihAlevel8);
        Button jawabanB = (Button)findViewById(R.id.pilihBlevel8);
        Button jawabanC = (Button)findViewById(R.id.pilihClevel8);
        Button jawabanD = (Button)findViewById(R.id.pilihDlevel8);
        final TextView life = (TextView)findViewById(R.id.lifelevel8);

        // Shows the count left by Level7, or 0 if nothing has been stored.
        String lifee = Integer.toString(Readlevel());
        life.setText(lifee);

        // Created once and reused on each tap; onDestroy releases them.
        buttonsuara = MediaPlayer.create(Level8.this, R.raw.suarabutton);
        jawabansalah = MediaPlayer.create(Level8.this, R.raw.jawabansalah);

        jawabanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a wrong answer that ends the game cancels the countdown, so
                // onFinish cannot open GameOver again; with lives left it keeps running.
                jawabansalah.setVolume(1, 1);
                jawabansalah.start();

                // With 3 stored, this saves and shows 2; with 1 stored, it saves 0 and ends the
                // game.
                lifemin = Readlevel() - 1;
                Writelevel();
                final String nyawaberkurang = Integer.toString(lifemin);
                life.setText(nyawaberkurang);

                if(lifemin <= 0) {
                    stop();
                    Intent intent3 = new Intent(Level8.this, GameOver.class);
                    // GameOver receives a fixed message under "Value1".
                    intent3.putExtra("Value1", "Anda sudah menjawab 7 dari 45");
                    startActivity(intent3);
                }
            }
        });
        // Same handling as button A.
        jawabanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jawabansalah.setVolume(1, 1);
                jawabansalah.start();

                lifemin = Readlevel() - 1;
                Writelevel();
                final String nyawaberkurang = Integer.toString(lifemin);
                life.setText(nyawaberkurang);

                if(lifemin <= 0) {
                    stop();
                    Intent intent3 = new Intent(Level8.this, GameOver.class);
                    intent3.putExtra("Value1", "Anda sudah menjawab 7 dari 45");
                    startActivity(intent3);
                }
            }
        });
        // Same handling as buttons A and B.
        jawabanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jawabansalah.setVolume(1, 1);
                jawabansalah.start();

                lifemin = Readlevel() - 1;
                Writelevel();
                final String nyawaberkurang = Integer.toString(lifemin);
                life.setText(nyawaberkurang);

                if(lifemin <= 0) {
                    stop();
                    Intent intent3 = new Intent(Level8.this, GameOver.class);
                    intent3.putExtra("Value1", "Anda sudah menjawab 7 dari 45");
                    startActivity(intent3);
                }
            }
        });

        // The correct answer costs no life and cancels the countdown so it cannot open GameOver
        // over Level9.
        jawabanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonsuara.setVolume(1, 1);
                buttonsuara.start();
                stop();
                Intent intent7 = new Intent(Level8.this, Level9.class);
                // Without finish(), Level8 remains under Level9.
                startActivity(intent7);
            }
        });
    }

    public int Readlevel() {
        // Reads the counter shared by all levels under one file and key, defaulting to 0.
        SharedPreferences  mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
        int mCounter = mSharedPrefs.getInt("life", 0);
        return mCounter;
    }
    public void Writelevel() {
        SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
        SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
        mPrefsEditor.putInt("life", lifemin);
        // Saved synchronously so Level9 can read the new value at once; success is not checked.
        mPrefsEditor.commit();
    }

    public void starts() {
        countDownTimer.start();
        timerHasStarted = true;
    }

    public void stop() {
        // Repeat cancels are harmless, since a cancelled or finished timer ignores them.
        countDownTimer.cancel();
        timerHasStarted = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ensures onFinish cannot launch GameOver after teardown, then frees the players.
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
            // A time-out leaves the saved lives as they were and adds no "Value1" extra.
            stop();
            waktu.setText("Time's up!");
            Intent intentsss = new Intent(Level8.this, GameOver.class);
            startActivity(intentsss);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncated whole seconds: 21,300 ms shows "21".
            waktu.setText("" + millisUntilFinished / 1000);
        }
    }
}
