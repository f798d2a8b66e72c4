package calisthenics.ClasesB.Clases5.nivel_1.Entreno_3;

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
import calisthenics.ClasesB.Clases5.nivel_1.Clase5ActivityNivel_1;
import calisthenics.ClasesB.Clases5.nivel_1.Entreno_3.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

///////////////////////////////// CLASE 5 NIVEL 1 ENTRENO 3 ///////////////////////////////////////////
public class Clase5Nivel1Entreno3 extends AppCompatActivity {
    /**
     * Day 3 screen of class 5, level 1. It lists 15 exercise rows and runs a 10-second countdown
     * that leads to MainActivity1. DEVICE_ID is the device whose ad requests are marked as test
     * requests.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";
    private AdView mBottomBanner;
    private TextView textView;
    private TextView textView2;
    private SharedPreferences sharedPref;
    private ProgressBar progressBar;
    private TTSManager ttsManager = null;
    private boolean isPaused = false;
    private boolean isCanceled = false;
    /**
     * Milliseconds left on the countdown. It starts at 10000 and is overwritten on every tick, so
     * a paused or cancelled run can be resumed from where it stopped.
     */
    private long timeRemaining = 10000;
    private CountDownTimer countDownTimer = null;
    private boolean resumeTimer = false;

    /**
     * Fills the 15 rows with names, GIFs and durations, wires every button, and prepares the
     * progress bar and voice. The countdown does not begin here; it waits for the continue button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Para forzar la orientación vertical
        setContentView(R.layout.activity_clase);
        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_b_05);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.dia3);

        TextView desc = findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_12);

        TextView text01 = findViewById(R.id.text01);
        text01.setText(R.string.calist_02);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(R.string.calist_03);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(R.string.calist_18);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(R.string.calist_19);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(R.string.calist_20);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(R.string.calist_21);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(R.string.calist_06);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(R.string.calist_08);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(R.string.calist_02);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(R.string.z38);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(R.string.z22);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(R.string.z73);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(R.string.calist_20);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(R.string.z32);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(R.string.z102);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Each GIF is read fully into memory from assets. A missing or unreadable file is skipped
        // silently and leaves that row's animation empty.
        try (InputStream inputStream = getAssets().open("calist_02.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif01.setBytes(bytes);
            gif01.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif02 = findViewById(R.id.gif02);
        try (InputStream inputStream = getAssets().open("calist_03.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif02.setBytes(bytes);
            gif02.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif03 = findViewById(R.id.gif03);
        try (InputStream inputStream = getAssets().open("calist_18.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif03.setBytes(bytes);
            gif03.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif04 = findViewById(R.id.gif04);
        try (InputStream inputStream = getAssets().open("calist_19.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif04.setBytes(bytes);
            gif04.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif05 = findViewById(R.id.gif05);
        try (InputStream inputStream = getAssets().open("calist_20.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif05.setBytes(bytes);
            gif05.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif06 = findViewById(R.id.gif06);
        try (InputStream inputStream = getAssets().open("calist_21.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif06.setBytes(bytes);
            gif06.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif07 = findViewById(R.id.gif07);
        try (InputStream inputStream = getAssets().open("calist_06.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif07.setBytes(bytes);
            gif07.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif08 = findViewById(R.id.gif08);
        try (InputStream inputStream = getAssets().open("calist_08.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif08.setBytes(bytes);
            gif08.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif09 = findViewById(R.id.gif09);
        try (InputStream inputStream = getAssets().open("calist_02.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif09.setBytes(bytes);
            gif09.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif10 = findViewById(R.id.gif10);
        try (InputStream inputStream = getAssets().open("z38.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif10.setBytes(bytes);
            gif10.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif11 = findViewById(R.id.gif11);
        try (InputStream inputStream = getAssets().open("z22.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif11.setBytes(bytes);
            gif11.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif12 = findViewById(R.id.gif12);
        try (InputStream inputStream = getAssets().open("z73.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif12.setBytes(bytes);
            gif12.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif13 = findViewById(R.id.gif13);
        try (InputStream inputStream = getAssets().open("calist_20.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif13.setBytes(bytes);
            gif13.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif14 = findViewById(R.id.gif14);
        try (InputStream inputStream = getAssets().open("z32.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif14.setBytes(bytes);
            gif14.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif15 = findViewById(R.id.gif15);
        try (InputStream inputStream = getAssets().open("z102.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gif15.setBytes(bytes);
            gif15.startAnimation();
        } catch (IOException ex) {
        }

        // Every row shows 35. These texts are display only, and the countdown in start() never
        // reads them.
        TextView secs01 = (TextView) findViewById(R.id.secs01);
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

        // For rows 1 to 9 and row 13 the description is the same resource as the title. Only rows
        // 10, 11, 12, 14 and 15 use separate Desc_ strings.
        final String titu01 = getString(R.string.calist_02);
        final String des01 = getString(R.string.calist_02);
        final String titu02 = getString(R.string.calist_03);
        final String des02 = getString(R.string.calist_03);
        final String titu03 = getString(R.string.calist_18);
        final String des03 = getString(R.string.calist_18);
        final String titu04 = getString(R.string.calist_19);
        final String des04 = getString(R.string.calist_19);
        final String titu05 = getString(R.string.calist_20);
        final String des05 = getString(R.string.calist_20);
        final String titu06 = getString(R.string.calist_21);
        final String des06 = getString(R.string.calist_21);
        final String titu07 = getString(R.string.calist_06);
        final String des07 = getString(R.string.calist_06);
        final String titu08 = getString(R.string.calist_08);
        final String des08 = getString(R.string.calist_08);
        final String titu09 = getString(R.string.calist_02);
        final String des09 = getString(R.string.calist_02);
        final String titu10 = getString(R.string.z38);
        final String des10 = getString(R.string.Desc_z38);
        final String titu11 = getString(R.string.z22);
        final String des11 = getString(R.string.Desc_z22);
        final String titu12 = getString(R.string.z73);
        final String des12 = getString(R.string.Desc_z73);
        final String titu13 = getString(R.string.calist_20);
        final String des13 = getString(R.string.calist_20);
        final String titu14 = getString(R.string.z32);
        final String des14 = getString(R.string.Desc_z32);
        final String titu15 = getString(R.string.z102);
        final String des15 = getString(R.string.Desc_z102);

        layoutEjer01.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                // Opening an exercise stops the countdown without resetting timeRemaining. After
                // returning, continue resumes from the last tick rather than from ten seconds.
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu01); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des01); //Enviar la descripción a la nueva pantalla
                // All fifteen rows send the same four extra keys: titulo, desc, gif and video.
                intent.putExtra("gif", "calist_02.gif");
                intent.putExtra("video", "sKeNSo5a9E4");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu02); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des02); //Enviar la descripción a la nueva pantalla
                intent.putExtra("gif", "calist_03.gif");
                intent.putExtra("video", "fyjwl8SyjPE");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu03); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des03); //Enviar la descripción a la nueva pantalla
                intent.putExtra("gif", "calist_18.gif");
                intent.putExtra("video", "2ok77Ry6aHI");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu04); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des04); //Enviar la descripción a la nueva pantalla
                intent.putExtra("gif", "calist_19.gif");
                intent.putExtra("video", "pF4Myix6ANc");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu05); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des05); //Enviar la descripción a la nueva pantalla
                intent.putExtra("gif", "calist_20.gif");
                intent.putExtra("video", "PAhHPmlMJ_I");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu06); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des06); //Enviar la descripción a la nueva pantalla
                intent.putExtra("gif", "calist_21.gif");
                intent.putExtra("video", "TX4tuo7LI2k");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu07); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des07); //Enviar la descripción a la nueva pantalla
                intent.putExtra("gif", "calist_06.gif");
                intent.putExtra("video", "FqLLHonm4uc");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu08); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des08); //Enviar la descripción a la nueva pantalla
                intent.putExtra("gif", "calist_08.gif");
                intent.putExtra("video", "DU144h68r3w");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu09); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des09); //Enviar la descripción a la nueva pantalla
                // Row 9 sends exactly the same title, description, gif and video as row 1.
                intent.putExtra("gif", "calist_02.gif");
                intent.putExtra("video", "sKeNSo5a9E4");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu10); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des10); //Enviar la descripción a la nueva pantalla
                intent.putExtra("gif", "z38.gif");
                intent.putExtra("video", "8XToAM3I8YE");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu11); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des11); //Enviar la descripción a la nueva pantalla
                intent.putExtra("gif", "z22.gif");
                intent.putExtra("video", "8DfxDglAL5Y");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu12); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des12); //Enviar la descripción a la nueva pantalla
                intent.putExtra("gif", "z73.gif");
                intent.putExtra("video", "CfPpScpPQVc");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu13); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des13); //Enviar la descripción a la nueva pantalla
                // Row 13 sends exactly the same data as row 5.
                intent.putExtra("gif", "calist_20.gif");
                intent.putExtra("video", "PAhHPmlMJ_I");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu14); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des14); //Enviar la descripción a la nueva pantalla
                intent.putExtra("gif", "z32.gif");
                intent.putExtra("video", "PCZJbQdYpsI");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() { // Pulsar sobre el layout abre el detalle del ejercicio
            @Override
            public void onClick(View v) {
                // Este código se ejecutará cuando el usuario haga clic en el layout
                isPaused = true;
                isCanceled = true; // Cancela el CountDownTimer
                Intent intent = new Intent(Clase5Nivel1Entreno3.this, DetailActivityClases.class); //Cargar la nueva actividad
                intent.putExtra("titulo", titu15); //Enviar titulo a la nueva pantalla
                intent.putExtra("desc", des15); //Enviar la descripción a la nueva pantalla
                intent.putExtra("gif", "z102.gif");
                intent.putExtra("video", "qWGC6RQJqGk");
                startActivity(intent); //Iniciar la nueva actividad
            }
        });

        //////////////////////////////// AdView //////////////////////////////////////////////
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);

        setUpBottomBanner();

        ///////////////////////// ProgressBar Circular /////////////////////////////
        progressBar = findViewById(R.id.progressBar);
        // Establecer la orientación de la barra de progreso a 180 grados (de abajo hacia arriba)
        progressBar.setRotation(180);

        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        // The start label stays until the first tick clears it.
        textView2.setText(R.string.start);
        ///////////////////////////////// Voz /////////////////////////////////////////////
        ttsManager = new TTSManager();
        // TTS is initialised here, before any handler that queues speech can run.
        ttsManager.init(this);
        //////////////////////////// CancelActivity //////////////////////////////////
        ImageView buttonClose = (ImageView) findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before leaving so that a timer still running stops on its next
                // tick.
                isCanceled = true; // Cancela el CountDownTimer
                finish();
                // The level list is opened explicitly after finish(), rather than relying on
                // whatever sits below in the back stack.
                startActivity(new Intent(getApplicationContext(), (Clase5ActivityNivel_1.class)));
            }
        });
        //////////////////////////// Share ///////////////////////////////////////
        ImageView buttonShare = (ImageView) findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share only pauses. The countdown continues only when continue is pressed again.
                isPaused = true; // Pausa el CountDownTimer
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });
        //////////////////////////// Menu ///////////////////////////////////////
        ImageView buttonMenu = (ImageView) findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // Al hacer clic sobre el boton te lleva a lanzar el cuadro de dialogo
                // The DialogMenu constructor builds and shows the dialog itself, so nothing more
                // is done with this reference.
                DialogMenu alert = new DialogMenu(Clase5Nivel1Entreno3.this);
            }
        });
        ////////////////////////// Ajustes  //////////////////////////////
        ImageView buttonEditar = (ImageView) findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // Al hacer clic sobre el boton te lleva a los ajustes de usuario
                // Unlike the exercise rows, opening settings sets neither isPaused nor isCanceled.
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });

        /////////////////////////////// PLAY / PAUSA //////////////////////////////////////////////////
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // start the countdown timer when the start button is clicked
        ImageView continuar = (ImageView) findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press runs start(), which clears both flags and continues from the stored
                // time.
                start();
            }
        });
        // stop the countdown timer when the stop button is clicked
        ImageView pausa = (ImageView) findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice defaults to on. The pause prompt is queued before the flag is set, and the
                // timer then stops on its next tick.
                if (sharedPref.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(texto);  //Call here Method for TTSM
                }
                isPaused = true; // Pausa el CountDownTimer
            }
        });

        // Hands the launch intent to onNewIntent once all views and listeners are ready.
        onNewIntent(getIntent());
    }

    /**
     * Starts or resumes the countdown. On finish it plays the whistle and voice, then moves to
     * MainActivity1 and closes this task's stack.
     */
    private void start() {
        // Both flags must be cleared before the new timer exists. If either were left set, the
        // timer would cancel itself on its very first tick.
        isPaused = false;
        isCanceled = false;
        // The timer counts down from whatever is left in timeRemaining and ticks every 100 ms. On
        // a fresh screen that is 10000 ms, so a full run takes ten seconds.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pause, close, back and the exercise rows never touch the timer object. They only
                // set flags, and the timer calls cancel() on its own next tick, so it can run up
                // to one more 100 ms step after the press.
                if (isPaused || isCanceled) {
                    cancel(); // Cancela el CountDownTimer
                    return;
                }
                // Integer division truncates, so 7350 ms shows "7" and the last second shows "0".
                textView.setText(String.valueOf(millisUntilFinished / 1000));
                textView2.setText("");
                // The bar shows tenths of a second left, so 10000 ms gives 100 and 7350 ms gives
                // 73. A full bar at the start needs the layout's maximum to be 100.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress); //Actualizar el progreso
                // Storing the last tick is what makes resume work, because the next start() begins
                // from this value instead of 10000. Example: paused at 6420 ms, the next run
                // starts at 6420 ms and shows "6".
                timeRemaining = millisUntilFinished;
            }

            @Override
            public void onFinish() {       // Este método se llama cuando el temporizador ha terminado
                if (isPaused || isCanceled) {
                    return;
                }
                // The whistle and the voice each default to on when the preference has never been
                // saved.
                if (sharedPref.getBoolean("pito", true)) { //Llegamos a la condición si se ha activado el sonido del pito en configuraciones
                    SoundPool.playWhistle(getApplicationContext()); //Llamamos a SoundPool para que suene el pito
                }
                if (sharedPref.getBoolean("voz", true)) {
                    // This is the same string as the first exercise row, so the voice names the
                    // exercise that comes next.
                    String texto = getResources().getString(R.string.calist_02);
                    ttsManager.initQueue(texto);  //Call here Method for TTSM
                }
                progressBar.setProgress(0);
                Intent goToNextActivity = new Intent(Clase5Nivel1Entreno3.this, MainActivity1.class);
                startActivity(goToNextActivity);
                // Zero for both animations makes the switch to the next screen instant.
                overridePendingTransition(0, 0);
                // Closes this activity and the ones below it in the task, so going back from the
                // next screen does not land on this countdown. The next activity is started first
                // so a screen remains open.
                finishAffinity();
            }
        };
        countDownTimer.start();

        // The start prompt is queued after the timer has been started, so it plays while the
        // countdown is already running.
        if (sharedPref.getBoolean("voz", true)) {
            String texto = getResources().getString(R.string.start2);
            ttsManager.initQueue(texto);  //Call here Method for TTSM
        }
    }

    /**
     * Back behaves like the close button: it raises the cancel flag, finishes, and opens the level
     * list.
     */
    @Override
    public void onBackPressed() {
        // This must be set before finish() so the timer stops itself and does not keep running
        // after the screen is gone.
        isCanceled = true; // Cancela el CountDownTimer
        finish();
        startActivity(new Intent(this, (Clase5ActivityNivel_1.class)));
    }

    /**
     * Loads the bottom banner. It must run after mBottomBanner has been found in onCreate, or
     * loadAd would hit a null field.
     */
    private void setUpBottomBanner() {
        // Requests from the device matching DEVICE_ID are served test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)//test
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so loading or closing an ad has no effect on the screen.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the user has closed an ad and returned to the application.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }
        });
    }


    ///////////////////// AdView /////////////////////
    @Override
    public void onResume() {
        // Forwards the activity lifecycle to the ad view. The field is null only when the layout
        // has no av_bottom_banner view.
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
        if (resumeTimer) {
            resumeTimer = false;
            start();
        }
    }

    /**
     * Pausing the ad view here stops its work while the activity is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
        if (countDownTimer != null && !isPaused && !isCanceled) {
            countDownTimer.cancel();
            resumeTimer = true;
        }
    }

    /**
     * Releases the ad view when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


    ////////////////////////////// CLASE PARA LANZAR CUADRO DE DIALOGO MENU /////////////////////////////////////////////////
    public class DialogMenu {
        //////// Cuadro de diálogo del menú /////////
        DialogMenu(Context context) {
            // context == the activity in which you want to show the dialogue
            final Dialog dialog = new Dialog(context);
            // DialogMenu is an inner class so its listeners can call the activity's startActivity.
            // The title bar is removed so only the custom layout shows.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key or a touch outside the dialog also dismisses it.
            dialog.setCancelable(true);
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu); // your custom view.

            // These views are looked up on the dialog, not the activity, because they belong to
            // the dialog's layout.
            ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);// con este botón cerramos la ventana
            Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);// con este botón nos enviará a la app pro
            Button buttonOtherApps = (Button) dialog.findViewById(R.id.buttonOtherApps);// con este botón nos envía a otras apps

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Opens the store page through whatever app handles ACTION_VIEW for that link. The
            // dialog stays open behind it.
            buttonPro.setOnClickListener(new View.OnClickListener() { // Al hacer clic sobre el boton nos lleva a otra aplicación
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(i);
                }
            });
            // This likewise uses ACTION_VIEW and does not dismiss the dialog.
            buttonOtherApps.setOnClickListener(new View.OnClickListener() { // Al hacer clic sobre el boton nos lleva a más aplicaciones del desarrollador
                @Override
                public void onClick(View v) {
                    Intent i2 = new Intent(Intent.ACTION_VIEW);
                    i2.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                    startActivity(i2);
                }
            });
            // Showing is the last step, after every listener has been attached.
            dialog.show();
        }
    }
}
