/*
 * Shows one day's routine as fifteen rows, each with a label, an animated GIF read from assets and
 * a fixed text, plus a ten-second countdown that leads on to MainActivity1. The countdown's state
 * lives in shared fields: isPaused, isCanceled, timeRemaining and resumeOnReturn. Click handlers,
 * the timer callbacks and the lifecycle methods all read and write these fields. start() builds a
 * fresh timer from timeRemaining, and a timer that sees either flag set cancels itself, so a later
 * start() resumes from the last saved time. Tapping a row opens DetailActivityClases with a title,
 * a description, a GIF name and a video id. Spoken prompts and a whistle depend on the "voz" and
 * "pito" preferences, both on by default.
 */
package calisthenics.ClasesB.Clases6.nivel_3.Entreno_21;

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
import calisthenics.ClasesB.Clases6.nivel_3.Clase6ActivityNivel_3;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_21.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Portrait-only activity holding the state of a single countdown. The listeners are anonymous
 * inner classes, so they read and write these fields directly rather than through parameters.
 */
public class Clase6Nivel3Entreno21 extends AppCompatActivity {

    /**
     * Set to millisUntilFinished / 100 on each active tick, so 10000 ms maps to 100 and 2500 ms
     * maps to 25.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left, truncated: 9950 ms displays as 9.
     */
    private TextView textView;
    /**
     * Holds the start prompt until the first active tick blanks it.
     */
    private TextView textView2;
    /**
     * Created and initialised in onCreate before any handler can queue speech.
     */
    private TTSManager ttsManager = null;
    /**
     * Set by the pause, share and edit buttons, by row clicks and by onPause. A running timer
     * checks it on every tick and cancels itself once it is true.
     */
    private boolean isPaused = false;
    /**
     * Set when leaving for another screen (row click, close, back). Besides stopping the timer, it
     * keeps onPause from arming resumeOnReturn, so coming back does not restart the count.
     */
    private boolean isCanceled = false;
    /**
     * Milliseconds still to count. It starts at 10000 and each active tick overwrites it, so a new
     * start() continues where the last one stopped instead of from ten seconds.
     */
    private long timeRemaining = 10000;
    /**
     * Default preferences, queried with getBoolean at each use, so a changed setting applies on
     * the next prompt.
     */
    private SharedPreferences sharedPref;
    /**
     * Registered on the ad request as a test device identifier.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";
    /**
     * Bottom banner, paused, resumed and destroyed in step with the activity lifecycle.
     */
    private AdView mBottomBanner;
    /**
     * Only the most recent timer is kept; start() cancels the previous one before replacing it. It
     * is null until the first start().
     */
    private CountDownTimer countDownTimer;
    /**
     * True only when onPause interrupted a running count; onResume then clears it and calls
     * start() once.
     */
    private boolean resumeOnReturn = false;


    /**
     * Fills the static content, wires every click handler, and sets up the banner, timer views,
     * speech and preferences. Nothing here starts the countdown; only the continue button, and
     * onResume after an interrupted run, call start().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait means rotating the device does not recreate the activity and reset
        // the fields that hold the countdown state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);


        // Header image, title and description all come from fixed resources.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_b_04);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.dia28);
        TextView desc = findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_10);

        // Row labels. The same resource ids are reused below as the titles sent to the detail
        // screen, so each label matches its detail title.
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


        // Each GIF is read fully into memory with IOUtils and handed to the view as bytes;
        // try-with-resources closes the asset stream on both paths. An IOException, such as from a
        // missing asset, is swallowed, leaving that view empty while the rest of the screen still
        // loads.
        GifImageView gif01 = findViewById(R.id.gif01);
        try (InputStream gif01S = getAssets().open("calist_02.gif")) {
            byte[] bytes01 = IOUtils.toByteArray(gif01S);
            gif01.setBytes(bytes01);
            gif01.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif02 = findViewById(R.id.gif02);
        try (InputStream gif02S = getAssets().open("calist_03.gif")) {
            byte[] bytes02 = IOUtils.toByteArray(gif02S);
            gif02.setBytes(bytes02);
            gif02.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif03 = findViewById(R.id.gif03);
        try (InputStream gif03S = getAssets().open("z78.gif")) {
            byte[] bytes03 = IOUtils.toByteArray(gif03S);
            gif03.setBytes(bytes03);
            gif03.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif04 = findViewById(R.id.gif04);
        try (InputStream gif04S = getAssets().open("calist_20.gif")) {
            byte[] bytes04 = IOUtils.toByteArray(gif04S);
            gif04.setBytes(bytes04);
            gif04.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif05 = findViewById(R.id.gif05);
        try (InputStream gif05S = getAssets().open("z38.gif")) {
            byte[] bytes05 = IOUtils.toByteArray(gif05S);
            gif05.setBytes(bytes05);
            gif05.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif06 = findViewById(R.id.gif06);
        try (InputStream gif06S = getAssets().open("z73.gif")) {
            byte[] bytes06 = IOUtils.toByteArray(gif06S);
            gif06.setBytes(bytes06);
            gif06.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif07 = findViewById(R.id.gif07);
        try (InputStream gif07S = getAssets().open("calist_26.gif")) {
            byte[] bytes07 = IOUtils.toByteArray(gif07S);
            gif07.setBytes(bytes07);
            gif07.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif08 = findViewById(R.id.gif08);
        try (InputStream gif08S = getAssets().open("calist_36.gif")) {
            byte[] bytes08 = IOUtils.toByteArray(gif08S);
            gif08.setBytes(bytes08);
            gif08.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif09 = findViewById(R.id.gif09);
        try (InputStream gif09S = getAssets().open("z32.gif")) {
            byte[] bytes09 = IOUtils.toByteArray(gif09S);
            gif09.setBytes(bytes09);
            gif09.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif10 = findViewById(R.id.gif10);
        try (InputStream gif10S = getAssets().open("z64.gif")) {
            byte[] bytes10 = IOUtils.toByteArray(gif10S);
            gif10.setBytes(bytes10);
            gif10.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif11 = findViewById(R.id.gif11);
        try (InputStream gif11S = getAssets().open("calist_09.gif")) {
            byte[] bytes11 = IOUtils.toByteArray(gif11S);
            gif11.setBytes(bytes11);
            gif11.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif12 = findViewById(R.id.gif12);
        try (InputStream gif12S = getAssets().open("calist_27.gif")) {
            byte[] bytes12 = IOUtils.toByteArray(gif12S);
            gif12.setBytes(bytes12);
            gif12.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif13 = findViewById(R.id.gif13);
        try (InputStream gif13S = getAssets().open("z49.gif")) {
            byte[] bytes13 = IOUtils.toByteArray(gif13S);
            gif13.setBytes(bytes13);
            gif13.startAnimation();
        } catch (IOException ex) {
        }

        GifImageView gif14 = findViewById(R.id.gif14);
        try (InputStream gif14S = getAssets().open("z43.gif")) {
            byte[] bytes14 = IOUtils.toByteArray(gif14S);
            gif14.setBytes(bytes14);
            gif14.startAnimation();
        } catch (IOException ex) {
        }

        // Last of the fifteen GIFs. These asset names match the "gif" extras that the row handlers
        // send below.
        GifImageView gif15 = findViewById(R.id.gif15);
        try (InputStream gif15S = getAssets().open("z75.gif")) {
            byte[] bytes15 = IOUtils.toByteArray(gif15S);
            gif15.setBytes(bytes15);
            gif15.startAnimation();
        } catch (IOException ex) {
        }

        // Every row shows the fixed text "50"; it is not derived from timeRemaining or from any
        // preference.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText("50");
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText("50");
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText("50");
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText("50");
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText("50");
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText("50");
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText("50");
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText("50");
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText("50");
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

        // Containers for the fifteen rows, each given a click handler below.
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


        // Strings are resolved once here and captured as finals by the row handlers. Some rows
        // pass the same resource as title and description, others a separate Desc_ resource; the
        // detail screen receives whichever pair is listed.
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

        // Each row handler sets both flags before navigating. The running timer stops on its next
        // tick, and onPause then finds the flags already set and does not arm resumeOnReturn.
        // Coming back therefore leaves the count stopped at its last value until continue is
        // pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu01);
                in.putExtra("desc", des01);
                in.putExtra("gif", "calist_02.gif");
                in.putExtra("video", "sKeNSo5a9E4");
                startActivity(in);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu02);
                in.putExtra("desc", des02);
                in.putExtra("gif", "calist_03.gif");
                in.putExtra("video", "fyjwl8SyjPE");
                startActivity(in);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu03);
                in.putExtra("desc", des03);
                in.putExtra("gif", "z78.gif");
                in.putExtra("video", "P4JLDGwpY1w");
                startActivity(in);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu04);
                in.putExtra("desc", des04);
                in.putExtra("gif", "calist_20.gif");
                in.putExtra("video", "PAhHPmlMJ_I");
                startActivity(in);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu05);
                in.putExtra("desc", des05);
                in.putExtra("gif", "z38.gif");
                in.putExtra("video", "8XToAM3I8YE");
                startActivity(in);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu06);
                in.putExtra("desc", des06);
                in.putExtra("gif", "z73.gif");
                in.putExtra("video", "CfPpScpPQVc");
                startActivity(in);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu07);
                in.putExtra("desc", des07);
                in.putExtra("gif", "calist_26.gif");
                in.putExtra("video", "VC6chGKOAyE");
                startActivity(in);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu08);
                in.putExtra("desc", des08);
                in.putExtra("gif", "calist_36.gif");
                in.putExtra("video", "_CI7LeGwj-w");
                startActivity(in);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu09);
                in.putExtra("desc", des09);
                in.putExtra("gif", "z32.gif");
                in.putExtra("video", "PCZJbQdYpsI");
                startActivity(in);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu10);
                in.putExtra("desc", des10);
                in.putExtra("gif", "z64.gif");
                in.putExtra("video", "kJTcAzsC1Go");
                startActivity(in);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu11);
                in.putExtra("desc", des11);
                in.putExtra("gif", "calist_09.gif");
                in.putExtra("video", "0cC58axwr-I");
                startActivity(in);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu12);
                in.putExtra("desc", des12);
                in.putExtra("gif", "calist_27.gif");
                in.putExtra("video", "AaRNOtVeGHE");
                startActivity(in);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu13);
                in.putExtra("desc", des13);
                in.putExtra("gif", "z49.gif");
                in.putExtra("video", "P7nsub4t6AE");
                startActivity(in);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu14);
                in.putExtra("desc", des14);
                in.putExtra("gif", "z43.gif");
                in.putExtra("video", "4h8Kr1iYGqs");
                startActivity(in);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;
                Intent in = new Intent(Clase6Nivel3Entreno21.this, DetailActivityClases.class);
                in.putExtra("titulo", titu15);
                in.putExtra("desc", des15);
                in.putExtra("gif", "z75.gif");
                in.putExtra("video", "sFNgGBd9M7w");
                startActivity(in);
            }
        });


        // Must be assigned before setUpBottomBanner, which calls loadAd on it, and before the
        // lifecycle methods use it.
        mBottomBanner = findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar drains from the opposite end as progress falls.
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        // Prompt shown before any count begins; the first active tick blanks it.
        textView2.setText(R.string.start);

        // Speech engine set up once per activity instance; every initQueue call in this class
        // relies on it.
        ttsManager = new TTSManager();
        ttsManager.init(this);

        // Close marks the count canceled before finishing. Any timer still scheduled then stops on
        // its next tick, or returns early in onFinish, instead of opening MainActivity1. It then
        // opens Clase6ActivityNivel_3.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), Clase6ActivityNivel_3.class));
            }
        });

        // Sharing only pauses without canceling. Because isPaused is already true, onPause does
        // not arm an automatic resume, and the user restarts the count with continue. The store
        // address is offered through the system chooser.
        ImageView buttonShare = findViewById(R.id.buttonShare);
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

        // A new DialogMenu is created on every tap; its constructor shows the dialog, and the
        // instance is not kept.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogMenu(Clase6Nivel3Entreno21.this);
            }
        });

        // Opens settings with the count paused. Because preferences are read at each use, a
        // changed "voz" or "pito" takes effect on the next prompt.
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });


        // Assigned after the handlers above are wired; this works because they read it only when
        // clicked or when a timer runs.
        sharedPref =
                PreferenceManager.getDefaultSharedPreferences(this);

        // Continue starts or restarts the count from timeRemaining. Pressing it while a timer runs
        // replaces that timer rather than running two.
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });

        // Pause queues the spoken pause prompt, then sets the flag. The timer cancels itself on
        // its next tick, and timeRemaining keeps the last active tick's value.
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPref.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(text);
                }
                isPaused = true;
            }
        });
        onNewIntent(getIntent());
    }

    // Runs the countdown from the remaining time; a pause or cancel stops it on the next tick.
    private void start() {

        // Both flags must be cleared first; otherwise the new timer's first onTick would cancel it
        // at once.
        isPaused = false;
        isCanceled = false;

        // Stops an earlier timer so two timers never tick into the same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down from the saved remaining time in 100 ms steps. Example: paused at 6420 ms, a
        // restart shows about 6 seconds and progress near 64 on its first tick.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Only an active count updates the views and saves timeRemaining. Once either flag
                // is set, the timer cancels itself and the saved value stays at the last active
                // tick.
                if (!isPaused && !isCanceled) {
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    timeRemaining = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Guards against a flag set between the last tick and the finish, so a paused or
                // canceled count never moves on to the next screen.
                if (isPaused || isCanceled) {
                    return;
                }
                // Both sound cues default to on when the preference has never been saved.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    // At the finish, speaks the same resource that labels the first row.
                    String text = getResources().getString(R.string.calist_02);
                    ttsManager.initQueue(text);
                }
                progressBar.setProgress(0);

                // Opens MainActivity1 without a transition animation. finishAffinity then closes
                // this activity and those beneath it with the same affinity, so going back from
                // the next screen does not land here.
                Intent in = new Intent(Clase6Nivel3Entreno21.this, MainActivity1.class);
                startActivity(in);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

        };
        countDownTimer.start();


        // The start prompt is queued after the timer begins, so the count runs while it is spoken.
        if (sharedPref.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            ttsManager.initQueue(text);
        }
    }

    /**
     * Back behaves like the close button: cancel the count, finish, and explicitly open
     * Clase6ActivityNivel_3 rather than relying on the back stack.
     */
    @Override
    public void onBackPressed() {
        isCanceled = true;
        finish();
        startActivity(new Intent(this, Clase6ActivityNivel_3.class));
    }

    /**
     * Menu dialog. As an inner class, its handlers call the enclosing activity's startActivity.
     */
    public class DialogMenu {

        DialogMenu(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key dismisses it as well as the close icon.
            dialog.setCancelable(true);

            Window window = dialog.getWindow();

            // A transparent window background means only the layout's own drawing shows around the
            // content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            final Button buttonPro = dialog.findViewById(R.id.buttonPro);
            final Button buttonOtherApps = dialog.findViewById(R.id.buttonOtherApps);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens the paid edition's store page through ACTION_VIEW; the dialog stays open
            // behind it.
            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(intent);

                }
            });
            // Opens the developer's store listing in the same way.
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
                    startActivity(intent);
                }
            });

            dialog.show();

        }
    }

    /**
     * Loads the banner with the test device registered. The listener overrides are empty, so load
     * and close events change nothing here.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);

        mBottomBanner.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdClosed() {
            }
        });
    }

    /**
     * Restarts the count only if onPause interrupted it; start() clears the flags that onPause
     * set. The banner resumes alongside.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Leaving while the count runs (for example, through the home button) pauses it and arms
     * resumeOnReturn. If a handler has already set isPaused or isCanceled, nothing is armed and
     * the count stays stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Releases the banner when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
