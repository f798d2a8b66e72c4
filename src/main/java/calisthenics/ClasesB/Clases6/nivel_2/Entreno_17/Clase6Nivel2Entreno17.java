/*
 * Shows one workout day as a list of fifteen exercise rows, each with a title, an animated GIF
 * read from the assets and a duration label, plus a 10-second get-ready countdown before the
 * workout screen opens. The countdown runs in start(); the pause button, the share button,
 * exercise taps, close, back and the lifecycle callbacks stop it only through the shared isPaused
 * and isCanceled flags, which the timer checks on every tick. timeRemaining carries the remaining
 * milliseconds between runs, so a later start() resumes rather than restarts. When the countdown
 * ends, it plays the optional whistle and voice cues, then opens the first workout activity and
 * closes this task's activities.
 */
package calisthenics.ClasesB.Clases6.nivel_2.Entreno_17;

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
import calisthenics.ClasesB.Clases6.nivel_2.Clase6ActivityNivel_2;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_17.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Screen for one workout day; the countdown state lives in the fields below and is mutated from
 * both the UI listeners and the timer callbacks on the main thread.
 */
public class Clase6Nivel2Entreno17 extends AppCompatActivity {

    private AdView mBottomBanner;
    private SharedPreferences sharedPref;
    /**
     * Created in onCreate and used for the voice cues; each use is gated by the "voz" preference.
     */
    private TTSManager ttsManager = null;


    private ProgressBar progressBar;
    private TextView textView;
    private TextView textView2;

    /**
     * Set by the pause and share buttons, exercise taps and onPause; the running timer sees it on
     * its next tick and cancels itself, and start() clears it.
     */
    private boolean isPaused    = false;
    /**
     * Set when leaving the screen (close, back, exercise tap) so that a pending onFinish does
     * nothing and onPause does not schedule an automatic restart.
     */
    private boolean isCanceled  = false;
    /**
     * Milliseconds still to count; starts at 10000 (10 s) and is overwritten on every tick, so a
     * later start() continues from the last recorded value instead of from 10 s.
     */
    private long timeRemaining = 10000;
    private CountDownTimer countDownTimer;
    /**
     * One-shot flag set by onPause only when it interrupted a running countdown; onResume consumes
     * it to restart the timer.
     */
    private boolean reanudar = false;

    /**
     * Passed to the ad request builder so that device is registered as a test device.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait avoids rotation-driven recreation, which would rebuild the fields
        // above from their initial values and lose the countdown position.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);


        ImageView img = findViewById(R.id.image);
        img.setImageResource(R.drawable.clases_b_06);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.dia22);

        TextView desc = findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_13);

        // Row labels are set in the same order as the GIFs, detail extras and click handlers
        // below; row 15 reuses row 3's exercise string.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(R.string.calist_35);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(R.string.calist_39);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(R.string.z38);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(R.string.z39);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(R.string.calist_21);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(R.string.calist_25);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(R.string.z52);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(R.string.z55);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(R.string.calist_27);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(R.string.calist_08);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(R.string.z74);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(R.string.z78);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(R.string.calist_17);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(R.string.calist_36);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(R.string.z38);

        // Each GIF is read fully into memory from the assets; if the asset cannot be read, the
        // IOException is swallowed and that view stays blank while the rest of the screen still
        // loads. Rows 3 and 15 load the same asset.
        GifImageView gif01 = findViewById(R.id.gif01); try {gif01.setBytes(leerAsset("calist_35.gif"));gif01.startAnimation();} catch (IOException ignored) {}
        GifImageView gif02 = findViewById(R.id.gif02); try {gif02.setBytes(leerAsset("calist_39.gif"));gif02.startAnimation();} catch (IOException ignored) {}
        GifImageView gif03 = findViewById(R.id.gif03); try {gif03.setBytes(leerAsset("z38.gif"));gif03.startAnimation();} catch (IOException ignored) {}
        GifImageView gif04 = findViewById(R.id.gif04); try {gif04.setBytes(leerAsset("z39.gif"));gif04.startAnimation();} catch (IOException ignored) {}
        GifImageView gif05 = findViewById(R.id.gif05); try {gif05.setBytes(leerAsset("calist_21.gif"));gif05.startAnimation();} catch (IOException ignored) {}
        GifImageView gif06 = findViewById(R.id.gif06); try {gif06.setBytes(leerAsset("calist_25.gif"));gif06.startAnimation();} catch (IOException ignored) {}
        GifImageView gif07 = findViewById(R.id.gif07); try {gif07.setBytes(leerAsset("z52.gif"));gif07.startAnimation();} catch (IOException ignored) {}
        GifImageView gif08 = findViewById(R.id.gif08); try {gif08.setBytes(leerAsset("z55.gif"));gif08.startAnimation();} catch (IOException ignored) {}
        GifImageView gif09 = findViewById(R.id.gif09); try {gif09.setBytes(leerAsset("calist_27.gif"));gif09.startAnimation();} catch (IOException ignored) {}
        GifImageView gif10 = findViewById(R.id.gif10); try {gif10.setBytes(leerAsset("calist_08.gif"));gif10.startAnimation();} catch (IOException ignored) {}
        GifImageView gif11 = findViewById(R.id.gif11); try {gif11.setBytes(leerAsset("z74.gif"));gif11.startAnimation();} catch (IOException ignored) {}
        GifImageView gif12 = findViewById(R.id.gif12); try {gif12.setBytes(leerAsset("z78.gif"));gif12.startAnimation();} catch (IOException ignored) {}
        GifImageView gif13 = findViewById(R.id.gif13); try {gif13.setBytes(leerAsset("calist_17.gif"));gif13.startAnimation();} catch (IOException ignored) {}
        GifImageView gif14 = findViewById(R.id.gif14); try {gif14.setBytes(leerAsset("calist_36.gif"));gif14.startAnimation();} catch (IOException ignored) {}
        GifImageView gif15 = findViewById(R.id.gif15); try {gif15.setBytes(leerAsset("z38.gif"));gif15.startAnimation();} catch (IOException ignored) {}


        // Every row shows the fixed text "40"; this label is not linked to the 10-second countdown
        // in start().
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText("40");
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText("40");
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText("40");
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText("40");
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText("40");
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText("40");
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText("40");
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText("40");
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText("40");
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText("40");
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText("40");
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText("40");
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText("40");
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText("40");
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText("40");


        // Each layout is the tappable row that opens the detail screen for the matching exercise
        // index.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
         LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);


        // Captured as final locals so the anonymous click listeners can read them. For the calist_
        // rows, the description extra is the title string again; only the z rows have a separate
        // Desc_ string.
        final String titu01 = getString(R.string.calist_35);
        final String des01 = getString(R.string.calist_35);
        final String titu02 = getString(R.string.calist_39);
        final String des02 = getString(R.string.calist_39);
        final String titu03 = getString(R.string.z38);
        final String des03 = getString(R.string.Desc_z38);
        final String titu04 = getString(R.string.z39);
        final String des04 = getString(R.string.Desc_z39);
        final String titu05 = getString(R.string.calist_21);
        final String des05 = getString(R.string.calist_21);
        final String titu06 = getString(R.string.calist_25);
        final String des06 = getString(R.string.calist_25);
        final String titu07 = getString(R.string.z52);
        final String des07 = getString(R.string.Desc_z52);
        final String titu08 = getString(R.string.z55);
        final String des08 = getString(R.string.Desc_z55);
        final String titu09 = getString(R.string.calist_27);
        final String des09 = getString(R.string.calist_27);
        final String titu10 = getString(R.string.calist_08);
        final String des10 = getString(R.string.calist_08);
        final String titu11 = getString(R.string.z74);
        final String des11 = getString(R.string.Desc_z74);
        final String titu12 = getString(R.string.z78);
        final String des12 = getString(R.string.Desc_z78);
        final String titu13 = getString(R.string.calist_17);
        final String des13 = getString(R.string.calist_17);
        final String titu14 = getString(R.string.calist_36);
        final String des14 = getString(R.string.calist_36);
        final String titu15 = getString(R.string.z38);
        final String des15 = getString(R.string.Desc_z38);


        // Every row handler sets both flags before leaving. isPaused stops a running countdown on
        // its next tick. Because the flags are already set when onPause runs, reanudar stays
        // false, so coming back from the detail screen does not restart the timer on its own;
        // pressing start resumes from timeRemaining. The extras use the keys titulo, desc, gif and
        // video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu01);
                intent.putExtra("desc",des01);
                intent.putExtra("gif","calist_35.gif");
                intent.putExtra("video", "wtIc8Dhcjgo");
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu02);
                intent.putExtra("desc",des02);
                intent.putExtra("gif","calist_39.gif");
                intent.putExtra("video", "ThysMTZjetY");
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu03);
                intent.putExtra("desc",des03);
                intent.putExtra("gif","z38.gif");
                intent.putExtra("video", "8XToAM3I8YE");
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu04);
                intent.putExtra("desc",des04);
                intent.putExtra("gif","z39.gif");
                intent.putExtra("video", "GzjEFH4ioqY");
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu05);
                intent.putExtra("desc",des05);
                intent.putExtra("gif","calist_21.gif");
                intent.putExtra("video", "TX4tuo7LI2k");
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu06);
                intent.putExtra("desc",des06);
                intent.putExtra("gif","calist_25.gif");
                intent.putExtra("video", "DYqQoNV_Fzo");
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu07);
                intent.putExtra("desc",des07);
                intent.putExtra("gif","z52.gif");
                intent.putExtra("video", "E0H8ps7zvb8");
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu08);
                intent.putExtra("desc",des08);
                intent.putExtra("gif","z55.gif");
                intent.putExtra("video", "yadSyxuu0DA");
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu09);
                intent.putExtra("desc",des09);
                intent.putExtra("gif","calist_27.gif");
                intent.putExtra("video", "AaRNOtVeGHE");
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu10);
                intent.putExtra("desc",des10);
                intent.putExtra("gif","calist_08.gif");
                intent.putExtra("video", "DU144h68r3w");
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu11);
                intent.putExtra("desc",des11);
                intent.putExtra("gif","z74.gif");
                intent.putExtra("video", "RbeZLKiAk50");
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu12);
                intent.putExtra("desc",des12);
                intent.putExtra("gif","z78.gif");
                intent.putExtra("video", "P4JLDGwpY1w");
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu13);
                intent.putExtra("desc",des13);
                intent.putExtra("gif","calist_17.gif");
                intent.putExtra("video", "uVwQfdhhppE");
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu14);
                intent.putExtra("desc",des14);
                intent.putExtra("gif","calist_36.gif");
                intent.putExtra("video", "_CI7LeGwj-w");
                startActivity(intent);
            }
        });

        // Row 15 sends the same title, description, GIF and video extras as row 3.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo",titu15);
                intent.putExtra("desc",des15);
                intent.putExtra("gif","z38.gif");
                intent.putExtra("video", "8XToAM3I8YE");
                startActivity(intent);
            }
        });



        // The banner must be found before setUpBottomBanner runs, because that method dereferences
        // mBottomBanner directly.
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees flips it, so the shrinking progress set on each tick is
        // drawn from the opposite end.
        progressBar.setRotation(180);

        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        // timer2 shows the start label until the first tick of a countdown clears it.
        textView2.setText(R.string.start);


        ttsManager = new TTSManager();
        // init receives this activity as its context; the manager is used later for the start,
        // pause and exercise-name cues.
        ttsManager.init(this);


        // CERRAR
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Sets isCanceled before finishing, so a countdown still running cancels on its next tick
        // and its onFinish cannot launch the workout after the user left. It then returns to the
        // level list activity.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), Clase6ActivityNivel_2.class));
            }
        });

        // COMPARTIR
        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pauses, so a running countdown stops on the next tick and timeRemaining is
                // kept. onPause will not set reanudar because isPaused is already true, so the
                // user must press start again after sharing.
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                // Wraps the send intent in a chooser with the title "Share with", so the user
                // picks the target app each time.
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        //MENU
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Constructing DialogMenu builds and shows the dialog; the instance itself is not
               // kept.
               new DialogMenu(Clase6Nivel2Entreno17.this);
            }
        });

        // EDIT PREFERENCE
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves both flags untouched, so if a countdown is running, onPause sets reanudar
                // and onResume restarts it from timeRemaining after the settings screen closes.
                // Changed "voz" and "pito" values take effect immediately because sharedPref is
                // read at each use.
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before any listener that reads it can fire, since clicks and timer callbacks
        // only arrive after onCreate returns.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // INICIAR
        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken cue defaults to on when the "voz" key has never been saved.
                if (sharedPref.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(sn_pause);
                }
                // Does not cancel the timer directly; the next onTick, at most about 100 ms later,
                // sees the flag and cancels, and onFinish also returns early when the flag is set.
                isPaused = true;
            }
        });


        // Passes the launch intent through onNewIntent; no onNewIntent override is present in this
        // class, so only the base class handling applies.
        onNewIntent(getIntent());
    }

    /**
     * Opens the named asset, copies all of its bytes with IOUtils, and closes the stream through
     * try-with-resources even when reading fails. A missing asset surfaces as an IOException to
     * the caller.
     */
    private byte[] leerAsset(String nombre) throws IOException {
        try (InputStream in = getAssets().open(nombre)) {
            return IOUtils.toByteArray(in);
        }
    }

    // START
    private void start() {
        // Cancelling the old timer first keeps a second tap on start, or a resume, from leaving
        // two timers ticking against the same fields.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isPaused = false;
        isCanceled = false;

        // Counts down from timeRemaining rather than from a fixed 10 s, with a 100 ms tick
        // interval so the progress bar moves smoothly.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            public void onTick(long millisUntilFinished) {
                // Stops this timer from inside its own tick once a pause or cancel was requested;
                // timeRemaining keeps the value from the previous tick, which a later start()
                // resumes from.
                if (isPaused || isCanceled) { cancel();
                } else {
                    textView.setText(String.valueOf((millisUntilFinished / 1000)));
                    textView2.setText("");
                    // Integer division by 100 maps milliseconds to progress units. For example,
                    // 7350 ms left shows "7" in the timer text and sets the progress to 73, and
                    // 10000 ms maps to 100.
                    int percentage = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(percentage);
                    timeRemaining = millisUntilFinished;
                }
            }

            public void onFinish() {
                // Guards against the timer reaching its end after the user paused, left or opened
                // another screen, which would otherwise launch the workout from a screen that is
                // no longer active.
                if (isPaused || isCanceled) {
                    return;
                }

                // The whistle, like the voice cue, defaults to on when the "pito" key has never
                // been saved.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }

                if (sharedPref.getBoolean("voz", true)) {
                    // Announces the first exercise, the same calist_35 string shown in row 1, as
                    // the workout starts.
                    String nombre_entreno = getResources().getString(R.string.calist_35);
                    ttsManager.initQueue(nombre_entreno);
                }


                progressBar.setProgress(0);
                // Opens the workout screen with no transition animation, then finishAffinity
                // closes this activity and those below it in the task that share its affinity, so
                // back does not return to the countdown.
                Intent intent = new Intent(Clase6Nivel2Entreno17.this, MainActivity1.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                finishAffinity();
            }
        };
        countDownTimer.start();


        // Queued after the timer has started, so speech does not delay the first tick.
        if (sharedPref.getBoolean("voz", true)) {
            String sn_start = getResources().getString(R.string.start2);
            ttsManager.initQueue(sn_start);
        }

    }

    @Override
    public void onBackPressed() {
        // Same exit path as the close button: flags the countdown as cancelled, finishes, and
        // opens the level list explicitly instead of relying on the back stack.
        isCanceled = true;
        finish();
        startActivity(new Intent(this, Clase6ActivityNivel_2.class));
    }

    private void setUpBottomBanner() {
        // Builds a request that registers DEVICE_ID as a test device and loads it into the banner;
        // the listener callbacks are empty, so load and close events have no effect here.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}
            @Override
            public void onAdClosed() {}
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is forwarded the lifecycle events; the null check covers a banner that was
        // never found.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
        // Restarts only when onPause interrupted a running countdown; the flag is cleared first so
        // a later resume does not start again.
        if (reanudar) {
            reanudar = false;
            start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
        // Acts only on a countdown that is actually running. It pauses and cancels it immediately
        // rather than waiting for the next tick, and records that onResume should resume from
        // timeRemaining.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            countDownTimer.cancel();
            reanudar = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


    /**
     * Non-static inner class, so the button handlers use this activity's startActivity; all of the
     * work happens in the constructor, which finishes by showing the dialog.
     */
    public class DialogMenu {
        DialogMenu(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title bar is removed and the window background made transparent, so only the
            // content of the cuadro_dialogo_menu layout is visible; setCancelable lets back or an
            // outside tap dismiss it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);
            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar) ;
            Button buttonPro = dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = dialog.findViewById(R.id.buttonOtherApps);

            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Opens the store listing with ACTION_VIEW. The dialog is not dismissed first, so it
            // is still showing when the user comes back.
            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent2);
                }
            });

            // Opens the developer's store page with ACTION_VIEW, again leaving the dialog open.
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
                    startActivity(intent);
                }
            });

            // Shown last, after all three button handlers are attached.
            dialog.show();
        }
    }



}
