/*
 * Shows one workout session screen: a header, fifteen exercise rows (each with a label, an
 * animated GIF read from the assets and a fixed seconds label), and a countdown that starts at ten
 * seconds and leads into the workout. Tapping a row opens DetailActivityClases for that exercise,
 * while the close and back actions return to Clase5ActivityNivel_1. start() drives the countdown
 * and shares isPaused, isCanceled and timeRemaining with the button listeners and lifecycle
 * methods; the listeners only set flags, and the running timer stops itself on its next tick. An
 * uninterrupted countdown ends by opening MainActivity1 and calling finishAffinity(). onPause and
 * onResume stop and restart a running countdown, and the bottom AdView follows the same lifecycle.
 */
package calisthenics.ClasesB.Clases5.nivel_1.Entreno_13;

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
import calisthenics.ClasesB.Clases5.nivel_1.Clase5ActivityNivel_1;
import calisthenics.ClasesB.Clases5.nivel_1.Entreno_13.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Clase5Nivel1Entreno13 extends AppCompatActivity {

    /**
     * Bottom ad banner. It is assigned in onCreate and then loaded, resumed, paused and destroyed
     * in step with the activity lifecycle. Each lifecycle method checks it for null first.
     */
    private AdView mBottomBanner;

    /**
     * Registered as a test device on every ad request built in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    /**
     * Countdown bar. Each tick sets its progress to the remaining milliseconds divided by 100, so
     * a full 10000 ms countdown starts at 100.
     */
    private ProgressBar progressBar;
    /**
     * Shows the whole seconds left on each tick.
     */
    private TextView textView;
    /**
     * Shows the start label until the first tick clears it.
     */
    private TextView textView2;
    /**
     * Speaks the pause, start and finish prompts, but only when the "voz" preference is true.
     */
    private TTSManager ttsManager = null;
    /**
     * Set by the pause button, the exercise rows, the share button, the edit button and onPause,
     * and cleared only by start(). While it is set, the next tick cancels the timer and onFinish
     * does nothing.
     */
    private boolean isPaused = false;
    /**
     * Set when leaving the screen through a row, close or back. It has the same stopping effect as
     * isPaused, and start() also clears it.
     */
    private boolean isCanceled = false;
    /**
     * Milliseconds left in the countdown, and the starting length of every new timer. It starts at
     * 10000 ms, and each tick that is not paused or cancelled overwrites it, so a restart
     * continues from where the last timer stopped.
     */
    private long timeRemaining = 10000L;
    /**
     * Default shared preferences. The keys "voz" and "pito" are read at each use with a default of
     * true, so every check sees the value stored at that moment.
     */
    private SharedPreferences sharedPref;
    /**
     * The only live countdown. start() cancels the previous one before replacing it, and onPause
     * cancels it while it runs.
     */
    private CountDownTimer countDownTimer = null;
    /**
     * Set only by onPause when it stops a running countdown. onResume then clears it and calls
     * start() once.
     */
    private boolean resumeOnReturn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   // giro pantalla bloqueado
        setContentView(R.layout.activity_clase);

        // Fills the header with a fixed image, title and description.
        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageResource(R.drawable.clases_b_04);
        TextView titulo = (TextView) findViewById(R.id.titulo);
        titulo.setText(R.string.dia18);
        TextView descView = (TextView) findViewById(R.id.desc);
        descView.setText(R.string.Desc_clases_b_10);

        // Row labels for the fifteen exercises, in the same order as the GIFs, the seconds labels
        // and the click listeners below.
        TextView text01 = (TextView) findViewById(R.id.text01);
        text01.setText(R.string.calist_02);
        TextView text02 = (TextView) findViewById(R.id.text02);
        text02.setText(R.string.calist_03);
        TextView text03 = (TextView) findViewById(R.id.text03);
        text03.setText(R.string.z78);
        TextView text04 = (TextView) findViewById(R.id.text04);
        text04.setText(R.string.calist_20);
        TextView text05 = (TextView) findViewById(R.id.text05);
        text05.setText(R.string.z38);
        TextView text06 = (TextView) findViewById(R.id.text06);
        text06.setText(R.string.z73);
        TextView text07 = (TextView) findViewById(R.id.text07);
        text07.setText(R.string.calist_26);
        TextView text08 = (TextView) findViewById(R.id.text08);
        text08.setText(R.string.calist_36);
        TextView text09 = (TextView) findViewById(R.id.text09);
        text09.setText(R.string.z32);
        TextView text10 = (TextView) findViewById(R.id.text10);
        text10.setText(R.string.z64);
        TextView text11 = (TextView) findViewById(R.id.text11);
        text11.setText(R.string.calist_09);
        TextView text12 = (TextView) findViewById(R.id.text12);
        text12.setText(R.string.calist_27);
        TextView text13 = (TextView) findViewById(R.id.text13);
        text13.setText(R.string.z49);
        TextView text14 = (TextView) findViewById(R.id.text14);
        text14.setText(R.string.z43);
        TextView text15 = (TextView) findViewById(R.id.text15);
        text15.setText(R.string.z75);

        // Loads each row's GIF by reading the whole asset into a byte array, handing the bytes to
        // the view and starting the animation. All fifteen blocks below follow this pattern with
        // their own view and asset name.
        GifImageView gifImageView01 = (GifImageView) findViewById(R.id.gif01);
        InputStream inputStream = null;
        try {
            // The outer catch covers a failure to open the asset, so the view stays empty and the
            // stream stays null.
            inputStream = getAssets().open("calist_02.gif");
            // The empty array is never given to the view, because setBytes runs only after
            // toByteArray returns normally.
            byte[] bytes = new byte[0];
            try {
                // A read failure is caught by the inner catch before setBytes or startAnimation,
                // so that GIF is skipped and the next block still runs.
                bytes = IOUtils.toByteArray(inputStream);
                gifImageView01.setBytes(bytes);
                gifImageView01.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        // closeQuietly accepts a null stream and swallows close errors, so it can run even when
        // open failed.
        IOUtils.closeQuietly(inputStream);

        // The second row: same pattern, with the asset matching text02.
        GifImageView gifImageView02 = (GifImageView) findViewById(R.id.gif02);
        InputStream inputStream2 = null;
        try {
            inputStream2 = getAssets().open("calist_03.gif");
            byte[] bytes2 = new byte[0];
            try {
                bytes2 = IOUtils.toByteArray(inputStream2);
                gifImageView02.setBytes(bytes2);
                gifImageView02.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream2);

        // The third row; its asset name matches the label set on text03.
        GifImageView gifImageView03 = (GifImageView) findViewById(R.id.gif03);
        InputStream inputStream3 = null;
        try {
            inputStream3 = getAssets().open("z78.gif");
            byte[] bytes3 = new byte[0];
            try {
                bytes3 = IOUtils.toByteArray(inputStream3);
                gifImageView03.setBytes(bytes3);
                gifImageView03.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream3);

        GifImageView gifImageView04 = (GifImageView) findViewById(R.id.gif04);
        InputStream inputStream4 = null;
        try {
            inputStream4 = getAssets().open("calist_20.gif");
            byte[] bytes4 = new byte[0];
            try {
                bytes4 = IOUtils.toByteArray(inputStream4);
                gifImageView04.setBytes(bytes4);
                gifImageView04.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream4);

        GifImageView gifImageView05 = (GifImageView) findViewById(R.id.gif05);
        InputStream inputStream5 = null;
        try {
            inputStream5 = getAssets().open("z38.gif");
            byte[] bytes5 = new byte[0];
            try {
                bytes5 = IOUtils.toByteArray(inputStream5);
                gifImageView05.setBytes(bytes5);
                gifImageView05.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream5);

        GifImageView gifImageView06 = (GifImageView) findViewById(R.id.gif06);
        InputStream inputStream6 = null;
        try {
            inputStream6 = getAssets().open("z73.gif");
            byte[] bytes6 = new byte[0];
            try {
                bytes6 = IOUtils.toByteArray(inputStream6);
                gifImageView06.setBytes(bytes6);
                gifImageView06.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream6);

        GifImageView gifImageView07 = (GifImageView) findViewById(R.id.gif07);
        InputStream inputStream7 = null;
        try {
            inputStream7 = getAssets().open("calist_26.gif");
            byte[] bytes7 = new byte[0];
            try {
                bytes7 = IOUtils.toByteArray(inputStream7);
                gifImageView07.setBytes(bytes7);
                gifImageView07.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream7);

        GifImageView gifImageView08 = (GifImageView) findViewById(R.id.gif08);
        InputStream inputStream8 = null;
        try {
            inputStream8 = getAssets().open("calist_36.gif");
            byte[] bytes8 = new byte[0];
            try {
                bytes8 = IOUtils.toByteArray(inputStream8);
                gifImageView08.setBytes(bytes8);
                gifImageView08.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream8);

        GifImageView gifImageView09 = (GifImageView) findViewById(R.id.gif09);
        InputStream inputStream9 = null;
        try {
            inputStream9 = getAssets().open("z32.gif");
            byte[] bytes9 = new byte[0];
            try {
                bytes9 = IOUtils.toByteArray(inputStream9);
                gifImageView09.setBytes(bytes9);
                gifImageView09.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream9);

        // The tenth row: same load, set and animate pattern as gif01.
        GifImageView gifImageView10 = (GifImageView) findViewById(R.id.gif10);
        InputStream inputStream10 = null;
        try {
            inputStream10 = getAssets().open("z64.gif");
            byte[] bytes10 = new byte[0];
            try {
                bytes10 = IOUtils.toByteArray(inputStream10);
                gifImageView10.setBytes(bytes10);
                gifImageView10.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream10);

        GifImageView gifImageView11 = (GifImageView) findViewById(R.id.gif11);
        InputStream inputStream11 = null;
        try {
            inputStream11 = getAssets().open("calist_09.gif");
            byte[] bytes11 = new byte[0];
            try {
                bytes11 = IOUtils.toByteArray(inputStream11);
                gifImageView11.setBytes(bytes11);
                gifImageView11.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream11);

        GifImageView gifImageView12 = (GifImageView) findViewById(R.id.gif12);
        InputStream inputStream12 = null;
        try {
            inputStream12 = getAssets().open("calist_27.gif");
            byte[] bytes12 = new byte[0];
            try {
                bytes12 = IOUtils.toByteArray(inputStream12);
                gifImageView12.setBytes(bytes12);
                gifImageView12.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream12);

        GifImageView gifImageView13 = (GifImageView) findViewById(R.id.gif13);
        InputStream inputStream13 = null;
        try {
            inputStream13 = getAssets().open("z49.gif");
            byte[] bytes13 = new byte[0];
            try {
                bytes13 = IOUtils.toByteArray(inputStream13);
                gifImageView13.setBytes(bytes13);
                gifImageView13.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream13);

        GifImageView gifImageView14 = (GifImageView) findViewById(R.id.gif14);
        InputStream inputStream14 = null;
        try {
            inputStream14 = getAssets().open("z43.gif");
            byte[] bytes14 = new byte[0];
            try {
                bytes14 = IOUtils.toByteArray(inputStream14);
                gifImageView14.setBytes(bytes14);
                gifImageView14.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream14);

        // The last GIF block, for the fifteenth row.
        GifImageView gifImageView15 = (GifImageView) findViewById(R.id.gif15);
        InputStream inputStream15 = null;
        try {
            inputStream15 = getAssets().open("z75.gif");
            byte[] bytes15 = new byte[0];
            try {
                bytes15 = IOUtils.toByteArray(inputStream15);
                gifImageView15.setBytes(bytes15);
                gifImageView15.startAnimation();
            } catch (IOException e) {
            }
        } catch (IOException e) {
        }
        IOUtils.closeQuietly(inputStream15);

        // Every row shows the same fixed "40". These labels are not linked to the countdown or to
        // timeRemaining.
        TextView secs01 = (TextView) findViewById(R.id.secs01);
        secs01.setText("40");
        TextView secs02 = (TextView) findViewById(R.id.secs02);
        secs02.setText("40");
        TextView secs03 = (TextView) findViewById(R.id.secs03);
        secs03.setText("40");
        TextView secs04= (TextView) findViewById(R.id.secs04);
        secs04.setText("40");
        TextView secs05 = (TextView) findViewById(R.id.secs05);
        secs05.setText("40");
        TextView secs06 = (TextView) findViewById(R.id.secs06);
        secs06.setText("40");
        TextView secs07 = (TextView) findViewById(R.id.secs07);
        secs07.setText("40");
        TextView secs08 = (TextView) findViewById(R.id.secs08);
        secs08.setText("40");
        TextView secs09 = (TextView) findViewById(R.id.secs09);
        secs09.setText("40");
        TextView secs10 = (TextView) findViewById(R.id.secs10);
        secs10.setText("40");
        TextView secs11 = (TextView) findViewById(R.id.secs11);
        secs11.setText("40");
        TextView secs12 = (TextView) findViewById(R.id.secs12);
        secs12.setText("40");
        TextView secs13 = (TextView) findViewById(R.id.secs13);
        secs13.setText("40");
        TextView secs14 = (TextView) findViewById(R.id.secs14);
        secs14.setText("40");
        TextView secs15 = (TextView) findViewById(R.id.secs15);
        secs15.setText("40");

        // Row containers; each one gets a click listener that opens that exercise's detail screen.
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

        // Strings are fetched once here and captured as final locals by the anonymous listeners.
        // For the calist_ rows the title and description come from the same resource; for the z
        // rows the description comes from the matching Desc_ resource.
        final String titu01 = getString(R.string.calist_02);
        final String des01 = getString(R.string.calist_02);
        final String titu02 = getString(R.string.calist_03);
        final String des02 = getString(R.string.calist_03);
        final String titu03 = getString(R.string.z78);
        final String des03 = getString(R.string.Desc_z78);
        final String titu04 = getString(R.string.calist_20);
        final String des04 = getString(R.string.calist_20);
        final String titu05 = getString(R.string.z38);
        final String des05 = getString(R.string.Desc_z38);
        final String titu06 = getString(R.string.z73);
        final String des06 = getString(R.string.Desc_z73);
        final String titu07 = getString(R.string.calist_26);
        final String des07 = getString(R.string.calist_26);
        final String titu08 = getString(R.string.calist_36);
        final String des08 = getString(R.string.calist_36);
        final String titu09 = getString(R.string.z32);
        final String des09 = getString(R.string.Desc_z32);
        final String titu10 = getString(R.string.z64);
        final String des10 = getString(R.string.Desc_z64);
        final String titu11 = getString(R.string.calist_09);
        final String des11 = getString(R.string.calist_09);
        final String titu12 = getString(R.string.calist_27);
        final String des12 = getString(R.string.calist_27);
        final String titu13 = getString(R.string.z49);
        final String des13 = getString(R.string.Desc_z49);
        final String titu14 = getString(R.string.z43);
        final String des14 = getString(R.string.Desc_z43);
        final String titu15 = getString(R.string.z75);
        final String des15 = getString(R.string.Desc_z75);

        // The fifteen row listeners below differ only in the title, description, GIF asset and
        // video id they pass.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops a running countdown on its next tick. It also means
                // onPause sees the countdown as stopped and does not set resumeOnReturn, so after
                // returning from the detail screen the countdown stays stopped until the continue
                // button calls start().
                isPaused = true;
                isCanceled = true;
                // The extras are keyed "titulo", "desc", "gif" and "video". The gif value is the
                // same asset name this row loaded above.
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                intent.putExtra("gif", "calist_02.gif");
                intent.putExtra("video", "sKeNSo5a9E4");
                startActivity(intent);
            }
        });
        // The second row, matching text02 and gif02.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu02);
                intent.putExtra("desc", des02);
                intent.putExtra("gif", "calist_03.gif");
                intent.putExtra("video", "fyjwl8SyjPE");
                startActivity(intent);
            }
        });
        // The third row, with the z78 title and its separate Desc_z78 description.
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu03);
                intent.putExtra("desc", des03);
                intent.putExtra("gif", "z78.gif");
                intent.putExtra("video", "P4JLDGwpY1w");
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu04);
                intent.putExtra("desc", des04);
                intent.putExtra("gif", "calist_20.gif");
                intent.putExtra("video", "PAhHPmlMJ_I");
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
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
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "z73.gif");
                intent.putExtra("video", "CfPpScpPQVc");
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu07);
                intent.putExtra("desc", des07);
                intent.putExtra("gif", "calist_26.gif");
                intent.putExtra("video", "VC6chGKOAyE");
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu08);
                intent.putExtra("desc", des08);
                intent.putExtra("gif", "calist_36.gif");
                intent.putExtra("video", "_CI7LeGwj-w");
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "z32.gif");
                intent.putExtra("video", "PCZJbQdYpsI");
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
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
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu11);
                intent.putExtra("desc", des11);
                intent.putExtra("gif", "calist_09.gif");
                intent.putExtra("video", "0cC58axwr-I");
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "calist_27.gif");
                intent.putExtra("video", "AaRNOtVeGHE");
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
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
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "z43.gif");
                intent.putExtra("video", "4h8Kr1iYGqs");
                startActivity(intent);
            }
        });
        // The fifteenth row, matching text15 and gif15.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "z75.gif");
                intent.putExtra("video", "sFNgGBd9M7w");
                startActivity(intent);
            }
        });


        // The banner must be assigned before setUpBottomBanner, because that method calls loadAd
        // on it directly.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();


        // Rotating the bar by 180 degrees draws it upside down, so its fill runs from the opposite
        // end.
        progressBar = findViewById(R.id.progressBar);      // inicio progressbar
        progressBar.setRotation(180);
        textView = (TextView) findViewById(R.id.timer);
        textView2 = (TextView) findViewById(R.id.timer2);
        // Shows the start label before any countdown has ticked.
        textView2.setText(R.string.start);

        // The TTS manager is created and initialised here, before any listener or start() can
        // queue speech.
        ttsManager = new TTSManager();                       // inicio tts
        ttsManager.init(this);

        //Boton de cerrar
        ImageView buttonClose = (ImageView) findViewById(R.id.buttonClose);
        // Close: isCanceled stops any running countdown and keeps onFinish from opening the
        // workout. The activity then finishes and the level screen is opened.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), Clase5ActivityNivel_1.class));
            }
        });

        //Boton de compartir
        ImageView buttonShare2 = (ImageView) findViewById(R.id.buttonShare);
        buttonShare2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing only pauses; unlike the rows it leaves isCanceled false. Because
                // isPaused is already set, onPause will not flag a resume, and the countdown waits
                // for the continue button.
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });
        //Boton de menú
        ImageView buttonMenu = (ImageView) findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DialogMenu constructor builds and shows the dialog itself, so the new
                // instance is not kept. This listener does not change either flag.
                new DialogMenu(Clase5Nivel1Entreno13.this);

            }
        });

        //Boton para editar
        ImageView buttonEditar = (ImageView) findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing before opening the settings screen keeps the countdown stopped after
                // returning; start() must be called again through the continue button.
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before onCreate returns, so it is set before any click listener or timer can
        // read it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);     //Sharedpreferences

        //Boton de continuar
        ImageView buttonContinuar = (ImageView) findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue calls start() whether the countdown is paused or already running.
                // start() cancels any current timer and begins again from timeRemaining, so
                // pressing it twice loses no time.
                start();
            }
        });

        //Boton pausa
        ImageView buttonPausa = (ImageView) findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken only when the "voz" preference is true. The timer
                // itself stops on its next tick, once it sees the flag.
                if (sharedPref.getBoolean("voz", true)) {
                    String textToSay = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(textToSay);
                }
                // Only the flag is set here; the countdown object keeps running until its own tick
                // cancels it.
                isPaused = true;
            }
        });
        // This class does not override onNewIntent, so the launching intent is passed to the
        // inherited implementation.
        onNewIntent(getIntent());

    }


    /**
     * Starts a new countdown from timeRemaining and clears both flags. Any timer started earlier
     * is cancelled first, so only one countdown runs. Clearing the flags here is
     * what lets a paused countdown run again.
     */
    private void start() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isPaused = false;
        isCanceled = false;
        // Ticks every 100 ms from timeRemaining. For example, a fresh 10000 ms timer first ticks
        // near 10000, which shows "10" and sets the progress to 100.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A pause or cancel from the buttons stops the timer through these flags, checked
                // on the next tick. That tick returns before
                // timeRemaining is updated, so the stored value is the one from the previous tick,
                // at most 100 ms earlier.
                if (isPaused || isCanceled) {
                    // Cancels this timer from inside its own tick. Because the pause did not call
                    // cancel, the stop only takes effect here.
                    cancel();
                } else {
                    // Integer division truncates, so 9850 ms shows "9" and anything under 1000 ms
                    // shows "0".
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    // For example, 5300 ms gives a progress of 53; the bar reaches 0 only in
                    // onFinish.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    timeRemaining = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Guards against a stop flag set between the last tick and the finish, so a paused
                // or cancelled countdown never opens the workout.
                if (isPaused || isCanceled) {
                    return;
                }
                // The whistle and the spoken cue are each played only when their preference is
                // true; both default to true when unset.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    String textToSay = getResources().getString(R.string.calist_02);
                    ttsManager.initQueue(textToSay);
                }
                progressBar.setProgress(0);
                // Opens the workout screen. overridePendingTransition(0, 0) turns off the
                // transition animation, and finishAffinity() finishes this activity and the ones
                // below it in the task that share its affinity, so back does not return to this
                // countdown.
                Intent intent = new Intent(Clase5Nivel1Entreno13.this, MainActivity1.class);
                startActivity(intent);

                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();
        // Spoken on every start(), including the automatic restart from onResume.
        if (sharedPref.getBoolean("voz", true)) {
            String textToSay = getResources().getString(R.string.start2);
            ttsManager.initQueue(textToSay);
        }
    }


    @Override
    public void onBackPressed() {
        // Same as the close button: stop the countdown through the flag, finish, and open the
        // level screen.
        isCanceled = true;
        finish();
        startActivity(new Intent(Clase5Nivel1Entreno13.this, Clase5ActivityNivel_1.class));
    }


    //DialogMenu
    public class DialogMenu {
        /**
         * An inner class, so the startActivity calls in its listeners run on the enclosing
         * activity. The dialog can be dismissed by back or an outside touch, as well as by the
         * close icon.
         */
        DialogMenu(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background leaves only the inflated layout visible.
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
                    // Both store buttons open a web link with ACTION_VIEW and leave the dialog
                    // open.
                    Intent webIntent = new Intent(Intent.ACTION_VIEW);
                    webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(webIntent);
                }
            });

            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW);
                    webIntent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
                    startActivity(webIntent);
                }
            });
            dialog.show();
        }
    }

    //ADMOB
    private void setUpBottomBanner() {
        // Builds a request that registers DEVICE_ID as a test device, then loads it into the
        // banner.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd, and both callbacks are empty.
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
        // Resumes the banner even if onCreate has not yet assigned it, thanks to the null check.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
        // Restarts only a countdown that onPause stopped while it was running. A countdown paused
        // by a button has resumeOnReturn false and stays stopped.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown only if it exists and neither flag is set. The timer is cancelled
        // directly here rather than waiting for a tick, and isPaused keeps any late tick or finish
        // from acting before onResume restarts it from timeRemaining.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            countDownTimer.cancel();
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
        // Releases the banner when the activity is destroyed.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
}
