/*
 * Sets up a workout screen with fifteen exercise rows and a 10-second countdown that opens
 * MainActivity1 when it ends. Each row gets a title, a GIF read from assets, a "40" label and a
 * tap handler that opens DetailActivityClases. start() builds a CountDownTimer from timeRemaining
 * and saves the remaining milliseconds on every tick, so stopping and restarting carries on from
 * the last value. The isPaused and isCanceled flags are raised by taps, back, close and onPause,
 * and the timer callbacks read them to stop ticking and to block onFinish. Spoken cues go through
 * TTSManager and the whistle through SoundPool, each gated by a preference that counts as on when
 * absent.
 */
package calisthenics.ClasesB.Clases5.nivel_2.Entreno_1;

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
import calisthenics.ClasesB.Clases5.nivel_2.Clase5ActivityNivel_2;
import calisthenics.ClasesB.Clases5.nivel_2.Entreno_1.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * The countdown state lives in fields rather than in the timer, so a fresh timer can be built from
 * the last remembered value.
 */
public class Clase5Nivel2Entreno1 extends AppCompatActivity {

    /**
     * Passed to the ad request builder in setUpBottomBanner as a test device identifier.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    private AdView mBottomBanner;
    /**
     * Created and initialised in onCreate; every spoken cue, from the pause button and from the
     * timer, is queued through it.
     */
    private TTSManager ttsManager = null;

    private TextView textView, textView2;
    private ProgressBar progressBar;
    private SharedPreferences sharedPref;

    /**
     * Raised by most actions that stop or leave the countdown; the running timer checks it on each
     * tick and cancels itself when it is true, and only start() clears it.
     */
    private boolean isPaused = false;
    /**
     * Raised when the screen is left for a detail page or closed; like isPaused it stops ticking
     * and blocks the onFinish transition, and only start() resets it.
     */
    private boolean isCanceled = false;
    /**
     * Milliseconds left on the countdown, starting at 10000 (10 s); onTick overwrites it with each
     * reading, so a later start() resumes from the last shown value rather than from the
     * beginning.
     */
    private long timeRemaining = 10000;
    /**
     * Kept only so start() can cancel the previous timer before creating a replacement; it is null
     * until the first start.
     */
    private CountDownTimer countDownTimer;
    /**
     * Marks that onPause interrupted a running countdown, so onResume restarts it once and then
     * clears the mark.
     */
    private boolean resumeOnReturn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.clases_b_05);
        ((TextView) findViewById(R.id.titulo)).setText(R.string.dia1);
        ((TextView) findViewById(R.id.desc)).setText(R.string.Desc_clases_b_10);

        ((TextView) findViewById(R.id.text01)).setText(R.string.calist_01);
        ((TextView) findViewById(R.id.text02)).setText(R.string.z15);
        ((TextView) findViewById(R.id.text03)).setText(R.string.calist_05);
        ((TextView) findViewById(R.id.text04)).setText(R.string.calist_15);
        ((TextView) findViewById(R.id.text05)).setText(R.string.z38);
        ((TextView) findViewById(R.id.text06)).setText(R.string.calist_18);
        ((TextView) findViewById(R.id.text07)).setText(R.string.z102);
        ((TextView) findViewById(R.id.text08)).setText(R.string.z37);
        ((TextView) findViewById(R.id.text09)).setText(R.string.calist_25);
        ((TextView) findViewById(R.id.text10)).setText(R.string.z64);
        ((TextView) findViewById(R.id.text11)).setText(R.string.calist_29);
        ((TextView) findViewById(R.id.text12)).setText(R.string.z55);
        ((TextView) findViewById(R.id.text13)).setText(R.string.z49);
        ((TextView) findViewById(R.id.text14)).setText(R.string.calist_33);
        ((TextView) findViewById(R.id.text15)).setText(R.string.z75);

        // Each GIF block reads the whole asset into memory with IOUtils.toByteArray, hands the
        // bytes to its GifImageView and starts the animation; try-with-resources closes the
        // stream, and an IOException is ignored, which leaves that one view without an animation
        // while the rest of the screen still loads.
        GifImageView gif01 = findViewById(R.id.gif01);
        try (InputStream in = getAssets().open("calist_01.gif")) { byte[] bytes01 = IOUtils.toByteArray(in);
            gif01.setBytes(bytes01); gif01.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif02 = findViewById(R.id.gif02);
        try (InputStream in = getAssets().open("z15.gif")) { byte[] bytes02 = IOUtils.toByteArray(in);
            gif02.setBytes(bytes02); gif02.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif03 = findViewById(R.id.gif03);
        try (InputStream in = getAssets().open("calist_05.gif")) { byte[] bytes03 = IOUtils.toByteArray(in);
            gif03.setBytes(bytes03); gif03.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif04 = findViewById(R.id.gif04);
        try (InputStream in = getAssets().open("calist_15.gif")) { byte[] bytes04 = IOUtils.toByteArray(in);
            gif04.setBytes(bytes04); gif04.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif05 = findViewById(R.id.gif05);
        try (InputStream in = getAssets().open("z38.gif")) { byte[] bytes05 = IOUtils.toByteArray(in);
            gif05.setBytes(bytes05); gif05.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif06 = findViewById(R.id.gif06);
        try (InputStream in = getAssets().open("calist_18.gif")) { byte[] bytes06 = IOUtils.toByteArray(in);
            gif06.setBytes(bytes06); gif06.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif07 = findViewById(R.id.gif07);
        try (InputStream in = getAssets().open("z102.gif")) { byte[] bytes07 = IOUtils.toByteArray(in);
            gif07.setBytes(bytes07); gif07.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif08 = findViewById(R.id.gif08);
        try (InputStream in = getAssets().open("z37.gif")) { byte[] bytes08 = IOUtils.toByteArray(in);
            gif08.setBytes(bytes08); gif08.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif09 = findViewById(R.id.gif09);
        try (InputStream in = getAssets().open("calist_25.gif")) { byte[] bytes09 = IOUtils.toByteArray(in);
            gif09.setBytes(bytes09); gif09.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif10 = findViewById(R.id.gif10);
        try (InputStream in = getAssets().open("z64.gif")) { byte[] bytes10 = IOUtils.toByteArray(in);
            gif10.setBytes(bytes10); gif10.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif11 = findViewById(R.id.gif11);
        try (InputStream in = getAssets().open("calist_29.gif")) { byte[] bytes11 = IOUtils.toByteArray(in);
            gif11.setBytes(bytes11); gif11.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif12 = findViewById(R.id.gif12);
        try (InputStream in = getAssets().open("z55.gif")) { byte[] bytes12 = IOUtils.toByteArray(in);
            gif12.setBytes(bytes12); gif12.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif13 = findViewById(R.id.gif13);
        try (InputStream in = getAssets().open("z49.gif")) { byte[] bytes13 = IOUtils.toByteArray(in);
            gif13.setBytes(bytes13); gif13.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif14 = findViewById(R.id.gif14);
        try (InputStream in = getAssets().open("calist_33.gif")) { byte[] bytes14 = IOUtils.toByteArray(in);
            gif14.setBytes(bytes14); gif14.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gif15 = findViewById(R.id.gif15);
        try (InputStream in = getAssets().open("z75.gif")) { byte[] bytes15 = IOUtils.toByteArray(in);
            gif15.setBytes(bytes15); gif15.startAnimation();
        } catch (IOException ignored) {}

        ((TextView) findViewById(R.id.secs01)).setText("40");
        ((TextView) findViewById(R.id.secs02)).setText("40");
        ((TextView) findViewById(R.id.secs03)).setText("40");
        ((TextView) findViewById(R.id.secs04)).setText("40");
        ((TextView) findViewById(R.id.secs05)).setText("40");
        ((TextView) findViewById(R.id.secs06)).setText("40");
        ((TextView) findViewById(R.id.secs07)).setText("40");
        ((TextView) findViewById(R.id.secs08)).setText("40");
        ((TextView) findViewById(R.id.secs09)).setText("40");
        ((TextView) findViewById(R.id.secs10)).setText("40");
        ((TextView) findViewById(R.id.secs11)).setText("40");
        ((TextView) findViewById(R.id.secs12)).setText("40");
        ((TextView) findViewById(R.id.secs13)).setText("40");
        ((TextView) findViewById(R.id.secs14)).setText("40");
        ((TextView) findViewById(R.id.secs15)).setText("40");

        // These row containers are the tap targets that open the detail screen for each exercise.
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

        // Titles and descriptions are resolved once here and captured by the listeners below; for
        // the calist_ entries the same string resource serves as both title and description, while
        // the z entries use a separate Desc_ resource.
        final String titu01 = getString(R.string.calist_01);
        final String des01 = getString(R.string.calist_01);
        final String titu02 = getString(R.string.z15);
        final String des02 = getString(R.string.Desc_z15);
        final String titu03 = getString(R.string.calist_05);
        final String des03 = getString(R.string.calist_05);
        final String titu04 = getString(R.string.calist_15);
        final String des04 = getString(R.string.calist_15);
        final String titu05 = getString(R.string.z38);
        final String des05 = getString(R.string.Desc_z38);
        final String titu06 = getString(R.string.calist_18);
        final String des06 = getString(R.string.calist_18);
        final String titu07 = getString(R.string.z102);
        final String des07 = getString(R.string.Desc_z102);
        final String titu08 = getString(R.string.z37);
        final String des08 = getString(R.string.Desc_z37);
        final String titu09 = getString(R.string.calist_25);
        final String des09 = getString(R.string.calist_25);
        final String titu10 = getString(R.string.z64);
        final String des10 = getString(R.string.Desc_z64);
        final String titu11 = getString(R.string.calist_29);
        final String des11 = getString(R.string.calist_29);
        final String titu12 = getString(R.string.z55);
        final String des12 = getString(R.string.Desc_z55);
        final String titu13 = getString(R.string.z49);
        final String des13 = getString(R.string.Desc_z49);
        final String titu14 = getString(R.string.calist_33);
        final String des14 = getString(R.string.calist_33);
        final String titu15 = getString(R.string.z75);
        final String des15 = getString(R.string.Desc_z75);

        // Every row listener follows the same pattern and differs only in its strings, GIF asset
        // name and video identifier, which travel as the "titulo", "desc", "gif" and "video"
        // extras.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are raised before leaving, so the next tick cancels the countdown and
                // onFinish cannot launch the workout while the detail screen is shown; because
                // isPaused is already true, onPause will not set resumeOnReturn, and the countdown
                // stays stopped until the continue button calls start() again.
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                // The asset name matches the one loaded into gif01 above.
                intent.putExtra("gif", "calist_01.gif");
                intent.putExtra("video", "tjhxuuG59zE");
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu02);
                intent.putExtra("desc", des02);
                intent.putExtra("gif", "z15.gif");
                intent.putExtra("video", "SzlE8B9SV6U");
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu03);
                intent.putExtra("desc", des03);
                intent.putExtra("gif", "calist_05.gif");
                intent.putExtra("video", "K-2JC4Acnz4");
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu04);
                intent.putExtra("desc", des04);
                intent.putExtra("gif", "calist_15.gif");
                intent.putExtra("video", "tSmltkbLssI");
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu05);
                intent.putExtra("desc", des05);
                intent.putExtra("gif", "z38.gif");
                intent.putExtra("video", "8XToAM3I8YE");
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "calist_18.gif");
                intent.putExtra("video", "2ok77Ry6aHI");
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu07);
                intent.putExtra("desc", des07);
                intent.putExtra("gif", "z102.gif");
                intent.putExtra("video", "qWGC6RQJqGk");
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu08);
                intent.putExtra("desc", des08);
                intent.putExtra("gif", "z37.gif");
                intent.putExtra("video", "rOmAC7jScvU");
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "calist_25.gif");
                intent.putExtra("video", "DYqQoNV_Fzo");
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu10);
                intent.putExtra("desc", des10);
                intent.putExtra("gif", "z64.gif");
                intent.putExtra("video", "kJTcAzsC1Go");
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu11);
                intent.putExtra("desc", des11);
                intent.putExtra("gif", "calist_29.gif");
                intent.putExtra("video", "Ihmcn-TQZhA");
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "z55.gif");
                intent.putExtra("video", "yadSyxuu0DA");
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu13);
                intent.putExtra("desc", des13);
                intent.putExtra("gif", "z49.gif");
                intent.putExtra("video", "P7nsub4t6AE");
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "calist_33.gif");
                intent.putExtra("video", "Oj86nU5OL6c");
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "z75.gif");
                intent.putExtra("video", "sFNgGBd9M7w");
                startActivity(intent);
            }
        });

        // Banner loading starts as soon as the view is found; onResume, onPause and onDestroy then
        // forward the lifecycle to it.
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees mirrors the direction in which it fills as the countdown
        // lowers its progress.
        progressBar.setRotation(180f);

        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        // Before the first start the second timer label shows the start prompt; the first running
        // tick blanks it.
        textView2.setText(R.string.start);

        // Initialised here, before any listener or timer callback can queue speech through it.
        ttsManager = new TTSManager();
        ttsManager.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raising isCanceled stops any pending tick from reaching the workout transition
                // while the screen closes.
                isCanceled = true;
                finish();
                // The level screen is opened explicitly instead of returning through the back
                // stack; onBackPressed does the same.
                startActivity(new Intent(getApplicationContext(), Clase5ActivityNivel_2.class));
            }
        });

        ((ImageView) findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isPaused is raised here, which still stops the next tick, and because it is
                // set before the chooser takes over, onPause will not schedule an automatic
                // resume.
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing DialogMenu builds and shows the dialog at once, and no reference to
                // it is kept.
                new DialogMenu(Clase5Nivel2Entreno1.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before the settings screen means the countdown does not restart on its
                // own on return; the "voz" and "pito" values are looked up at each use, so
                // anything stored while away applies to later cues.
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Default shared preferences hold the "voz" switch that gates speech and the "pito" switch
        // that gates the whistle, both treated as on when absent.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides onResume, this button is the only caller of start(); it always rebuilds
                // the timer from timeRemaining, so pressing it twice restarts from the current
                // remaining time instead of running two timers.
                start();
            }
        });

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause announcement is queued only when speech is enabled; the flag below is
                // raised either way.
                if (sharedPref.getBoolean("voz", true)) {
                    String toSpeak = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(toSpeak);
                }
                // Pausing does not cancel the timer directly: the next onTick, scheduled every 100
                // ms, sees the flag and cancels it, leaving timeRemaining at the previous tick's
                // value.
                isPaused = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * Starts or resumes the countdown by clearing both flags, replacing any existing timer and
     * counting down from timeRemaining in 100 ms steps; for example, after a pause at 6400 ms the
     * new timer covers 6400 ms, and its first ticks show about 6 seconds and progress near 64.
     */
    private void start() {
        isPaused = false;
        isCanceled = false;
        // Cancelling the previous timer first keeps two timers from writing to the same views and
        // both reaching onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            public void onTick(long millisUntilFinished) {
                // Ticks that arrive after a pause or close are dropped and stop this timer, so the
                // views and timeRemaining keep their last running values.
                if (!isPaused && !isCanceled) {
                    // Actualiza el TextView con los segundos restantes
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    // Progreso en décimas de segundo
                    int progress1 = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress1 );
                    // Guarda el tiempo restante en la variable
                    timeRemaining = millisUntilFinished;
                } else {
                    // Cancela el temporizador si está en pausa o cancelado
                    cancel();
                }
            }
            // Runs only for a countdown that ended without a pause or close. When enabled, it
            // plays the whistle and speaks the calist_01 string, the one shown as the first row's
            // title, then resets the bar and opens MainActivity1 with no transition animation.
            public void onFinish() {
                // Covers the case where the timer still delivers onFinish after being stopped, so
                // a paused or closed screen never jumps ahead to the workout.
                if (isPaused || isCanceled) {
                    return;
                }
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    String toSpeak = getResources().getString(R.string.calist_01);
                    ttsManager.initQueue(toSpeak);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Clase5Nivel2Entreno1.this, MainActivity1.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Called after startActivity, so the next screen is already requested when this
                // activity and the ones below it in the task with the same affinity are finished,
                // and back cannot return here.
                finishAffinity();
            }
        };
        countDownTimer.start();

        // The start announcement is queued after the timer begins, on every call, including
        // automatic restarts from onResume.
        if (sharedPref.getBoolean("voz", true)) {
            final String toSpeak = getResources().getString(R.string.start2);
            ttsManager.initQueue(toSpeak);
        }
    }

    /**
     * Back behaves like the close button: it cancels the countdown, finishes, and opens the level
     * screen directly.
     */
    @Override
    public void onBackPressed() {
        isCanceled = true;
        finish();
        startActivity(new Intent(this, Clase5ActivityNivel_2.class));
    }

    /**
     * Builds a request that registers DEVICE_ID as a test device, loads it into the bottom banner,
     * and attaches a listener whose two callbacks only call the default implementations.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }

    /**
     * Restarts the countdown only if onPause stopped a running one; resumeOnReturn is cleared
     * first, so a later resume does not start it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A countdown counts as running when a timer exists and neither flag is raised; only that
        // case is paused and marked for resume, so a countdown the user stopped stays stopped
        // after returning.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Destroys the banner when the activity goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

    /**
     * An inner, non-static class, so its listeners reach the enclosing activity's startActivity;
     * the constructor does all the work, ending with show().
     */
    public class DialogMenu {
        DialogMenu(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key also dismisses it.
            dialog.setCancelable(true);
            // Gives the dialog window a transparent background, so only the layout's own
            // background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            ImageView buttonClose = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = (Button) dialog.findViewById(R.id.buttonOtherApps);

            // The close icon only dismisses the dialog; opening the menu changes no flags, so a
            // running countdown keeps going while the dialog is shown.
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens the link in whatever app handles ACTION_VIEW; the countdown is not paused
            // first, but if it is running, onPause pauses it and onResume restarts it.
            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);
                }
            });

            // Works like the button above, with a different link.
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=1234567890123456789"));
                    startActivity(intent);
                }
            });
            // Shown only after all three listeners are attached.
            dialog.show();
        }
    }

}
