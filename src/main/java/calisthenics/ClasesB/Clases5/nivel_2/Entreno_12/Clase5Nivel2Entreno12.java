/*
 * Shows one workout day as a screen of fifteen exercise rows, each with a title, an animated GIF
 * read from the app assets and a fixed "45" seconds label, plus a ten-second start countdown drawn
 * on a progress bar. Tapping a row opens a detail screen, and toolbar buttons share a link, open
 * an options dialog, open user settings or go back to the level list. Continue builds a
 * CountDownTimer from timeRemaining, and Pause, the row taps and the lifecycle callbacks stop it
 * through the shared isPaused and isCanceled flags, which each tick checks. When the count ends
 * undisturbed, a whistle and a voice prompt play (each only if its preference is on), the first
 * workout screen opens and this task's activities are finished. A bottom banner ad is loaded and
 * is paused, resumed and destroyed along with the activity.
 */
package calisthenics.ClasesB.Clases5.nivel_2.Entreno_12;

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
import calisthenics.ClasesB.Clases5.nivel_2.Clase5ActivityNivel_2;
import calisthenics.ClasesB.Clases5.nivel_2.Entreno_12.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Clase5Nivel2Entreno12 extends AppCompatActivity {

    /**
     * Passed to the ad request builder as a test device id when the bottom banner is loaded.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    /**
     * Default preferences, assigned near the end of onCreate and read by the Pause button and the
     * timer callbacks for the "voz" (voice) and "pito" (whistle) switches, both of which count as
     * on when unset.
     */
    private SharedPreferences sharedPref;
    private AdView mBottomBanner;
    private ProgressBar progressBar;
    private TextView textView;
    private TextView textView2;
    /**
     * Created and initialised once in onCreate; every spoken prompt on this screen is queued
     * through it.
     */
    private TTSManager ttsManager = null;
    /**
     * Set by Pause, by row taps, by Share, by Edit and by onPause; the next timer tick that sees
     * it cancels the timer, and start() clears it again.
     */
    private boolean isPaused = false;
    /**
     * Set when the user leaves through a row, Close or Back; like isPaused it stops the timer, and
     * it also keeps onFinish from opening the next screen.
     */
    private boolean isCanceled = false;
    /**
     * Milliseconds still to count, updated on every running tick so a new timer can pick up where
     * the last one stopped; it begins at 10000, a ten-second countdown.
     */
    private long timeRemaining = 10000;
    /**
     * The timer built by the latest start() call, or null before Continue has ever been pressed;
     * onPause uses the null check to tell whether a countdown was ever started.
     */
    private CountDownTimer countDownTimer = null;
    /**
     * True only when onPause stopped a running countdown itself, so onResume knows to restart it;
     * pauses the user asked for leave it false.
     */
    private boolean resumeOnReturn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen is locked to portrait before the layout is inflated.
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase);


        // Header image, day title and general description for this session.
        ImageView image = (ImageView)findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_b_04);


        TextView titulo = (TextView)findViewById(R.id.titulo);
        titulo.setText(R.string.dia15);
        TextView desc = (TextView)findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_01);



        // Exercise titles in row order; the same fifteen resources are read again below for the
        // detail-screen extras, and each row's GIF and video id must stay in the same order.
        TextView text01 = (TextView)findViewById(R.id.text01);
        text01.setText(R.string.calist_06);


        TextView text02 = (TextView)findViewById(R.id.text02);
        text02.setText(R.string.calist_07);


        TextView text03 = (TextView)findViewById(R.id.text03);
        text03.setText(R.string.z78);


        TextView text04 = (TextView)findViewById(R.id.text04);
        text04.setText(R.string.calist_21);


        TextView text05 = (TextView)findViewById(R.id.text05);
        text05.setText(R.string.calist_17);


        TextView text06 = (TextView)findViewById(R.id.text06);
        text06.setText(R.string.z73);


        TextView text07 = (TextView)findViewById(R.id.text07);
        text07.setText(R.string.z102);


        TextView text08 = (TextView)findViewById(R.id.text08);
        text08.setText(R.string.calist_26);


        TextView text09 = (TextView)findViewById(R.id.text09);
        text09.setText(R.string.calist_28);


        TextView text10 = (TextView)findViewById(R.id.text10);
        text10.setText(R.string.z64);


        TextView text11 = (TextView)findViewById(R.id.text11);
        text11.setText(R.string.z33);


        TextView text12 = (TextView)findViewById(R.id.text12);
        text12.setText(R.string.calist_32);


        TextView text13 = (TextView)findViewById(R.id.text13);
        text13.setText(R.string.calist_39);


        TextView text14 = (TextView)findViewById(R.id.text14);
        text14.setText(R.string.z43);


        TextView text15 = (TextView)findViewById(R.id.text15);
        text15.setText(R.string.z75);



        // Each GIF is read whole from assets into a byte array and handed to its view; if the
        // asset is missing or unreadable the IOException is swallowed and that row simply shows no
        // animation while the rest of the screen still loads.
        GifImageView gif01 = (GifImageView)findViewById(R.id.gif01);
        try {
            byte[] bytes = readAsset("calist_06.gif");
            gif01.setBytes(bytes);
            gif01.startAnimation();
        } catch (IOException e) {}


        GifImageView gif02 = (GifImageView)findViewById(R.id.gif02);
        try {
            byte[] bytes = readAsset("calist_07.gif");
            gif02.setBytes(bytes);
            gif02.startAnimation();
        } catch (IOException e) {}


        GifImageView gif03 = (GifImageView)findViewById(R.id.gif03);
        try {
            byte[] bytes = readAsset("z78.gif");
            gif03.setBytes(bytes);
            gif03.startAnimation();
        } catch (IOException e) {}


        GifImageView gif04 = (GifImageView)findViewById(R.id.gif04);
        try {
            byte[] bytes = readAsset("calist_21.gif");
            gif04.setBytes(bytes);
            gif04.startAnimation();
        } catch (IOException e) {}


        GifImageView gif05 = (GifImageView)findViewById(R.id.gif05);
        try {
            byte[] bytes = readAsset("calist_17.gif");
            gif05.setBytes(bytes);
            gif05.startAnimation();
        } catch (IOException e) {}


        GifImageView gif06 = (GifImageView)findViewById(R.id.gif06);
        try {
            byte[] bytes = readAsset("z73.gif");
            gif06.setBytes(bytes);
            gif06.startAnimation();
        } catch (IOException e) {}


        GifImageView gif07 = (GifImageView)findViewById(R.id.gif07);
        try {
            byte[] bytes = readAsset("z102.gif");
            gif07.setBytes(bytes);
            gif07.startAnimation();
        } catch (IOException e) {}


        GifImageView gif08 = (GifImageView)findViewById(R.id.gif08);
        try {
            byte[] bytes = readAsset("calist_26.gif");
            gif08.setBytes(bytes);
            gif08.startAnimation();
        } catch (IOException e) {}


        GifImageView gif09 = (GifImageView)findViewById(R.id.gif09);
        try {
            byte[] bytes = readAsset("calist_28.gif");
            gif09.setBytes(bytes);
            gif09.startAnimation();
        } catch (IOException e) {}


        GifImageView gif10 = (GifImageView)findViewById(R.id.gif10);
        try {
            byte[] bytes = readAsset("z64.gif");
            gif10.setBytes(bytes);
            gif10.startAnimation();
        } catch (IOException e) {}


        GifImageView gif11 = (GifImageView)findViewById(R.id.gif11);
        try {
            byte[] bytes = readAsset("z33.gif");
            gif11.setBytes(bytes);
            gif11.startAnimation();
        } catch (IOException e) {}


        GifImageView gif12 = (GifImageView)findViewById(R.id.gif12);
        try {
            byte[] bytes = readAsset("calist_32.gif");
            gif12.setBytes(bytes);
            gif12.startAnimation();
        } catch (IOException e) {}


        GifImageView gif13 = (GifImageView)findViewById(R.id.gif13);
        try {
            byte[] bytes = readAsset("calist_39.gif");
            gif13.setBytes(bytes);
            gif13.startAnimation();
        } catch (IOException e) {}


        GifImageView gif14 = (GifImageView)findViewById(R.id.gif14);
        try {
            byte[] bytes = readAsset("z43.gif");
            gif14.setBytes(bytes);
            gif14.startAnimation();
        } catch (IOException e) {}


        GifImageView gif15 = (GifImageView)findViewById(R.id.gif15);
        try {
            byte[] bytes = readAsset("z75.gif");
            gif15.setBytes(bytes);
            gif15.startAnimation();
        } catch (IOException e) {}


        // Every exercise row shows the same duration label of 45.
        TextView secs01 = (TextView)findViewById(R.id.secs01);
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



        // The clickable container of each exercise row; each one gets its own listener below.
        LinearLayout layoutEjer01 = (LinearLayout)findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = (LinearLayout)findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = (LinearLayout)findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = (LinearLayout)findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = (LinearLayout)findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = (LinearLayout)findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = (LinearLayout)findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = (LinearLayout)findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = (LinearLayout)findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = (LinearLayout)findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = (LinearLayout)findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = (LinearLayout)findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = (LinearLayout)findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = (LinearLayout)findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = (LinearLayout)findViewById(R.id.layoutEjer15);



        // Title and description strings handed to the detail screen, read once here so the
        // listeners can capture them as final locals; rows 3, 6, 7, 10, 11, 14 and 15 take their
        // description from a separate Desc_ resource, the others pass the title resource again.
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



        // Setting both flags before leaving means the next tick cancels the timer, and onPause
        // then sees isPaused already true and does not arm resumeOnReturn, so the countdown stays
        // stopped after returning until Continue is pressed; the extras carry title, description,
        // asset file name and a video id.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu01);
                i.putExtra("desc", des01);
                i.putExtra("gif", "calist_06.gif");
                i.putExtra("video", "FqLLHonm4uc");
                startActivity(i);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu02);
                i.putExtra("desc", des02);
                i.putExtra("gif", "calist_07.gif");
                i.putExtra("video", "ea5rLs_GqNM");
                startActivity(i);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu03);
                i.putExtra("desc", des03);
                i.putExtra("gif", "z78.gif");
                i.putExtra("video", "P4JLDGwpY1w");
                startActivity(i);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu04);
                i.putExtra("desc", des04);
                i.putExtra("gif", "calist_21.gif");
                i.putExtra("video", "TX4tuo7LI2k");
                startActivity(i);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu05);
                i.putExtra("desc", des05);
                i.putExtra("gif", "calist_17.gif");
                i.putExtra("video", "uVwQfdhhppE");
                startActivity(i);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu06);
                i.putExtra("desc", des06);
                i.putExtra("gif", "z73.gif");
                i.putExtra("video", "CfPpScpPQVc");
                startActivity(i);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu07);
                i.putExtra("desc", des07);
                i.putExtra("gif", "z102.gif");
                i.putExtra("video", "qWGC6RQJqGk");
                startActivity(i);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu08);
                i.putExtra("desc", des08);
                i.putExtra("gif", "calist_26.gif");
                i.putExtra("video", "VC6chGKOAyE");
                startActivity(i);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu09);
                i.putExtra("desc", des09);
                i.putExtra("gif", "calist_28.gif");
                i.putExtra("video", "I9hiLYvav2Y");
                startActivity(i);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu10);
                i.putExtra("desc", des10);
                i.putExtra("gif", "z64.gif");
                i.putExtra("video", "kJTcAzsC1Go");
                startActivity(i);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu11);
                i.putExtra("desc", des11);
                i.putExtra("gif", "z33.gif");
                i.putExtra("video", "R4repvKqAmw");
                startActivity(i);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu12);
                i.putExtra("desc", des12);
                i.putExtra("gif", "calist_32.gif");
                i.putExtra("video", "z8TyXgMlHW8");
                startActivity(i);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu13);
                i.putExtra("desc", des13);
                i.putExtra("gif", "calist_39.gif");
                i.putExtra("video", "ThysMTZjetY");
                startActivity(i);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu14);
                i.putExtra("desc", des14);
                i.putExtra("gif", "z43.gif");
                i.putExtra("video", "4h8Kr1iYGqs");
                startActivity(i);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent i = new Intent(Clase5Nivel2Entreno12.this, DetailActivityClases.class);
                i.putExtra("titulo", titu15);
                i.putExtra("desc", des15);
                i.putExtra("gif", "z75.gif");
                i.putExtra("video", "sFNgGBd9M7w");
                startActivity(i);
            }
        });


        // The banner must be looked up before setUpBottomBanner runs, since that method loads the
        // ad straight into this view.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();



        // PROGRESSBAR Y CLASE INICIAL
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Turning the bar by 180 degrees makes it fill and drain from the opposite side, so the
        // falling progress values set in onTick shrink it from that side.
        progressBar.setRotation(180);
        textView = (TextView) findViewById(R.id.timer);
        textView2 = (TextView) findViewById(R.id.timer2);
        // Before any countdown the second timer label shows the start prompt; the first tick
        // clears it.
        textView2.setText(R.string.start);


        // Initialised once here so that Pause, start() and onFinish can queue speech without
        // further setup.
        ttsManager = new TTSManager();
        ttsManager.init(this);


        // BOTON CERRAR
        ImageView buttonClose = (ImageView) findViewById(R.id.buttonClose);
        // Close marks the countdown canceled so a pending tick or finish cannot open the next
        // screen, then ends this activity and opens the level list, the same steps as
        // onBackPressed.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), Clase5ActivityNivel_2.class));
            }
        });


        // BOTON SHARE
        ImageView buttonShare = (ImageView) findViewById(R.id.buttonShare);
        // Sharing only sets isPaused, so the countdown stops on the next tick and is not restarted
        // automatically when the chooser closes.
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });



        // BOTON OPCIONES
        ImageView buttonMenu = (ImageView)findViewById(R.id.buttonMenu);
        // Building a DialogMenu is enough to show it, since its constructor calls show().
        buttonMenu.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                new DialogMenu(Clase5Nivel2Entreno12.this);
            }});



        // BOTON EDITAR
        ImageView buttonEditar = (ImageView) findViewById(R.id.buttonEditar);
        // Like Share, opening settings stops the countdown without arming an automatic restart.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });


        //SHARED PREFERENCES SONIDO
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);



        // BOTON CONTINUAR
        ImageView continuar = (ImageView) findViewById(R.id.continuar);
        // sharedPref is already assigned by the time any of these buttons can be clicked, since
        // clicks only arrive after onCreate returns.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });


        // BOTON PAUSA
        ImageView pausa = (ImageView) findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pause prompt is spoken only when voice is enabled; the timer itself stops on
                // the next tick, at most 100 ms later, when it sees isPaused.
                if(sharedPref.getBoolean("voz", true)) {
                    final String text = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(text);
                }

                isPaused = true;
            }
        });



        // Hands the launching intent to onNewIntent, which this class does not override, so the
        // inherited handling applies.
        onNewIntent(getIntent());

    }


    /**
     * Starts or resumes the countdown from timeRemaining, so calling it after a pause continues
     * rather than restarting at ten seconds; it is called from Continue and from onResume.
     */
    private void start() {
        isPaused = false;
        isCanceled = false;
        // Cancelling the previous timer first keeps two timers from ticking at once, which would
        // otherwise let both reach onFinish and open the next screen twice.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every 100 ms; for example resuming with timeRemaining at 6300 builds a timer that
        // counts down the remaining 6.3 seconds.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {

            public void onTick(long millisUntilFinished) {
                // The flags are checked on each tick rather than by cancelling from the buttons;
                // the tick that finds one of them set does not store its value, so a later resume
                // starts from the previous tick's timeRemaining.
                if(!isPaused && !isCanceled) {
                    // Whole seconds left, rounded down: 9450 ms shows 9 and 450 ms shows 0.
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    // One progress unit per 100 ms, so the bar starts near 100 at ten seconds and
                    // falls toward 0; at 5000 ms it is set to 50.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    timeRemaining = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            public void onFinish() {
                // A run stopped by a flag must not open the next screen, even if the timer still
                // reaches its finish callback.
                if (isPaused || isCanceled) {
                    return;
                }
                // Whistle and voice cue are each governed by their own preference and default to
                // on when the key has never been written.
                if(sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if(sharedPref.getBoolean("voz", true)) {
                    final String text = getResources().getString(R.string.calist_06);
                    ttsManager.initQueue(text);
                }
                progressBar.setProgress(0);

                // The next screen opens with no transition animation, and finishAffinity then
                // finishes this activity together with the activities below it in the task that
                // share its affinity, so Back from there does not return here.
                Intent i = new Intent(Clase5Nivel2Entreno12.this, MainActivity1.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();

        // This start prompt is queued after the timer is already running, so it plays on every
        // Continue press and on every automatic resume from onResume.
        if(sharedPref.getBoolean("voz", true)) {
            final String text = getResources().getString(R.string.start2);
            ttsManager.initQueue(text);
        }
    }


    /**
     * Reads a whole asset into memory and closes the stream in finally, so the stream is closed
     * even when reading fails; an IOException from opening or reading goes to the caller.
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
     * Back does the same as the Close button: mark the countdown canceled, finish, and open the
     * level list.
     */
    @Override
    public void onBackPressed() {
        isCanceled = true;
        finish();
        startActivity(new Intent(this, Clase5ActivityNivel_2.class));
    }


    /**
     * Inner (non-static) class so its listeners can call the enclosing activity's startActivity;
     * all work happens in the constructor, which builds the dialog, wires its three buttons and
     * shows it.
     */
    public class DialogMenu {
        DialogMenu(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so Back or a tap outside also dismisses it, besides the close icon.
            dialog.setCancelable(true);
            // A transparent window background lets the shape drawn by the dialog layout show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            ImageView close = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button pro = (Button) dialog.findViewById(R.id.buttonPro);
            Button others = (Button) dialog.findViewById(R.id.buttonOtherApps);

            close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Both store buttons open a fixed address with ACTION_VIEW, leaving the dialog open
            // behind the launched screen.
            pro.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);
                }
            });

            others.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intente = new Intent(Intent.ACTION_VIEW);
                    intente.setData(Uri.parse("http://play.google.com/store/apps/dev?id=1234567890123456789"));
                    startActivity(intente);
                }
            });

            dialog.show();
        }
    }



    /**
     * Builds an ad request that lists DEVICE_ID as a test device and loads it into the bottom
     * banner.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // Both listener callbacks are empty, so loading or closing an ad changes nothing on this
        // screen.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Restarts the countdown only if onPause stopped it, clearing the marker first so one return
     * triggers one restart, then resumes the banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        // For example, a countdown running at 7200 ms when the screen is covered restarts here
        // from about 7200 ms rather than from ten seconds.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * If a countdown was started and is still running when the screen is left, marks it paused so
     * the next tick cancels it, and remembers to restart it in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        // When isPaused or isCanceled is already set, the pause came from a button or a row tap,
        // so no automatic restart is armed.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Releases the banner's resources when the activity is destroyed; the null checks here and in
     * onPause and onResume guard the banner field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
