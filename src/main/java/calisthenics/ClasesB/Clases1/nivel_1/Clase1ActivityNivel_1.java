/*
 * Shows one workout class: a header, fifteen exercise rows each with a title, a looping GIF read
 * from assets and a fixed duration label, and an ad banner under a ten-second pre-start countdown.
 * Tapping a row stops any countdown and opens a detail screen with that exercise's title,
 * description, GIF asset name and video id. The countdown is driven by the shared flags isPaused
 * and isCanceled plus a generation counter, so only the most recently started timer may update the
 * UI or finish. When it finishes it optionally whistles and speaks, then opens the first workout
 * screen and closes this task's activities. onPause and onResume use resumeOnReturn to stop a
 * running countdown while the screen is hidden and restart it on return.
 */
package calisthenics.ClasesB.Clases1.nivel_1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import calisthenics.ClasesB.Clases1.nivel_1.workouts.MainActivity1;
import calisthenics.Entrenamientos.RutinasActivity;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * All exercise content is set in onCreate; the countdown logic lives in start, onPause and
 * onResume.
 */
public class Clase1ActivityNivel_1 extends AppCompatActivity {

    /**
     * Ad banner view, looked up in onCreate before setUpBottomBanner runs and paused, resumed and
     * destroyed with the activity lifecycle.
     */
    private AdView mBottomBanner;
    /**
     * Text-to-speech helper, created once in onCreate and used for the start, pause and finish
     * announcements.
     */
    private TTSManager ttsManager = null;
    private ProgressBar progressBar;
    private TextView textView;
    private TextView textView2;

    /**
     * Set by the pause button and by any action that leaves the screen; a running timer reads it
     * on its next tick and cancels itself.
     */
    private boolean isPaused = false;
    /**
     * Set when the user leaves for an exercise detail or closes the class; besides stopping the
     * timer, it keeps onPause from scheduling an automatic restart.
     */
    private boolean isCanceled = false;
    /**
     * Countdown length still to run, in milliseconds. Each tick stores the latest remaining value
     * here, so a later start() resumes from that point rather than from the full ten seconds.
     */
    private long timeRemaining = 10000;
    /**
     * Raised by every start(); each timer keeps the value it was started with and stops once they
     * differ, so pressing continue twice leaves only the newest timer running.
     */
    private int timerGeneration = 0;
    /**
     * True only between onPause stopping a running countdown and onResume restarting it.
     */
    private boolean resumeOnReturn = false;
    /**
     * Default preferences; "voz" turns spoken cues on and "pito" turns the finish whistle on, both
     * defaulting to true when unset.
     */
    private SharedPreferences sharedPref;

    //=========================================================================================

    protected void onCreate(Bundle savedInstanceState) {

        // The superclass call must come before setContentView and every findViewById below.
        super.onCreate(savedInstanceState);

        // Locked to portrait, so a rotation does not recreate the activity and reset the countdown
        // fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        //======================================= F1 =============================================

        
        //setValores
        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.clases_b_01);
        ((TextView) findViewById(R.id.titulo)).setText(R.string.clases_b_01);
        ((TextView) findViewById(R.id.desc)).setText(R.string.Desc_clases_b_01);
        ((TextView) findViewById(R.id.text01)).setText(R.string.z11);
        ((TextView) findViewById(R.id.text02)).setText(R.string.calist_02);
        ((TextView) findViewById(R.id.text03)).setText(R.string.z78);
        ((TextView) findViewById(R.id.text04)).setText(R.string.calist_06);
        ((TextView) findViewById(R.id.text05)).setText(R.string.z38);
        ((TextView) findViewById(R.id.text06)).setText(R.string.calist_12);
        ((TextView) findViewById(R.id.text07)).setText(R.string.z102);
        ((TextView) findViewById(R.id.text08)).setText(R.string.z37);
        ((TextView) findViewById(R.id.text09)).setText(R.string.z32);
        ((TextView) findViewById(R.id.text10)).setText(R.string.calist_21);
        ((TextView) findViewById(R.id.text11)).setText(R.string.calist_25);
        ((TextView) findViewById(R.id.text12)).setText(R.string.z55);
        ((TextView) findViewById(R.id.text13)).setText(R.string.z49);
        ((TextView) findViewById(R.id.text14)).setText(R.string.calist_35);
        ((TextView) findViewById(R.id.text15)).setText(R.string.calist_33);


        //--------------------------------  gif  ---------------------------------------

        GifImageView gif01 = findViewById(R.id.gif01);
        // Each GIF asset is read completely into a byte array, and try-with-resources closes the
        // stream. If the read fails, the exception is swallowed, the view stays blank and
        // startAnimation is skipped for that row only.
        try (InputStream in = getAssets().open("z11.gif")) { gif01.setBytes(IOUtils.toByteArray(in)); gif01.startAnimation();
        } catch (IOException ex) {  }

        // Each block below repeats the same load for one row; the asset name here must match the
        // "gif" extra that row's click handler sends.
        GifImageView gif02 = findViewById(R.id.gif02);
        try (InputStream in = getAssets().open("calist_02.gif")) { gif02.setBytes(IOUtils.toByteArray(in)); gif02.startAnimation();
        } catch (IOException ex) {  }

        GifImageView gif03 = findViewById(R.id.gif03);
        try (InputStream in = getAssets().open("z78.gif")) { gif03.setBytes(IOUtils.toByteArray(in)); gif03.startAnimation();
        } catch (IOException ex) {  }

        GifImageView gif04 = findViewById(R.id.gif04);
        try (InputStream in = getAssets().open("calist_06.gif")) { gif04.setBytes(IOUtils.toByteArray(in)); gif04.startAnimation();
        } catch (IOException ex) {  }

        GifImageView gif05 = findViewById(R.id.gif05);
        try (InputStream in = getAssets().open("z38.gif")) { gif05.setBytes(IOUtils.toByteArray(in)); gif05.startAnimation();
        } catch (IOException ex) {  }

        GifImageView gif06 = findViewById(R.id.gif06);
        try (InputStream in = getAssets().open("calist_12.gif")) { gif06.setBytes(IOUtils.toByteArray(in)); gif06.startAnimation();
        } catch (IOException ex) {  }

        GifImageView gif07 = findViewById(R.id.gif07);
        try (InputStream in = getAssets().open("z102.gif")) { gif07.setBytes(IOUtils.toByteArray(in)); gif07.startAnimation();
        } catch (IOException ex) {  }

        GifImageView gif08 = findViewById(R.id.gif08);
        try (InputStream in = getAssets().open("z37.gif")) { gif08.setBytes(IOUtils.toByteArray(in)); gif08.startAnimation();
        } catch (IOException ex) {  }

        GifImageView gif09 = findViewById(R.id.gif09);
        try (InputStream in = getAssets().open("z32.gif")) { gif09.setBytes(IOUtils.toByteArray(in)); gif09.startAnimation();
        } catch (IOException ex) {  }

        GifImageView gif10 = findViewById(R.id.gif10);
        try (InputStream in = getAssets().open("calist_21.gif")) { gif10.setBytes(IOUtils.toByteArray(in)); gif10.startAnimation();
        } catch (IOException ex) {  }

        GifImageView gif11 = findViewById(R.id.gif11);
        try (InputStream in = getAssets().open("calist_25.gif")) { gif11.setBytes(IOUtils.toByteArray(in)); gif11.startAnimation();
        } catch (IOException ex) {  }

        GifImageView gif12 = findViewById(R.id.gif12);
        try (InputStream in = getAssets().open("z55.gif")) { gif12.setBytes(IOUtils.toByteArray(in)); gif12.startAnimation();
        } catch (IOException ex) {  }

        GifImageView gif13 = findViewById(R.id.gif13);
        try (InputStream in = getAssets().open("z49.gif")) { gif13.setBytes(IOUtils.toByteArray(in)); gif13.startAnimation();
        } catch (IOException ex) {  }

        GifImageView gif14 = findViewById(R.id.gif14);
        try (InputStream in = getAssets().open("calist_35.gif")) { gif14.setBytes(IOUtils.toByteArray(in)); gif14.startAnimation();
        } catch (IOException ex) {  }

        GifImageView gif15 = findViewById(R.id.gif15);
        try (InputStream in = getAssets().open("calist_33.gif")) { gif15.setBytes(IOUtils.toByteArray(in)); gif15.startAnimation();
        } catch (IOException ex) {  }


        //---------------------------------- secs ---------------------------------------

        ((TextView) findViewById(R.id.secs01)).setText("35");
        ((TextView) findViewById(R.id.secs02)).setText("35");
        ((TextView) findViewById(R.id.secs03)).setText("35");
        ((TextView) findViewById(R.id.secs04)).setText("35");
        ((TextView) findViewById(R.id.secs05)).setText("35");
        ((TextView) findViewById(R.id.secs06)).setText("35");
        ((TextView) findViewById(R.id.secs07)).setText("35");
        ((TextView) findViewById(R.id.secs08)).setText("35");
        ((TextView) findViewById(R.id.secs09)).setText("35");
        ((TextView) findViewById(R.id.secs10)).setText("35");
        ((TextView) findViewById(R.id.secs11)).setText("35");
        ((TextView) findViewById(R.id.secs12)).setText("35");
        ((TextView) findViewById(R.id.secs13)).setText("35");
        ((TextView) findViewById(R.id.secs14)).setText("35");
        ((TextView) findViewById(R.id.secs15)).setText("35");


        //---------------------------------  lanzar descricpcion --------------------------------------
        LinearLayout layoutEjer01 = (LinearLayout) findViewById(R.id.layoutEjer01);
        // Each of these layouts is a whole exercise row and acts as its tap target.
        LinearLayout layoutEjer02 = (LinearLayout) findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = (LinearLayout) findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = (LinearLayout) findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = (LinearLayout) findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = (LinearLayout) findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = (LinearLayout) findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = (LinearLayout) findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = (LinearLayout) findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = (LinearLayout) findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = (LinearLayout) findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = (LinearLayout) findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = (LinearLayout) findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = (LinearLayout) findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = (LinearLayout) findViewById(R.id.layoutEjer15);
        
        //titulos y descripciones
        final String titu01 =  getString(R.string.z11);
        // Titles and descriptions are resolved once here and captured as final locals by the click
        // handlers below.
        final String des01 = getString(R.string.Desc_z11);
        final String titu02 =  getString(R.string.calist_02);
        // For several rows the description is read from the same resource as the title.
        final String des02 = getString(R.string.calist_02);
        final String titu03 =  getString(R.string.z78);
        final String des03 = getString(R.string.Desc_z78);
        final String titu04 =  getString(R.string.calist_06);
        final String des04 = getString(R.string.calist_06);
        final String titu05 =  getString(R.string.z38);
        final String des05 = getString(R.string.Desc_z38);
        final String titu06 =  getString(R.string.calist_12);
        final String des06 = getString(R.string.calist_12);
        final String titu07 =  getString(R.string.z102);
        final String des07 = getString(R.string.Desc_z102);
        final String titu08 =  getString(R.string.z37);
        final String des08 = getString(R.string.Desc_z37);
        final String titu09 =  getString(R.string.z32);
        final String des09 = getString(R.string.Desc_z32);
        final String titu10 =  getString(R.string.calist_21);
        final String des10 = getString(R.string.calist_21);
        final String titu11 =  getString(R.string.calist_25);
        final String des11 = getString(R.string.calist_25);
        final String titu12 =  getString(R.string.z55);
        final String des12 = getString(R.string.Desc_z55);
        final String titu13 =  getString(R.string.z49);
        final String des13 = getString(R.string.Desc_z49);
        final String titu14 =  getString(R.string.calist_35);
        final String des14 = getString(R.string.calist_35);
        final String titu15 =  getString(R.string.calist_33);
        final String des15 = getString(R.string.calist_33);

        // Every row handler follows this pattern: both flags are set first so a running countdown
        // stops and onPause does not schedule a restart, which means the user must press continue
        // after coming back.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                // The detail screen receives four string extras: "titulo", "desc", "gif" (an asset
                // file name) and "video".
                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                intent.putExtra("gif", "z11.gif");
                // The video value is an identifier string, passed on unchanged for the detail
                // screen to use.
                intent.putExtra("video", "FgA3zq0ygXE");
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu02);
                intent.putExtra("desc", des02);
                intent.putExtra("gif", "calist_02.gif");
                intent.putExtra("video", "sKeNSo5a9E4");
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu03);
                intent.putExtra("desc", des03);
                intent.putExtra("gif", "z78.gif");
                intent.putExtra("video", "P4JLDGwpY1w");
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu04);
                intent.putExtra("desc", des04);
                intent.putExtra("gif", "calist_06.gif");
                intent.putExtra("video", "FqLLHonm4uc");
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu05);
                intent.putExtra("desc", des05);
                intent.putExtra("gif", "z38.gif");
                intent.putExtra("video", "8XToAM3I8YE");
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "calist_12.gif");
                intent.putExtra("video", "CTpCcWI8WrE");
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu07);
                intent.putExtra("desc", des07);
                intent.putExtra("gif", "z102.gif");
                intent.putExtra("video", "qWGC6RQJqGk");
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu08);
                intent.putExtra("desc", des08);
                intent.putExtra("gif", "z37.gif");
                intent.putExtra("video", "rOmAC7jScvU");
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "z32.gif");
                intent.putExtra("video", "PCZJbQdYpsI");
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu10);
                intent.putExtra("desc", des10);
                intent.putExtra("gif", "calist_21.gif");
                intent.putExtra("video", "TX4tuo7LI2k");
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu11);
                intent.putExtra("desc", des11);
                intent.putExtra("gif", "calist_25.gif");
                intent.putExtra("video", "DYqQoNV_Fzo");
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "z55.gif");
                intent.putExtra("video", "yadSyxuu0DA");
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu13);
                intent.putExtra("desc", des13);
                intent.putExtra("gif", "z49.gif");
                intent.putExtra("video", "P7nsub4t6AE");
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "calist_35.gif");
                intent.putExtra("video", "wtIc8Dhcjgo");
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { isPaused = true; isCanceled = true;

                Intent intent = new Intent(Clase1ActivityNivel_1.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "calist_33.gif");
                intent.putExtra("video", "Oj86nU5OL6c");
                startActivity(intent);
            }
        });


        //============================================ BANNER ========================================
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Needs mBottomBanner assigned on the line above, because the helper calls loadAd on it.
        setUpBottomBanner();


        //=========================================== clock ==========================================

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar draws from the opposite end as the countdown's progress
        // value falls.
        progressBar.setRotation(180);

        textView = (TextView) findViewById(R.id.timer);

        textView2 = (TextView) findViewById(R.id.timer2);

        // Placeholder prompt shown until the first tick, which clears this label.
        textView2.setText(R.string.start);

        //=========================================== start ==========================================


        if (ttsManager== null) {ttsManager = new TTSManager(); ttsManager.init(Clase1ActivityNivel_1.this); }

        
        //======================================== BOTONES ======================================
        

        //CERRAR
        ImageView buttonClose = (ImageView) findViewById(R.id.buttonClose);
        // Closing cancels the countdown, finishes this screen and opens the routines list, the
        // same as the back button.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                
                // Setting the cancel flag first keeps a pending onFinish from moving on to the
                // workout screen after this screen has closed.
                isCanceled = true;
                finish();
                Intent intent = new Intent(getApplicationContext(), RutinasActivity.class);
                startActivity(intent);
            }
        });

        //compartir
        ImageView buttonShare = (ImageView) findViewById(R.id.buttonShare);
        // Sharing pauses but does not cancel, and because isPaused is already true when onPause
        // runs, no automatic restart is scheduled.
        buttonShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                
                // A countdown stopped this way continues only when continue is pressed.
                isPaused = true;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Plain-text share body holding a store link for the app, offered through the
                // system chooser.
                shareIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                startActivity(Intent.createChooser(shareIntent, "Share with"));

            }
        });

        //menu
        ImageView buttonMenu = (ImageView) findViewById(R.id.buttonMenu);
        // The menu dialog does not touch the timer flags, so a running countdown keeps going
        // behind it.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The instance is not kept; the constructor builds and shows the dialog itself.
                new DialogMenu(Clase1ActivityNivel_1.this);
            }
        });

        ImageView buttonEditar = (ImageView) findViewById(R.id.buttonEditar);
        // Opens user settings with the countdown paused; settings may change the "voz" and "pito"
        // preferences read at later cues.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                
                // As with sharing, this pause is kept across onPause and onResume and lifted only
                // by continue.
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        //================== sound ====================

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        //continuar
        ImageView buttonContinuar = (ImageView) findViewById(R.id.continuar);
        // Continue starts the countdown, or resumes it from timeRemaining if an earlier one was
        // stopped.
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Calling start again while a timer runs does not stack timers: the generation
                // check stops the older one.
                start();
            }
        });

        //pausa
        ImageView buttonPausa = (ImageView) findViewById(R.id.pausa);
        // Pause is only a flag, so the running timer stops at its next tick, at most about 100 ms
        // later, and timeRemaining keeps the last ticked value.
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The spoken pause cue is queued before the flag is set, and only when the voice
                // preference is on.
                if (sharedPref.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(texto); }

                // timerGeneration stays above zero, but onPause will now skip the auto-resume
                // because isPaused is already true.
                isPaused = true;
            }
        });

        //======================intent=====================
        onNewIntent(getIntent());

    }

    //=========================================================================================
    // Lugar donde comienza el temporizador!
    private void start() {


        // Both flags are cleared before the new timer exists, so its first tick is not cancelled
        // by a stale pause or cancel.
        isPaused = false;
        // Clearing isCanceled here is what lets a countdown run again after the user returns from
        // an exercise detail.
        isCanceled = false;

        // The new generation is captured in a final local that the anonymous timer compares
        // against the shared counter on every callback.
        final int generation = ++timerGeneration;
        // A timer is built for the remaining milliseconds with a 100 ms interval and started at
        // once.
        new CountDownTimer(timeRemaining, 100) {
            // Each tick receives the milliseconds left and updates the number, the prompt label
            // and the progress bar.
            public void onTick(long millisUntilFinished) {

                // A stopped or superseded timer cancels itself here, leaving timeRemaining at its
                // last ticked value for the next start().
                if(isPaused || isCanceled || generation != timerGeneration) { cancel();  }
                else{
                    // Whole seconds, rounded down; for example 7350 ms left shows as 7.
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    // Progress is in tenths of a second, so a full 10000 ms gives 100 and 7350 ms
                    // gives 73.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving each tick's value is what lets pause and resume continue from the
                    // same point.
                    timeRemaining = millisUntilFinished;
                }
            }

            // Runs once the countdown reaches zero and moves the user into the workout.
            public void onFinish() {
                // The same guard as the tick prevents a paused, cancelled or superseded timer from
                // navigating away.
                if (isPaused || isCanceled || generation != timerGeneration) { return; }


                // The whistle plays only when the "pito" preference is on or unset.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());}

                // Announces the first exercise by speaking the same title string shown on the
                // first row.
                if (sharedPref.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.z11);
                    ttsManager.initQueue(texto); }

                // Empties the bar before this screen is replaced.
                progressBar.setProgress(0);
                // The workout screen opens without a transition animation, and finishAffinity then
                // closes this activity together with the others in its task below it.
                Intent intent = new Intent(Clase1ActivityNivel_1.this, MainActivity1.class);
                startActivity(intent);
                // Passing 0 for both animations switches screens instantly.
                overridePendingTransition(0, 0);
                // Because this class is closed, back from the workout will not return to this
                // countdown.
                finishAffinity();
            }
        }.start();

        // The start announcement is queued after the timer has started, so speech and countdown
        // begin together.
        if (sharedPref.getBoolean("voz", true)) {
            String texto = getResources().getString(R.string.start2);
            ttsManager.initQueue(texto); }
    }


    //================================================================BACK BUTTON
    @Override  public void onBackPressed() {
        
        // Back behaves like the close button: the countdown is cancelled before the routines
        // screen is opened.
        isCanceled = true;
        finish();
        Intent intent = new Intent(Clase1ActivityNivel_1.this, RutinasActivity.class);
        startActivity(intent);
    }


//                                      BANNER
//=========================================================================================

    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    /**
     * Builds a single ad request with a test-device entry and loads it into the bottom banner; the
     * listener callbacks are left empty.
     */
    private void setUpBottomBanner() {


        // The builder's addTestDevice call registers the DEVICE_ID constant with the request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID).build();
        // Loading begins straight away, once per onCreate.
        mBottomBanner.loadAd(adRequest);

        // Neither callback does anything, so a failed or closed ad has no effect on this screen.
        mBottomBanner.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }
            public void onAdClosed() {
            }
        });
    }

//============================ Banner ====================================

    @Override
    public void onResume() {
        // The superclass must run first; the countdown restart then follows.
        super.onResume();
        // Set only when onPause stopped a running countdown, so a countdown the user paused or
        // left by tapping a row stays stopped here.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        // The banner is resumed with the activity, matching the pause in onPause.
        if (mBottomBanner != null) { mBottomBanner.resume();}
    }

    /**
     * Runs whenever another activity or the system covers this one.
     */
    @Override
    public void onPause() {
        // The superclass call comes first, before the timer flags are changed.
        super.onPause();
        // timerGeneration > 0 means start() has run at least once; both flags clear means a timer
        // is running at that moment.
        if (timerGeneration > 0 && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        // A running countdown is paused through its flag here and restarted in onResume.
        if (mBottomBanner != null) { mBottomBanner.pause();}
    }

    /**
     * Releases the banner when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // The banner is destroyed after the superclass runs; the null check only matters if
        // onCreate stopped before assigning it.
        super.onDestroy();
        // Countdown timers need no cleanup here; any still running will have stopped on the flags
        // set before leaving.
        if (mBottomBanner!= null) {mBottomBanner.destroy();}
    }


//                                     DIALOGUE
//=========================================================================================

    public class DialogMenu
    {
        /**
         * Builds, wires up and shows the menu dialog entirely inside the constructor; the class
         * has no fields or other methods.
         */
        DialogMenu(Context context) {

            // The dialog uses the passed context, which here is always the outer activity.
            final Dialog dialog = new Dialog(context);
            // The title feature must be removed before setContentView, or the request is too late
            // to take effect.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shapes show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The dialog layout must contain buttonCerrar, buttonPro and buttonOtherApps, since
            // the next lines cast and use all three.
            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            // The views are found on the dialog, not the activity, because they belong to the
            // dialog's own layout.
            ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = (Button) dialog.findViewById(R.id.buttonOtherApps);

            // Close only dismisses the dialog and leaves the countdown state as it was.
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens a store page for another edition of the app through any app that handles
            // ACTION_VIEW, using the outer activity's startActivity.
            buttonPro.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);
                }
            });

            // Opens a developer listing page in the same way; neither link closes the dialog
            // first.
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
                    startActivity(intent);
                }
            });

            // Shown only after every listener is set, so no button can be pressed before it works.
            dialog.show();

        }}
}
