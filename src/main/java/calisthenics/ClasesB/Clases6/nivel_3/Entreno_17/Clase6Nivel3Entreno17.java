/*
 * Shows a pre-workout screen that lists fifteen exercises, each with a title, an animated GIF read
 * from assets and a "45" label, then runs a short countdown before handing off to MainActivity1.
 * onCreate wires every view and handler, and start() is reached only from the continue button or
 * from onResume. start() builds a fresh CountDownTimer from timeRemaining, and each tick updates
 * the text, the progress bar and timeRemaining until the countdown finishes or sees a flag. The
 * click handlers, the timer callbacks and the lifecycle methods share the flags isPaused,
 * isCanceled and resumeOnReturn, which decide whether the countdown stops, resumes by itself or
 * launches the workout. Voice prompts and the whistle depend on the "voz" and "pito" preferences,
 * and a banner ad follows the activity lifecycle.
 */
package calisthenics.ClasesB.Clases6.nivel_3.Entreno_17;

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
import calisthenics.ClasesB.Clases6.nivel_3.Clase6ActivityNivel_3;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_17.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Nothing in onCreate calls start(), so the screen opens idle with the start prompt until the
 * continue button is tapped.
 */
public class Clase6Nivel3Entreno17 extends AppCompatActivity {

    //IDs de prueba en los parámetros
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";

    /**
     * Receives millisUntilFinished / 100 on each tick, so a full 10000 ms run starts the bar at
     * 100 and drains it toward 0.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left, truncated by integer division: 4567 ms remaining is shown as 4.
     */
    private TextView textView;
    /**
     * Holds the start prompt until the first tick, which replaces it with an empty string.
     */
    private TextView textView2;
    /**
     * Created and initialised in onCreate; initQueue is then used for the pause, start and
     * first-exercise phrases.
     */
    private TTSManager ttsManager = null;
    /**
     * Default preferences; the keys "voz" and "pito" are read with a default of true, so a missing
     * key turns voice and whistle on.
     */
    private SharedPreferences sharedPref;

    /**
     * Set by the pause, share and exercise taps and by onPause; the next tick then cancels the
     * running timer, and onFinish returns early while it is true.
     */
    private boolean isPaused = false;
    /**
     * Set by the close, back and exercise taps; it stops ticks just as isPaused does, and it also
     * keeps onPause from setting resumeOnReturn.
     */
    private boolean isCanceled = false;

    /**
     * Bound in onCreate and loaded by setUpBottomBanner; paused, resumed and destroyed along with
     * the activity.
     */
    private AdView mBottomBanner;
    /**
     * Countdown length in milliseconds, 10 seconds at first. Each unpaused tick overwrites it with
     * millisUntilFinished, so start() resumes from the last tick's value, which can be up to one
     * 100 ms interval above the moment of the pause.
     */
    private long timeRemaining = 10000;
    /**
     * At most one live timer: start() cancels the previous one before replacing it.
     */
    private CountDownTimer timer;
    /**
     * Set only by onPause, and only when a countdown was actually running; onResume consumes it
     * once to restart that countdown.
     */
    private boolean resumeOnReturn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Establece la vista y la orientación
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any of the findViewById calls below, or they would find
        // nothing.
        setContentView(R.layout.activity_clase);

        //Distribución textos y gif
        ImageView image = (ImageView)findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_b_06);
        TextView titulo = (TextView)findViewById(R.id.titulo);
        // The header image, title and description are fixed for this session and are not used
        // again after onCreate.
        titulo.setText(R.string.dia22);
        TextView descripcion = (TextView)findViewById(R.id.desc);
        descripcion.setText(R.string.Desc_clases_b_13);

        // Rows 1 to 15 get their labels in the same order as the GIFs, timers and click handlers
        // below; rows 3 and 15 use the same exercise string.
        TextView text01 = (TextView)findViewById(R.id.text01);
        text01.setText(R.string.calist_35);
        TextView text02 = (TextView)findViewById(R.id.text02);
        text02.setText(R.string.calist_39);
        TextView text03 = (TextView)findViewById(R.id.text03);
        text03.setText(R.string.z38);
        TextView text04 = (TextView)findViewById(R.id.text04);
        text04.setText(R.string.z39);
        TextView text05 = (TextView)findViewById(R.id.text05);
        text05.setText(R.string.calist_21);
        TextView text06 = (TextView)findViewById(R.id.text06);
        text06.setText(R.string.calist_25);
        TextView text07 = (TextView)findViewById(R.id.text07);
        text07.setText(R.string.z52);
        TextView text08 = (TextView)findViewById(R.id.text08);
        text08.setText(R.string.z55);
        TextView text09 = (TextView)findViewById(R.id.text09);
        text09.setText(R.string.calist_27);
        TextView text10 = (TextView)findViewById(R.id.text10);
        text10.setText(R.string.calist_08);
        TextView text11 = (TextView)findViewById(R.id.text11);
        text11.setText(R.string.z74);
        TextView text12 = (TextView)findViewById(R.id.text12);
        text12.setText(R.string.z78);
        TextView text13 = (TextView)findViewById(R.id.text13);
        text13.setText(R.string.calist_17);
        TextView text14 = (TextView)findViewById(R.id.text14);
        text14.setText(R.string.calist_36);
        TextView text15 = (TextView)findViewById(R.id.text15);
        text15.setText(R.string.z38);

        GifImageView gifImageView01;
        gifImageView01 = (GifImageView) findViewById(R.id.gif01);
        // Reads the whole asset into memory, closes the stream, hands the bytes to the
        // GifImageView and starts it. An IOException is swallowed, so that view is left without an
        // animation and the rest of onCreate still runs.
        try {
            InputStream is = getAssets().open("calist_35.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView01.setBytes(bytes);
            gifImageView01.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView02;
        gifImageView02 = (GifImageView) findViewById(R.id.gif02);
        // Each remaining block repeats the same read-close-set-start sequence with its own view
        // and asset file name, in row order.
        try {
            InputStream is = getAssets().open("calist_39.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView02.setBytes(bytes);
            gifImageView02.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView03;
        gifImageView03 = (GifImageView) findViewById(R.id.gif03);
        try {
            InputStream is = getAssets().open("z38.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView03.setBytes(bytes);
            gifImageView03.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView04;
        gifImageView04 = (GifImageView) findViewById(R.id.gif04);
        try {
            InputStream is = getAssets().open("z39.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView04.setBytes(bytes);
            gifImageView04.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView05;
        gifImageView05 = (GifImageView) findViewById(R.id.gif05);
        try {
            InputStream is = getAssets().open("calist_21.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView05.setBytes(bytes);
            gifImageView05.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView06;
        gifImageView06 = (GifImageView) findViewById(R.id.gif06);
        try {
            InputStream is = getAssets().open("calist_25.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView06.setBytes(bytes);
            gifImageView06.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView07;
        gifImageView07 = (GifImageView) findViewById(R.id.gif07);
        try {
            InputStream is = getAssets().open("z52.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView07.setBytes(bytes);
            gifImageView07.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView08;
        gifImageView08 = (GifImageView) findViewById(R.id.gif08);
        try {
            InputStream is = getAssets().open("z55.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView08.setBytes(bytes);
            gifImageView08.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView09;
        gifImageView09 = (GifImageView) findViewById(R.id.gif09);
        try {
            InputStream is = getAssets().open("calist_27.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView09.setBytes(bytes);
            gifImageView09.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView10;
        gifImageView10 = (GifImageView) findViewById(R.id.gif10);
        try {
            InputStream is = getAssets().open("calist_08.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView10.setBytes(bytes);
            gifImageView10.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView11;
        gifImageView11 = (GifImageView) findViewById(R.id.gif11);
        try {
            InputStream is = getAssets().open("z74.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView11.setBytes(bytes);
            gifImageView11.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView12;
        gifImageView12 = (GifImageView) findViewById(R.id.gif12);
        try {
            InputStream is = getAssets().open("z78.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView12.setBytes(bytes);
            gifImageView12.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView13;
        gifImageView13 = (GifImageView) findViewById(R.id.gif13);
        try {
            InputStream is = getAssets().open("calist_17.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView13.setBytes(bytes);
            gifImageView13.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView14;
        gifImageView14 = (GifImageView) findViewById(R.id.gif14);
        try {
            InputStream is = getAssets().open("calist_36.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView14.setBytes(bytes);
            gifImageView14.startAnimation();
        } catch (IOException e) {}

        GifImageView gifImageView15;
        gifImageView15 = (GifImageView) findViewById(R.id.gif15);
        try {
            // Same asset as row 3, read again into a separate byte array for this view.
            InputStream is = getAssets().open("z38.gif");
            byte[] bytes = IOUtils.toByteArray(is);
            is.close();
            gifImageView15.setBytes(bytes);
            gifImageView15.startAnimation();
        } catch (IOException e) {}

        /** Cronos de cada ejercicio */
        TextView secs01 = (TextView)findViewById(R.id.secs01);
        // Every row shows the same literal "45"; nothing in this class reads these labels back or
        // times the exercises with them.
        secs01.setText("45");
        TextView secs02 = (TextView)findViewById(R.id.secs02);
        secs02.setText("45");
        TextView secs03 = (TextView)findViewById(R.id.secs03);
        secs03.setText("45");
        TextView secs04 = (TextView)findViewById(R.id.secs04);
        secs04.setText("45");
        TextView secs05 = (TextView)findViewById(R.id.secs05);
        secs05.setText("45");
        TextView secs06 = (TextView)findViewById(R.id.secs06);
        secs06.setText("45");
        TextView secs07 = (TextView)findViewById(R.id.secs07);
        secs07.setText("45");
        TextView secs08 = (TextView)findViewById(R.id.secs08);
        secs08.setText("45");
        TextView secs09 = (TextView)findViewById(R.id.secs09);
        secs09.setText("45");
        TextView secs10 = (TextView)findViewById(R.id.secs10);
        secs10.setText("45");
        TextView secs11 = (TextView)findViewById(R.id.secs11);
        secs11.setText("45");
        TextView secs12 = (TextView)findViewById(R.id.secs12);
        secs12.setText("45");
        TextView secs13 = (TextView)findViewById(R.id.secs13);
        secs13.setText("45");
        TextView secs14 = (TextView)findViewById(R.id.secs14);
        secs14.setText("45");
        TextView secs15 = (TextView)findViewById(R.id.secs15);
        secs15.setText("45");

        /** Definimos los 15 Layouts de cada ejercicio */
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

        /** Definimos los 15 titulos de cada ejercicio */
        final String titu01 = getString(R.string.calist_35);
        // For the calist_* rows the description extra is the title string again; only the z* rows
        // use a separate Desc_ string.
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

        /** Al presionar, pausa el cronómetro y abre la actividad de cada ejercicio */
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops a running countdown at its next tick. Because
                // isCanceled is set, onPause will not set resumeOnReturn, so the countdown stays
                // stopped after returning from the detail screen until continue is tapped.
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
                // The extras titulo, desc, gif and video carry this row's title, description,
                // asset file name and video identifier to DetailActivityClases.
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                intent.putExtra("gif", "calist_35.gif");
                intent.putExtra("video", "wtIc8Dhcjgo");
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flag handling as row 1, so opening any row's details leaves the countdown
                // stopped on return.
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
                // Row 2's strings, GIF and video follow the same extra keys as row 1.
                intent.putExtra("titulo", titu02);
                intent.putExtra("desc", des02);
                intent.putExtra("gif", "calist_39.gif");
                intent.putExtra("video", "ThysMTZjetY");
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
                // Row 3 uses a separate Desc_ string for its description, unlike rows 1 and 2.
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
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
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
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu05);
                intent.putExtra("desc", des05);
                intent.putExtra("gif", "calist_21.gif");
                intent.putExtra("video", "TX4tuo7LI2k");
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "calist_25.gif");
                intent.putExtra("video", "DYqQoNV_Fzo");
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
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
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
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
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "calist_27.gif");
                intent.putExtra("video", "AaRNOtVeGHE");
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu10);
                intent.putExtra("desc", des10);
                intent.putExtra("gif", "calist_08.gif");
                intent.putExtra("video", "DU144h68r3w");
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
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
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "z78.gif");
                intent.putExtra("video", "P4JLDGwpY1w");
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu13);
                intent.putExtra("desc", des13);
                intent.putExtra("gif", "calist_17.gif");
                intent.putExtra("video", "uVwQfdhhppE");
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "calist_36.gif");
                intent.putExtra("video", "_CI7LeGwj-w");
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, DetailActivityClases.class);
                // Rows 15 and 3 send identical title, description, GIF and video, because both
                // rows show the same exercise.
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "z38.gif");
                intent.putExtra("video", "8XToAM3I8YE");
                startActivity(intent);
            }
        });

        //Le asignamos su unidad de anuncio
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Builds and loads the ad request right away, before any countdown exists.
        setUpBottomBanner();

        //Le indicamos que invierta sus valores => que tenga el valor de inicio 00:10
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        //Cronometro
        textView = (TextView)findViewById(R.id.timer);
        textView2 = (TextView)findViewById(R.id.timer2);
        // Initial prompt; the first onTick clears it.
        textView2.setText(R.string.start);
        //Voz
        ttsManager = new TTSManager();
        // The manager is initialised before any phrase can be queued, because phrases come only
        // from later clicks and timer callbacks.
        ttsManager.init(this);

        /** Al presionar, cierra el cronómetro y ejercicios. Abre Clase6ActivityNivel_3 */
        ImageView buttonClose = (ImageView)findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isCanceled is set before finish(), so a running countdown stops at its next
                // tick, onFinish does not launch the workout and onPause does not schedule a
                // resume.
                isCanceled = true;
                finish();
                // Opens the level list explicitly instead of relying on the back stack;
                // onBackPressed does the same.
                startActivity(new Intent(getApplicationContext(), Clase6ActivityNivel_3.class));
            }
        });

        /** Al presionar, este botón muestra una ventana emergente con la opción de compartir */
        ImageView buttonShare = (ImageView) findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses without setting resumeOnReturn. isPaused is already true when onPause
                // runs, so returning from the chooser leaves the countdown paused until continue
                // is tapped.
                isPaused = true;
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");                             //PARA COLOCAR ENLACE
                // createChooser makes the system show the target picker each time, with the given
                // title.
                startActivity(Intent.createChooser(i, "Share with"));
            }
        });

        /** Al presionar, este botón muestra una ventana emergente con la opción de obtener pro y más apps */
        ImageView buttonMenu = (ImageView) findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constructor builds and shows the dialog itself, so no reference is kept.
                // Opening it does not change the countdown flags.
                new DialogMenu(Clase6Nivel3Entreno17.this);
            }
        });
        /** Al presionar, este botón muestra los settings de usuario */
        ImageView buttonEditar = (ImageView) findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the flags alone: if a countdown is running, onPause pauses it and sets
                // resumeOnReturn, and onResume restarts it when the user comes back.
                Intent myIntent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(myIntent);
            }
        });

        /* Leer SharedPref para usar Voz y/o Pito */
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        /** Al presionar, continua el cronómetro y ejercicios */
        ImageView continuar = (ImageView)findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Serves both the first start and every resume after a pause, because start()
                // always builds a new timer from timeRemaining.
                start();
            }
        });

        /** Al presionar, pausa el cronómetro y ejercicios */
        ImageView pausa = (ImageView)findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Lee la variable "voz" de las SharedPref y en caso de verdadero...
                if (sharedPref.getBoolean("voz",true)) {
                    //Almacena en una string la palabra que te indica pausa, obtenida con un resources getString
                    String frase = getResources().getString(R.string.sn_pause);
                    //Inicia la cola de reproducida del tts con la frase seleccionada
                    ttsManager.initQueue(frase);
                }
                // The pause takes effect at the next tick, at most 100 ms later, when onTick sees
                // the flag and cancels the timer. The pause phrase is spoken even if no countdown
                // is running.
                isPaused = true;
            }
        });
        // Hands the launching intent to onNewIntent once during creation.
        onNewIntent(getIntent());
    }

    /**
     * Clears both flags first; otherwise the new timer's first tick would see a leftover flag and
     * cancel itself at once.
     */
    private void start() {
        isPaused = false;// set pause false when starting
        isCanceled = false;

        // Cancelling the old timer keeps two timers from both writing timeRemaining and both
        // reaching onFinish.
        if (timer != null) {
            timer.cancel();
        }
        // Counts down from the saved time in 100 ms steps. For example, after a pause saved at
        // 6300, this builds a 6300 ms timer, and its first tick shows 6 and sets the bar to 63.
        timer = new CountDownTimer(timeRemaining, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick because the pause and exercise handlers only
                // set them; stopping the timer happens here.
                if (!isPaused && !isCanceled) {
                    /* Tiempo restante */
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    /* Progress bar */
                    int progress=(int)(millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Only unpaused ticks save the time, so a resume starts from the last value
                    // shown.
                    timeRemaining = millisUntilFinished;
                } else {
                    // Stops further ticks; timeRemaining keeps the value stored by the last
                    // unpaused tick.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A finish that arrives after a pause or cancel returns here, so a stopped
                // countdown does not launch the workout.
                if (isPaused || isCanceled) {
                    return;
                }
                //Lee la variable "pito" de las SharedPref y en caso de verdadero...
                if (sharedPref.getBoolean("pito",true)) {
                    //Reproduce el sonido
                    SoundPool.playWhistle(getApplicationContext());

                }
                //Lee la variable "voz" de las SharedPref y en caso de verdadero...
                if (sharedPref.getBoolean("voz",true)) {
                    //Almacena en una string el nombre del primer ejercicio, obtenido con un resources getString
                    String frase = getResources().getString(R.string.calist_35);
                    //Inicia la cola de reproducida del tts con la frase seleccionada
                    ttsManager.initQueue(frase);
                }
                //Cuando el tiempo llega a 0, el progressBar está siendo subido a 0
                progressBar.setProgress(0);

                //Al terminar de cronometrar, inicia la actividad indicada (paso al ejericio real)
                Intent intent = new Intent(Clase6Nivel3Entreno17.this, MainActivity1.class);
                // The workout screen is started before this activity is closed, so the handoff
                // does not leave a gap.
                startActivity(intent);
                // Zero enter and exit animations make the change of screen immediate.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity, so pressing back in the workout does not return
                // here.
                finishAffinity();
            }
        };
        // The timer is already running when the start phrase is queued below.
        timer.start();

        //Lee la variable "voz" de las SharedPref y en caso de verdadero...
        if (sharedPref.getBoolean("voz",true)) {
            //Almacena en una string la frase de inicio, obtenida con un resources getString
            String frase = getResources().getString(R.string.start2);
            //Inicia la cola de reproducida del tts con la frase seleccionada
            ttsManager.initQueue(frase);
        }
    }

    @Override
    public void onBackPressed() {
        //Back control de flujo, al regresar ejerce el siguiente código
        isCanceled = true;
        // Same exit as the close button. isCanceled keeps a pending countdown from launching the
        // workout after this activity is gone.
        finish();
        startActivity(new Intent(this, Clase6ActivityNivel_3.class));
    }

    /**
     * Builds one request tagged with DEVICE_ID, loads it into the banner and attaches a listener.
     */
    private void setUpBottomBanner() {
        AdRequest requestBottom = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)                       // Prueba Test Device
                .build();

        mBottomBanner.loadAd(requestBottom);
        // The listener is attached after loadAd, and both of its callbacks are empty, so load and
        // close events do nothing here.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    /** Ventana emergente ahora, (personalizada) la formaremos con una clase */
    public class DialogMenu {
        /**
         * Inner, non-static class, so its handlers can call the outer activity's startActivity.
         * All the work happens in the constructor, which ends by showing the dialog.
         */
        DialogMenu(Context context){
            final Dialog dialog = new Dialog(context);
            // Must come before setContentView, because Android requires window features to be
            // requested before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Lets the back key close the dialog as well as the close icon.
            dialog.setCancelable(true);
            // A transparent window background leaves only the inflated layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            ImageView buttonCerrar = (ImageView)dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = (Button)dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = (Button)dialog.findViewById(R.id.buttonOtherApps);

            //Botón cerrar dialog
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //Botón hacié PRO: accede a la app en Google Play, para comprar Pro
            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the listing URI with ACTION_VIEW. The dialog is not dismissed, so it
                    // is still showing when the user comes back.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);
                }
            });
            //Botón ver otras apps
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same ACTION_VIEW pattern for the developer page; this dialog also stays
                    // open.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause interrupted. The flag is cleared first, so the
        // restart happens once per interruption.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        // Null check before forwarding the lifecycle call to the banner, which onCreate assigns.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only an actively running countdown is marked, so one the user already paused or
        // cancelled stays stopped after return. For example, leaving for settings at 7000 ms marks
        // it here, and onResume restarts it from about 7000 ms.
        if (timer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        if (mBottomBanner != null) {
            // Pauses the banner together with the activity; onResume resumes it.
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            // Releases the banner when the activity is destroyed.
            mBottomBanner.destroy();
        }
    }
}
