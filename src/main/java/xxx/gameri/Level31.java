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

/**
 * One quiz question screen with four answer buttons, a 30-second countdown, and a life count
 * shared with the other level screens through SharedPreferences.
 */
public class Level31 extends Activity {
    //Untuk mengecek apakah timer sama di start atau tidak, lalu disimpan ke dalam variabel boolean
    private boolean timerHasStarted = false;
    private CountDownTimer countDownTimer;
    //Variabel untuk memasukan waktu terakhir selama waktu di jalankan
    private final long startTime = 30 * 1000;
    //Variabel interval
    private final long interval = 1 * 1000;
    //di definisikan nilai textnya
    TextView waktu;
    /**
     * Must hold the new life count before Writelevel runs, because Writelevel stores this field
     * rather than taking a parameter.
     */
    int lifemin;
    MediaPlayer buttonsuara;
    MediaPlayer jawabansalah;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//Layout dari class ini
        setContentView(R.layout.level31);
//dibuat variabel juga
        //Dikenakan variabel waktu dan di cari menggunakan id timer
        waktu = (TextView) findViewById(R.id.timelevel31);
        //dibuat variabel juga countDownTimer, memanggil class mycountdowntimer beserta karakteristik nya
        countDownTimer = new MyCountDownTimer(startTime, interval);
        //waktu diatur agar dapat di set menggunakan String
        waktu.setText(waktu.getText() + String.valueOf(startTime / 1000));
        //Variabel starts untuk mulai timer nya
        starts();
        //Dibuat variabel dan BackSound
        Button jawabanA=(Button) findViewById(R.id.pilihAlevel31);
        Button jawabanB=(Button) findViewById(R.id.pilihBlevel31);
        Button jawabanC=(Button) findViewById(R.id.pilihClevel31);
        Button jawabanD=(Button) findViewById(R.id.pilihDlevel31);
        TextView life=(TextView)findViewById(R.id.lifelevel31);
        //dibuat variabel lifee, untuk menyimpan data, membaca dan membuat int menjadi string
        String lifee = Integer.toString(Readlevel());
        //fungsi agar variable bisa ditulis ke textview life nya
        life.setText(lifee);
        // Played for the correct answer (D). The second player is played for each wrong answer.
        buttonsuara = MediaPlayer.create(this, R.raw.suarabutton);
        jawabansalah = MediaPlayer.create(this, R.raw.jawabansalah);

        // A, B and C are wrong answers on this screen. Only D moves on to Level32.
        jawabanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a wrong answer that ends the game cancels the countdown, so
                // onFinish cannot open GameOver again; with lives left it keeps running.
                jawabansalah.setVolume(1, 1);
                jawabansalah.start();
                // Read fresh from storage so the count matches what earlier levels wrote. With no
                // stored value this is 0, so the first wrong answer stores -1 and ends the game.
                lifemin=Readlevel();
                lifemin=(lifemin-1);
                // lifemin must already be decremented here. For example, a stored 3 becomes 2 and
                // is shown as "2".
                Writelevel();
                String nyawaberkurang = Integer.toString(lifemin);
                life.setText(nyawaberkurang);
                // Uses <= so that a count already at or below zero still ends the game.
                if (lifemin <= 0){
                    stop();
                    Intent intent = new Intent(Level31.this, GameOver.class );
                    // GameOver gets the number of questions answered out of 45. A timeout opens
                    // GameOver without this extra.
                    intent.putExtra("Value1", "Anda sudah menjawab 30 dari 45");
                    startActivity(intent);
                }
            }
        });

        jawabanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jawabansalah.setVolume(1, 1);
                jawabansalah.start();
                lifemin=Readlevel();
                lifemin=(lifemin-1);
                Writelevel();
                String nyawaberkurang = Integer.toString(lifemin);
                life.setText(nyawaberkurang);
                if (lifemin <= 0){
                    stop();
                    Intent intent = new Intent(Level31.this, GameOver.class );
                    intent.putExtra("Value1", "Anda sudah menjawab 30 dari 45");
                    startActivity(intent);
                }
            }
        });

        jawabanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jawabansalah.setVolume(1, 1);
                jawabansalah.start();
                lifemin=Readlevel();
                lifemin=(lifemin-1);
                Writelevel();
                String nyawaberkurang = Integer.toString(lifemin);
                life.setText(nyawaberkurang);
                if (lifemin <= 0){
                    stop();
                    Intent intent = new Intent(Level31.this, GameOver.class );
                    intent.putExtra("Value1", "Anda sudah menjawab 30 dari 45");
                    startActivity(intent);
                }
            }
        });

        jawabanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsuara.setVolume(1, 1);
                buttonsuara.start();

                // Cancel before leaving so this screen's timer cannot open GameOver while Level32
                // is showing. A correct answer leaves lives unchanged.
                stop();
                Intent intent = new Intent(Level31.this, Level32.class);
                startActivity(intent);
            }
        });
    }

    public int Readlevel(){
        SharedPreferences mSharedPrefs = getSharedPreferences("life",MODE_PRIVATE);
        // Defaults to 0 when the "life" key has never been written.
        int mCounter = mSharedPrefs.getInt("life", 0);
        return mCounter;
    }

    public void Writelevel(){
        SharedPreferences mSharedPrefs = getSharedPreferences("life",MODE_PRIVATE);
        SharedPreferences.Editor mPrefsEditor = mSharedPrefs.edit();
        mPrefsEditor.putInt("life",lifemin);
        // commit writes synchronously, so the next screen's Readlevel already sees the new value.
        mPrefsEditor.commit();
    }
    //Void untuk mulai timer countdown
    public void starts(){
        countDownTimer.start();
        timerHasStarted = true;
    }
    //Void untuk berhentikan timer countdown
    public void stop(){
        countDownTimer.cancel();
        timerHasStarted = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
        buttonsuara.release();
        jawabansalah.release();
    }

    /**
     * Counts down startTime (30,000 ms) in steps of interval (1,000 ms).
     */
    class MyCountDownTimer extends CountDownTimer {
        //mengambil nilai startTime dan interval detik
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        /**
         * Runs only if the 30 seconds run out before any stop. A timeout does not change the
         * stored life count.
         */
        @Override
        public void onFinish() {
            //Apabila countdown timer sudah selesai atau waktu mencapai dititik nol
            //Maka timer akan dihentikan dan tampilan textnya akan diubah menjadi Times Up!
            stop();
            waktu.setText("Time's up!");
            Intent intentsss = new Intent(Level31.this, GameOver.class);
            startActivity(intentsss);
        }

        /**
         * Integer division drops the fraction, so 29,400 ms left shows "29".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //fungsi dari countDownTimer agar nilainya keluar dan bisa ditampilkan pada textnya
            waktu.setText(""+millisUntilFinished / 1000);
        }
    }
}
