/*
 * Runs one workout day as an Android screen. It lists fifteen exercises, and each row shows a
 * name, an animated GIF read from assets and a fixed "45" seconds label; tapping a row opens a
 * detail screen. A short countdown starts from the continue button. When it ends, it optionally
 * whistles and speaks, then replaces the whole task with the next workout activity. The handlers
 * share the fields isPaused, isCanceled, timeRemaining, timerGeneration and resumeOnReturn. Any
 * handler that sets a flag makes a running timer stop itself at its next tick. Lifecycle callbacks
 * pause the countdown and resume it later, and they also forward pause, resume and destroy to the
 * bottom ad banner.
 */
package calisthenics.ClasesB.Clases6.nivel_2.Entreno_5;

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
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_5.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Only start() creates timers. Every other handler controls the countdown indirectly by flipping
 * the shared flags, which the running timer checks on each tick and again before finishing.
 */
public class Clase6Nivel2Entreno5 extends AppCompatActivity {

    /**
     * Passed to addTestDevice when the banner's ad request is built.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    /**
     * Created and initialised in onCreate, before any click handler or start() can run, so those
     * handlers never see it null.
     */
    private TTSManager ttsManager = null;
    private SharedPreferences sharedPref;

    private TextView textView, textView2;
    private ProgressBar progressBar;

    /**
     * isPaused stops the current timer but keeps timeRemaining for a later resume. isCanceled is
     * set when leaving toward another screen. Both flags are cleared again only by start().
     */
    private boolean isPaused = false;
    private boolean isCanceled = false;
    /**
     * Milliseconds still left on the countdown, starting at ten seconds. Each tick overwrites it,
     * so calling start() again continues from the last recorded value instead of restarting from
     * ten seconds.
     */
    private long timeRemaining = 10000L;
    /**
     * Incremented by each start() call. A timer captures the value at its creation and treats any
     * mismatch as a sign that it has been superseded. It stays 0 until the countdown has been
     * started once, which onPause relies on.
     */
    private int timerGeneration = 0;
    /**
     * Set by onPause only when a live countdown was interrupted, so that onResume restarts it
     * automatically. Countdowns paused by the user or by a row tap stay paused.
     */
    private boolean resumeOnReturn = false;

    //ini ads
    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the activity is not recreated on rotation and the timer
        // fields are not reset that way.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase);

        ImageView imageClase = findViewById(R.id.image);
        imageClase.setImageResource(R.drawable.clases_b_06);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.dia6);

        TextView descClase = findViewById(R.id.desc);
        descClase.setText(R.string.Desc_clases_b_01);

        // Odd-numbered rows use calist_ string resources and even-numbered rows use z resources.
        // The same resource names reappear below as GIF asset names and detail-screen extras, so
        // changing one row means updating all four places.
        TextView text01Ejer = findViewById(R.id.text01);
        text01Ejer.setText(R.string.calist_24);

        TextView text02Ejer = findViewById(R.id.text02);
        text02Ejer.setText(R.string.z15);

        TextView text03Ejer = findViewById(R.id.text03);
        text03Ejer.setText(R.string.calist_25);

        TextView text04Ejer = findViewById(R.id.text04);
        text04Ejer.setText(R.string.z01);

        TextView text05Ejer = findViewById(R.id.text05);
        text05Ejer.setText(R.string.calist_26);

        TextView text06Ejer = findViewById(R.id.text06);
        text06Ejer.setText(R.string.z73);

        TextView text07Ejer = findViewById(R.id.text07);
        text07Ejer.setText(R.string.calist_27);

        TextView text08Ejer = findViewById(R.id.text08);
        text08Ejer.setText(R.string.z37);

        TextView text09Ejer = findViewById(R.id.text09);
        text09Ejer.setText(R.string.calist_28);

        TextView text10Ejer = findViewById(R.id.text10);
        text10Ejer.setText(R.string.z64);

        TextView text11Ejer = findViewById(R.id.text11);
        text11Ejer.setText(R.string.calist_29);

        TextView text12Ejer = findViewById(R.id.text12);
        text12Ejer.setText(R.string.z55);

        TextView text13Ejer = findViewById(R.id.text13);
        text13Ejer.setText(R.string.calist_30);

        TextView text14Ejer = findViewById(R.id.text14);
        text14Ejer.setText(R.string.z43);

        TextView text15Ejer = findViewById(R.id.text15);
        text15Ejer.setText(R.string.z75);

        // Each GIF is read fully into memory with IOUtils.toByteArray and handed to the view as
        // bytes. Every block has its own try, so a missing or unreadable asset leaves only that
        // one view without animation and the other rows still load.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        try {
            InputStream inputStreamGif01 = getAssets().open("calist_24.gif");
            byte[] bytes01 = IOUtils.toByteArray(inputStreamGif01);
            inputStreamGif01.close();
            gifImageView01.setBytes(bytes01);
            gifImageView01.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        try {
            InputStream inputStreamGif02 = getAssets().open("z15.gif");
            byte[] bytes02 = IOUtils.toByteArray(inputStreamGif02);
            inputStreamGif02.close();
            gifImageView02.setBytes(bytes02);
            gifImageView02.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        try {
            InputStream inputStreamGif03 = getAssets().open("calist_25.gif");
            byte[] bytes03 = IOUtils.toByteArray(inputStreamGif03);
            inputStreamGif03.close();
            gifImageView03.setBytes(bytes03);
            gifImageView03.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        try {
            InputStream inputStreamGif04 = getAssets().open("z01.gif");
            byte[] bytes04 = IOUtils.toByteArray(inputStreamGif04);
            inputStreamGif04.close();
            gifImageView04.setBytes(bytes04);
            gifImageView04.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        try {
            InputStream inputStreamGif05 = getAssets().open("calist_26.gif");
            byte[] bytes05 = IOUtils.toByteArray(inputStreamGif05);
            inputStreamGif05.close();
            gifImageView05.setBytes(bytes05);
            gifImageView05.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        try {
            InputStream inputStreamGif06 = getAssets().open("z73.gif");
            byte[] bytes06 = IOUtils.toByteArray(inputStreamGif06);
            inputStreamGif06.close();
            gifImageView06.setBytes(bytes06);
            gifImageView06.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        try {
            InputStream inputStreamGif07 = getAssets().open("calist_27.gif");
            byte[] bytes07 = IOUtils.toByteArray(inputStreamGif07);
            inputStreamGif07.close();
            gifImageView07.setBytes(bytes07);
            gifImageView07.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        try {
            InputStream inputStreamGif08 = getAssets().open("z37.gif");
            byte[] bytes08 = IOUtils.toByteArray(inputStreamGif08);
            inputStreamGif08.close();
            gifImageView08.setBytes(bytes08);
            gifImageView08.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        try {
            InputStream inputStreamGif09 = getAssets().open("calist_28.gif");
            byte[] bytes09 = IOUtils.toByteArray(inputStreamGif09);
            inputStreamGif09.close();
            gifImageView09.setBytes(bytes09);
            gifImageView09.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        try {
            InputStream inputStreamGif10 = getAssets().open("z64.gif");
            byte[] bytes10 = IOUtils.toByteArray(inputStreamGif10);
            inputStreamGif10.close();
            gifImageView10.setBytes(bytes10);
            gifImageView10.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        try {
            InputStream inputStreamGif11 = getAssets().open("calist_29.gif");
            byte[] bytes11 = IOUtils.toByteArray(inputStreamGif11);
            inputStreamGif11.close();
            gifImageView11.setBytes(bytes11);
            gifImageView11.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        try {
            InputStream inputStreamGif12 = getAssets().open("z55.gif");
            byte[] bytes12 = IOUtils.toByteArray(inputStreamGif12);
            inputStreamGif12.close();
            gifImageView12.setBytes(bytes12);
            gifImageView12.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        try {
            InputStream inputStreamGif13 = getAssets().open("calist_30.gif");
            byte[] bytes13 = IOUtils.toByteArray(inputStreamGif13);
            inputStreamGif13.close();
            gifImageView13.setBytes(bytes13);
            gifImageView13.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        try {
            InputStream inputStreamGif14 = getAssets().open("z43.gif");
            byte[] bytes14 = IOUtils.toByteArray(inputStreamGif14);
            inputStreamGif14.close();
            gifImageView14.setBytes(bytes14);
            gifImageView14.startAnimation();
        } catch (IOException e) {
        }

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        try {
            InputStream inputStreamGif15 = getAssets().open("z75.gif");
            byte[] bytes15 = IOUtils.toByteArray(inputStreamGif15);
            inputStreamGif15.close();
            gifImageView15.setBytes(bytes15);
            gifImageView15.startAnimation();
        } catch (IOException e) {
        }

        // These labels are static text only. The countdown below does not read them and runs from
        // timeRemaining instead.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText("45");

        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText("45");

        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText("45");

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText("45");

        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText("45");

        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText("45");

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText("45");

        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText("45");

        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText("45");

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText("45");

        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText("45");

        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText("45");

        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText("45");

        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText("45");

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText("45");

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

        // For calist_ rows the description passed to the detail screen is the same string as the
        // title. z rows pass their separate Desc_ resource.
        final String titu01 = getString(R.string.calist_24);
        final String des01 = getString(R.string.calist_24);
        final String titu02 = getString(R.string.z15);
        final String des02 = getString(R.string.Desc_z15);
        final String titu03 = getString(R.string.calist_25);
        final String des03 = getString(R.string.calist_25);
        final String titu04 = getString(R.string.z01);
        final String des04 = getString(R.string.Desc_z01);
        final String titu05 = getString(R.string.calist_26);
        final String des05 = getString(R.string.calist_26);
        final String titu06 = getString(R.string.z73);
        final String des06 = getString(R.string.Desc_z73);
        final String titu07 = getString(R.string.calist_27);
        final String des07 = getString(R.string.calist_27);
        final String titu08 = getString(R.string.z37);
        final String des08 = getString(R.string.Desc_z37);
        final String titu09 = getString(R.string.calist_28);
        final String des09 = getString(R.string.calist_28);
        final String titu10 = getString(R.string.z64);
        final String des10 = getString(R.string.Desc_z64);
        final String titu11 = getString(R.string.calist_29);
        final String des11 = getString(R.string.calist_29);
        final String titu12 = getString(R.string.z55);
        final String des12 = getString(R.string.Desc_z55);
        final String titu13 = getString(R.string.calist_30);
        final String des13 = getString(R.string.calist_30);
        final String titu14 = getString(R.string.z43);
        final String des14 = getString(R.string.Desc_z43);
        final String titu15 = getString(R.string.z75);
        final String des15 = getString(R.string.Desc_z75);

        // Setting both flags before leaving means a running countdown cancels itself on its next
        // tick. Because isPaused is already true when onPause runs, resumeOnReturn is not set, so
        // the user must press continue after coming back.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                // The extras keys titulo, desc, gif and video are what the detail screen receives.
                // gif is an asset file name matching the one loaded for this row, and video is a
                // fixed identifier string.
                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu01);
                intent.putExtra("desc",des01);
                intent.putExtra("gif","calist_24.gif");
                intent.putExtra("video","wzhbsq3w0KU");
                startActivity(intent);
            }
        });

        // Rows 2 to 15 repeat the same pattern, differing only in their strings, asset name and
        // video identifier.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu02);
                intent.putExtra("desc",des02);
                intent.putExtra("gif","z15.gif");
                intent.putExtra("video","SzlE8B9SV6U");
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu03);
                intent.putExtra("desc",des03);
                intent.putExtra("gif","calist_25.gif");
                intent.putExtra("video","DYqQoNV_Fzo");
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu04);
                intent.putExtra("desc",des04);
                intent.putExtra("gif","z01.gif");
                intent.putExtra("video","qcRAk5ydfu0");
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu05);
                intent.putExtra("desc",des05);
                intent.putExtra("gif","calist_26.gif");
                intent.putExtra("video","VC6chGKOAyE");
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu06);
                intent.putExtra("desc",des06);
                intent.putExtra("gif","z73.gif");
                intent.putExtra("video","CfPpScpPQVc");
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu07);
                intent.putExtra("desc",des07);
                intent.putExtra("gif","calist_27.gif");
                intent.putExtra("video","AaRNOtVeGHE");
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu08);
                intent.putExtra("desc",des08);
                intent.putExtra("gif","z37.gif");
                intent.putExtra("video","rOmAC7jScvU");
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu09);
                intent.putExtra("desc",des09);
                intent.putExtra("gif","calist_28.gif");
                intent.putExtra("video","I9hiLYvav2Y");
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu10);
                intent.putExtra("desc",des10);
                intent.putExtra("gif","z64.gif");
                intent.putExtra("video","kJTcAzsC1Go");
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu11);
                intent.putExtra("desc",des11);
                intent.putExtra("gif","calist_29.gif");
                intent.putExtra("video","Ihmcn-TQZhA");
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu12);
                intent.putExtra("desc",des12);
                intent.putExtra("gif","z55.gif");
                intent.putExtra("video","yadSyxuu0DA");
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu13);
                intent.putExtra("desc",des13);
                intent.putExtra("gif","calist_30.gif");
                intent.putExtra("video","ka2gOgqc7gw");
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu14);
                intent.putExtra("desc",des14);
                intent.putExtra("gif","z43.gif");
                intent.putExtra("video","4h8Kr1iYGqs");
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase6Nivel2Entreno5.this,DetailActivityClases.class);
                intent.putExtra("titulo",titu15);
                intent.putExtra("desc",des15);
                intent.putExtra("gif","z75.gif");
                intent.putExtra("video","sFNgGBd9M7w");
                startActivity(intent);
            }
        });

        //ini ads
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Builds the ad request and attaches an empty listener. The banner field must be assigned
        // first, because setUpBottomBanner dereferences it.
        setUpBottomBanner();

        // ini Timer
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it drain from the opposite side as the progress
        // value, derived from remaining time in start(), decreases.
        progressBar.setRotation(180);

        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        // This prompt stays visible until the first tick of a countdown clears it.
        textView2.setText(R.string.start);

        //TTS -texto a voz-
        ttsManager = new TTSManager();
        // The manager is initialised once here and reused by the pause button, start() and
        // onFinish.
        ttsManager.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling stops any running countdown before the activity is left. This also
                // keeps onFinish from launching the next workout after the user has gone back to
                // the level screen.
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(),Clase6ActivityNivel_2.class));
            }
        });

        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button only pauses and does not cancel. onPause then skips auto-resume
                // because isPaused is already true, so the countdown stays paused after returning
                // from the chooser, which shares a plain-text store link.
                isPaused = true;

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The DialogMenu constructor builds and shows the dialog itself, so no reference
                // needs to be kept. The countdown keeps running while the dialog is open.
                new DialogMenu(Clase6Nivel2Entreno5.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown is paused, not cancelled, so the user resumes it manually after
                // editing settings.
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Obtained after all listeners are registered but before any click can happen. The pause
        // button, start() and onFinish all read from it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing continue again while a countdown is running is harmless. start() bumps
                // the generation, so the older timer cancels itself on its next tick and only the
                // new one keeps updating the views.
                start();
            }
        });

        ImageView btPausa = findViewById(R.id.pausa);
        btPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The voz preference defaults to true, so the pause phrase is spoken unless false
                // has been stored under that key.
                if (sharedPref.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(text);
                }
                // The countdown is not stopped here directly. The running timer notices the flag
                // on its next tick and cancels, and timeRemaining keeps the value from the last
                // tick.
                isPaused = true;
            }
        });

        // The class does not override onNewIntent, so this just passes the launch intent to the
        // inherited handler.
        onNewIntent(getIntent());
    }

    // arranca o reanuda la cuenta atrás desde el tiempo restante
    private void start(){
        // Clearing both flags here is what lets a countdown continue after a pause, a row tap or a
        // return from another screen, since all of them left at least one flag set.
        isPaused = false;
        isCanceled = false;

        // Example: pressing continue twice gives the timers generations 1 and 2. Timer 1 then sees
        // 1 != 2 on its next tick and cancels, and its onFinish returns early if it is ever
        // reached.
        final int generation = ++timerGeneration;
        // The new timer runs from the current remainder with a 100 ms interval. After a pause it
        // continues from the last ticked value rather than from ten seconds.
        new CountDownTimer(timeRemaining, 100) {

                    public void onTick(long millisUntilFinished) {
                        // Each tick checks the shared flags and the generation before touching any
                        // view, so a stale or interrupted timer stops without overwriting the
                        // display or timeRemaining.
                        if (isPaused || isCanceled || generation != timerGeneration) {
                            cancel();
                        } else {
                            // Whole seconds come from integer division, so 9,950 ms shows as 9 and
                            // any value under 1,000 ms shows as 0.
                            textView.setText(String.valueOf(millisUntilFinished / 1000));
                            textView2.setText("");
                            // Progress is counted in tenths of a second, so 10,000 ms gives 100
                            // and 4,500 ms gives 45. The bar's maximum comes from the layout.
                            int progress = (int) (millisUntilFinished / 100);
                            progressBar.setProgress(progress);
                            // Storing the remainder on every tick is what lets start() resume from
                            // where the countdown stopped.
                            timeRemaining = millisUntilFinished;

                        }
                    }

                    public void onFinish() {
                        // If the countdown was paused, cancelled or superseded, it finishes
                        // silently. timeRemaining then keeps its last ticked value for a later
                        // start().
                        if (isPaused || isCanceled || generation != timerGeneration) {
                            return;
                        }

                        // Both the pito and voz preferences default to true, so the whistle and
                        // the spoken text run unless false has been stored.
                        if (sharedPref.getBoolean("pito", true)) {
                            SoundPool.playWhistle(getApplicationContext());
                        }
                        if (sharedPref.getBoolean("voz", true)) {
                            // The text spoken at the end is the calist_24 string, the same
                            // resource used as the first row's title.
                            String text = getResources().getString(R.string.calist_24);
                            ttsManager.initQueue(text);
                        }

                        progressBar.setProgress(0);
                        // The next workout activity is started before finishAffinity, so the new
                        // screen is already queued when this task's activities are closed.
                        Intent intent = new Intent(Clase6Nivel2Entreno5.this, MainActivity1.class);
                        startActivity(intent);

                        // Passing 0 and 0 turns off the transition animation for this switch.
                        overridePendingTransition(0, 0);
                        // Finishes this activity and the ones below it in the task that share its
                        // affinity, so Back from the next workout does not return to this
                        // countdown.
                        finishAffinity();
                    }
                }.start();

        // comienzo voz
        if (sharedPref.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            ttsManager.initQueue(text);
        }
    }

    @Override
    public void onBackPressed() {
        // Works like the close button: it cancels the countdown, finishes this screen and
        // explicitly opens the level screen instead of relying on the back stack.
        isCanceled = true;
        finish();
        startActivity(new Intent(this,Clase6ActivityNivel_2.class));
    }

    //inicio cuadro dialogo menu ----------------------
    public class DialogMenu {
        /**
         * The dialog has no title, can be dismissed by tapping outside it, and uses a transparent
         * window background so only the layout's own drawing shows. The two store buttons open
         * pages with ACTION_VIEW. If they start another activity while a countdown runs, onPause
         * marks it for auto-resume.
         */
        DialogMenu(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);
            ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = (Button) dialog.findViewById(R.id.buttonOtherApps);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);
                }
            });

            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                    startActivity(intent);
                }
            });
            // The dialog is shown as soon as it is constructed. Its listeners hold the final
            // dialog reference, which is how the close button can dismiss it.
            dialog.show();
        }
    }
    //fin cuadro dialogo menu--------------------

    //ini ads-----------------------------------------------------------------------------

    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder() // Build test ad
                .addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so loading and closing an ad has no effect on this screen or
        // its timer.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before start() runs, so a later resume without a fresh interruption
        // does not restart the countdown again. Because start() bumps the generation, any timer
        // left from before is ignored.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        // The null checks cover lifecycle calls that arrive while the banner field is unassigned.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-resume applies only if a countdown has been started at least once and was still
        // running when the activity lost focus. Example: a countdown is ticking and the store page
        // opens from the menu, so both isPaused and resumeOnReturn become true. After a row tap,
        // isPaused is already true and nothing is marked.
        if (timerGeneration > 0 && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is released here so it does not outlive the activity.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
    //fin ads---------------------------------------------------------------------------

}
