/*
 * Shows one workout day as a scrollable list of fifteen exercises, each with a looping GIF, a
 * title and a fixed duration label, plus a banner ad and a 10-second countdown before the session
 * starts. Tapping an exercise row opens a detail screen for it, and the play and pause buttons
 * drive a single countdown timer through the shared isPaused, isCanceled and timeRemaining fields.
 * When the countdown ends, it optionally plays a whistle and speaks the first exercise's name,
 * then jumps to the first workout screen and closes this task's activity stack. Lifecycle
 * callbacks pause and resume both the countdown and the ad view, and the back and close actions
 * cancel the timer before returning to the level screen.
 */
package calisthenics.ClasesB.Clases5.nivel_3.Entreno_4;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import calisthenics.Clases.Datos.DetailActivityClases;
import calisthenics.Clases.Datos.UserSettingsActivity;
import calisthenics.ClasesB.Clases.SoundPool;
import calisthenics.ClasesB.Clases.helper.CountDownTimer;
import calisthenics.ClasesB.Clases.helper.TTSManager;
import calisthenics.ClasesB.Clases5.nivel_3.Clase5ActivityNivel_3;
import calisthenics.ClasesB.Clases5.nivel_3.Entreno_4.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Activity for one day of level 3; everything it needs is wired in onCreate, and the countdown
 * only begins when the user presses the play image.
 */
public class Clase5Nivel3Entreno4 extends AppCompatActivity{
    /**
     * Passed to AdRequest.Builder.addTestDevice in setUpBottomBanner so requests from that device
     * are marked as test requests.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Created and initialised in onCreate before any handler can speak, so it is non-null whenever
     * initQueue is called.
     */
    private TTSManager ttsManager = null;

    /**
     * Holds the current countdown; start() cancels and replaces it on every press, so at most one
     * instance is live and ticking at a time.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by onPause only when a running countdown is interrupted, and consumed once by onResume
     * to restart from timeRemaining.
     */
    private boolean resumeOnReturn = false;

    /**
     * Checked on every tick; once true, the next tick cancels the timer, and timeRemaining keeps
     * the last value written while it was running.
     */
    private boolean isPaused = false;
    /**
     * Same effect on the timer as isPaused, but it also stops onFinish from navigating on; it is
     * set when leaving for a detail screen, on close and on back, and start() clears it.
     */
    private boolean isCanceled = false;

    /**
     * Countdown length in milliseconds, 10000 ms = 10 s at first; each unpaused tick overwrites
     * it, so a new start() continues from where the last tick left off instead of restarting at 10
     * s.
     */
    private long timeRemaining = 10000;
    /**
     * Shows whole seconds left, updated on each tick.
     */
    private TextView textView;
    /**
     * Shows the start prompt until the first tick clears it.
     */
    private TextView textView2;
    /**
     * Bottom banner ad; its pause, resume and destroy calls follow the activity lifecycle below.
     */
    private AdView mBottomBanner;

    /**
     * Filled from the remaining time in tenths of a second, so 10 s maps to 100 and 0 at the end.
     */
    private ProgressBar progressBar;

    /**
     * Default preferences; "voz" and "pito" both default to true, so speech and the whistle are on
     * unless the user turns them off.
     */
    private SharedPreferences sharedPref;


    /**
     * Builds the whole screen: fixed texts and GIFs for rows 1 to 15, a click handler per row, the
     * ad, the timer views, the TTS engine and the toolbar and play/pause buttons; the countdown
     * itself is started later by the play button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so rotation does not recreate the activity and reset the countdown
        // state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.clases_b_05);
        ((TextView) findViewById(R.id.titulo)).setText(R.string.dia5);
        ((TextView) findViewById(R.id.desc)).setText(R.string.Desc_clases_b_13);

        ((TextView) findViewById(R.id.text01)).setText(R.string.z63);
        ((TextView) findViewById(R.id.text02)).setText(R.string.z33);
        ((TextView) findViewById(R.id.text03)).setText(R.string.z38);
        ((TextView) findViewById(R.id.text04)).setText(R.string.z39);
        ((TextView) findViewById(R.id.text05)).setText(R.string.z43);
        ((TextView) findViewById(R.id.text06)).setText(R.string.z49);
        ((TextView) findViewById(R.id.text07)).setText(R.string.z52);
        ((TextView) findViewById(R.id.text08)).setText(R.string.z55);
        ((TextView) findViewById(R.id.text09)).setText(R.string.calist_36);
        ((TextView) findViewById(R.id.text10)).setText(R.string.calist_27);
        ((TextView) findViewById(R.id.text11)).setText(R.string.calist_28);
        ((TextView) findViewById(R.id.text12)).setText(R.string.calist_40);
        ((TextView) findViewById(R.id.text13)).setText(R.string.calist_12);
        ((TextView) findViewById(R.id.text14)).setText(R.string.calist_25);
        ((TextView) findViewById(R.id.text15)).setText(R.string.z38);

        // Each GIF is read whole from assets into memory and handed to the view as bytes before
        // animating; row 15 reuses the row 3 asset.
        GifImageView gif01 = (GifImageView) findViewById(R.id.gif01);
        try {
            gif01.setBytes(readAsset("z63.gif"));
            gif01.startAnimation();
        } catch (IOException e) {
        }
        GifImageView gif02 = (GifImageView) findViewById(R.id.gif02);
        try {
            gif02.setBytes(readAsset("z33.gif"));
            gif02.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif03 = (GifImageView) findViewById(R.id.gif03);
        try {
            gif03.setBytes(readAsset("z38.gif"));
            gif03.startAnimation();
        } catch (IOException e) {
        }
        GifImageView gif04 = (GifImageView) findViewById(R.id.gif04);
        try {
            gif04.setBytes(readAsset("z39.gif"));
            gif04.startAnimation();
        } catch (IOException e) {
        }
        GifImageView gif05 = (GifImageView) findViewById(R.id.gif05);
        try {
            gif05.setBytes(readAsset("z43.gif"));
            gif05.startAnimation();
        } catch (IOException e) {
        }
        GifImageView gif06 = (GifImageView) findViewById(R.id.gif06);
        try {
            gif06.setBytes(readAsset("z49.gif"));
            gif06.startAnimation();
        } catch (IOException e) {
        }
        GifImageView gif07 = (GifImageView) findViewById(R.id.gif07);
        try {
            gif07.setBytes(readAsset("z52.gif"));
            gif07.startAnimation();
        } catch (IOException e) {
        }
        GifImageView gif08 = (GifImageView) findViewById(R.id.gif08);
        try {
            gif08.setBytes(readAsset("z55.gif"));
            gif08.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gif09 = (GifImageView) findViewById(R.id.gif09);
        try {
            gif09.setBytes(readAsset("calist_36.gif"));
            gif09.startAnimation();
        } catch (IOException e) {
        }
        GifImageView gif10 = (GifImageView) findViewById(R.id.gif10);
        try {
            gif10.setBytes(readAsset("calist_27.gif"));
            gif10.startAnimation();
        } catch (IOException e) {
        }
        GifImageView gif11 = (GifImageView) findViewById(R.id.gif11);
        try {
            gif11.setBytes(readAsset("calist_28.gif"));
            gif11.startAnimation();
        } catch (IOException e) {
        }
        GifImageView gif12 = (GifImageView) findViewById(R.id.gif12);
        try {
            gif12.setBytes(readAsset("calist_40.gif"));
            gif12.startAnimation();
        } catch (IOException e) {
        }
        GifImageView gif13 = (GifImageView) findViewById(R.id.gif13);
        try {
            gif13.setBytes(readAsset("calist_12.gif"));
            gif13.startAnimation();
        } catch (IOException e) {
        }
        GifImageView gif14 = (GifImageView) findViewById(R.id.gif14);
        try {
            gif14.setBytes(readAsset("calist_25.gif"));
            gif14.startAnimation();
        } catch (IOException e) {
        }
        GifImageView gif15 = (GifImageView) findViewById(R.id.gif15);
        try {
            gif15.setBytes(readAsset("z38.gif"));
            gif15.startAnimation();
        } catch (IOException e) {
        }

        // The duration labels are static text; every row shows 45 and nothing here ties them to
        // the timer.
        TextView secs01 = ((TextView) findViewById(R.id.secs01));
        TextView secs02 = ((TextView) findViewById(R.id.secs02));
        TextView secs03 = ((TextView) findViewById(R.id.secs03));
        TextView secs04 = ((TextView) findViewById(R.id.secs04));
        TextView secs05 = ((TextView) findViewById(R.id.secs05));
        TextView secs06 = ((TextView) findViewById(R.id.secs06));
        TextView secs07 = ((TextView) findViewById(R.id.secs07));
        TextView secs08 = ((TextView) findViewById(R.id.secs08));
        TextView secs09 = ((TextView) findViewById(R.id.secs09));
        TextView secs10 = ((TextView) findViewById(R.id.secs10));
        TextView secs11 = ((TextView) findViewById(R.id.secs11));
        TextView secs12 = ((TextView) findViewById(R.id.secs12));
        TextView secs13 = ((TextView) findViewById(R.id.secs13));
        TextView secs14 = ((TextView) findViewById(R.id.secs14));
        TextView secs15 = ((TextView) findViewById(R.id.secs15));
        secs01.setText("45");
        secs02.setText("45");
        secs03.setText("45");
        secs04.setText("45");
        secs05.setText("45");
        secs06.setText("45");
        secs07.setText("45");
        secs08.setText("45");
        secs09.setText("45");
        secs10.setText("45");
        secs11.setText("45");
        secs12.setText("45");
        secs13.setText("45");
        secs14.setText("45");
        secs15.setText("45");

        // Row containers; each one gets its own click handler below that opens the matching
        // exercise detail.
        LinearLayout layoutEjer01 = ((LinearLayout) findViewById(R.id.layoutEjer01));
        LinearLayout layoutEjer02 = ((LinearLayout) findViewById(R.id.layoutEjer02));
        LinearLayout layoutEjer03 = ((LinearLayout) findViewById(R.id.layoutEjer03));
        LinearLayout layoutEjer04 = ((LinearLayout) findViewById(R.id.layoutEjer04));
        LinearLayout layoutEjer05 = ((LinearLayout) findViewById(R.id.layoutEjer05));
        LinearLayout layoutEjer06 = ((LinearLayout) findViewById(R.id.layoutEjer06));
        LinearLayout layoutEjer07 = ((LinearLayout) findViewById(R.id.layoutEjer07));
        LinearLayout layoutEjer08 = ((LinearLayout) findViewById(R.id.layoutEjer08));
        LinearLayout layoutEjer09 = ((LinearLayout) findViewById(R.id.layoutEjer09));
        LinearLayout layoutEjer10 = ((LinearLayout) findViewById(R.id.layoutEjer10));
        LinearLayout layoutEjer11 = ((LinearLayout) findViewById(R.id.layoutEjer11));
        LinearLayout layoutEjer12 = ((LinearLayout) findViewById(R.id.layoutEjer12));
        LinearLayout layoutEjer13 = ((LinearLayout) findViewById(R.id.layoutEjer13));
        LinearLayout layoutEjer14 = ((LinearLayout) findViewById(R.id.layoutEjer14));
        LinearLayout layoutEjer15 = ((LinearLayout) findViewById(R.id.layoutEjer15));

        // Titles and descriptions are read once here and captured by the anonymous listeners
        // below, which is why they are declared final.
        final String titu01 = getString(R.string.z63);
        final String des01 = getString(R.string.Desc_z63);
        final String titu02 = getString(R.string.z33);
        final String des02 = getString(R.string.Desc_z33);
        final String titu03 = getString(R.string.z38);
        final String des03 = getString(R.string.Desc_z38);
        final String titu04 = getString(R.string.z39);
        final String des04 = getString(R.string.Desc_z39);
        final String titu05 = getString(R.string.z43);
        final String des05 = getString(R.string.Desc_z43);
        final String titu06 = getString(R.string.z49);
        final String des06 = getString(R.string.Desc_z49);
        final String titu07 = getString(R.string.z52);
        final String des07 = getString(R.string.Desc_z52);
        final String titu08 = getString(R.string.z55);
        final String des08 = getString(R.string.Desc_z55);
        final String titu09 = getString(R.string.calist_36);
        final String des09 = getString(R.string.calist_36);
        final String titu10 = getString(R.string.calist_27);
        final String des10 = getString(R.string.calist_27);
        final String titu11 = getString(R.string.calist_28);
        final String des11 = getString(R.string.calist_28);
        final String titu12 = getString(R.string.calist_40);
        final String des12 = getString(R.string.calist_40);
        final String titu13 = getString(R.string.calist_12);
        final String des13 = getString(R.string.calist_12);
        final String titu14= getString(R.string.calist_25);
        final String des14 = getString(R.string.calist_25);
        final String titu15 = getString(R.string.z38);
        final String des15 = getString(R.string.Desc_z38);

        // All fifteen handlers follow one pattern: mark the timer paused and canceled, then open
        // DetailActivityClases with the title, description, GIF asset name and video id as extras.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags means a running countdown stops on its next tick and does not
                // finish; because isPaused is already true when onPause runs, resumeOnReturn stays
                // false and the user must press play again after coming back.
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                intent.putExtra("gif", "z63.gif");
                // The video id string is passed through unchanged for the detail screen to use.
                intent.putExtra("video", "W-whbDygCLM");
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu02);
                intent.putExtra("desc", des02);
                intent.putExtra("gif", "z33.gif");
                intent.putExtra("video", "R4repvKqAmw");
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu03);
                intent.putExtra("desc", des03);
                intent.putExtra("gif", "z38.gif");
                intent.putExtra("video", "8XToAM3I8YE");
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu04);
                intent.putExtra("desc", des04);
                intent.putExtra("gif", "z39.gif");
                intent.putExtra("video", "GzjEFH4ioqY");
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu05);
                intent.putExtra("desc", des05);
                intent.putExtra("gif", "z43.gif");
                intent.putExtra("video", "4h8Kr1iYGqs");
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "z49.gif");
                intent.putExtra("video", "P7nsub4t6AE");
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu07);
                intent.putExtra("desc", des07);
                intent.putExtra("gif", "z52.gif");
                intent.putExtra("video", "E0H8ps7zvb8");
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu08);
                intent.putExtra("desc", des08);
                intent.putExtra("gif", "z55.gif");
                intent.putExtra("video", "yadSyxuu0DA");
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "calist_36.gif");
                intent.putExtra("video", "_CI7LeGwj-w");
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu10);
                intent.putExtra("desc", des10);
                intent.putExtra("gif", "calist_27.gif");
                intent.putExtra("video", "AaRNOtVeGHE");
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu11);
                intent.putExtra("desc", des11);
                intent.putExtra("gif", "calist_28.gif");
                intent.putExtra("video", "I9hiLYvav2Y");
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "calist_40.gif");
                intent.putExtra("video", "Cu0JduWVd8s");
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu13);
                intent.putExtra("desc", des13);
                intent.putExtra("gif", "calist_12.gif");
                intent.putExtra("video", "CTpCcWI8WrE");
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "calist_25.gif");
                intent.putExtra("video", "DYqQoNV_Fzo");
                startActivity(intent);
            }
        });

        // Row 15 repeats row 3's exercise: same title string, GIF and video id.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "z38.gif");
                intent.putExtra("video", "8XToAM3I8YE");
                startActivity(intent);
            }
        });

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Called after mBottomBanner is assigned, since setUpBottomBanner dereferences it
        // directly.
        setUpBottomBanner();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the direction the bar is drawn in, so the shrinking
        // progress value appears to drain from the other side.
        progressBar.setRotation(180);
        textView = (TextView) findViewById(R.id.timer);
        textView2 = (TextView) findViewById(R.id.timer2);
        // Shown until the first tick of a running countdown clears it.
        textView2.setText(R.string.start);

        ttsManager = new TTSManager();
        // Initialised here with the activity as context, before any button can queue speech.
        ttsManager.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops any running countdown on its next tick and blocks onFinish before leaving
                // for the level screen.
                isCanceled = true;
                finish();
                // A new level screen is started rather than relying on the back stack, because
                // onFinish uses finishAffinity and the previous screen may already be gone.
                startActivity(new Intent(getApplicationContext(), Clase5ActivityNivel_3.class));
            }
        });
        ((ImageView)findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only isPaused is set, so the timer stops while sharing; since the flag is
                // already true, onPause will not set resumeOnReturn, and play must be pressed
                // again.
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent,"Share with"));
            }
        });
        ((ImageView)findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constructor builds and shows the dialog itself; a new dialog is created on
                // every tap.
                new DialogMenu(Clase5Nivel3Entreno4.this);
            }
        });
        ((ImageView)findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening settings does not touch the timer flags, so onPause marks a running
                // countdown for automatic resumption when the user returns.
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before the play and pause handlers can run, since both read it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView)findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts from timeRemaining, which is 10 s on the first press or the value saved
                // at the last tick after a pause.
                start();
            }
        });

        ((ImageView)findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken pause prompt plays whenever speech is enabled, even if no countdown
                // is running.
                if (sharedPref.getBoolean("voz", true)) {
                    String textpause = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(textpause);
                }
                // The countdown stops on its next tick, up to 100 ms later; timeRemaining keeps
                // the value from the tick before.
                isPaused = true;
            }
        });

        // Passes the launch intent through the activity's onNewIntent handling once during
        // creation.
        onNewIntent(getIntent());
    }

    /**
     * Clears both flags, discards any earlier timer and counts down from timeRemaining with 100 ms
     * ticks, then announces the start if speech is on; onFinish moves on to the first workout
     * screen.
     */
    private void start() {

        // Both flags must be false before the new timer ticks, or its first onTick would cancel it
        // at once.
        isPaused = false;
        isCanceled = false;

        // Cancelling the old instance keeps repeated presses of play from leaving two timers that
        // both update the views and both fire onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing works by cancelling from inside the tick rather than from the button, so
                // the button handlers only need to set a flag.
                if (isPaused || isCanceled) {
                    cancel();
                } else {
                    // Integer division truncates, so 9950 ms shows as 9 and the last second shows
                    // 0.
                    textView.setText("" + (millisUntilFinished / 1000));
                    textView2.setText("");
                    // Example: 7300 ms left gives 7300 / 100 = 73.
                    int progress = (int) (millisUntilFinished/100);
                    progressBar.setProgress(progress);
                    // Saved only on unpaused ticks, so a later start() resumes from the last
                    // displayed value.
                    timeRemaining = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A timer that was paused or canceled just before finishing must not navigate
                // away.
                if (isPaused || isCanceled) {
                    return;
                }
                // The whistle plays only when the "pito" preference is on, which is the default.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }

                // Speaks the name of the first exercise in the list, the same string used for row
                // 1.
                if (sharedPref.getBoolean("voz", true)) {
                    final String exercise = getResources().getString(R.string.z63);
                    ttsManager.initQueue(exercise);
                }

                progressBar.setProgress(0);

                // Opens the first workout screen with no transition animation.
                Intent intent = new Intent(Clase5Nivel3Entreno4.this, MainActivity1.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Finishes this activity and the ones below it that share its task affinity, so
                // back from the workout does not return here.
                finishAffinity();

            }
        }.start();

        // The start prompt is queued right after the timer starts, so it is spoken on every press
        // of play, including resumes.
        if (sharedPref.getBoolean("voz", true)) {
            final String textStart = getResources().getString(R.string.start2);
            ttsManager.initQueue(textStart);
        }
    }

    /**
     * Back behaves like the close button: the countdown is canceled and the level screen is opened
     * fresh instead of popping the stack.
     */
    @Override
    public void onBackPressed() {
        isCanceled = true;
        finish();
        startActivity(new Intent(this, Clase5ActivityNivel_3.class));
    }

    /**
     * Inner rather than static so its click handlers can call the activity's startActivity; all of
     * its work is done in the constructor.
     */
    public class DialogMenu {
        /**
         * Builds a title-less dialog with a transparent window background from the menu layout,
         * wires its three buttons and shows it.
         */
        DialogMenu(Context context) {

            final Dialog dialog;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside also dismisses it, just like the close icon.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);
            ImageView buttonClose = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = (Button) dialog.findViewById(R.id.buttonOtherApps);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Opens a store page through ACTION_VIEW; the dialog stays open underneath.
            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);
                }
            });
            // Opens a store page through ACTION_VIEW; the dialog stays open underneath.
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }

    /**
     * Reads a whole asset into a byte array through Commons IO; an IOException from open or from
     * reading is passed to the caller.
     */
    private byte[] readAsset(String name) throws IOException {
        InputStream in = getAssets().open(name);
        // The finally block closes the stream whether the read succeeds or throws.
        try {
            return IOUtils.toByteArray(in);
        } finally {
            in.close();
        }
    }

    /**
     * Loads one ad into the bottom banner; the listener's callbacks are empty, so load results
     * have no effect on the screen.
     */
    private void setUpBottomBanner() {
        // The request is marked with DEVICE_ID as a test device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {

            }
        });

    }

    /**
     * Restarts the countdown once when onPause interrupted it, then resumes the ad view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before start() so a later resume cannot restart the timer a second
        // time.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        // The null check guards against the ad view being absent from the layout.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Only interrupts a countdown that exists and is running, and records that so onResume can
     * continue it; a timer that was already paused or canceled stays stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Because a detail row, share or pause has already set isPaused, returning from those
        // screens does not restart the timer automatically.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Releases the ad view when the activity is destroyed; the countdown and TTS manager are not
     * touched here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
