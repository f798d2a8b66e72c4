/*
 * Shows one workout day's exercise list and a 10-second countdown that launches MainActivity1 when
 * it runs out. onCreate fills fifteen rows with a title, an animated asset GIF and a fixed
 * duration, and wires each row and toolbar icon to another screen or to the timer. The countdown,
 * the row and toolbar click handlers and the lifecycle callbacks all work through shared fields:
 * isPaused and isCanceled stop the timer at its next tick, timeRemaining carries the time left
 * into the next start(), and resumeOnReturn lets onPause and onResume restart the countdown across
 * a trip to another screen. A banner ad is loaded at creation and follows the activity's pause,
 * resume and destroy callbacks.
 */
package calisthenics.ClasesB.Clases4.nivel_2.Entreno_5;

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
import calisthenics.ClasesB.Clases4.nivel_2.Clase4ActivityNivel_2;
import calisthenics.ClasesB.Clases4.nivel_2.Entreno_5.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Preview screen for one workout day. It lists fifteen exercises with animations and durations and
 * runs a short countdown before opening MainActivity1. Apart from start(), which replaces any
 * running timer, isPaused and isCanceled are the only way the UI stops it. start() clears both.
 */
public class Clase4Nivel2Entreno5 extends AppCompatActivity {
    /**
     * Banner view bound in onCreate; onResume, onPause and onDestroy each check it for null before
     * calling it.
     */
    private AdView mBottomBanner;

    /**
     * Passed to the ad request builder as a test device id, so that device is served test ads.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    /**
     * Progress runs from 100 down to 0, set as milliseconds left divided by 100 on every tick.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private TextView textView2;
    /**
     * Created and initialised in onCreate before any click handler or timer callback can hand it
     * text.
     */
    private TTSManager ttsManager = null;

    /**
     * Set by the pause, share, settings and row handlers and by onPause; the running timer reads
     * it on its next tick and cancels itself.
     */
    private boolean isPaused = false;
    private boolean isCanceled = false;
    /**
     * Starts at 10000 ms and is updated on every live tick, so a stopped timer restarts from where
     * it stopped rather than from ten seconds; nothing here resets it to 10000.
     */
    private long timeRemaining = 10000;
    private SharedPreferences sharedPref;
    /**
     * Replaced by each start() call; stays null until the play button or onResume first starts it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only by onPause when the timer was running on its own, so onResume restarts it once; a
     * user pause leaves it false and the countdown stays stopped.
     */
    private boolean resumeOnReturn = false;


    /**
     * Builds the list and all click handlers in one pass; the timer itself does not start here,
     * only when start() is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait, so a rotation never recreates the activity during a
        // countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        // Header picture for this workout day; the rows below use string resources that must match
        // the GIF asset names used further down.
        final ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(R.drawable.clases_b_04);

        ((TextView) findViewById(R.id.titulo)).setText(R.string.dia6);
        ((TextView) findViewById(R.id.desc)).setText(R.string.Desc_clases_b_01);
        ((TextView) findViewById(R.id.text01)).setText(R.string.calist_06);
        ((TextView) findViewById(R.id.text02)).setText(R.string.calist_07);
        ((TextView) findViewById(R.id.text03)).setText(R.string.z78);
        ((TextView) findViewById(R.id.text04)).setText(R.string.calist_21);
        ((TextView) findViewById(R.id.text05)).setText(R.string.calist_17);
        ((TextView) findViewById(R.id.text06)).setText(R.string.z73);
        ((TextView) findViewById(R.id.text07)).setText(R.string.z102);
        ((TextView) findViewById(R.id.text08)).setText(R.string.calist_26);
        ((TextView) findViewById(R.id.text09)).setText(R.string.calist_28);
        ((TextView) findViewById(R.id.text10)).setText(R.string.z64);
        ((TextView) findViewById(R.id.text11)).setText(R.string.z33);
        ((TextView) findViewById(R.id.text12)).setText(R.string.calist_32);
        ((TextView) findViewById(R.id.text13)).setText(R.string.calist_39);
        ((TextView) findViewById(R.id.text14)).setText(R.string.z43);
        ((TextView) findViewById(R.id.text15)).setText(R.string.z75);



       // Each of the fifteen GIF blocks reads the whole asset into memory, hands the bytes to the
       // view and starts it; if opening or reading throws IOException, that row simply shows no
       // animation.
       GifImageView gifImageView01 = findViewById(R.id.gif01);
        InputStream stream01 = null;
        try {
            stream01 = getAssets().open("calist_06.gif");
            byte[] bytes = IOUtils.toByteArray(stream01);
            gifImageView01.setBytes(bytes);
            gifImageView01.startAnimation();
        } catch (IOException ignore) {
        }
        // IOUtils.closeQuietly accepts a null stream, so this runs safely even when
        // getAssets().open failed and the variable stayed null.
        IOUtils.closeQuietly(stream01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        InputStream stream02 = null;
        try {
            stream02 = getAssets().open("calist_07.gif");
            byte[] bytes = IOUtils.toByteArray(stream02);
            gifImageView02.setBytes(bytes);
            gifImageView02.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream02);


       GifImageView gifImageView03 = findViewById(R.id.gif03);
        InputStream stream03 = null;
        try {
            stream03 = getAssets().open("z78.gif");
            byte[] bytes = IOUtils.toByteArray(stream03);
            gifImageView03.setBytes(bytes);
            gifImageView03.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream03);



        GifImageView gifImageView04 = findViewById(R.id.gif04);
        InputStream stream04 = null;
        try {
            stream04 = getAssets().open("calist_21.gif");
            byte[] bytes = IOUtils.toByteArray(stream04);
            gifImageView04.setBytes(bytes);
            gifImageView04.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream04);



       GifImageView gifImageView05 = findViewById(R.id.gif05);
        InputStream stream05 = null;
        try {
            stream05 = getAssets().open("calist_17.gif");
            byte[] bytes = IOUtils.toByteArray(stream05);
            gifImageView05.setBytes(bytes);
            gifImageView05.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream05);



      GifImageView gifImageView06 = findViewById(R.id.gif06);
        InputStream stream06 = null;
        try {
            stream06 = getAssets().open("z73.gif");
            byte[] bytes = IOUtils.toByteArray(stream06);
            gifImageView06.setBytes(bytes);
            gifImageView06.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream06);




        GifImageView gifImageView07 = findViewById(R.id.gif07);
        InputStream stream07 = null;
        try {
            stream07 = getAssets().open("z102.gif");
            byte[] bytes = IOUtils.toByteArray(stream07);
            gifImageView07.setBytes(bytes);
            gifImageView07.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream07);

       GifImageView gifImageView08 = findViewById(R.id.gif08);
        InputStream stream08 = null;
        try {
            stream08 = getAssets().open("calist_26.gif");
            byte[] bytes = IOUtils.toByteArray(stream08);
            gifImageView08.setBytes(bytes);
            gifImageView08.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream08);


       GifImageView gifImageView09 = findViewById(R.id.gif09);
        InputStream stream09 = null;
        try {
            stream09 = getAssets().open("calist_28.gif");
            byte[] bytes = IOUtils.toByteArray(stream09);
            gifImageView09.setBytes(bytes);
            gifImageView09.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream09);



        GifImageView gifImageView10 = findViewById(R.id.gif10);
        InputStream stream10 = null;
        try {
            stream10 = getAssets().open("z64.gif");
            byte[] bytes = IOUtils.toByteArray(stream10);
            gifImageView10.setBytes(bytes);
            gifImageView10.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream10);




        GifImageView gifImageView11 = findViewById(R.id.gif11);
        InputStream stream11 = null;
        try {
            stream11 = getAssets().open("z33.gif");
            byte[] bytes = IOUtils.toByteArray(stream11);
            gifImageView11.setBytes(bytes);
            gifImageView11.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream11);


        GifImageView gifImageView12 = findViewById(R.id.gif12);
        InputStream stream12 = null;
        try {
            stream12 = getAssets().open("calist_32.gif");
            byte[] bytes = IOUtils.toByteArray(stream12);
            gifImageView12.setBytes(bytes);
            gifImageView12.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream12);


        GifImageView gifImageView13 = findViewById(R.id.gif13);
        InputStream stream13 = null;
        try {
            stream13 = getAssets().open("calist_39.gif");
            byte[] bytes = IOUtils.toByteArray(stream13);
            gifImageView13.setBytes(bytes);
            gifImageView13.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        InputStream stream14 = null;
        try {
            stream14 = getAssets().open("z43.gif");
            byte[] bytes = IOUtils.toByteArray(stream14);
            gifImageView14.setBytes(bytes);
            gifImageView14.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        InputStream stream15 = null;
        try {
            stream15 = getAssets().open("z75.gif");
            byte[] bytes = IOUtils.toByteArray(stream15);
            gifImageView15.setBytes(bytes);
            gifImageView15.startAnimation();
        } catch (IOException ignore) {
        }
        IOUtils.closeQuietly(stream15);



        ((TextView) findViewById(R.id.secs01)).setText("45");
        ((TextView) findViewById(R.id.secs02)).setText("45");
        ((TextView) findViewById(R.id.secs03)).setText("45");
        ((TextView) findViewById(R.id.secs04)).setText("45");
        ((TextView) findViewById(R.id.secs05)).setText("45");
        ((TextView) findViewById(R.id.secs06)).setText("45");
        ((TextView) findViewById(R.id.secs07)).setText("45");
        ((TextView) findViewById(R.id.secs08)).setText("45");
        ((TextView) findViewById(R.id.secs09)).setText("45");
        ((TextView) findViewById(R.id.secs10)).setText("45");
        ((TextView) findViewById(R.id.secs11)).setText("45");
        ((TextView) findViewById(R.id.secs12)).setText("45");
        ((TextView) findViewById(R.id.secs13)).setText("45");
        ((TextView) findViewById(R.id.secs14)).setText("45");
        ((TextView) findViewById(R.id.secs15)).setText("45");



        // Rows 1 to 15 match text01..15, gif01..15 and secs01..15 in order; each row's click
        // handler below sends the same title string and GIF file as that row's text and animation.
        LinearLayout lin01 = findViewById(R.id.layoutEjer01);
        LinearLayout lin02 = findViewById(R.id.layoutEjer02);
        LinearLayout lin03 = findViewById(R.id.layoutEjer03);
        LinearLayout lin04 = findViewById(R.id.layoutEjer04);
        LinearLayout lin05 = findViewById(R.id.layoutEjer05);
        LinearLayout lin06 = findViewById(R.id.layoutEjer06);
        LinearLayout lin07 = findViewById(R.id.layoutEjer07);
        LinearLayout lin08 = findViewById(R.id.layoutEjer08);
        LinearLayout lin09 = findViewById(R.id.layoutEjer09);
        LinearLayout lin10 = findViewById(R.id.layoutEjer10);
        LinearLayout lin11 = findViewById(R.id.layoutEjer11);
        LinearLayout lin12 = findViewById(R.id.layoutEjer12);
        LinearLayout lin13 = findViewById(R.id.layoutEjer13);
        LinearLayout lin14 = findViewById(R.id.layoutEjer14);
        LinearLayout lin15 = findViewById(R.id.layoutEjer15);


        // Declared final so the anonymous click listeners below can capture them; for several rows
        // the description reads the same string resource as the title.
        final String titu01 = getString(R.string.calist_06);
        final String des01 = getString(R.string.calist_06);

        final String titu02 = getString(R.string.calist_07);
        final String des02 = getString(R.string.calist_07);

        final String titu03 = getString(R.string.z78);
        final String des03 = getString(R.string.Desc_z78);

        final String titu04 = getString(R.string.calist_21);
        final String des04 = getString(R.string.calist_21);

        final String titu05 = getString(R.string.calist_17);
        final String des05 = getString(R.string.calist_17);

        final String titu06 = getString(R.string.z73);
        final String des06 = getString(R.string.Desc_z73);

        final String titu07 = getString(R.string.z102);
        final String des07 = getString(R.string.Desc_z102);

        final String titu08 = getString(R.string.calist_26);
        final String des08 = getString(R.string.calist_26);

        final String titu09 = getString(R.string.calist_28);
        final String des09 = getString(R.string.calist_28);

        final String titu10 = getString(R.string.z64);
        final String des10 = getString(R.string.Desc_z64);

        final String titu11 = getString(R.string.z33);
        final String des11 = getString(R.string.Desc_z33);

        final String titu12 = getString(R.string.calist_32);
        final String des12 = getString(R.string.calist_32);

        final String titu13 = getString(R.string.calist_39);
        final String des13 = getString(R.string.calist_39);

        final String titu14 = getString(R.string.z43);
        final String des14 = getString(R.string.Desc_z43);

        final String titu15 = getString(R.string.z75);
        final String des15 = getString(R.string.Desc_z75);



        // Every row handler sets both flags before leaving, so onPause sees the timer as stopped,
        // leaves resumeOnReturn false, and the countdown stays stopped on return until play is
        // pressed.
        lin01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                intent.putExtra("gif", "calist_06.gif");
                // Each row passes the title, the description, the GIF asset file name and a fixed
                // string under the keys "titulo", "desc", "gif" and "video" to
                // DetailActivityClases.
                intent.putExtra("video", "FqLLHonm4uc");
                startActivity(intent);
            }
        });

        lin02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu02);
                intent.putExtra("desc", des02);
                intent.putExtra("gif", "calist_07.gif");
                intent.putExtra("video", "ea5rLs_GqNM");
                startActivity(intent);
            }
        });

        lin03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu03);
                intent.putExtra("desc", des03);
                intent.putExtra("gif", "z78.gif");
                intent.putExtra("video", "P4JLDGwpY1w");
                startActivity(intent);
            }
        });

        lin04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu04);
                intent.putExtra("desc", des04);
                intent.putExtra("gif", "calist_21.gif");
                intent.putExtra("video", "TX4tuo7LI2k");
                startActivity(intent);
            }
        });

        lin05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu05);
                intent.putExtra("desc", des05);
                intent.putExtra("gif", "calist_17.gif");
                intent.putExtra("video", "uVwQfdhhppE");
                startActivity(intent);
            }
        });

        lin06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "z73.gif");
                intent.putExtra("video", "CfPpScpPQVc");
                startActivity(intent);
            }
        });

        lin07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu07);
                intent.putExtra("desc", des07);
                intent.putExtra("gif", "z102.gif");
                intent.putExtra("video", "qWGC6RQJqGk");
                startActivity(intent);
            }
        });

        lin08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu08);
                intent.putExtra("desc", des08);
                intent.putExtra("gif", "calist_26.gif");
                intent.putExtra("video", "VC6chGKOAyE");
                startActivity(intent);
            }
        });

        lin09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "calist_28.gif");
                intent.putExtra("video", "I9hiLYvav2Y");
                startActivity(intent);
            }
        });

        lin10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu10);
                intent.putExtra("desc", des10);
                intent.putExtra("gif", "z64.gif");
                intent.putExtra("video", "kJTcAzsC1Go");
                startActivity(intent);
            }
        });

        lin11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu11);
                intent.putExtra("desc", des11);
                intent.putExtra("gif", "z33.gif");
                intent.putExtra("video", "R4repvKqAmw");
                startActivity(intent);
            }
        });

        lin12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "calist_32.gif");
                intent.putExtra("video", "z8TyXgMlHW8");
                startActivity(intent);
            }
        });

        lin13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu13);
                intent.putExtra("desc", des13);
                intent.putExtra("gif", "calist_39.gif");
                intent.putExtra("video", "ThysMTZjetY");
                startActivity(intent);
            }
        });

        lin14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "z43.gif");
                intent.putExtra("video", "4h8Kr1iYGqs");
                startActivity(intent);
            }
        });

        lin15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "z75.gif");
                intent.putExtra("video", "sFNgGBd9M7w");
                startActivity(intent);
            }
        });

        //intialize bottom banner
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Loading here needs mBottomBanner already bound on the line above, because
        // setUpBottomBanner uses the field directly.
        setUpBottomBanner();

        //Initialize timer views
        progressBar = findViewById(R.id.progressBar);
        // Rotated by 180 degrees, so the bar empties from the opposite side as the progress falls
        // from 100 to 0.
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        textView2.setText(R.string.start);
        // init(this) is called once here; the pause handler, start() and onFinish all reuse this
        // instance.
        ttsManager = new TTSManager();
        ttsManager.init(this);



        ImageView buttoncerrar = findViewById(R.id.buttonClose);
        buttoncerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Canceling before finish() makes any pending tick or onFinish of the timer return
                // without opening MainActivity1, so only the level screen opens.
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), Clase4ActivityNivel_2.class));
            }
        });

        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Intent for compartir con
                isPaused = true;
                // isPaused has already been set here but isCanceled has not; because isPaused is
                // true, onPause will not arm resumeOnReturn, so the countdown stays stopped after
                // sharing.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.workoutapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));

            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing DialogMenu builds and shows the dialog itself; the timer is left
                // running.
                new DialogMenu(Clase4Nivel2Entreno5.this);
            }
        });

        ImageView buttonAdjustes = findViewById(R.id.buttonEditar);
        buttonAdjustes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before leaving means onPause does not arm an auto-resume, so the user
                // presses play again after changing settings.
                isPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);

            }
        });

        // Must be read before the play and pause handlers and start() use it; both read keys with
        // a default of true, so voice and whistle are on until the user turns them off.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonPlay = findViewById(R.id.continuar);
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press runs start(), which cancels any earlier timer and resumes from
                // timeRemaining; pressing play during a countdown restarts from the current
                // remaining time.
                start();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "voz" preference, defaulting to true, decides whether the pause text is
                // passed to ttsManager.
                if (sharedPref.getBoolean("voz", true)) {
                    String stringToReadText = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(stringToReadText);
                }
                // Only the flag changes here; the timer notices it within one 100 ms tick and
                // cancels itself, keeping timeRemaining at its last value.
                isPaused = true;
            }
        });


        // Passes the intent that launched the activity through onNewIntent once setup is complete.
        onNewIntent(getIntent());

    }


    /**
     * Clears the stop flags first; if they were still set, the new timer's first tick would cancel
     * it at once.
     */
    private void start() {
        isPaused = false;
        isCanceled = false;
        // Cancels the previous timer so two timers never tick at once and race to write
        // timeRemaining and the views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Counts down from timeRemaining with a 100 ms tick; with the default 10000 ms this gives
        // about 100 ticks before onFinish.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping is done by polling: handlers only set flags, and the timer cancels
                // itself here on the next tick, leaving timeRemaining untouched.
                if (isPaused || isCanceled) {
                    cancel();
                } else {
                    // Integer division shows whole seconds: 4350 ms shows "4", and anything under
                    // 1000 ms shows "0".
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    // Example: 4350 ms gives progress 43, and the starting 10000 ms gives 100.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // Saved last so a later start() resumes from this value instead of restarting
                    // from the beginning.
                    timeRemaining = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Checked again because a flag may be set after the last tick; without this a
                // paused or closed screen would still open MainActivity1.
                if (isPaused || isCanceled) {
                    return;
                }
                // The "pito" preference, defaulting to true, gates the whistle played when the
                // countdown ends.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    // Passes the first exercise's name, the same string as text01, so it is voiced
                    // as the workout starts.
                    String stringToReadText = getResources().getString(R.string.calist_06);
                    ttsManager.initQueue(stringToReadText);
                }

                progressBar.setProgress(0);
                Intent intent = new Intent(Clase4Nivel2Entreno5.this, MainActivity1.class);
                startActivity(intent);
                // Zero animation resources turn off the transition between this screen and
                // MainActivity1.
                overridePendingTransition(0, 0);
                // Finishes this activity and the activities below it with the same affinity, so
                // back from MainActivity1 does not return to this preview.
                finishAffinity();
            }
        };
        // Started before the "start2" text is handed to ttsManager; the countdown does not wait
        // for speech.
        countDownTimer.start();
        // Voiced on every start(), including automatic restarts from onResume.
        if (sharedPref.getBoolean("voz", true)) {
            String stringToReadText = getResources().getString(R.string.start2);
            ttsManager.initQueue(stringToReadText);
        }

    }


    /**
     * Replaces the default back action without calling super: it cancels the timer and opens
     * Clase4ActivityNivel_2 instead.
     */
    @Override
    public void onBackPressed() {
        isCanceled = true;
        finish();
        // Started after finish() on the same path; finishing first does not stop this
        // startActivity from running.
        startActivity(new Intent(this, Clase4ActivityNivel_2.class));
    }


    /**
     * Called once from onCreate; builds a single request and loads it into the banner.
     */
    private void setUpBottomBanner() {
        // The builder registers DEVICE_ID as a test device before building the request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both listener callbacks are empty, so load and close events cause no action on this
        // screen.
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
     * Inner, not static, so its button handlers can call the activity's startActivity directly.
     */
    public class DialogMenu {
        /**
         * All setup and display happen in the constructor; callers only construct it and keep no
         * reference.
         */
        DialogMenu(Context cont) {
            final Dialog dialog = new Dialog(cont);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside also closes the dialog, besides buttonCerrar.
            dialog.setCancelable(true);
            // A transparent window background lets the cuadro_dialogo_menu layout draw its own
            // shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = dialog.findViewById(R.id.buttonOtherApps);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Opening a store page pauses this activity; if the timer was running, onPause arms
            // resumeOnReturn and the countdown restarts on return.
            buttonPro.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.workoutapp.pro"));
                    startActivity(intent);

                }
            });
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=1234567890123456789"));
                    startActivity(intent);

                }
            });


            // Shown only after all three listeners are attached.
            dialog.show();

        }
    }


    /**
     * Restarts the countdown only once per pause that onPause armed, then clears the flag so later
     * resumes do nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        // start() clears isPaused, which onPause set, and continues from the saved timeRemaining.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Pausing by flag alone leaves timeRemaining at its last tick, so the later restart loses at
     * most one tick of about 100 ms.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Arms auto-resume only when a timer exists and was running; a user pause, a row click or
        // a close leaves a flag set and skips this.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }

    }

    /**
     * Releases the banner when the activity goes away; the timer is not canceled here, so any
     * pending callback still follows the isPaused and isCanceled flags.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }

    }
}
