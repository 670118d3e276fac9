/*
 * Runs one timed multiple-choice question. A 30-second countdown starts in onCreate and shows the
 * whole seconds left in waktu, and four buttons answer the question. Button A plays the click
 * sound, cancels the countdown and opens Level18. Buttons B, C and D play the wrong-answer sound
 * and take one life from the count stored under "life" in the private preferences file "life",
 * which the other levels shown here also read and write, so lives carry over between levels. When
 * lives reach zero or below, or the countdown runs out, GameOver opens, and onDestroy cancels the
 * countdown and frees both sound players.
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

public class Level17 extends Activity {

    private boolean timerHasStarted = false;
    private CountDownTimer countDownTimer;
    /**
     * The countdown lasts 30 * 1000 = 30000 ms, and the interval below asks for an onTick about
     * once every 1000 ms.
     */
    private final long startTime = 30 * 1000;
    private final long interval = 1 * 1000;
    TextView waktu;
    MediaPlayer buttonsuara;
    MediaPlayer jawabansalah;
    /**
     * Holds the life count after the latest wrong answer; Writelevel stores this field, so it must
     * be set before that call.
     */
    int lifemin;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level17);

        waktu = (TextView) findViewById(R.id.timelevel17);
        // The timer is built before starts() because starts() only calls start on whatever
        // countDownTimer holds.
        countDownTimer = new MyCountDownTimer(startTime, interval);
        // Appends the starting seconds to the text the layout gives waktu: 30000 / 1000 = 30, so
        // "30" is added to that text until the first onTick replaces it.
        waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));
        starts();

        final Button jawabanA = (Button) findViewById(R.id.pilihAlevel17);
        final Button jawabanB = (Button) findViewById(R.id.pilihBlevel17);
        final Button jawabanC = (Button) findViewById(R.id.pilihClevel17);
        final Button jawabanD = (Button) findViewById(R.id.pilihDlevel17);
        final TextView life = (TextView) findViewById(R.id.lifelevel17);
        // Shows the shared life count as stored; if nothing has been saved yet, Readlevel's
        // default of 0 is shown.
        String lifee = Integer.toString(Readlevel());
        life.setText(lifee);
        // The listeners below play these players, and onDestroy releases them.
        buttonsuara = MediaPlayer.create(this, R.raw.suarabutton);
        jawabansalah = MediaPlayer.create(this, R.raw.jawabansalah);

        jawabanA.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                buttonsuara.setVolume(1.0f, 1.0f);
                buttonsuara.start();
                // The timer must be cancelled before leaving, because this activity is not
                // finished; otherwise its countdown would keep running behind Level18 and open
                // GameOver when it ends.
                stop();
                Intent intent = new Intent(Level17.this, Level18.class);
                startActivity(intent);
            }
        });

        jawabanB.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // B, C and D are wrong answers. Each cancels the timer only when it ends
                // the game, so a later time-up cannot also open GameOver.
                jawabansalah.setVolume(1.0f, 1.0f);
                jawabansalah.start();
                // Reads the stored count again instead of reusing the field, so repeated wrong
                // taps keep counting down: 3 becomes 2, then 1, then 0, which ends the game. With
                // no saved value it starts from 0, so the first wrong tap gives -1, which also
                // ends it.
                lifemin = Readlevel() - 1;
                Writelevel();
                String nyawaberkurang = Integer.toString(lifemin);
                life.setText(nyawaberkurang);
                // Any value at or below zero ends the game, so counts pushed below zero by further
                // taps are caught too.
                if(lifemin <= 0){
                    stop();
                    Intent intent = new Intent(Level17.this, GameOver.class);
                    // The Value1 extra carries this level's fixed message to GameOver; the time-up
                    // path in onFinish sends no extra.
                    intent.putExtra("Value1", "Anda sudah menjawab 16 dari 45");
                    startActivity(intent);
                }
            }
        });

        jawabanC.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                jawabansalah.setVolume(1.0f, 1.0f);
                jawabansalah.start();
                lifemin = Readlevel() - 1;
                Writelevel();
                String nyawaberkurang = Integer.toString(lifemin);
                life.setText(nyawaberkurang);
                if(lifemin <= 0){
                    stop();
                    Intent intent = new Intent(Level17.this, GameOver.class);
                    intent.putExtra("Value1", "Anda sudah menjawab 16 dari 45");
                    startActivity(intent);
                }
            }
        });

        jawabanD.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                jawabansalah.setVolume(1.0f, 1.0f);
                jawabansalah.start();
                lifemin = Readlevel() - 1;
                Writelevel();
                String nyawaberkurang = Integer.toString(lifemin);
                life.setText(nyawaberkurang);
                if(lifemin <= 0){
                    stop();
                    Intent intent = new Intent(Level17.this, GameOver.class);
                    intent.putExtra("Value1", "Anda sudah menjawab 16 dari 45");
                    startActivity(intent);
                }
            }
        });
    }

    public int Readlevel() {
        SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
        // Returns 0 when the key has never been written.
        int mCounter = mSharedPrefs.getInt("life", 0);

        return mCounter;
    }

    public void Writelevel() {
        SharedPreferences mSharedPrefs = getSharedPreferences("life", MODE_PRIVATE);
        SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
        // Stores the lifemin field rather than a parameter. commit writes before returning, so the
        // next Readlevel sees the new count.
        mPrefsEditor.putInt("life", lifemin);
        mPrefsEditor.commit();
    }

    public void starts(){
        countDownTimer.start();
        timerHasStarted = true;
    }

    public void stop(){
        countDownTimer.cancel();
        timerHasStarted = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from opening GameOver after this activity has been
        // destroyed; the players are released last.
        stop();
        buttonsuara.release();
        jawabansalah.release();
    }

    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        /**
         * Runs when the 30 seconds end without the timer having been cancelled by a correct answer
         * or a game over.
         */
        @Override
        public void onFinish() {
            stop();
            waktu.setText("Time's up!");
            Intent intentsss = new Intent(Level17.this, GameOver.class);
            startActivity(intentsss);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 29600 ms left shows as 29.
            waktu.setText("" + millisUntilFinished / 1000);
        }
    }
}
