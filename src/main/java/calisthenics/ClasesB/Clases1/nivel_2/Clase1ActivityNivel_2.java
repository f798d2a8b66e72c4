/*
 * Shows one fixed workout of fifteen exercises and runs a short countdown before it starts. Each
 * row has a label, an animated GIF read from the app assets and a 45-second label, and tapping a
 * row opens a detail screen for that exercise. The continue button calls start(), which builds a
 * timer from timeRemaining. When that timer finishes without being paused or canceled, it plays a
 * whistle and speech as the saved preferences allow, opens MainActivity1 and closes this task's
 * activities. The isPaused and isCanceled flags are shared by click handlers, timer callbacks and
 * lifecycle methods: setting either makes the timer cancel itself on its next tick, and
 * onPause/onResume use resumeOnReturn to restart it only if it was running when the screen was
 * left.
 */
package calisthenics.ClasesB.Clases1.nivel_2;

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
import calisthenics.ClasesB.Clases1.nivel_2.workouts.MainActivity1;
import calisthenics.Entrenamientos.RutinasActivity;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Clase1ActivityNivel_2 extends AppCompatActivity {

    /**
     * Bottom banner ad view; loaded once in setUpBottomBanner and then paused, resumed and
     * destroyed along with the activity.
     */
    private AdView mBottomBanner;

    /**
     * Countdown bar; each running tick sets it to the tenths of a second left, so it starts near
     * 100 for the initial 10000 ms, and onFinish sets it to 0.
     */
    private ProgressBar progressBar;
    /**
     * textView shows the whole seconds left; textView2 shows the start prompt until the first
     * running tick clears it.
     */
    private TextView textView, textView2;
    /**
     * Default preferences, read each time for the "voz" and "pito" switches, both taken as true
     * when unset: "voz" gates every ttsManager.initQueue call and "pito" gates the whistle.
     */
    private SharedPreferences sharedPref;
    /**
     * Created and initialized in onCreate; start(), onFinish and the pause button queue text on
     * it.
     */
    private TTSManager ttsManager = null;

    /**
     * Set by the pause button, row taps, the share and settings buttons and onPause; while it is
     * true, a running timer cancels itself on its next tick and onFinish returns without doing
     * anything.
     */
    private boolean isPaused = false;
    /**
     * Set by row taps, the close button and back, with the same effect on the timer as isPaused;
     * only start() clears both flags.
     */
    private boolean isCanceled = false;

    /**
     * Milliseconds the next start() counts down from; it begins at 10 s and is overwritten on each
     * running tick, so a stopped countdown resumes where it left off, e.g. stopping after a tick
     * at 6300 ms makes the next start() run from 6300.
     */
    private long timeRemaining = 10000L;

    /**
     * Current timer; start() cancels any earlier one before replacing it, so an old timer is not
     * left running beside the new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set in onPause only when the countdown was running, and consumed in onResume to restart it
     * exactly once.
     */
    private boolean resumeOnReturn = false;

    /**
     * Device hash that setUpBottomBanner registers as a test device on the ad request.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    /**
     * Builds the whole screen in one pass: header, fifteen exercise rows, ad, timer views, toolbar
     * buttons and preferences. The countdown is not started here; only the continue button or a
     * later onResume after onPause starts it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        ((ImageView)findViewById(R.id.image)).setImageResource(R.drawable.clases_b_01);

        // Header title and description for this workout.
        TextView titulo =  findViewById(R.id.titulo);
        titulo.setText(R.string.clases_b_01);

        TextView desc =  findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_01);

        // Row labels 1 to 15; the same string resources are read again below as the titles sent to
        // the detail screen, so each row's label, GIF file and listener must stay in the same
        // order.
        TextView t1 =  findViewById(R.id.text01);
        t1.setText(R.string.z11);

        TextView t2 =  findViewById(R.id.text02);
        t2.setText(R.string.calist_02);

        TextView t3 =  findViewById(R.id.text03);
        t3.setText(R.string.z78);

        TextView t4 =  findViewById(R.id.text04);
        t4.setText(R.string.calist_06);

        TextView t5 =  findViewById(R.id.text05);
        t5.setText(R.string.z38);

        TextView t6 =  findViewById(R.id.text06);
        t6.setText(R.string.calist_12);

        TextView t7 =  findViewById(R.id.text07);
        t7.setText(R.string.z102);

        TextView t8 =  findViewById(R.id.text08);
        t8.setText(R.string.z37);

        TextView t9 =  findViewById(R.id.text09);
        t9.setText(R.string.z32);

        TextView t10 =  findViewById(R.id.text10);
        t10.setText(R.string.calist_21);

        TextView t11 =  findViewById(R.id.text11);
        t11.setText(R.string.calist_25);

        TextView t12 =  findViewById(R.id.text12);
        t12.setText(R.string.z55);

        TextView t13 =  findViewById(R.id.text13);
        t13.setText(R.string.z49);

        TextView t14 =  findViewById(R.id.text14);
        t14.setText(R.string.calist_35);

        TextView t15 =  findViewById(R.id.text15);
        t15.setText(R.string.calist_33);


        // Each block below reads one GIF asset fully into memory, hands the bytes to its view and
        // starts the animation. An IOException, such as a missing asset, is ignored and leaves
        // that view empty, and closeQuietly in finally releases the stream even when open failed
        // and the stream is still null.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        InputStream in01 = null;
        try {
            in01 = getAssets().open("z11.gif");
            byte[] bytes01 = IOUtils.toByteArray(in01);
            gifImageView01.setBytes(bytes01);
            gifImageView01.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in01);
        }

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        InputStream in02 = null;
        try {
            in02 = getAssets().open("calist_02.gif");
            byte[] bytes02 = IOUtils.toByteArray(in02);
            gifImageView02.setBytes(bytes02);
            gifImageView02.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in02);
        }

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        InputStream in03 = null;
        try {
            in03 = getAssets().open("z78.gif");
            byte[] bytes03 = IOUtils.toByteArray(in03);
            gifImageView03.setBytes(bytes03);
            gifImageView03.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in03);
        }

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        InputStream in04 = null;
        try {
            in04 = getAssets().open("calist_06.gif");
            byte[] bytes04 = IOUtils.toByteArray(in04);
            gifImageView04.setBytes(bytes04);
            gifImageView04.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in04);
        }

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        InputStream in05 = null;
        try {
            in05 = getAssets().open("z38.gif");
            byte[] bytes05 = IOUtils.toByteArray(in05);
            gifImageView05.setBytes(bytes05);
            gifImageView05.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in05);
        }

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        InputStream in06 = null;
        try {
            in06 = getAssets().open("calist_12.gif");
            byte[] bytes06 = IOUtils.toByteArray(in06);
            gifImageView06.setBytes(bytes06);
            gifImageView06.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in06);
        }

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        InputStream in07 = null;
        try {
            in07 = getAssets().open("z102.gif");
            byte[] bytes07 = IOUtils.toByteArray(in07);
            gifImageView07.setBytes(bytes07);
            gifImageView07.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in07);
        }

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        InputStream in08 = null;
        try {
            in08 = getAssets().open("z37.gif");
            byte[] bytes08 = IOUtils.toByteArray(in08);
            gifImageView08.setBytes(bytes08);
            gifImageView08.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in08);
        }

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        InputStream in09 = null;
        try {
            in09 = getAssets().open("z32.gif");
            byte[] bytes09 = IOUtils.toByteArray(in09);
            gifImageView09.setBytes(bytes09);
            gifImageView09.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in09);
        }

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        InputStream in10 = null;
        try {
            in10 = getAssets().open("calist_21.gif");
            byte[] bytes10 = IOUtils.toByteArray(in10);
            gifImageView10.setBytes(bytes10);
            gifImageView10.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in10);
        }

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        InputStream in11 = null;
        try {
            in11 = getAssets().open("calist_25.gif");
            byte[] bytes11 = IOUtils.toByteArray(in11);
            gifImageView11.setBytes(bytes11);
            gifImageView11.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in11);
        }

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        InputStream in12 = null;
        try {
            in12 = getAssets().open("z55.gif");
            byte[] bytes12 = IOUtils.toByteArray(in12);
            gifImageView12.setBytes(bytes12);
            gifImageView12.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in12);
        }

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        InputStream in13 = null;
        try {
            in13 = getAssets().open("z49.gif");
            byte[] bytes13 = IOUtils.toByteArray(in13);
            gifImageView13.setBytes(bytes13);
            gifImageView13.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in13);
        }

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        InputStream in14 = null;
        try {
            in14 = getAssets().open("calist_35.gif");
            byte[] bytes14 = IOUtils.toByteArray(in14);
            gifImageView14.setBytes(bytes14);
            gifImageView14.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in14);
        }

        // Last GIF; its file name matches the "gif" extra sent by row 15's listener.
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        InputStream in15 = null;
        try {
            in15 = getAssets().open("calist_33.gif");
            byte[] bytes15 = IOUtils.toByteArray(in15);
            gifImageView15.setBytes(bytes15);
            gifImageView15.startAnimation();
        } catch (IOException ignored) {
        } finally {
            IOUtils.closeQuietly(in15);
        }

      //  ESTOS SON LOS SEGUNDOS

       TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same literal "45". These labels are display only; the countdown
        // never reads them and uses timeRemaining instead.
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


  // AQUI PONGO LAS LINEAL Y ABRO EL INTENT


        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Tappable rows; each one gets a listener below that opens the detail screen for its
        // exercise.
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

        // Titles and descriptions are read once here and captured by the row listeners, so they
        // follow the resources in effect when the activity was created.
        String titu01 = getString(R.string.z11);
        String des01 = getString(R.string.Desc_z11);

        String titu02 = getString(R.string.calist_02);
        String des02 = getString(R.string.calist_02);

        String titu03 = getString(R.string.z78);
        String des03 = getString(R.string.Desc_z78);

        String titu04 = getString(R.string.calist_06);
        String des04 = getString(R.string.calist_06);

        String titu05 = getString(R.string.z38);
        String des05 = getString(R.string.Desc_z38);

        String titu06 = getString(R.string.calist_12);
        String des06 = getString(R.string.calist_12);

        String titu07 = getString(R.string.z102);
        String des07 = getString(R.string.Desc_z102);

        String titu08 = getString(R.string.z37);
        String des08 = getString(R.string.Desc_z37);

        String titu09 = getString(R.string.z32);
        String des09 = getString(R.string.Desc_z32);

        String titu10 = getString(R.string.calist_21);
        String des10 = getString(R.string.calist_21);

        String titu11 = getString(R.string.calist_25);
        String des11 = getString(R.string.calist_25);

        String titu12 = getString(R.string.z55);
        String des12 = getString(R.string.Desc_z55);

        String titu13 = getString(R.string.z49);
        String des13 = getString(R.string.Desc_z49);

        String titu14 = getString(R.string.calist_35);
        String des14 = getString(R.string.calist_35);

        String titu15 = getString(R.string.calist_33);
        String des15 = getString(R.string.calist_33);

        // Sets both flags before leaving, so a running countdown cancels itself on its next tick
        // and onPause does not arm resumeOnReturn. On return, the user resumes with the continue
        // button from the saved timeRemaining. The extras carry the title, the description, the
        // GIF asset name and a video identifier for DetailActivityClases.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                intent.putExtra("gif", "z11.gif");
                intent.putExtra("video", "FgA3zq0ygXE");
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu02);
                intent.putExtra("desc", des02);
                intent.putExtra("gif", "calist_02.gif");
                intent.putExtra("video", "sKeNSo5a9E4");
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu03);
                intent.putExtra("desc", des03);
                intent.putExtra("gif", "z78.gif");
                intent.putExtra("video", "P4JLDGwpY1w");
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu04);
                intent.putExtra("desc", des04);
                intent.putExtra("gif", "calist_06.gif");
                intent.putExtra("video", "FqLLHonm4uc");
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu05);
                intent.putExtra("desc", des05);
                intent.putExtra("gif", "z38.gif");
                intent.putExtra("video", "8XToAM3I8YE");
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "calist_12.gif");
                intent.putExtra("video", "CTpCcWI8WrE");
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                  isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu07);
                intent.putExtra("desc", des07);
                intent.putExtra("gif", "z102.gif");
                intent.putExtra("video", "qWGC6RQJqGk");
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu08);
                intent.putExtra("desc", des08);
                intent.putExtra("gif", "z37.gif");
                intent.putExtra("video", "rOmAC7jScvU");
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "z32.gif");
                intent.putExtra("video", "PCZJbQdYpsI");
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu10);
                intent.putExtra("desc", des10);
                intent.putExtra("gif", "calist_21.gif");
                intent.putExtra("video", "TX4tuo7LI2k");
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu11);
                intent.putExtra("desc", des11);
                intent.putExtra("gif", "calist_25.gif");
                intent.putExtra("video", "DYqQoNV_Fzo");
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "z55.gif");
                intent.putExtra("video", "yadSyxuu0DA");
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu13);
                intent.putExtra("desc", des13);
                intent.putExtra("gif", "z49.gif");
                intent.putExtra("video", "P7nsub4t6AE");
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "calist_35.gif");
                intent.putExtra("video", "wtIc8Dhcjgo");
                startActivity(intent);
            }
        });

        // Row 15 follows the same pattern as row 1, with its own GIF and video identifier.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                Intent intent = new Intent(Clase1ActivityNivel_2.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "calist_33.gif");
                intent.putExtra("video", "Oj86nU5OL6c");
                startActivity(intent);
            }
        });

///ADS


        mBottomBanner = findViewById(R.id.av_bottom_banner);
        // Build and Load an Ad Request.
        setUpBottomBanner();

        // Rotated 180 degrees so the bar fills from the opposite end to its default.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        textView2.setText(R.string.start);

        // The speech helper is initialized here, before any handler that queues text can run.
        ttsManager = new TTSManager();
        ttsManager.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Marks the countdown canceled so a pending tick or finish has no effect, then closes this
        // screen and opens RutinasActivity, the same as back.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCanceled = true;
                finish();
                final Intent intent = new Intent(getApplicationContext(), RutinasActivity.class);
                startActivity(intent);
            }
        });

        ImageView buttonShare = findViewById(R.id.buttonShare);
        // Pauses the countdown without speaking and offers the app's store link through the system
        // chooser to any app that accepts plain text; because isPaused is already set, returning
        // does not restart the timer.
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                startActivity(Intent.createChooser(i, "Share with"));
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Constructing DialogMenu builds and shows the dialog, and the reference is not kept; the
        // countdown is not paused by this button.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMenu dialogMenu = new DialogMenu(Clase1ActivityNivel_2.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Pauses the countdown and opens the settings screen. Preferences are read each time they
        // are needed, so "voz" or "pito" changes made there apply at the next prompt, and since
        // isPaused is already true, onPause will not arm an automatic restart.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                final Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        //data app
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // sharedPref is assigned just above; the handlers below and the timer read it, and none of
        // them can run before onCreate returns.
        ImageView buttonReanudar = findViewById(R.id.continuar);
        // Continue calls start(), which clears both flags and counts down from timeRemaining;
        // tapping it while the countdown is already running replaces the timer with one that
        // starts from the last saved tick.
        buttonReanudar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks the pause prompt if "voz" allows, then only sets isPaused; the timer
                // stops itself on its next tick, and timeRemaining keeps the value from the last
                // running tick.
                if (sharedPref.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(text);
                }
                isPaused = true;
            }
        });

        // onNewIntent is not overridden in this class, so the launching intent goes to the
        // inherited implementation.
        onNewIntent(getIntent());

    }

    /**
     * Clears both flags, replaces any existing timer with a new one built from timeRemaining and
     * 100, starts it, then queues the start speech if "voz" allows.
     */
    private void start() {
        isPaused = false;
        isCanceled = false;

        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(timeRemaining, 100) {

            // While running, shows whole seconds and sets the progress to tenths of a second left,
            // e.g. 7450 ms shows "7" and progress 74, and saves the value into timeRemaining for a
            // later resume. Once either flag is set, it cancels this timer instead, so the display
            // and timeRemaining keep the values from the last running tick.
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isCanceled){


                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    timeRemaining = millisUntilFinished;

                } else {
                    cancel();
                }
            }

            // Returns early if paused or canceled, so a stopped countdown does not launch the
            // workout. Otherwise it plays the whistle and speaks row 1's label string as the
            // preferences allow, and zeroes the bar. It then opens MainActivity1 without a
            // transition animation and calls finishAffinity, which closes this activity and those
            // below it with the same affinity, so back does not return here.
            public void onFinish() {
                if (isPaused || isCanceled) {
                    return;
                }

                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.z11);
                    ttsManager.initQueue(text);
                }

                progressBar.setProgress(0);
                final Intent intent = new Intent(Clase1ActivityNivel_2.this, MainActivity1.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();

            }
        };
        // The start prompt is queued after the timer is started, so the countdown does not wait
        // for the speech.
        countDownTimer.start();
        if (sharedPref.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            ttsManager.initQueue(text);
        }
    }

    /**
     * Back behaves like the close button: it marks the countdown canceled, closes this screen and
     * opens RutinasActivity rather than returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        isCanceled= true;
        finish();
        final Intent intent = new Intent(this, RutinasActivity.class);
        startActivity(intent);
    }


    //GOOGLE ADS
    private void setUpBottomBanner() {

        // Builds a request with DEVICE_ID registered as a test device and loads it into the
        // banner.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);
        // Both listener callbacks are empty, so load and close events cause no action.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    //dialogo menu
    public class DialogMenu {
        /**
         * Inner, non-static class, so its listeners can call the activity's startActivity. The
         * constructor builds, wires and shows the dialog in one go, so creating an instance is all
         * the menu button needs.
         */
        DialogMenu(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own background visible; the
            // dialog has no title bar and can be dismissed with back because it is cancelable.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = dialog.findViewById(R.id.buttonOtherApps);

            // Dismisses the dialog without touching the countdown state.
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens the pro edition's store page with ACTION_VIEW; the dialog stays open behind
            // it.
            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(i);
                }
            });

            // Opens the developer page in the store the same way.
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                    startActivity(i);
                }
            });

            dialog.show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        if (mBottomBanner != null) mBottomBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        if (mBottomBanner != null) mBottomBanner.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) mBottomBanner.destroy();
    }
}
