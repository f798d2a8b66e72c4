/*
 * Shows one workout session as a portrait screen listing fifteen exercises, each with a title, an
 * animated GIF read from the app assets, the value 35 and a tap target that opens a detail screen,
 * then runs a ten-second countdown before moving on to MainActivity1. The countdown is driven by
 * start(), which builds a CountDownTimer whose ticks update the timer text and progress bar and
 * store what is left in timeRemaining. The flags isPaused and isCanceled are shared by the button
 * handlers, the lifecycle callbacks and the timer: a handler that sets one makes the running timer
 * stop on its next tick, while the saved time lets the continue button resume from there. onPause
 * and onResume use resumeOnReturn to restart a countdown that was running when the screen was
 * left, and they also pass the lifecycle on to the bottom ad banner.
 */
package calisthenics.ClasesB.Clases6.nivel_1.Entreno_15;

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
import calisthenics.ClasesB.Clases6.nivel_1.Clase6ActivityNivel_1;
import calisthenics.ClasesB.Clases6.nivel_1.Entreno_15.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Activity that holds all the state for one session screen; the only other type in it is the inner
 * DialogMenu.
 */
public class Clase6Nivel1Entreno15 extends AppCompatActivity {


    /**
     * Created in onCreate; start(), the pause button and onFinish queue phrases on it whenever the
     * "voz" preference is true.
     */
    private TTSManager ttsManager = null;

    /**
     * Mirrors the countdown in tenths of a second, because each tick sets progress to the
     * remaining milliseconds divided by 100.
     */
    private ProgressBar progressBar;
    /**
     * Shows the remaining whole seconds while the countdown runs.
     */
    private TextView textView;
    /**
     * Holds the start label until the first tick blanks it.
     */
    private TextView textView2;
    /**
     * Set by the pause, share and exercise buttons and by onPause; start() is the only place that
     * clears it, and while it is true the timer cancels itself at its next tick.
     */
    private boolean isPaused = false;
    /**
     * Set on close, back and when an exercise row is tapped; like isPaused it stops the timer, and
     * in onFinish it also blocks the whistle, the speech and the move to the next screen.
     */
    private boolean isCanceled = false;
    /**
     * Null until the first start(); start() cancels the previous instance before replacing it, so
     * an old timer is told to stop before a new one begins.
     */
    private CountDownTimer countDownTimer;
    /**
     * True only when onPause interrupted a live countdown; onResume clears it and restarts once.
     */
    private boolean resumeOnReturn = false;
    /**
     * Default shared preferences, read for the "voz" key that gates speech and the "pito" key that
     * gates the whistle, both treated as true when unset.
     */
    private SharedPreferences sharedPref;

    /**
     * Passed to the ad request builder in setUpBottomBanner as a test device id.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";
    /**
     * Its resume, pause and destroy calls follow this activity's onResume, onPause and onDestroy.
     */
    private AdView mBottomBanner;


    /**
     * Milliseconds left, 10000 at first and overwritten on every tick, so after a pause start()
     * continues from the last ticked value; a pause after a tick at 6400 ms restarts a 6400 ms
     * timer.
     */
    private long timeRemaining = 10000;

    /**
     * Builds the whole screen in one pass: static exercise content first, then the banner, the
     * timer views and TTS, then the button handlers. No countdown starts here, since
     * resumeOnReturn is still false; it begins only when the continue button calls start().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fixed to portrait, so turning the device does not cause a configuration change that
        // would rebuild the activity in the middle of a countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase);


        ImageView imagen = (ImageView) findViewById(R.id.image);
        imagen.setImageResource(R.drawable.clases_b_05);

        // Titulo de la clase
        TextView tituloclase = (TextView) findViewById(R.id.titulo);
        tituloclase.setText(R.string.dia19);
        TextView descripcionclase = (TextView) findViewById(R.id.desc);
        descripcionclase.setText(R.string.Desc_clases_b_13);

        // The fifteen rows text01 to text15 get exercise titles; the third and fifteenth both use
        // calist_07, so that exercise appears twice.
        TextView titulo01 = (TextView) findViewById(R.id.text01);
        titulo01.setText(R.string.calist_27);
        TextView titulo02 = (TextView) findViewById(R.id.text02);
        titulo02.setText(R.string.z33);
        TextView titulo03 = (TextView) findViewById(R.id.text03);
        titulo03.setText(R.string.calist_07);
        TextView titulo04 = (TextView) findViewById(R.id.text04);
        titulo04.setText(R.string.z39);
        TextView titulo05 = (TextView) findViewById(R.id.text05);
        titulo05.setText(R.string.z43);
        TextView titulo06 = (TextView) findViewById(R.id.text06);
        titulo06.setText(R.string.calist_02);
        TextView titulo07 = (TextView) findViewById(R.id.text07);
        titulo07.setText(R.string.calist_18);
        TextView titulo08 = (TextView) findViewById(R.id.text08);
        titulo08.setText(R.string.z55);
        TextView titulo09 = (TextView) findViewById(R.id.text09);
        titulo09.setText(R.string.z64);
        TextView titulo10 = (TextView) findViewById(R.id.text10);
        titulo10.setText(R.string.calist_25);
        TextView titulo11 = (TextView) findViewById(R.id.text11);
        titulo11.setText(R.string.z74);
        TextView titulo12 = (TextView) findViewById(R.id.text12);
        titulo12.setText(R.string.calist_03);
        TextView titulo13 = (TextView) findViewById(R.id.text13);
        titulo13.setText(R.string.z83);
        TextView titulo14 = (TextView) findViewById(R.id.text14);
        titulo14.setText(R.string.z32);
        TextView titulo15 = (TextView) findViewById(R.id.text15);
        titulo15.setText(R.string.calist_07);



        // Gif de cada ejercicio cargado desde assets
        GifImageView gifView1 = (GifImageView) findViewById(R.id.gif01);
        // Each block reads one whole GIF file from assets into memory and starts its animation; on
        // IOException the empty catch leaves that view without an image and the following blocks
        // still run.
        try {
            byte[] bytes = readAsset("calist_27.gif");
            gifView1.setBytes(bytes);
            gifView1.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView2 = (GifImageView) findViewById(R.id.gif02);
        try {
            byte[] bytes = readAsset("z33.gif");
            gifView2.setBytes(bytes);
            gifView2.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView3 = (GifImageView) findViewById(R.id.gif03);
        try {
            byte[] bytes = readAsset("calist_07.gif");
            gifView3.setBytes(bytes);
            gifView3.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView4 = (GifImageView) findViewById(R.id.gif04);
        try {
            byte[] bytes = readAsset("z39.gif");
            gifView4.setBytes(bytes);
            gifView4.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView5 = (GifImageView) findViewById(R.id.gif05);
        try {
            byte[] bytes = readAsset("z43.gif");
            gifView5.setBytes(bytes);
            gifView5.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView6 = (GifImageView) findViewById(R.id.gif06);
        try {
            byte[] bytes = readAsset("calist_02.gif");
            gifView6.setBytes(bytes);
            gifView6.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView7 = (GifImageView) findViewById(R.id.gif07);
        try {
            byte[] bytes = readAsset("calist_18.gif");
            gifView7.setBytes(bytes);
            gifView7.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView8 = (GifImageView) findViewById(R.id.gif08);
        try {
            byte[] bytes = readAsset("z55.gif");
            gifView8.setBytes(bytes);
            gifView8.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView9 = (GifImageView) findViewById(R.id.gif09);
        try {
            byte[] bytes = readAsset("z64.gif");
            gifView9.setBytes(bytes);
            gifView9.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView10 = (GifImageView) findViewById(R.id.gif10);
        try {
            byte[] bytes = readAsset("calist_25.gif");
            gifView10.setBytes(bytes);
            gifView10.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView11 = (GifImageView) findViewById(R.id.gif11);
        try {
            byte[] bytes = readAsset("z74.gif");
            gifView11.setBytes(bytes);
            gifView11.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView12 = (GifImageView) findViewById(R.id.gif12);
        try {
            byte[] bytes = readAsset("calist_03.gif");
            gifView12.setBytes(bytes);
            gifView12.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView13 = (GifImageView) findViewById(R.id.gif13);
        try {
            byte[] bytes = readAsset("z83.gif");
            gifView13.setBytes(bytes);
            gifView13.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView14 = (GifImageView) findViewById(R.id.gif14);
        try {
            byte[] bytes = readAsset("z32.gif");
            gifView14.setBytes(bytes);
            gifView14.startAnimation();
        } catch (IOException ex) {
        }
        GifImageView gifView15 = (GifImageView) findViewById(R.id.gif15);
        try {
            // Same asset as gif03, read again into its own byte array.
            byte[] bytes = readAsset("calist_07.gif");
            gifView15.setBytes(bytes);
            gifView15.startAnimation();
        } catch (IOException ex) {
        }




        // Cargar las repeticiones
        TextView secs01 = (TextView) findViewById(R.id.secs01);
        // All fifteen counters get the literal text "35" rather than a string resource.
        secs01.setText("35");
        TextView secs02 = (TextView) findViewById(R.id.secs02);
        secs02.setText("35");
        TextView secs03 = (TextView) findViewById(R.id.secs03);
        secs03.setText("35");
        TextView secs04 = (TextView) findViewById(R.id.secs04);
        secs04.setText("35");
        TextView secs05 = (TextView) findViewById(R.id.secs05);
        secs05.setText("35");
        TextView secs06 = (TextView) findViewById(R.id.secs06);
        secs06.setText("35");
        TextView secs07 = (TextView) findViewById(R.id.secs07);
        secs07.setText("35");
        TextView secs08 = (TextView) findViewById(R.id.secs08);
        secs08.setText("35");
        TextView secs09 = (TextView) findViewById(R.id.secs09);
        secs09.setText("35");
        TextView secs10 = (TextView) findViewById(R.id.secs10);
        secs10.setText("35");
        TextView secs11 = (TextView) findViewById(R.id.secs11);
        secs11.setText("35");
        TextView secs12 = (TextView) findViewById(R.id.secs12);
        secs12.setText("35");
        TextView secs13 = (TextView) findViewById(R.id.secs13);
        secs13.setText("35");
        TextView secs14 = (TextView) findViewById(R.id.secs14);
        secs14.setText("35");
        TextView secs15 = (TextView) findViewById(R.id.secs15);
        secs15.setText("35");




        // Cargamos en cada layaut un onclick con la información de cada ejercicio
        LinearLayout layoutEjer01 = (LinearLayout) findViewById(R.id.layoutEjer01);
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




        // Resolved once here and captured as finals by the click listeners below. For the calist_
        // exercises the description is the title string itself, while the z exercises use their
        // matching Desc_ string.
        final String titu01 = getString(R.string.calist_27);
        final String des01 = getString(R.string.calist_27);
        final String titu02 = getString(R.string.z33);
        final String des02 = getString(R.string.Desc_z33);
        final String titu03 = getString(R.string.calist_07);
        final String des03 = getString(R.string.calist_07);
        final String titu04 = getString(R.string.z39);
        final String des04 = getString(R.string.Desc_z39);
        final String titu05 = getString(R.string.z43);
        final String des05 = getString(R.string.Desc_z43);
        final String titu06 = getString(R.string.calist_02);
        final String des06 = getString(R.string.calist_02);
        final String titu07 = getString(R.string.calist_18);
        final String des07 = getString(R.string.calist_18);
        final String titu08 = getString(R.string.z55);
        final String des08 = getString(R.string.Desc_z55);
        final String titu09 = getString(R.string.z64);
        final String des09 = getString(R.string.Desc_z64);
        final String titu10 = getString(R.string.calist_25);
        final String des10 = getString(R.string.calist_25);
        final String titu11 = getString(R.string.z74);
        final String des11 = getString(R.string.Desc_z74);
        final String titu12 = getString(R.string.calist_03);
        final String des12 = getString(R.string.calist_03);
        final String titu13 = getString(R.string.z83);
        final String des13 = getString(R.string.Desc_z83);
        final String titu14 = getString(R.string.z32);
        final String des14 = getString(R.string.Desc_z32);
        final String titu15 = getString(R.string.calist_07);
        final String des15 = getString(R.string.calist_07);




        // Each row opens DetailActivityClases with the title, the description, the GIF asset name
        // and a video id under the keys "titulo", "desc", "gif" and "video". Both flags are set
        // first, so the countdown stops on its next tick and onPause finds it already stopped and
        // leaves resumeOnReturn false; after coming back the user must press continue.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                intent.putExtra("gif", "calist_27.gif");
                intent.putExtra("video", "AaRNOtVeGHE");
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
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

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu03);
                intent.putExtra("desc", des03);
                intent.putExtra("gif", "calist_07.gif");
                intent.putExtra("video", "ea5rLs_GqNM");
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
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

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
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

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "calist_02.gif");
                intent.putExtra("video", "sKeNSo5a9E4");
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu07);
                intent.putExtra("desc", des07);
                intent.putExtra("gif", "calist_18.gif");
                intent.putExtra("video", "2ok77Ry6aHI");
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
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

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "z64.gif");
                intent.putExtra("video", "kJTcAzsC1Go");
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu10);
                intent.putExtra("desc", des10);
                intent.putExtra("gif", "calist_25.gif");
                intent.putExtra("video", "DYqQoNV_Fzo");
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu11);
                intent.putExtra("desc", des11);
                intent.putExtra("gif", "z74.gif");
                intent.putExtra("video", "RbeZLKiAk50");
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "calist_03.gif");
                intent.putExtra("video", "fyjwl8SyjPE");
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu13);
                intent.putExtra("desc", des13);
                intent.putExtra("gif", "z83.gif");
                intent.putExtra("video", "gRpViqO-H6M");
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "z32.gif");
                intent.putExtra("video", "PCZJbQdYpsI");
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel1Entreno15.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                // Same extras as the third row, matching the repeated exercise.
                intent.putExtra("gif", "calist_07.gif");
                intent.putExtra("video", "ea5rLs_GqNM");
                startActivity(intent);
            }
        });





        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Called after mBottomBanner is assigned, because setUpBottomBanner loads the ad into that
        // field.
        setUpBottomBanner();


        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Rotated 180 degrees, which mirrors the bar so that it fills from the other end.
        progressBar.setRotation(180);
        textView = (TextView) findViewById(R.id.timer);
        textView2 = (TextView) findViewById(R.id.timer2);
        textView2.setText(R.string.start);
        ttsManager = new TTSManager();
        // Initialised here with this activity as context, before any click or timer callback can
        // queue speech on it.
        ttsManager.init(this);
        ImageView buttonClose = (ImageView) findViewById(R.id.buttonClose);
        // Sets isCanceled so any running timer stops at its next tick, finishes this screen and
        // starts the level list Clase6ActivityNivel_1 explicitly.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCanceled=true;
                finish();
                Intent intent = new Intent(getApplicationContext(), Clase6ActivityNivel_1.class);
                startActivity(intent);
            }
        });

        // Share de la app con el botón
        ImageView buttonCompartir = (ImageView) findViewById(R.id.buttonShare);
        buttonCompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isPaused is set; since onPause then finds the countdown already paused, it
                // does not restart when the user returns from the chooser, and continue resumes
                // it.
                isPaused=true;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // A store link for the app, sent as plain text through the system chooser.
                String shareBody = "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share with"));
            }
        });

        // Dialogo de menu
        ImageView buttonmenu = (ImageView) findViewById(R.id.buttonMenu);
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DialogMenu constructor builds and shows the dialog itself, so the new object
                // needs no reference.
                new DialogMenu(Clase6Nivel1Entreno15.this);
            }
        });

        ImageView editar = (ImageView) findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the flags untouched; if a countdown is running, onPause marks it paused
                // and onResume restarts it from timeRemaining when the user returns.
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned here, but only read later from clicks and timer callbacks, all of which run
        // after onCreate returns.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // Botón continuar
        ImageView buttonContinuar = (ImageView) findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same call both begins the first countdown and resumes one that was paused or
                // canceled.
                start();
            }
        });

        // Botón pausa: avisa por voz y detiene el temporizador
        ImageView buttonpausa = (ImageView) findViewById(R.id.pausa);
        buttonpausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notice is queued before the flag is set; the timer itself stops only at its
                // next tick.
                if (sharedPref.getBoolean("voz", true)) {
                    String text1 = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(text1);
                }
                isPaused = true;
            }
        });
        // Passes the launch intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    /**
     * Starts or resumes the countdown from timeRemaining. Both flags are cleared first, or the new
     * timer would cancel itself on its first tick. Each press builds a new CountDownTimer and
     * cancels the previous one first.
     */
    private void start(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isPaused=false;
        isCanceled=false;

        // Counts down from timeRemaining with a tick every 100 ms.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pause, cancel and lifecycle code only set flags, so this check is where the
                // timer actually stops; timeRemaining keeps the value from the previous tick for
                // the next start().
                if(isPaused||isCanceled) {
                    cancel();
                } else {
                    // Integer division truncates the seconds, so 7350 ms shows "7", and the last
                    // second below 1000 ms shows "0".
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    // For example, 7350 ms gives progress 73, and the first tick of a fresh 10000
                    // ms run gives at most 100.
                    int progress = (int) (millisUntilFinished/100);
                    progressBar.setProgress(progress);
                    timeRemaining = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // The end is guarded too, so a flag set after the last tick still blocks the
                // whistle, the speech and the screen change.
                if (isPaused || isCanceled) {
                    return;
                }
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    // Speaks the calist_27 string, which is the title of the first exercise in the
                    // list.
                    String text1 = getResources().getString(R.string.calist_27);
                    ttsManager.initQueue(text1);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Clase6Nivel1Entreno15.this, MainActivity1.class);
                startActivity(intent);
                // Passing 0 and 0 switches off the transition animation into MainActivity1.
                overridePendingTransition(0, 0);
                // Closes this activity together with the ones below it in the task that share its
                // affinity, so going back from the next screen does not return here.
                finishAffinity();
            }

        };
        countDownTimer.start();
        // Queued after the timer starts, so the phrase is spoken on every start and resume,
        // including a restart from onResume.
        if (sharedPref.getBoolean("voz", true)) {
            String text1 = getResources().getString(R.string.start2);
            ttsManager.initQueue(text1);
        }
    }

    /**
     * Reads a whole asset into a byte array; the stream is closed in finally even when reading
     * throws, and the exception goes to the caller, which in onCreate catches it per GIF.
     */
    private byte[] readAsset(String name) throws IOException {
        InputStream in = getAssets().open(name);
        try {
            return IOUtils.toByteArray(in);
        } finally {
            in.close();
        }
    }

    /**
     * Does the same as the close button: sets the cancel flag, finishes and starts the level list
     * explicitly instead of relying on the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        isCanceled=true;
        finish();
        Intent intent = new Intent(this, Clase6ActivityNivel_1.class);
        startActivity(intent);
    }

    /**
     * Setup bottom banner.
     */
    private void setUpBottomBanner() {
        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device, e.g.,
        // "Use AdRequest.Builder.addTestDevice("ABCDE0123") to get test ads on this device."
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // Start loading the ad in the background.
        mBottomBanner.loadAd(adRequest);
        // The listener is set after loadAd, and both callbacks are empty, so load and close events
        // change nothing on this screen.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // Only a countdown that onPause interrupted is restarted here; one stopped by a button
        // stays stopped until continue is pressed.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        super.onPause();
        // Acts only on a live countdown: if no timer was ever started, or a button already paused
        // or canceled it, resumeOnReturn stays false.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            // The flag stops the timer at its next tick, so it does not keep counting or reach
            // onFinish while the screen is hidden.
            isPaused = true;
            resumeOnReturn = true;
        }
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Releases the banner's resources when the activity goes away.
            mBottomBanner.destroy();
        }
    }
    /**
     * Inner rather than static, so its listeners can call the enclosing activity's startActivity;
     * the whole dialog is built and shown in the constructor.
     */
    public class DialogMenu {

        DialogMenu(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key dismisses the dialog.
            dialog.setCancelable(true);
            // The window background is made transparent, so only what the layout draws is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);
            ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = (Button) dialog.findViewById(R.id.buttonOtherApps);
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the store page of a separate app through ACTION_VIEW; the dialog is
                    // not dismissed and stays open underneath.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);
                }
            });
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a developer listing page the same way, also without dismissing the
                    // dialog.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID_PLACEHOLDER"));
                    startActivity(intent);
                }
            });
            // Shown last, after every listener has been attached.
            dialog.show();
        }
    }
}
