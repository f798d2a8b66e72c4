/*
 * Shows one workout day of fifteen exercises, each row with a name, an animated GIF read from the
 * app assets and a fixed "50" label, plus a ten-second countdown that leads into the workout
 * itself. Tapping a row opens the detail screen for that exercise with its title, description, GIF
 * file name and video id, and tapping continuar runs start(), which builds a helper CountDownTimer
 * from timeRemaining. The isPaused and isCanceled flags are shared by the click handlers, the
 * timer callbacks and the lifecycle methods: either flag set stops the timer on its next tick and
 * blocks onFinish, while onPause and onResume use resumeOnReturn to restart a countdown that was
 * running. When the countdown ends undisturbed it may whistle and speak, depending on preferences,
 * then opens MainActivity1 and calls finishAffinity. Close and back return to
 * Clase4ActivityNivel_3 instead.
 */
package calisthenics.ClasesB.Clases4.nivel_3.Entreno_6;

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
import calisthenics.ClasesB.Clases4.nivel_3.Clase4ActivityNivel_3;
import calisthenics.ClasesB.Clases4.nivel_3.Entreno_6.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Activity for one training day. Its countdown state lives only in fields, so each new instance
 * begins with timeRemaining at 10000 and both flags false.
 */
public class Clase4Nivel3Entreno6 extends AppCompatActivity {

    /**
     * Passed to AdRequest.Builder.addTestDevice in setUpBottomBanner, so that device is served
     * test ads.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    /**
     * Default shared preferences, read for the "voz" and "pito" switches. It is assigned after
     * several click listeners are set, but those listeners only read it once clicked, after
     * onCreate has returned.
     */
    private SharedPreferences sharedPref;

    private ProgressBar progressBar;
    private TextView textView;
    private TextView textView2;
    private TTSManager ttsManager = null;
    /**
     * Set by the pause, share and edit buttons and by every exercise row. While it is true, onTick
     * cancels the timer, onFinish returns early and onPause does not arm an automatic restart;
     * only start() clears it.
     */
    private boolean isPaused = false;
    /**
     * Set by the exercise rows, the close button and back. It has the same effect on the timer as
     * isPaused and is likewise cleared only by start().
     */
    private boolean isCanceled = false;

    /**
     * Milliseconds left on the countdown, starting at 10000, which is ten seconds. onTick copies
     * each live value here, so a later start() resumes from the last shown tick rather than from
     * the beginning.
     */
    private long timeRemaining = 10000;
    private AdView mBottomBanner;
    /**
     * The current helper timer. start() cancels and replaces it, and onPause cancels it while it
     * is running.
     */
    private CountDownTimer countDownTimer;
    /**
     * True only when onPause stopped a countdown that was running. onResume clears it and calls
     * start() to continue from timeRemaining.
     */
    private boolean resumeOnReturn = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is fixed, so turning the device does not change the orientation or reset the
        // fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        // Header for this day, made of a picture, a title and a description, all taken from
        // resources.
        ImageView imagenEntreno= findViewById(R.id.image);
        imagenEntreno.setImageResource(R.drawable.clases_b_04);

        TextView dia= findViewById(R.id.titulo);
        dia.setText(R.string.dia7);

        TextView desc= findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_10);

        // Fifteen row labels. Their order matches the GIF assets below and the strings passed to
        // the detail screen, so a row's name, animation and detail stay paired only if all three
        // lists change together.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(R.string.calist_02);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(R.string.calist_03);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(R.string.z78);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(R.string.calist_20);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(R.string.z38);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(R.string.z73);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(R.string.calist_26);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(R.string.calist_36);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(R.string.z32);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(R.string.z64);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(R.string.calist_09);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(R.string.calist_27);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(R.string.z49);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(R.string.z43);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(R.string.z75);

        // Each GIF block opens the asset, reads it whole into a byte array for setBytes and starts
        // the animation. If opening or reading throws IOException, the exception is swallowed,
        // that view stays empty and the next exercise still loads.
        GifImageView gif01 = findViewById(R.id.gif01);

        InputStream in1 = null;
        try {
            in1 = getAssets().open("calist_02.gif");
            byte[] bytes1 = IOUtils.toByteArray(in1);
            gif01.setBytes(bytes1);
            gif01.startAnimation();
        } catch (IOException e) {
        } finally {
            // closeQuietly accepts the null left by a failed open and ignores close errors, so the
            // finally block does not throw.
            IOUtils.closeQuietly(in1);
        }
        GifImageView gif02 = findViewById(R.id.gif02);

        InputStream in2 = null;
        try {
            in2 = getAssets().open("calist_03.gif");
            byte[] bytes2 = IOUtils.toByteArray(in2);
            gif02.setBytes(bytes2);
            gif02.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in2);
        }

        GifImageView gif03 = findViewById(R.id.gif03);

        InputStream in3 = null;
        try {
            in3 = getAssets().open("z78.gif");
            byte[] bytes3 = IOUtils.toByteArray(in3);
            gif03.setBytes(bytes3);
            gif03.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in3);
        }

        GifImageView gif04 = findViewById(R.id.gif04);

        InputStream in4 = null;
        try {
            in4 = getAssets().open("calist_20.gif");
            byte[] bytes4 = IOUtils.toByteArray(in4);
            gif04.setBytes(bytes4);
            gif04.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in4);
        }

        GifImageView gif05 = findViewById(R.id.gif05);

        InputStream in5 = null;
        try {
            in5 = getAssets().open("z38.gif");
            byte[] bytes5 = IOUtils.toByteArray(in5);
            gif05.setBytes(bytes5);
            gif05.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in5);
        }

        GifImageView gif06 = findViewById(R.id.gif06);

        InputStream in6 = null;
        try {
            in6 = getAssets().open("z73.gif");
            byte[] bytes6 = IOUtils.toByteArray(in6);
            gif06.setBytes(bytes6);
            gif06.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in6);
        }

        GifImageView gif07 = findViewById(R.id.gif07);

        InputStream in7 = null;
        try {
            in7 = getAssets().open("calist_26.gif");
            byte[] bytes7 = IOUtils.toByteArray(in7);
            gif07.setBytes(bytes7);
            gif07.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in7);
        }



        GifImageView gif08 = findViewById(R.id.gif08);

        InputStream in8 = null;
        try {
            in8 = getAssets().open("calist_36.gif");
            byte[] bytes8 = IOUtils.toByteArray(in8);
            gif08.setBytes(bytes8);
            gif08.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in8);
        }



        GifImageView gif09 = findViewById(R.id.gif09);

        InputStream in9 = null;
        try {
            in9 = getAssets().open("z32.gif");
            byte[] bytes9 = IOUtils.toByteArray(in9);
            gif09.setBytes(bytes9);
            gif09.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in9);
        }



        GifImageView gif10 = findViewById(R.id.gif10);

        InputStream in10 = null;
        try {
            in10 = getAssets().open("z64.gif");
            byte[] bytes10 = IOUtils.toByteArray(in10);
            gif10.setBytes(bytes10);
            gif10.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in10);
        }



        GifImageView gif11 = findViewById(R.id.gif11);

        InputStream in11 = null;
        try {
            in11 = getAssets().open("calist_09.gif");
            byte[] bytes11 = IOUtils.toByteArray(in11);
            gif11.setBytes(bytes11);
            gif11.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in11);
        }



        GifImageView gif12 = findViewById(R.id.gif12);

        InputStream in12 = null;
        try {
            in12 = getAssets().open("calist_27.gif");
            byte[] bytes12 = IOUtils.toByteArray(in12);
            gif12.setBytes(bytes12);
            gif12.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in12);
        }



        GifImageView gif13 = findViewById(R.id.gif13);

        InputStream in13 = null;
        try {
            in13 = getAssets().open("z49.gif");
            byte[] bytes13 = IOUtils.toByteArray(in13);
            gif13.setBytes(bytes13);
            gif13.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in13);
        }



        GifImageView gif14 = findViewById(R.id.gif14);

        InputStream in14 = null;
        try {
            in14 = getAssets().open("z43.gif");
            byte[] bytes14 = IOUtils.toByteArray(in14);
            gif14.setBytes(bytes14);
            gif14.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in14);
        }



        GifImageView gif15 = findViewById(R.id.gif15);

        InputStream in15 = null;
        try {
            in15 = getAssets().open("z75.gif");
            byte[] bytes15 = IOUtils.toByteArray(in15);
            gif15.setBytes(bytes15);
            gif15.startAnimation();
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in15);
        }



        // Every row gets the same fixed text of 50. It is only a label and is not tied to
        // timeRemaining or to the timer.
        TextView secs1 = findViewById(R.id.secs01);
        secs1.setText("50");
        TextView secs2 = findViewById(R.id.secs02);
        secs2.setText("50");
        TextView secs3 = findViewById(R.id.secs03);
        secs3.setText("50");
        TextView secs4 = findViewById(R.id.secs04);
        secs4.setText("50");
        TextView secs5 = findViewById(R.id.secs05);
        secs5.setText("50");
        TextView secs6 = findViewById(R.id.secs06);
        secs6.setText("50");
        TextView secs7 = findViewById(R.id.secs07);
        secs7.setText("50");
        TextView secs8 = findViewById(R.id.secs08);
        secs8.setText("50");
        TextView secs9 = findViewById(R.id.secs09);
        secs9.setText("50");
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText("50");
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText("50");
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText("50");
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText("50");
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText("50");
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText("50");

        // Whole-row containers that serve as tap targets for the detail screen.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);


        // These strings are resolved once here and captured as final locals by the listeners
        // below. For the calist_ rows the description is the same resource as the title, while the
        // z rows use a matching Desc_ resource.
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
        final String titu14= getString(R.string.z43);
        final String des14= getString(R.string.Desc_z43);
        final String titu15= getString(R.string.z75);
        final String des15= getString(R.string.Desc_z75);


        // Each row listener sets both flags before leaving. A running countdown therefore stops at
        // its next tick, and onPause does not arm resumeOnReturn, so after coming back the user
        // has to press continuar. The intent carries the title, the description, the GIF asset
        // name and a video id for DetailActivityClases.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu01);
                intent.putExtra("desc", des01);
                intent.putExtra("gif", "calist_02.gif");
                intent.putExtra("video", "sKeNSo5a9E4");

                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu02);
                intent.putExtra("desc", des02);
                intent.putExtra("gif", "calist_03.gif");
                intent.putExtra("video", "fyjwl8SyjPE");

                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu03);
                intent.putExtra("desc", des03);
                intent.putExtra("gif", "z78.gif");
                intent.putExtra("video", "P4JLDGwpY1w");

                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu04);
                intent.putExtra("desc", des04);
                intent.putExtra("gif", "calist_20.gif");
                intent.putExtra("video", "PAhHPmlMJ_I");

                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu05);
                intent.putExtra("desc", des05);
                intent.putExtra("gif", "z38.gif");
                intent.putExtra("video", "8XToAM3I8YE");

                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu06);
                intent.putExtra("desc", des06);
                intent.putExtra("gif", "z73.gif");
                intent.putExtra("video", "CfPpScpPQVc");

                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu07);
                intent.putExtra("desc", des07);
                intent.putExtra("gif", "calist_26.gif");
                intent.putExtra("video", "VC6chGKOAyE");

                startActivity(intent);
            }
        });
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu08);
                intent.putExtra("desc", des08);
                intent.putExtra("gif", "calist_36.gif");
                intent.putExtra("video", "_CI7LeGwj-w");

                startActivity(intent);
            }
        });
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu09);
                intent.putExtra("desc", des09);
                intent.putExtra("gif", "z32.gif");
                intent.putExtra("video", "PCZJbQdYpsI");

                startActivity(intent);
            }
        });
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu10);
                intent.putExtra("desc", des10);
                intent.putExtra("gif", "z64.gif");
                intent.putExtra("video", "kJTcAzsC1Go");

                startActivity(intent);
            }
        });
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu11);
                intent.putExtra("desc", des11);
                intent.putExtra("gif", "calist_09.gif");
                intent.putExtra("video", "0cC58axwr-I");

                startActivity(intent);
            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu12);
                intent.putExtra("desc", des12);
                intent.putExtra("gif", "calist_27.gif");
                intent.putExtra("video", "AaRNOtVeGHE");

                startActivity(intent);
            }
        });
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu13);
                intent.putExtra("desc", des13);
                intent.putExtra("gif", "z49.gif");
                intent.putExtra("video", "P7nsub4t6AE");

                startActivity(intent);
            }
        });
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu14);
                intent.putExtra("desc", des14);
                intent.putExtra("gif", "z43.gif");
                intent.putExtra("video", "4h8Kr1iYGqs");

                startActivity(intent);
            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;

                Intent intent = new Intent(Clase4Nivel3Entreno6.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu15);
                intent.putExtra("desc", des15);
                intent.putExtra("gif", "z75.gif");
                intent.putExtra("video", "sFNgGBd9M7w");

                startActivity(intent);
            }
        });

        // The banner must be assigned here, before setUpBottomBanner calls loadAd on it.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees so it is drawn reversed. onTick sets progress to
        // millisUntilFinished / 100, so 10000 ms gives 100, 4500 ms gives 45, and the bar shrinks
        // as time runs down.
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        // The start prompt shows until the first live tick clears it.
        textView2.setText(R.string.start);

        // One TTSManager serves the whole activity. It is initialised with this context here,
        // before any button can hand it text.
        ttsManager = new TTSManager();
        ttsManager.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close marks the countdown canceled, finishes this screen and opens the level list.
        // Because of isCanceled, a pending onTick cancels the timer and onFinish returns, so the
        // workout is not launched after leaving.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCanceled = true;
                finish();
                Intent intent = new Intent(getApplicationContext(), Clase4ActivityNivel_3.class);
                startActivity(intent);
            }
        });

        ImageView buttonCompartir = findViewById(R.id.buttonShare);
        buttonCompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sharing only sets isPaused. The timer stops at its next tick and stays stopped
                // when the chooser returns, because onPause skips resumeOnReturn while paused.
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

                // The DialogMenu constructor builds and shows the dialog itself, so the instance
                // is not kept. The flags are left untouched, so a running countdown keeps going
                // behind the dialog and can still finish.
                DialogMenu dialog = new DialogMenu(Clase4Nivel3Entreno6.this);

            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // As with share, pausing first keeps the countdown from finishing while the
                // settings screen is open. It also keeps the countdown from restarting by itself
                // on return.
                isPaused = true;

                startActivity(
                        new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This starts or resumes the countdown from timeRemaining. Pressing it while the
                // countdown runs replaces the timer with a new one from the last tick, and the
                // start prompt is spoken each time.
                start();
            }
        });


        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause message is spoken only when the "voz" preference is on, and it
                // defaults to true. The flag set below then stops the timer on its next tick, so
                // timeRemaining keeps the last value shown.
                if (sharedPref.getBoolean("voz", true)) {
                    // Enviar un mensaje de nuevo a texto a voz
                    String text = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(text);
                }
                isPaused = true;
            }
        });
        onNewIntent(getIntent());
    }

    /**
     * Clears both flags and creates a new countdown from timeRemaining with a 100 ms tick. It is
     * called by the continuar button and by onResume after onPause stopped a running countdown.
     */
    private void start() {

        isPaused = false;
        isCanceled = false;


        // Cancelling the previous timer first means only the new one ticks and reaches onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick checks the flags first. The seconds label uses integer division, so
                // 9999 ms shows 9 and 999 ms shows 0.
                if (!isPaused && !isCanceled) {
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // This is saved only on live ticks, so after a pause the next start() begins
                    // from this last value.
                    timeRemaining = millisUntilFinished;
                } else {
                    // When a flag is set, the timer stops itself from inside its own tick.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // If the user paused or left just before the end, finishing does nothing and
                // timeRemaining keeps its last value.
                if (isPaused || isCanceled) {
                    return;
                }
                // The whistle and the voice each follow their own preference, and both are on when
                // the key has never been set.
                if (sharedPref.getBoolean("pito", true)) {
                    // Sonido del pito a partir de la clase SoundPool
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    // Enviar un mensaje de nuevo a texto a voz
                    String text = getResources().getString(R.string.calist_02);
                    ttsManager.initQueue(text);
                }

                progressBar.setProgress(0);

                // Opens MainActivity1 with no transition animation. finishAffinity then finishes
                // this activity and those below it in the task that share its affinity, so back
                // from the workout does not return here.
                Intent myIntent = new Intent(Clase4Nivel3Entreno6.this, MainActivity1.class);
                startActivity(myIntent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // The start prompt is queued right after the timer starts, on every call, including the
        // automatic restart from onResume.
        countDownTimer.start();
        //para que toque la voz de empieza al pulsar init
        if (sharedPref.getBoolean("voz", true)) {
            // Enviar un mensaje de nuevo a texto a voz
            String text = getResources().getString(R.string.start2);
            ttsManager.initQueue(text);
        }
    }


    @Override
    public void onBackPressed() {
        // Back works like the close button: the countdown is canceled, the activity finishes and
        // the level list is started. The default back behaviour is not used.
        isCanceled = true;
        finish();
        Intent intent = new Intent(this, Clase4ActivityNivel_3.class);
        startActivity(intent);

    }

    /**
     * Builds an ad request that marks DEVICE_ID as a test device and loads it into the bottom
     * banner. The listener callbacks do nothing.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }
    //COSAS DE PUBLICIDAD
    @Override
    public void onResume() {
        super.onResume();
        // The banner resumes along with the activity.
        if (mBottomBanner != null)
            mBottomBanner.resume();
        // If onPause stopped a running countdown, the flag is cleared first and start() continues
        // from timeRemaining, which also speaks the start prompt again.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner pauses along with the activity.
        if (mBottomBanner != null)
            mBottomBanner.pause();
        // Only a countdown that is actually running is stopped and marked for restart. If a flag
        // is already set, the timer is already stopping itself and the user must press continuar.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            countDownTimer.cancel();
            resumeOnReturn = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed together with the activity.
        if (mBottomBanner != null)
            mBottomBanner.destroy();
    }

    /**
     * Menu dialog opened from buttonMenu. As an inner class, its buttons call startActivity on the
     * enclosing activity.
     */
    public class DialogMenu {

        DialogMenu(Context context) {

            final Dialog dialog = new Dialog(context);

            //para que no se vea el nombre de la aplicación
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


            // The dialog is cancelable, so back closes it as well as buttonCerrar.
            dialog.setCancelable(true);

            // A transparent window background lets only the layout's own drawing show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            // These lookups come after setContentView, because findViewById on the dialog searches
            // the content set there.
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

            Button buttonOtherApps = dialog.findViewById(R.id.buttonOtherApps);

            Button buttonPro = dialog.findViewById(R.id.buttonPro);
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both store buttons open a page with ACTION_VIEW and leave the dialog open
                    // behind it.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);
                }
            });


            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
                    startActivity(intent);
                }
            });

            // show() runs at the end of the constructor, so creating a DialogMenu displays it at
            // once.
            dialog.show();
        }
    }
}
